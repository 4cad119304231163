// Stand-in for Firebase Remote Config: fetch continuations; there is no backend, so they answer "nothing fetched".
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.HashMap;

public class ConfigFetchHandler {
    public static Task c(ConfigFetchHandler handler, Date time, Task task) {
        return Tasks.forResult(null);
    }

    public static Task d(ConfigFetchHandler handler, HashMap customHeaders, Task task) {
        return Tasks.forResult(null);
    }
}

// Stand-in for Firebase Remote Config: realtime updates are never opened here.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigRealtimeHttpClient {
    public static Task a(ConfigRealtimeHttpClient client, Task installationIdTask, Task task) {
        return Tasks.forException(new IllegalStateException("realtime config is not available"));
    }
}

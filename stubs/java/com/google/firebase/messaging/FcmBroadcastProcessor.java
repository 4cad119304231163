// Stand-in for Firebase Messaging: the broadcast-result continuation (answers "not handled").
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

public class FcmBroadcastProcessor {
    public static Object d(Task task) {
        return -1;
    }
}

// Stand-in for Firebase Messaging: the intent service base; its completion body just stops the service.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.gms.tasks.Task;

public abstract class EnhancedIntentService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static void b(EnhancedIntentService service, Intent intent, Task task) {
        service.stopSelf();
    }
}

// Stand-in for Firebase Crashlytics: CrashlyticsWorker's continuation that runs the submitted callable.
package com.google.firebase.crashlytics.internal.concurrency;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

public class CrashlyticsWorker {
    public static Object b(Callable callable, Task task) {
        try {
            return callable.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}

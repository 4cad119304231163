// Stand-in for Firebase Performance: component factory body (no performance service here).
package com.google.firebase.perf;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;

public class FirebasePerfRegistrar {
    public static Object b(Qualified qualified, ComponentContainer container) {
        return FirebasePerformance.getInstance();
    }
}

// Stand-in for Firebase Messaging: component factory body (no messaging service here).
package com.google.firebase.messaging;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;

public class FirebaseMessagingRegistrar {
    public static Object a(Qualified qualified, ComponentContainer container) {
        // Null, where the real factory builds FirebaseMessaging.
        return null;
    }
}

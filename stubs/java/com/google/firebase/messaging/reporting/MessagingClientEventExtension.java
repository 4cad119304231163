// Stand-in for Firebase Messaging: the client-event report (empty, never sent).
package com.google.firebase.messaging.reporting;

public class MessagingClientEventExtension {
    public byte[] toByteArray() {
        return new byte[0];
    }
}

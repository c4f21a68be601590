/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage: a data message built from a map.
 * A data message carries no notification part, so getNotification() is null.
 */
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }

    /**
     * Always null in this stub. The real RemoteMessage returns the notification part when the
     * message carries one.
     */
    public Notification getNotification() {
        return null;
    }

    public static class Notification {
        public String getBody() {
            return null;
        }
    }
}

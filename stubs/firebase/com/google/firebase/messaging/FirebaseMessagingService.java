/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (not served by any registry here).
 * An Android Service whose two callbacks the host (the start, a test) calls directly with a
 * RemoteMessage built from a data map, or with a new token. No connection to Firebase.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

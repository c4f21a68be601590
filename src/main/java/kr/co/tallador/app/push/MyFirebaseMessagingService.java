/*
 * Turns Firebase data messages into a system notification and, while isPopup is true, a screen
 * wake-up plus an AlertDialogActivity popup; it also saves each refreshed token. onMessageReceived
 * copies the data map into a JSON string, and sendNotification parses it back and URL-decodes the
 * text. It then posts a notification whose tap opens SubActivity with v1 to v5 and code as extras.
 * The popup step runs only after the notification is posted.
 */
package kr.co.tallador.app.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.net.URLDecoder;
import java.util.Map;

import kr.co.tallador.app.AlertDialogActivity;
import kr.co.tallador.app.R;
import kr.co.tallador.app.SubActivity;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Static and package-visible, so code in this package can switch off the popup and wake-up for
     * every later message; it starts as true.
     */
    static boolean isPopup = true;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e( TAG, "test");

        if (remoteMessage.getNotification() != null) {
            Log.e(TAG, "getNotification : " + remoteMessage.getNotification().getBody());
        }

        // Only a data payload with at least one entry leads to a notification; a message with just
        // a notification block is logged and goes no further.
        if (remoteMessage.getData() != null) {
            if (remoteMessage.getData().size() > 0) {
                Log.e(TAG, "getData : " + remoteMessage.getData().toString());

                Map<String, String> notiData = remoteMessage.getData();
                JSONObject json = new JSONObject(notiData);
                Log.e("JSON_OBJECT", json.toString());

                sendNotification(json.toString());
            }
        }
    }

    private void sendNotification(String msg) {
        int m_noInt =0;
        try {
            // A missing subject, msg, v1 to v5 or code key makes getString throw JSONException,
            // which jumps to the outer catch, so nothing is posted.
            JSONObject jsonObj = new JSONObject(msg);
            String subject = jsonObj.getString("subject");
            String message = jsonObj.getString("msg");
            String v1 = jsonObj.getString("v1");
            String v2 = jsonObj.getString("v2");
            String v3 = jsonObj.getString("v3");
            String v4 = jsonObj.getString("v4");
            String v5 = jsonObj.getString("v5");
            String code = jsonObj.getString("code");
            jsonObj.getString("vib");

            // If v1 is not a decimal integer, for example "abc", parseInt throws and m_noInt stays
            // 0; the value is only logged.
            try {
                m_noInt = Integer.parseInt(v1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d("EMEYE", "m_noInt : "+m_noInt);

            Intent intent = new Intent(this, SubActivity.class);
            intent.putExtra("v1", v1);
            intent.putExtra("v2", v2);
            intent.putExtra("v3", v3);
            intent.putExtra("v4", v4);
            intent.putExtra("v5", v5);
            intent.putExtra("code", code);
            intent.putExtra("notiOn", "Y");
            intent.putExtra("popupFlag", "Y");

            // Request code 0 with FLAG_CANCEL_CURRENT cancels the previous SubActivity pending
            // intent, so only the newest message's extras are delivered; FLAG_ONE_SHOT lets it
            // fire once.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_ONE_SHOT);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            Bitmap notiImg = ((BitmapDrawable)getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();
            // Text arrives URL-encoded as UTF-8, so "Hello%20World" and "Hello+World" both show as
            // "Hello World".
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                    .setTicker(URLDecoder.decode(message, "utf-8"))
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(notiImg)
                    .setContentTitle(URLDecoder.decode(subject, "utf-8"))
                    .setContentText(URLDecoder.decode(message, "utf-8"))
                    .setContentIntent(pendingIntent);

            // From Android O a notification needs a channel; creating one whose id already exists
            // keeps a single channel, so repeating this per message adds none.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String NOTIFICATION_CHANNEL_ID = "tallador_01";
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setDescription("notification");
                notificationManager.createNotificationChannel(notificationChannel);
            } else {
                // Below Android O the title is replaced by the decoded "title" key, so such
                // payloads also need "title" or nothing is posted; priority, sound and auto-cancel
                // are set here because no channel holds them.
                mBuilder.setContentTitle(URLDecoder.decode(jsonObj.getString("title"), "utf-8"))
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setAutoCancel(true);
            }
            mBuilder.setChannelId("tallador_01");
            // The fixed id 0 makes each message replace the one before, so at most one of these
            // notifications shows.
            notificationManager.notify(0, mBuilder.build());

            if(isPopup){
                WakeLockManage.onWakeLock();
                // Subject and message go in as received, still URL-encoded, unlike the
                // notification text.
                Bundle bundle = new Bundle();
                bundle.putString("notiV1", v1);
                bundle.putString("notiV2", v2);
                bundle.putString("notiV3", v3);
                bundle.putString("notiV4", v4);
                bundle.putString("notiV5", v5);
                bundle.putString("notiCode", code);
                bundle.putString("notiSubject", subject);
                bundle.putString("notiMessage", message);

                Intent intent2 = new Intent(this, AlertDialogActivity.class);
                intent2.putExtras(bundle);
                // Sending at once starts AlertDialogActivity from the service; it shares request
                // code 0 with the notification intent but targets another component, so neither
                // replaces the other.
                PendingIntent pendingIntent2 = PendingIntent.getActivity(this, 0, intent2, PendingIntent.FLAG_ONE_SHOT);
                pendingIntent2.send();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves each refreshed token in the private "pref" preferences under "gcmKey", replacing the
     * earlier one; apply writes to disk in the background.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        SharedPreferences sharedPreferences = getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("gcmKey", s);
        editor.apply();

        Log.e( "gcmKeyTest2", "token refreshed");
    }
}

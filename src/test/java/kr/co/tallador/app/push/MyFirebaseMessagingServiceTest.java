/*
 * Robolectric tests of push handling. A data message must post a decoded notification and start a
 * confirmation popup; a message without vib must post nothing; a new token must be stored. The
 * popup's buttons must close it and lead to the web page carrying the message values. message()
 * builds the shared payload, and what the service posts or starts is read back through shadows and
 * nextStarted.
 */
package kr.co.tallador.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import kr.co.tallador.app.AlertDialogActivity;
import kr.co.tallador.app.AppTestSupport;
import kr.co.tallador.app.R;
import kr.co.tallador.app.SubActivity;
import kr.co.tallador.app.host.AppHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class MyFirebaseMessagingServiceTest extends AppTestSupport {

    /**
     * Subject and msg are percent-encoded, and v1 to v5 hold 11 to 15 so each asserted value shows
     * which key carried it. code and vib complete the payload.
     */
    private static Map<String, String> message() {
        Map<String, String> data = new HashMap<>();
        data.put("subject", "%EC%83%88+%EB%A7%A4%EB%AC%BC");
        data.put("msg", "%EC%8F%98%EB%82%98%ED%83%80%EA%B0%80+%EB%93%B1%EB%A1%9D%EB%90%90%EC%8A%B5%EB%8B%88%EB%8B%A4");
        for (int i = 1; i <= 5; i++) {
            data.put("v" + i, "" + (10 + i));
        }
        data.put("code", "market");
        data.put("vib", "Y");
        return data;
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void aDataMessagePostsTheDecodedNotificationAndOpensThePopup() {
        // setupService creates the service, and onMessageReceived is called directly with a
        // RemoteMessage wrapping the map.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(message()));

        Notification notification = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("tallador_01", notification.getChannelId());
        // Title and text must arrive decoded, with '+' read as a space, so the service has to
        // URL-decode subject and msg.
        assertEquals("새 매물", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("쏘나타가 등록됐습니다", notification.extras.getString(Notification.EXTRA_TEXT));
        // The notification's tap intent must carry the message values to SubActivity, plus notiOn
        // and popupFlag set to Y.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SubActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("15", tap.getStringExtra("v5"));
        assertEquals("market", tap.getStringExtra("code"));
        assertEquals("Y", tap.getStringExtra("notiOn"));
        assertEquals("Y", tap.getStringExtra("popupFlag"));

        // The popup starts at once alongside the notification, with v1 under the key notiV1.
        Intent popup = nextStarted();
        assertEquals(AlertDialogActivity.class.getName(), popup.getComponent().getClassName());
        assertEquals("11", popup.getStringExtra("notiV1"));
    }

    @Test
    public void aMessageMissingAKeyPostsNothing() {
        Map<String, String> data = message();
        data.remove("vib");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
        // Without vib, no notification is posted and no activity is started.
        assertNull(nextStarted());
    }

    @Test
    public void aNewTokenIsStored() {
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-1");
        // The token must land under gcmKey in the private preferences file named pref.
        assertEquals("token-1", RuntimeEnvironment.getApplication().getSharedPreferences("pref", Context.MODE_PRIVATE).getString("gcmKey", null));
    }

    @Test
    public void thePopupShowsTheMessageAndConfirmOpensTheWebPageWithItsValues() throws Exception {
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(message()));
        Intent popup = nextStarted();
        // Each button is tried on a freshly opened popup and must finish it. Only one SubActivity
        // start may follow in total, so just one of the two buttons opens the page.
        for (int button : new int[]{R.id.btn_left, R.id.btn_right}) {
            AlertDialogActivity activity = AppHost.open(popup);
            // The popup's DialogFragment is found by its "dialog" tag in the framework fragment
            // manager.
            View dialog = ((DialogFragment) activity.getFragmentManager().findFragmentByTag("dialog")).getView();
            assertEquals("새 매물", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
            assertEquals("쏘나타가 등록됐습니다", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
            // A push popup hides the sub-text line and the centre button.
            assertEquals(View.GONE, dialog.findViewById(R.id.tv_content_sub).getVisibility());
            assertEquals(View.GONE, dialog.findViewById(R.id.btn_center).getVisibility());
            dialog.findViewById(button).performClick();
            assertTrue(activity.isFinishing());
        }
        Intent page = nextStarted();
        assertEquals(SubActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("11", page.getStringExtra("v1"));
        assertEquals("Y", page.getStringExtra("notiOn"));
        assertNull(nextStarted());
        WebView web = AppHost.open(page).findViewById(R.id.web_view);
        // Opening the page must load the site root with code and v1 to v5 as query parameters.
        assertEquals("https://m.autoplaza.example/?code=market&v1=11&v2=12&v3=13&v4=14&v5=15", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void thePopupShowsOnceAgainWhenItsScreenIsRecreated() throws Exception {
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(message()));
        // setup() takes the popup through create, start and resume, so recreate() then imitates a
        // configuration change.
        ActivityController<AlertDialogActivity> popup = Robolectric.buildActivity(AlertDialogActivity.class, nextStarted()).setup();
        popup.recreate();
        popup.get().getFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) popup.get().getFragmentManager().findFragmentByTag("dialog");
        // The restored dialog must be showing again, and its right button must still open the
        // page.
        assertTrue(dialog.getDialog().isShowing());
        dialog.getView().findViewById(R.id.btn_right).performClick();
        assertEquals(SubActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}

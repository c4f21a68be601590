/*
 * Wakes the screen for the push popup with a bright wake lock that forces a wakeup, getting the
 * PowerManager from ObserverManager.getContext(), which must already be set.
 */
package kr.co.tallador.app.push;

import android.content.Context;
import android.os.PowerManager;

import kr.co.tallador.app.common.ObserverManager;

public class WakeLockManage {
    private static PowerManager.WakeLock wakeLock;

    public static void onWakeLock() {
        // A non-null field means a lock is still held, so no second one is created.
        if (wakeLock != null) {
            return;
        }

        PowerManager pm = (PowerManager) ObserverManager.getContext().getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                        PowerManager.ACQUIRE_CAUSES_WAKEUP |
                        PowerManager.ON_AFTER_RELEASE,
                "hi");

        wakeLock.acquire(10000L);
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }
}

/*
 * At process start, hands ObserverManager the application object as its context and initialises
 * CommonHttpClient before any activity is created.
 */
package kr.co.tallador.app;

import android.app.Application;

import kr.co.tallador.app.common.ObserverManager;
import kr.co.tallador.app.http.CommonHttpClient;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ObserverManager.setContext(this);
        CommonHttpClient.init(this);
    }
}

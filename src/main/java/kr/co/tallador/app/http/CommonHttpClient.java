/*
 * Wraps one static AsyncHttpClient shared by the whole app. init sets its timeout and a persistent
 * cookie store. get and the two post methods first check connectivity: when online they send the
 * request, and otherwise they call the handler's onFailure with NETWORK_NOT_CONNECTED and show a
 * toast. get and the params post join a relative URL to NetDefine.BASE_APP, while the entity post
 * sends url exactly as given. Handlers must be CommonHandler instances, because the offline branch
 * casts to that type.
 */
package kr.co.tallador.app.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.client.HttpClient;

import kr.co.tallador.app.R;
import kr.co.tallador.app.common.NetDefine;
import kr.co.tallador.app.common.ObserverManager;

/**
 * 공통 네트워크 클래스
 */
public class CommonHttpClient {

	/**
	 * Uses port 80 for HTTP and 443 for HTTPS; because this one instance serves every call, the
	 * settings applied in init affect all requests.
	 */
	private static AsyncHttpClient mClient = new AsyncHttpClient(80, 443);
	private static Toast mToast; 
	
	/**
	 * Call this once before the first request, so that NETWORK_TIMEOUT (10 000 ms) applies and
	 * cookies are kept across app launches.
	 */
	public static void init(Context context) {
		mClient.setTimeout(NetDefine.NETWORK_TIMEOUT);
		mClient.setCookieStore(new PersistentCookieStore(context));
	}
	
	
	/**
	 * AsyncHttpResponseHandler를 이용하여 reponse를 받을 수 있습니다.
	 * 
	 * onSuccess 리턴으로 데이터형식을 결정할 수 있습니다.
	 * JSONObject, JSONArray, String
	 * 
	 * @param context
	 * @param url
	 * @param params
	 * @param responseHandler
	 */

	public static void get(Context context, String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
		
		Log.e("url", url);
		Log.e("params", params.toString());
		
		if (isOnline(context)) {
			mClient.get(getAbsoluteUrl(url), params, responseHandler);
		} else {
			((CommonHandler) responseHandler).onFailure(CommonHandler.NETWORK_NOT_CONNECTED);
		
			// One Toast is created lazily from the application context and then reused, so
			// repeated offline calls show the same toast again instead of creating new ones.
			if(mToast == null) {
				mToast = Toast.makeText(context.getApplicationContext(), context.getResources().getString(R.string.toast_network_not_connected), Toast.LENGTH_SHORT);
			}
			mToast.show();
		}
	}	
	
	public static void post(Context context, String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
		
		Log.e("url", url);
		Log.e("params", params.toString());
		
		if (isOnline(context)) {
			mClient.post(getAbsoluteUrl(url), params, responseHandler);
		} else {
			((CommonHandler) responseHandler).onFailure(CommonHandler.NETWORK_NOT_CONNECTED);
		
			if(mToast == null) {
				mToast = Toast.makeText(context.getApplicationContext(), context.getResources().getString(R.string.toast_network_not_connected), Toast.LENGTH_SHORT);
			}
			mToast.show();
		}
	}

	public static void post(Context context, String url, HttpEntity entity, String contentType, AsyncHttpResponseHandler responseHandler) {

		Log.e("url", url);
		Log.e("params", entity.toString());

		if (isOnline(context)) {
			// Unlike the other two methods, this one passes url unchanged and sends
			// ObserverManager's shared context rather than the caller's, so url must already be
			// absolute.
			mClient.post(ObserverManager.getContext(), url, entity, contentType, responseHandler);
		} else {
			((CommonHandler) responseHandler).onFailure(CommonHandler.NETWORK_NOT_CONNECTED);

			if(mToast == null) {
				mToast = Toast.makeText(context.getApplicationContext(), context.getResources().getString(R.string.toast_network_not_connected), Toast.LENGTH_SHORT);
			}
			mToast.show();
		}
	}

	
	private static String getAbsoluteUrl(String relativeUrl) {
		// No separator is added, so BASE_APP must end with a slash (as the non-test value does)
		// and relative URLs must not start with one.
		return NetDefine.BASE_APP + relativeUrl;
	}
	
	/**
	 * 네트워크 연결 상태를 체크한다.
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isOnline(Context context) {
		// Wi-Fi is checked first, then mobile, and CONNECTING counts as online. A null context, or
		// a null from either getNetworkInfo lookup, throws NullPointerException, which is caught
		// and returned as false.
		try {
			ConnectivityManager cmanager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo.State wifi = cmanager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();

			if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
				return true;
			}

			NetworkInfo.State mobile = cmanager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();

			if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {
				return true;
			} else {
				return false;
			}

		} catch (NullPointerException e) {
			return false;
		}
	}

	/**
	 * Returns the shared underlying client, so any change made through it affects every request
	 * this class sends.
	 */
	public static HttpClient getHttpClient() {
		return mClient.getHttpClient();
	}
}

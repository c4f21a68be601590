/*
 * Turns the JSON handler's six typed callbacks into two hooks that take only a status code: each
 * onSuccess variant, whether the body is an object, an array or text, calls onSuccess(int), and
 * each onFailure variant calls onFailure(int), then logs. CommonHttpClient also calls
 * onFailure(int) directly with NETWORK_NOT_CONNECTED when the device is offline. So a subclass's
 * onFailure(int) receives either an HTTP status or one of the codes defined here.
 */
package kr.co.tallador.app.http;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommonHandler extends JsonHttpResponseHandler {
	private static final String TAG = "CommonHandler";

    /**
     * Both values are above the HTTP status range of 100 to 599, so onFailure(int) can tell them
     * apart from server replies.
     */
    public static final int NETWORK_NOT_CONNECTED = 1001;
    public static final int EXCEPTION = 1002;

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        // The hook runs before the logging. headers.toString() prints the array's identity, not
        // its header values.
        onSuccess(statusCode);
        Log.i(TAG, "onSuccess1");
        Log.i(TAG, String.format("statusCode : %d", statusCode));
        Log.i(TAG, String.format("headers %s", headers.toString()));
        Log.i(TAG, String.format("JSONObject : %s", response.toString()));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
        onSuccess(statusCode);
        Log.i(TAG, "onSuccess2");
        Log.i(TAG, String.format("statusCode : %d", statusCode));
        Log.i(TAG, String.format("headers %s", headers.toString()));
        Log.i(TAG, String.format("JSONArray : %s", response.toString()));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
        onSuccess(statusCode);
        Log.i(TAG, "onSuccess3");
        Log.i(TAG, String.format("statusCode : %d", statusCode));
        Log.i(TAG, String.format("headers %s", headers.toString()));
        Log.i(TAG, String.format("String : %s", response));
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        // Only the status code reaches the hook; the throwable and the error body are not passed
        // on.
        onFailure(statusCode);
        Log.i(TAG, "onFailure1");
        Log.i(TAG, String.format("statusCode : %d", statusCode));
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
        onFailure(statusCode);
        Log.i(TAG, "onFailure2");
        Log.i(TAG, String.format("statusCode : %d", statusCode));
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        onFailure(statusCode);
        Log.i(TAG, "onFailure3");
        Log.i(TAG, responseString);
        Log.i(TAG, String.format("statusCode : %d", statusCode));
    }

    @Override
    public void onRetry(int retryNo) {
        // called when request is retried
    }

    /**
     * NETWORK_NOT_CONNECTED : 네트워크 연결 실패
     * EXCEPTION : 코드 상에서 Exception 발생
     **/

    public void onSuccess(int statusCode) {

    }

    /**
     * The default is empty, so a subclass that does not override it ignores every failure,
     * including NETWORK_NOT_CONNECTED.
     */
    public void onFailure(int statusCode) {

    }

}

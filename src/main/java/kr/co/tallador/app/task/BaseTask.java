/*
 * Sends a POST request with the given URL and parameters through CommonHttpClient and passes the
 * outcome to a Handler: the JSON response on success, or a status code on failure.
 */
package kr.co.tallador.app.task;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import kr.co.tallador.app.common.NetDefine;
import kr.co.tallador.app.common.ObserverManager;
import kr.co.tallador.app.http.CommonHandler;
import kr.co.tallador.app.http.CommonHttpClient;

import org.json.JSONObject;

public class BaseTask implements NetDefine {

	private String mUrl;
	private RequestParams mParams;
	private Handler mHandler;
	
	public BaseTask(String url, RequestParams params, Handler handler) {
		mUrl = url;
		mParams = params;
		mHandler = handler;
	}
	
	public void start() {
		try {
			CommonHttpClient.post(ObserverManager.getContext(), mUrl, mParams,
					new CommonHandler() {

						@Override
						public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
							// The base handler runs before the caller's Handler is told of the
							// result.
							super.onSuccess(statusCode, headers, response);
							mHandler.onSuccess(response);
						}
						
						@Override
						public void onFailure(int statusCode) {
							super.onFailure(statusCode);
							mHandler.onFailed(statusCode);
						}
			});
		} catch (Exception e) {
			e.printStackTrace();
			// Errors thrown while starting the request are reported through the same onFailed
			// path, using CommonHandler.EXCEPTION as the code.
			mHandler.onFailed(CommonHandler.EXCEPTION);
		}
	}
	
	public interface Handler {
		public void onSuccess(JSONObject response);
		public void onFailed(int statusCode);
	};
}

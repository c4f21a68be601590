/*
 * Holds app-wide static state that other classes share: a server-mode flag that NetDefine reads
 * when it picks its base URL, flags for logging and server errors, the current and previous root
 * activities, and a shared Context that both setRoot and setContext overwrite.
 */
package kr.co.tallador.app.common;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class ObserverManager {

	/**
	 * true 라면 개발 서버입니다.
	 */
	public static boolean testServer = false;

	public static boolean isTestServer() {
		return testServer;
	}

	/**
	 * Context 바로 사용하기 위해
	 * */
	public static Context context;

	/** true 이면 로그 출력 */
	public static boolean showLog = true;
	
	/** true 이면 서버통신 오류 발생 */
	public static boolean serverException = false;

	public final static String path = "";
	public static boolean isShowLog() {
		return showLog;
	}
	public static BaseActivity root;

	public static BaseActivity getRoot() {
		return root;
	}

	/**
	 * Setting the root also makes it the shared context, so a later setContext replaces it only
	 * until the next setRoot.
	 */
	public static void setRoot(BaseActivity root) {
		ObserverManager.root = root;
		ObserverManager.context = root;

	}

	public static BaseActivity preRoot;

	public static BaseActivity getPreRoot() {
		return preRoot;
	}

	public static void setPreRoot(BaseActivity preRoot) {
		ObserverManager.preRoot = preRoot;
	}

	public static Context getContext() {
		return context;
	}

	public static void setContext(Context context) {
		ObserverManager.context = context;
	}

	/** android path */
	public static String getPath() {
		// The result always ends in a separator, for example /storage/emulated/0/autoplaza/ when
		// external storage is /storage/emulated/0.
		return Environment.getExternalStorageDirectory() + File.separator + "autoplaza" + File.separator;
	}


}

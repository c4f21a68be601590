/*
 * Downloads one URL to a file on a background thread, then, back on the UI thread, asks the media
 * scanner to index the saved file and tells a Handler whether the download worked. execute() takes
 * the URL first and the file name second.
 */
package kr.co.tallador.app.task;

import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import kr.co.tallador.app.common.ObserverManager;
import kr.co.tallador.app.util.SingleMediaScanner;

public class DownloadFileTask extends AsyncTask<String, String, String>  {

	private Handler mHandler;
	private boolean mSuccess = false;
	private String mBasePath = "";

	public DownloadFileTask(String basePath, Handler handler) {
		mHandler = handler;
		mBasePath = basePath;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected String doInBackground(String... f_url) {
		int count;
		String filePath = null;
		InputStream input = null;
		OutputStream output = null;
		
		try {
			URL url = new URL(f_url[0].toString());
			URLConnection connection = url.openConnection();
			connection.connect();
			// this will be useful so that you can show a typical 0-100% progress bar
			int lenghtOfFile = connection.getContentLength();

			File dir = new File(mBasePath);
			dir.mkdirs();
			// No separator is added, so basePath must end with one: a base of /x/ and name a.jpg
			// give /x/a.jpg.
			filePath = mBasePath + f_url[1];

			// download the file
			input = new BufferedInputStream(url.openStream());

			// Output stream
			output = new FileOutputStream(filePath);

			byte data[] = new byte[1024];

			long total = 0;

			while ((count = input.read(data)) != -1) {
				total += count;
				// publishing the progress....
				int progr = (int) ((total * 100) / lenghtOfFile);
				publishProgress("" + progr);

				// writing data to file
				output.write(data, 0, count);
			}

			// flushing output
			output.flush();

			// closing streams
			output.close();
			input.close();
			
			// Set only after every byte is written and both streams are closed; onPostExecute
			// relies on it because filePath is returned even when the download fails.
			mSuccess = true;

		} catch (Exception e) {
			e.printStackTrace();
			mSuccess = false;
		} finally {
			// 복사 중 실패해도 스트림을 닫습니다
			try {
				if (output != null) {
					output.close();
				}
				if (input != null) {
					input.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return filePath;
	}

	@Override
	protected void onProgressUpdate(String... progress) {
	}

	@Override
	protected void onPostExecute(String filePath) {
		// Scanning happens before the Handler callback; onFailed is called when any exception was
		// caught in doInBackground.
		if (mSuccess && filePath != null) {
			new SingleMediaScanner(ObserverManager.getContext(), new File(filePath)).connect();
		}
		
		if (!mSuccess) {
			mHandler.onFailed();
		} else {
			mHandler.onSuccess();
		}
	}

	public interface Handler {
		public void onSuccess();

		public void onFailed();
	}
}

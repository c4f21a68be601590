/*
 * Has the system media scanner index one file. connect() opens the connection, the connected
 * callback scans the file's absolute path with no MIME type given, and completion disconnects.
 * Nothing is scanned until connect() is called.
 */
package kr.co.tallador.app.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public class SingleMediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

    private MediaScannerConnection mConnection;
    private File mFile;

    public SingleMediaScanner(Context context, File file) {
        mFile = file;
        mConnection = new MediaScannerConnection(context, this);
    }

    public void connect() {
        mConnection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        mConnection.scanFile(mFile.getAbsolutePath(), null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        mConnection.disconnect();
    }
}

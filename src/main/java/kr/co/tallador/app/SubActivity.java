/*
 * Hosts a WebView that loads the URL passed as "mUrl", or else the mobile root from resources.
 * When opened from a push, the notification's code and v1 to v5 are added to that root as query
 * parameters. Downloads started by a page go to DownloadFileTask, which saves the file under
 * ObserverManager's path and reports the outcome with a toast.
 */
package kr.co.tallador.app;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import kr.co.tallador.app.common.BaseActivity;
import kr.co.tallador.app.common.ObserverManager;
import kr.co.tallador.app.task.DownloadFileTask;

/**
 * 웹 페이지 화면: "mUrl" (없으면 모바일 웹 첫 화면) 을 열고, 페이지의 파일 다운로드를 저장합니다.
 */
public class SubActivity extends BaseActivity {
    @BindView(R.id.web_view) WebView web_view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub);
        ButterKnife.bind(this);

        web_view.getSettings().setJavaScriptEnabled(true);
        // 링크를 이 화면 안에서 엽니다
        web_view.setWebViewClient(new WebViewClient());
        web_view.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                download(url);
            }
        });

        String url = getIntent().getStringExtra("mUrl");
        if (url == null) {
            url = getResources().getString(R.string.mobile_root);
            // 푸시 알림에서 열면 알림의 값을 웹 첫 화면에 넘깁니다
            if ("Y".equals(getIntent().getStringExtra("notiOn"))) {
                // Each value is Uri-encoded, and all five slots are always appended. For example,
                // code "A 1" and v1 "x" give root + "/?code=A%201&v1=x&v2=..." through v5.
                url += "/?code=" + Uri.encode(getIntent().getStringExtra("code"));
                for (int i = 1; i <= 5; i++) {
                    url += "&v" + i + "=" + Uri.encode(getIntent().getStringExtra("v" + i));
                }
            }
        }
        web_view.loadUrl(url);
    }

    private void download(String url) {
        // The file name is the URL's last path segment, so ".../files/report.pdf" is saved as
        // report.pdf. The toasts use the context kept by ObserverManager rather than this
        // activity.
        new DownloadFileTask(ObserverManager.getPath(), new DownloadFileTask.Handler() {
            @Override
            public void onSuccess() {
                Toast.makeText(ObserverManager.getContext(), "파일을 저장했습니다", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailed() {
                Toast.makeText(ObserverManager.getContext(), "파일을 저장하지 못했습니다", Toast.LENGTH_SHORT).show();
            }
        }).execute(url, Uri.parse(url).getLastPathSegment());
    }
}

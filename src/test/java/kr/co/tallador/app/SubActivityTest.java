/*
 * Robolectric tests of the web page screen: the address its WebView loads with and without an mUrl
 * extra, that links stay inside the WebView, and how downloads are saved and reported by toast.
 */
package kr.co.tallador.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.io.File;

import kr.co.tallador.app.common.ObserverManager;
import kr.co.tallador.app.host.AppHost;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

public class SubActivityTest extends AppTestSupport {

    @Test
    public void loadsTheGivenPageOrTheMobileRoot() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubActivity.class).putExtra("mUrl", "https://m.autoplaza.example/tool/tool.html");
        SubActivity page = AppHost.open(intent);
        assertEquals("https://m.autoplaza.example/tool/tool.html", shadowOf(page.web_view).getLastLoadedUrl());
        // A false return means the WebView loads the link itself instead of handing it elsewhere.
        assertFalse(shadowOf(page.web_view).getWebViewClient().shouldOverrideUrlLoading(page.web_view, "https://m.autoplaza.example/market/car_list.html"));

        page = open(SubActivity.class, null);
        assertEquals("https://m.autoplaza.example", shadowOf(page.web_view).getLastLoadedUrl());
    }

    @Test
    public void aDownloadIsSavedUnderItsFileNameOrToldAsFailed() throws Exception {
        SubActivity page = open(SubActivity.class, null);
        ShadowWebView web = shadowOf(page.web_view);
        // The download source is the test server with its /app/ segment swapped for /img/.
        String server = System.getProperty(AppHost.SERVER_PROPERTY).replace("/app/", "/img/");
        File saved = new File(ObserverManager.getPath(), "maker_1.png");
        // Deleting first guarantees that the size check below sees a file this test wrote.
        saved.delete();

        web.getDownloadListener().onDownloadStart(server + "maker_1.png", "", "", "image/png", 0);
        // Saving finishes asynchronously, so waitFor idles the main looper until a toast appears.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("파일을 저장했습니다", ShadowToast.getTextOfLatestToast());
        assertTrue(saved.length() > 0);

        web.getDownloadListener().onDownloadStart(server + "missing.pdf", "", "", "application/pdf", 0);
        // A file the server lacks must end in a second toast carrying the failure message.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("파일을 저장하지 못했습니다", ShadowToast.getTextOfLatestToast());
    }
}

package kr.co.tallador.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import kr.co.tallador.app.host.AppHost;
import kr.co.tallador.app.search.model.SearchMap;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The host's part before each test (AppHost.prepare) and fresh search criteria. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    /**
     * Runs before every test: prepare the host, then reset the shared SearchMap so that one test's
     * criteria never reach the next.
     */
    @Before
    public void prepareHost() throws Exception {
        AppHost.prepare();
        SearchMap.getInstance().init();
    }

    protected static <T extends Activity> T open(Class<T> activity, String action) throws Exception {
        return AppHost.open(new Intent(RuntimeEnvironment.getApplication(), activity).setAction(action));
    }

    /** taps 검색 on the search screen and gives the address of the web page it opens */
    protected static String searchUrl(Activity searchScreen) {
        searchScreen.findViewById(R.id.btn_search).performClick();
        Intent intent = nextStarted();
        assertEquals(SubActivity.class.getName(), intent.getComponent().getClassName());
        // The search screen passes its page address in the "mUrl" extra.
        return intent.getStringExtra("mUrl");
    }

    /** the intent of the activity started last, or null */
    protected static Intent nextStarted() {
        // Each call takes the intent off the queue, so it is returned only once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** runs the main looper until the condition holds, as answers from the server arrive there */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 10 ms each, about five seconds, idling the main looper every round
        // so queued callbacks run.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}

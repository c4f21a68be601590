package kr.co.tallador.app.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import kr.co.tallador.app.common.ObserverManager;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app in its host, outside the test run: Robolectric plays Android. It does the host's part
 * (the manifest's PicassoProvider, the server stand-in in stubs/server with the app pointed at it),
 * launches the launcher, prints the texts of the search screen and saves it as target/search-screen.png.
 *
 *     mvn -B -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    /** the setting that NetDefine reads for the dev server's address */
    public static final String SERVER_PROPERTY = "tallador.testServer";

    /**
     * Runs this class's tests with JUnit outside a test runner. It prints each failure's trace and
     * exits with 0 only when every test passed.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppHost.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The host's part: starts the server stand-in once, points the app at it, installs Picasso's provider. */
    public static void prepare() throws IOException {
        if (System.getProperty(SERVER_PROPERTY) == null) {
            new File("target").mkdirs();
            final Process server = new ProcessBuilder("python3", "stubs/server/api_server.py")
                    .redirectError(ProcessBuilder.Redirect.appendTo(new File("target/api_server.log"))).start();
            // Stops the server process when the JVM exits, including through System.exit in main.
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            // The server's address is the first line the script writes to stdout. readLine blocks
            // until that line arrives.
            System.setProperty(SERVER_PROPERTY, new BufferedReader(new InputStreamReader(server.getInputStream())).readLine());
        }
        ObserverManager.testServer = true;
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Starts the activity that an intent names, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The intent must name an explicit component, because its class is loaded by name. The
        // unchecked cast holds only when the caller's T matches that class.
        Class<T> activity = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so its window is
        // laid out before the screen is drawn.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /**
     * The launcher starts the search screen and finishes. The next intent recorded on the
     * launcher's shadow is therefore the search screen's.
     */
    @Test
    public void start() throws Exception {
        prepare();
        Context app = RuntimeEnvironment.getApplication();
        Activity launcher = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Activity screen = open(shadowOf(launcher).getNextStartedActivity());

        View root = screen.getWindow().getDecorView();
        printTexts(root);
        // Uses the decor view's laid-out size. ARGB_8888 keeps the alpha channel in the saved
        // image.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/search-screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/search-screen.png");
    }

    /**
     * Walks the tree depth-first in child order and prints only non-empty texts. A view that is
     * not VISIBLE is skipped together with all of its children.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

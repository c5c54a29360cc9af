/*
 * start() launches each screen from its intent through launch(), which builds the activity by the
 * component's class name. Between launches it polls the current activity's shadow for the next
 * started intent until a MainActivity is built. The base URL property is set before the first
 * screen is built, and the server is stopped in finally even when a wait fails. printTexts walks
 * the finished screen's view tree depth-first.
 */
package com.quasanex.app.huov7;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command (not a test of the suite): starts the stand-in server, launches the
 * manifest's LAUNCHER activity, follows the screens the app opens until MainActivity shows (moving
 * the main looper's clock on, so the guide's 5 s countdown runs out), then prints the visible texts
 * of that screen and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("huov7.baseUrl", server.baseUrl());
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity activity = launch(intent);
            while (!(activity instanceof MainActivity)) {
                // This is copied into an effectively final local so the lambdas can capture it
                // while activity itself is reassigned.
                Activity current = activity;
                TestWait.until(() -> {
                    // Each poll moves the looper's clock 500 ms ahead, so delayed posts fire
                    // without real waiting. TestWait.until still gives up after 10 s of real time.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                    return shadowOf(current).peekNextStartedActivity() != null;
                });
                // getNextStartedActivity consumes the intent, so the next pass waits for a new
                // one.
                activity = launch(shadowOf(current).getNextStartedActivity());
            }
            long end = System.currentTimeMillis() + 3000;
            // These are three real seconds in which until keeps idling the main looper, so late
            // replies can reach the screen before it is read.
            TestWait.until(() -> System.currentTimeMillis() > end);
            View root = activity.getWindow().getDecorView();
            System.out.println("Screen: " + activity.getClass().getName());
            printTexts(root);
            // The bitmap takes the decor view's laid-out size. createBitmap throws if either side
            // is 0.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // An intent without an explicit component fails here with a NullPointerException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Opened: " + type.getName());
        // setup drives the activity through create, start and resume to visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void printTexts(View view) {
        // Views that are not VISIBLE are skipped along with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

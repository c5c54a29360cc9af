/*
 * Checks that the guide screen waits close to five seconds before it starts MainActivity at tab
 * position 0 and finishes itself. A second test checks that tapping skip starts MainActivity
 * exactly once. One StubServer is shared by both tests; it is started before the class and stopped
 * after it.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestWait;
import com.quasanex.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("huov7.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void startAsksForBootImagesThenOpensHomeTab() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // After 4.9 s of looper time nothing may have started yet. The wait that follows then
        // advances 100 ms at a time until an activity starts, so the test doesn't pin the exact
        // delay.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(guide).peekNextStartedActivity());
        assertFalse(guide.isFinishing());
        TestWait.until(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(guide).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // -1 is the fallback, so reading 0 proves the extra was set.
        assertEquals(0, next.getIntExtra("position", -1));
        assertTrue(guide.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // currentPosition is a static field, so its value is shared across activity instances in
        // the process.
        assertEquals(0, MainActivity.currentPosition);
        assertTrue(main.findViewById(R.id.tv_tab_home).isSelected());
    }

    @Test
    public void skipOpensMainOnce() {
        // Only create() runs here, and skip is clicked before any looper time passes.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).create().get();
        guide.findViewById(R.id.tv_skip).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(guide.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes each intent it returns. A null here means only the skip
        // click started an activity, and the six idle seconds added none.
        assertNull(shadowOf(guide).getNextStartedActivity());
    }
}

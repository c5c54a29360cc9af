/*
 * Drives the problem-feedback screens end to end against a StubServer that is started fresh for
 * each test, whose JSON db the tests both edit and inspect. setUp points the app at that server
 * through the huov7.baseUrl property and signs in as test001 before any screen is built. openList
 * reaches the feedback list through the main screen's "me" tab. started turns each queued activity
 * start into an Intent that is checked against the expected class. feedbacks reads the stored
 * feedback array, so a test can change what the server holds or check what a submit wrote.
 */
package com.quasanex.app.huov7.feedback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestWait;
import com.quasanex.app.huov7.feedback.ui.AddFeedbackActivity;
import com.quasanex.app.huov7.feedback.ui.ProblemFeedbackActivity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * A new directory for each test, used as the folder the image picker reads the two generated
     * PNGs from.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        // Set before signing in and before any screen is built, so both the sign-in and every
        // screen use this test's server.
        System.setProperty("huov7.baseUrl", server.baseUrl());
        TestWait.signIn(server.baseUrl(), "test001", "123456");
    }

    @After
    public void tearDown() {
        // Only the add test sets this property, and its folder is deleted after that test, so it
        // is cleared here to keep a stale path out of later tests in the same JVM.
        System.clearProperty("imageselector.dir");
        server.stop();
    }

    @Test
    public void listRefreshesDeletesAndEmptyViewOpensAddScreen() {
        // The list starts with two rows, because openList only returns once the adapter holds 2
        // items.
        ProblemFeedbackActivity list = openList();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // Removing the entry at index 1 from the stored array and then refreshing must shrink the
        // list to one row, which shows the list really reloads from the server.
        feedbacks().remove(1);
        list.onRefresh();
        TestWait.until(() -> rv.getAdapter().getItemCount() == 1);

        // Deleting the only remaining row must empty the list and bring up the empty view, whose
        // own add button must then start the add screen.
        rv.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        TestWait.until(() -> list.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(1, feedbacks().size());
        list.findViewById(R.id.iv_add_feedback_two).performClick();
        started(list, AddFeedbackActivity.class);
    }

    @Test
    public void addFeedbackWithImagesReloadsList() throws Exception {
        ProblemFeedbackActivity list = openList();
        list.findViewById(R.id.iv_add_feedback).performClick();
        AddFeedbackActivity add = Robolectric.buildActivity(AddFeedbackActivity.class, started(list, AddFeedbackActivity.class)).setup().get();
        // Commit is pressed three times: with no type chosen, with a type but no text, and with
        // everything filled in. The first two presses must only raise a toast, so the stored count
        // stays at 3.
        add.findViewById(R.id.tv_commit).performClick();
        assertEquals("请您选择反馈问题的种类", ShadowToast.getTextOfLatestToast());
        RecyclerView types = add.findViewById(R.id.rclv_problem_type);
        // Picks the second problem type; the saved entry is later expected to have type 1.
        types.getChildAt(1).performClick();
        TestWait.pastFastClick();
        add.findViewById(R.id.tv_commit).performClick();
        assertEquals("请填写您遇到的问题", ShadowToast.getTextOfLatestToast());
        assertEquals(3, feedbacks().size());

        // Two 4×4 RGB images give the picker real files to return, and the saved entry must carry
        // both of them.
        for (String name : new String[]{"a.png", "b.png"}) {
            ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", new File(folder.getRoot(), name));
        }
        System.setProperty("imageselector.dir", folder.getRoot().getPath());
        RecyclerView imagebox = add.findViewById(R.id.imagebox);
        // The first cell of the image box starts the picker for a result. The picker is built from
        // that same intent, and its result code and intent are handed back to the add screen,
        // reproducing the round trip the framework would make.
        imagebox.getChildAt(0).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        Activity selector = Robolectric.buildActivity(ImageSelectorActivity.class, pick).setup().get();
        shadowOf(add).receiveResult(pick, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        ((EditText) add.findViewById(R.id.et_feedback_content)).setText("排行榜页面打不开");
        ((EditText) add.findViewById(R.id.et_mobile)).setText("13800001234");
        // The user confirms before the image compression, which runs in the background, is done.
        List<Runnable> compressions = new ArrayList<>();
        // Background AsyncTask work is collected in the list instead of running. The confirm click
        // and the main-looper idle below therefore happen while compression is still pending, and
        // running the collected tasks afterwards lets the submit complete.
        ShadowPausedAsyncTask.overrideExecutor(compressions::add);
        TestWait.pastFastClick();
        add.findViewById(R.id.tv_commit).performClick();
        // A commit with all fields filled first asks for confirmation; the positive button of that
        // dialog starts the submit.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        compressions.forEach(Runnable::run);
        // The add screen finishing marks the end of the submit.
        TestWait.until(add::isFinishing);

        // The new entry is appended after the three that were already stored, so it sits at index
        // 3.
        JsonObject added = feedbacks().get(3).getAsJsonObject();
        assertEquals("排行榜页面打不开", added.get("content").getAsString());
        assertEquals(1, added.get("type").getAsInt());
        assertEquals("13800001234", added.get("mobile").getAsString());
        assertEquals(2, added.getAsJsonArray("images").size());
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // The list screen is still alive and must reload to three rows once the add screen is
        // done.
        TestWait.until(() -> rv.getAdapter().getItemCount() == 3);
    }

    /**
     * Opens the main screen and switches to the "me" tab, then waits until the feedback entry
     * exists before clicking it. The list screen is built from the intent that click started, and
     * the method returns once the list shows its two rows.
     */
    private ProblemFeedbackActivity openList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_me).performClick();
        TestWait.until(() -> main.findViewById(R.id.ll_feedback_container) != null);
        main.findViewById(R.id.ll_feedback_container).performClick();
        ProblemFeedbackActivity list = Robolectric.buildActivity(ProblemFeedbackActivity.class, started(main, ProblemFeedbackActivity.class)).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        TestWait.until(() -> rv.getAdapter().getItemCount() == 2);
        return list;
    }

    private static Intent started(Activity from, Class<?> type) {
        // The wait only peeks, so the intent is not consumed until it is popped and checked below.
        // Each call uses up exactly one queued start.
        TestWait.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private JsonArray feedbacks() {
        // The array returned here is the one held in the stub's db, so removing an item from it
        // changes what the server returns.
        return server.db().getAsJsonObject("feedback").getAsJsonArray("feedbacks");
    }
}

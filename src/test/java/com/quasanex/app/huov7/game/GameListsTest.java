/*
 * Checks the BW game list, the gift card detail and a test list screen against a fresh StubServer
 * for each test. openBwList builds the BW list from a plain intent and waits for its rows. The
 * tests then count adapter items, read the top block, scroll to page in more games, and use
 * detailGameId to pop the detail intent a click started and read its gameId extra. Edits to the
 * stub's games array change how many games the second page returns.
 */
package com.quasanex.app.huov7.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestWait;
import com.quasanex.app.huov7.ui.BWGameListActivity;
import com.quasanex.app.huov7.ui.GameDetailV4Activity;
import com.quasanex.app.huov7.ui.GiftCarDetailActivity;
import com.quasanex.app.huov7.ui.TestRecyclerViewActivity;
import com.quasanex.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class GameListsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty("huov7.baseUrl", server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void bwListShowsTopBlockThenRowsAndAGameOpensItsDetail() {
        BWGameListActivity list = openBwList();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The first page gives 18 adapter items. Games 01 to 03 sit in the top block and row 1
        // shows game 04, so row 0 comes before the plain game rows.
        assertEquals(18, rows.getAdapter().getItemCount());
        assertEquals("满V畅玩01", ((TextView) list.findViewById(R.id.tv_game_1)).getText().toString());
        assertEquals("满V畅玩03", ((TextView) list.findViewById(R.id.tv_game_3)).getText().toString());
        assertTrue(GameDetailTest.texts(rows.getChildAt(1)).contains("满V畅玩04"));
        // The second game of the top block opens id 202, and row 1 (game 04) opens id 204.
        list.findViewById(R.id.rl_game_2).performClick();
        assertEquals("202", detailGameId(list));
        rows.getChildAt(1).performClick();
        assertEquals("204", detailGameId(list));
    }

    @Test
    public void bwListLoadsMoreOnScrollUntilTheLastPage() throws Exception {
        BWGameListActivity list = openBwList();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        rows.scrollBy(0, 100000);
        // With the full stored list, the second page adds 5 items, bringing 18 up to 23.
        TestWait.until(() -> rows.getAdapter().getItemCount() == 23);
        // A second long scroll must not raise the count. The sleep and the always-true wait give a
        // late page time to arrive before the count is read.
        rows.scrollBy(0, 100000);
        Thread.sleep(300);
        TestWait.until(() -> true);
        assertEquals(23, rows.getAdapter().getItemCount());
    }

    @Test
    public void bwListOfTwentyOneGamesLoadsTheLastOnPageTwo() {
        JsonArray games = server.db().getAsJsonObject("game").getAsJsonArray("games");
        // Dropping the last four stored games leaves 21, so the second page has a single game to
        // add: 18 becomes 19.
        for (int i = 0; i < 4; i++) {
            games.remove(games.size() - 1);
        }
        BWGameListActivity list = openBwList();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals(18, rows.getAdapter().getItemCount());
        rows.scrollBy(0, 100000);
        TestWait.until(() -> rows.getAdapter().getItemCount() == 19);
    }

    @Test
    public void giftCardDetailAndTestListOpenWithTheirContent() {
        GiftCarDetailActivity gift = Robolectric.buildActivity(GiftCarDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GiftCarDetailActivity.class)).setup().get();
        // The gift card detail shows its claim label, and its title-right button finishes the
        // screen.
        assertEquals("领取", ((TextView) gift.findViewById(R.id.tv_gift_get)).getText().toString());
        gift.findViewById(R.id.tv_titleRight).performClick();
        assertTrue(gift.isFinishing());

        TestRecyclerViewActivity test = Robolectric.buildActivity(TestRecyclerViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TestRecyclerViewActivity.class)).setup().get();
        RecyclerView gifts = test.findViewById(R.id.recyclerview);
        // The test list shows 20 items, and the first one shows a remaining count of 0.
        assertEquals(20, gifts.getAdapter().getItemCount());
        assertTrue(GameDetailTest.texts(gifts.getChildAt(0)).contains("剩余0"));
    }

    private BWGameListActivity openBwList() {
        BWGameListActivity list = Robolectric.buildActivity(BWGameListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BWGameListActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waits for adapter data and also for more than one laid-out child, because the tests read
        // getChildAt(1) straight away.
        TestWait.until(() -> rows.getAdapter().getItemCount() > 0 && rows.getChildCount() > 1);
        return list;
    }

    private static String detailGameId(BWGameListActivity list) {
        // Pops the next start, so each call uses up one. It fails unless that start targets the
        // detail screen.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(GameDetailV4Activity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("gameId");
    }
}

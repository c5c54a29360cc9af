package com.quasanex.app.huov7.deal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestWait;
import com.quasanex.app.huov7.shop.model.GoodsBean;
import com.quasanex.app.huov7.ui.MainActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Steps the trade-tab tests share: the trade tab, the goods a list holds, a row, the next screen.
 */
class Deal {

    static View tradeTab(MainActivity main) {
        main.findViewById(R.id.tv_tab_deal).performClick();
        return main.getSupportFragmentManager().findFragmentByTag("3").getView();
    }

    /** The ids of the goods rows of the list (recyclerView unless another id is given). */
    static List<Integer> goods(View root, int... listId) {
        RecyclerView list = root.findViewById(listId.length > 0 ? listId[0] : R.id.recyclerView);
        List<Integer> ids = new ArrayList<>();
        for (Object item : ((MultiTypeAdapter) list.getAdapter()).getItems()) {
            if (item instanceof GoodsBean) {
                ids.add(((GoodsBean) item).getId());
            }
        }
        return ids;
    }

    /** The list laid out on a small screen. */
    static RecyclerView list(View root) {
        RecyclerView list = root.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 800);
        return list;
    }

    static View row(View root, int position) {
        return list(root).getLayoutManager().findViewByPosition(position);
    }

    /** The screen that this one started, which must be of this type, created and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        TestWait.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits out the app's guard against fast repeated taps (1 s). */
    static void nextTap() {
        long end = System.currentTimeMillis() + 1100;
        TestWait.until(() -> System.currentTimeMillis() > end);
    }
}

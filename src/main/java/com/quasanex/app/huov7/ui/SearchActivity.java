/*
 * Opens the search layout. When started with goodsMode true, it also fetches the game list and
 * shows the game names in lv_games. A tap on a name posts a GoodsSearchEvent with that game's id
 * and name and closes the screen. Without goodsMode, nothing is loaded.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.PlainActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.shop.model.GoodsSearchEvent;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Search; plain for now: the title bar and the search field et_search. In goods mode (the trade
 * tab's game filter) it lists the games; a tapped game is posted as a GoodsSearchEvent.
 */
public class SearchActivity extends PlainActivity {

    public static void start(Context context) {
        start(context, false);
    }

    public static void start(Context context, boolean goodsMode) {
        // The flag travels as the goodsMode extra; onCreate reads it back with false as the
        // default.
        context.startActivity(newIntent(context, SearchActivity.class, "搜索").putExtra("goodsMode", goodsMode));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("goodsMode", false)) {
            loadGames();
        }
    }

    private void loadGames() {
        HttpParams params = AppApi.getCommonHttpParams("game/list");
        // Only the one page returned for this request is listed; nothing loads more.
        params.put("offset", 100);
        NetRequest.request(this).setParams(params).send(AppApi.getUrl("game/list"), new HttpJsonCallBackDialog<GameBeanList>() {
            @Override
            public void onDataSuccess(GameBeanList gameBeanList) {
                // games is final so the click listener can index into it. names is filled in the
                // same order, so row position n names games[n].
                final List<GameBean> games = gameBeanList.getData().getList();
                List<String> names = new ArrayList<>();
                for (GameBean game : games) {
                    names.add(game.getGamename());
                }
                ListView listView = findViewById(R.id.lv_games);
                listView.setAdapter(new ArrayAdapter<>(SearchActivity.this, android.R.layout.simple_list_item_1, names));
                listView.setOnItemClickListener((parent, view, position, id) -> {
                    // A plain post, not sticky: only subscribers registered at this moment receive
                    // the chosen game.
                    EventBus.getDefault().post(new GoodsSearchEvent(games.get(position).getGameid(), games.get(position).getGamename()));
                    // Closes search right after posting, so the user returns to the screen that
                    // opened it.
                    finish();
                });
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }
}

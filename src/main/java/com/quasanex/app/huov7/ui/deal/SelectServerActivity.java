/*
 * Shows a game's icon, its name and a nickname above two tabs for choosing a server: one tab lists
 * the server names passed in, the other is for typing a server. start() packs the four values into
 * the intent, and initView reads them back, loads the header and builds both fragments. initView
 * then hands the fragments and the tab titles to a VpAdapter and links the tab layout to the
 * pager. The back arrow finishes the activity.
 */
package com.quasanex.app.huov7.ui.deal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.deal.fragment.SelectServerFragment;
import com.quasanex.app.huov7.ui.deal.fragment.WriteServerFragment;
import com.quasanex.app.huov7.util.GlideUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.liang530.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择区服界面
 */
public class SelectServerActivity extends ImmerseActivity {
    @BindView(com.qijin189.huosuapp.R.id.iv_titleLeft)
    ImageView iv_titleLeft;
    @BindView(com.qijin189.huosuapp.R.id.tv_titleName)
    TextView tv_titleName;

    @BindView(R.id.iv_game_img)
    RoundedImageView iv_game_img;
    @BindView(R.id.tv_game_name)
    TextView tv_game_name;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    SViewPager viewpager;

    private VpAdapter pagerAdapter;
    /**
     * Titles pair with fragments by position: index 0 is the server list and index 1 the write-in
     * fragment.
     */
    private String[] tabTitles = new String[]{"选择区服", "填写区服"};
    List<Fragment> fragments = new ArrayList<>();
    private List<String> serverNames;
    private String gameIconUrl;
    private String gameName;
    private String nickName;

    /**
     * serverNames is cast to ArrayList, so passing another List type throws ClassCastException
     * here; the extra keys must match the ones read in initView.
     */
    public static void start(Context context, String gameIconUrl, String gameName, String nickName, List<String> serverNames) {
        Intent intent = new Intent(context, SelectServerActivity.class);
        intent.putExtra("gameIconUrl", gameIconUrl);
        intent.putExtra("gameName", gameName);
        intent.putExtra("nickName", nickName);
        intent.putStringArrayListExtra("servernameList", (ArrayList<String>) serverNames);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_server);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Clearing first keeps the list at exactly two fragments if initView runs again on this
        // instance.
        fragments.clear();
        tv_titleName.setText("选择区服");
        serverNames = getIntent().getStringArrayListExtra("servernameList");
        gameIconUrl = getIntent().getStringExtra("gameIconUrl");
        gameName = getIntent().getStringExtra("gameName");
        nickName = getIntent().getStringExtra("nickName");
        GlideUtils.loadImage(iv_game_img, gameIconUrl, R.mipmap.icon_load);
        // The header joins the two extras with an underscore, so game A and nickname B give A_B; a
        // missing extra shows as the word null.
        tv_game_name.setText(gameName + "_" + nickName);

        // Only the list tab receives the server names.
        fragments.add(SelectServerFragment.newInstance(serverNames));
        fragments.add(new WriteServerFragment());
        pagerAdapter = new VpAdapter(getSupportFragmentManager(), fragments, tabTitles);
        // A limit of 2 keeps both pages alive, so switching tabs does not rebuild either fragment.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setCanScroll(false);
        viewpager.setAdapter(pagerAdapter);
        viewpager.setCurrentItem(0);
        // setViewPager reads its tabs from the pager's adapter, so it must come after setAdapter.
        tablayout.setViewPager(viewpager);
        tablayout.setCurrentTab(0);
    }

    @OnClick({com.qijin189.huosuapp.R.id.iv_titleLeft})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.qijin189.huosuapp.R.id.iv_titleLeft:
                finish();
                break;
            default:
                break;
        }
    }

}

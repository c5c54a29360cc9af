/*
 * Shows one game's welfare page: an image strip, two gift pages in a pager with tab views, an
 * expandable gift list, VIP and rebate text, and a similar-games list. Data comes in through
 * setGame and setRecommendList, which may run before the lazy view exists; they keep the data in
 * fields, and initView or the next call puts it on screen. Gift data arrives through
 * GiftListCallback, which puts at most three items into visibleGifts, and the show-all click
 * switches between those three and the full list. The bound views send their clicks to onClick,
 * which switches on the view id.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.GameImageAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.GameRecBean;
import com.quasanex.app.huov7.model.GiftBeanList;
import com.quasanex.app.huov7.model.GiftListItem;
import com.quasanex.app.huov7.model.MediaResource;
import com.quasanex.app.huov7.provider.GameRecListProvider;
import com.quasanex.app.huov7.provider.GiftListItemViewProvider;
import com.quasanex.app.huov7.rebate.ui.RebateActivity;
import com.quasanex.app.huov7.ui.MineGiftCouponListActivityNew;
import com.liang530.views.viewpager.SViewPager;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 福利页：游戏图册、礼包、VIP特权、返利说明和相似游戏
 */
public class WelfareFragment extends AutoLazyFragment {

    /**
     * Pager for the two gift pages; initView calls setCanScroll(false) on it, and the tab clicks
     * in onClick change the page.
     */
    @BindView(R.id.vp_gift)
    SViewPager vp_gift;
    @BindView(R.id.tv_tab_common_gift)
    TextView tv_tab_common_gift;
    @BindView(R.id.tv_tab_timelimit_gift)
    TextView tv_tab_timelimit_gift;
    /**
     * Pages for vp_gift in order: index 0 is the common gift page and 1 the time-limited one, the
     * same indices that selectTab and setCurrentItem use.
     */
    private ArrayList<Fragment> fragments=new ArrayList<>();

    @BindView(R.id.rcy_game_imgs)
    RecyclerView rcyGameImgs;
    @BindView(R.id.expand_text_view)
    ExpandableTextView expandTextView;
    @BindView(R.id.rl_game_introduce)
    LinearLayout rlGameIntroduce;
    @BindView(R.id.expand_text_vip)
    ExpandableTextView expandTextVip;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.expand_text_rebate)
    ExpandableTextView expandTextRebate;
    @BindView(R.id.expandable_text)
    TextView expandableText;
    @BindView(R.id.expand_collapse)
    ImageButton expandCollapse;
    @BindView(R.id.recycler_like)
    RecyclerView recyclerLike;
    @BindView(R.id.rl_likeGame)
    RelativeLayout rlLikeGame;

    @BindView(R.id.iv_my_gift)
    ImageView iv_my_gift;
    @BindView(R.id.tv_my_gift)
    TextView tv_my_gift;
    @BindView(R.id.iv_show_all_gift)
    ImageView iv_show_all_gift;
    /**
     * False while visibleGifts holds only the first three gifts, true while it holds all of them;
     * each show-all click flips it.
     */
    private boolean allGiftsShown;
    @BindView(R.id.ll_gift_title_container)
    View ll_gift_title_container;
    @BindView(R.id.divider_view)
    View divider_view;

    /**
     * Backing list of the image strip's adapter; setGame appends into this same list and then
     * notifies the adapter.
     */
    private ArrayList<MediaResource> mediaResources = new ArrayList<>();
    @BindView(com.qijin189.huosuapp.R.id.recyclerView)
    RecyclerView recyclerView;
    MultiTypeAdapter giftAdapter;
    /**
     * Full gift list from the last successful gift response; null until one arrives.
     */
    List<GiftListItem> giftItems;
    Items visibleGifts = new Items();

    /**
     * Last non-null bean given to setGame; initView re-applies it and updateDescriptions reads the
     * VIP and rebate text from it.
     */
    private GameBean game;
    private String gameId = null;
    private String gameName = null;
    /**
     * Built by string concatenation in setGame, so once set it is a String even if getCondition
     * returns null.
     */
    private String condition = null;

    //recyclerViewLike               相似游戏
    private Items likeItems = new Items();

    /**
     * The id is stored under "gameId", the key initView reads back; a null id is stored and passed
     * on to both gift pages.
     */
    public static WelfareFragment newInstance(String gameId) {
        WelfareFragment fragment = new WelfareFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gameId", gameId);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * initView runs after setContentView because it uses the bound view fields straight away.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_welfare_layout);
        initView();
    }

    private void initView() {

        // Without arguments, as when the fragment is not made through newInstance, gameId stays
        // null and the gift pages get a null id.
        Bundle arguments = getArguments();
        if (arguments != null) {
            gameId = arguments.getString("gameId", null);
        }
        //游戏图册
        rcyGameImgs.setLayoutManager(new MyLinearLayoutManager(mContext,
                LinearLayoutManager.HORIZONTAL, false));
        rcyGameImgs.setAdapter(new GameImageAdapter(mediaResources));
        //禁止嵌套滑动
        rcyGameImgs.setNestedScrollingEnabled(false);

        //礼包列表
        CommonGiftFragment commonGiftFragment = CommonGiftFragment.newInstance(gameId);
        // Each gift page gets the same gameId.
        TimeLimitGiftFragment timeLimitGiftFragment = TimeLimitGiftFragment.newInstance(gameId);
        fragments.add(commonGiftFragment);
        fragments.add(timeLimitGiftFragment);
        // The child fragment manager is used because the gift pages live inside this fragment.
        vp_gift.setAdapter(new MPagerAdapter(getChildFragmentManager()));
        vp_gift.setCanScroll(false);
        // A limit of 2 covers both pages, so switching tabs does not recreate the other page.
        vp_gift.setOffscreenPageLimit(2);
        // Marks tab 0 as selected to match the pager's first page.
        selectTab(0);
        vp_gift.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Asks for a new layout pass on each page change, so the pager is measured again
                // for the page now shown.
                vp_gift.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // visibleGifts is the backing list; the gift callback and the show-all toggle change it
        // and then notify giftAdapter.
        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        giftAdapter = new MultiTypeAdapter(visibleGifts);
        // The gift row provider gets the adapter itself.
        giftAdapter.register(GiftListItem.class, new GiftListItemViewProvider(giftAdapter));
        recyclerView.setAdapter(giftAdapter);
        //相似游戏
        recyclerLike.setLayoutManager(new MyLinearLayoutManager
                (mContext, LinearLayoutManager.VERTICAL, false));
        //禁止嵌套滑动
        recyclerLike.setNestedScrollingEnabled(false);
        MultiTypeAdapter adapterLike = new MultiTypeAdapter(likeItems);
        // likeItems holds at most one GameRecBean, which wraps the whole recommended list.
        adapterLike.register(GameRecBean.class, new GameRecListProvider());
        recyclerLike.setAdapter(adapterLike);
        // A game stored by setGame before the views were bound is shown now.
        setGame(game);
    }

    /**
     * A null bean is ignored and the previous game is kept. If the views are not bound yet, the
     * game is stored and initView applies it once they are.
     */
    public void setGame(GameBean detailBean) {

        if (detailBean == null) {
            return;
        }
        this.game = detailBean;
        if (rcyGameImgs == null) {
            return;
        }
        // 游戏图册      没有的话直接隐藏.
        List<MediaResource> mediaResources = detailBean.getMediaResources();
        // Images are added to what is already in the list. If the bean has none, the strip is set
        // to GONE, and no code here sets it back to visible.
        if (mediaResources != null && mediaResources.size() != 0) {
            this.mediaResources.addAll(mediaResources);
            rcyGameImgs.getAdapter().notifyDataSetChanged();
        } else {
            rcyGameImgs.setVisibility(View.GONE);
        }
        expandTextView.setText(detailBean.getDesc());
        this.game = detailBean;
        gameName = detailBean.getGamename();
        // Concatenation makes a null condition the text "null".
        condition = detailBean.getCondition() + "";
        // Runs after gameName is set, because updateDescriptions returns early while gameName is
        // null.
        updateDescriptions();
    }

    /**
     * These ids must match the views that WelfareFragment_ViewBinding wires to this method.
     */
    @OnClick({R.id.tv_rebate_apply, R.id.iv_rebate_apply,//申请返利
            R.id.ll_all_rebate_container, //全部返利文本区域
            R.id.iv_my_gift, R.id.tv_my_gift,//我的礼包
            R.id.ll_vip_intro_container,//vip特权文本区域
            R.id.iv_show_all_gift,//查看全部礼包
            R.id.ll_game_intro_container,//游戏简介文本区域
            R.id.tv_tab_common_gift,           //通用礼包
            R.id.tv_tab_timelimit_gift             //限时礼包
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_my_gift:
            case R.id.tv_my_gift://我的礼包
                // Opens the user's gift list with the arguments 0 and "礼包".
                MineGiftCouponListActivityNew.start(mContext, 0, "礼包");
                break;

            case R.id.tv_rebate_apply:
            case R.id.iv_rebate_apply://申请返利
                RebateActivity.start(mContext);
                break;
            case R.id.ll_all_rebate_container: //全部返利文本区域
                // A click anywhere in the container toggles the expandable rebate text, just as a
                // click on the text itself would.
                expandTextRebate.onClick(view);
                break;

            case R.id.iv_show_all_gift://查看全部礼包
                // The list is cleared and refilled on every click. With 5 gifts and allGiftsShown
                // false, all 5 are added and the icon becomes pack-up; on the next click items 0
                // to 2 are added and the icon goes back to look-at-all.
                visibleGifts.clear();
                if (allGiftsShown) {
                    iv_show_all_gift.setImageDrawable(getResources().getDrawable(R.mipmap.look_at_all_icon));
                    if (giftItems != null && giftItems.size() > 3) {
                        visibleGifts.add(giftItems.get(0));
                        visibleGifts.add(giftItems.get(1));
                        visibleGifts.add(giftItems.get(2));
                    }
                } else {
                    iv_show_all_gift.setImageDrawable(getResources().getDrawable(R.mipmap.pack_up_icon));
                    if (giftItems != null && giftItems.size() > 3) {
                        visibleGifts.addAll(giftItems);
                    }
                }
                // Flipped after the list is rebuilt, so the branch above reads the state from
                // before this click.
                allGiftsShown = !allGiftsShown;
                giftAdapter.notifyDataSetChanged();
                break;
            case R.id.ll_game_intro_container://游戏简介文本区域
                expandTextView.onClick(view);
                break;
            case R.id.ll_vip_intro_container://vip特权文本区域
                expandTextVip.onClick(view);
                break;
            case R.id.tv_tab_common_gift://通用礼包
                selectTab(0);
                vp_gift.setCurrentItem(0);
                break;
            case R.id.tv_tab_timelimit_gift://限时礼包
                selectTab(1);
                vp_gift.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
    }


    private void updateDescriptions() {
        // Returns until the views are bound and setGame has set gameName; a non-null gameName also
        // means game is set.
        if (expandTextVip == null || expandTextRebate == null || gameName == null) {
            return;
        }
        //VIP特权 相应点击事件在上方
        expandTextVip.setText(game.getVip_description());
        //返利 相应点击事件在上方
        expandTextRebate.setText(game.getRebate_description());

    }


    /**
     * 设置猜你喜欢
     *
     * @param gameBeanList
     */
    public void setRecommendList(GameBeanList gameBeanList) {
        // When data is missing, an already shown list is kept. The section is hidden only if
        // nothing was shown before and the views are bound.
        if (gameBeanList == null || gameBeanList.getData() == null || gameBeanList.getData().getList() == null) {
            if (likeItems.size() == 0 && rlLikeGame != null) {
                //相似游戏无数据
                rlLikeGame.setVisibility(View.GONE);
            }
            return;
        }
        // Any earlier wrapper is replaced, so likeItems never holds more than one entry.
        likeItems.clear();
        GameRecBean gameRecBean = new GameRecBean();
        gameRecBean.setGameBeanList(gameBeanList.getData().getList());
        likeItems.add(gameRecBean);
        // Before the views are bound, initView's adapter shows likeItems once it is made.
        if (recyclerLike != null) {
            recyclerLike.getAdapter().notifyDataSetChanged();
        }

    }

    /**
     * The disabled tab marks the selected one. Any index other than 0 or 1 leaves both tabs
     * unchanged.
     */
    public void selectTab(int index) {
        if (index == 0) {
            tv_tab_common_gift.setEnabled(false);
            tv_tab_timelimit_gift.setEnabled(true);
        } else if (index == 1) {
            tv_tab_common_gift.setEnabled(true);
            tv_tab_timelimit_gift.setEnabled(false);
        }
    }

    /**
     * Serves the pages from the fragments list. FragmentStatePagerAdapter can destroy and later
     * restore pages it is not showing.
     */
    private class MPagerAdapter extends FragmentStatePagerAdapter {

        public MPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are empty because the tab labels are separate views.
            return "";
        }
    }

    /**
     * Callback for the gift list request. It fills this fragment's gift fields and views. Nothing
     * in this class sends that request or creates this callback.
     */
    private class GiftListCallback extends HttpJsonCallBackDialog<GiftBeanList> {

        @Override
        public void onDataSuccess(GiftBeanList giftBeanList) {
            // Example: 2 gifts are both shown and the show-all icon is hidden; 7 gifts show items
            // 0 to 2 and the icon is shown, leaving allGiftsShown false.
            if (giftBeanList != null && giftBeanList.getData() != null && giftBeanList.getData().getList() != null) {
                divider_view.setVisibility(View.VISIBLE);
                ll_gift_title_container.setVisibility(View.VISIBLE);
                giftItems = giftBeanList.getData().getList();
                if (giftItems.size() <= 3) {
                    visibleGifts.addAll(giftItems);
                    iv_show_all_gift.setVisibility(View.GONE);
                } else {
                    visibleGifts.add(giftItems.get(0));
                    visibleGifts.add(giftItems.get(1));
                    visibleGifts.add(giftItems.get(2));
                    iv_show_all_gift.setVisibility(View.VISIBLE);
                }
            } else {
                // With no list in the response, the divider and the gift title row are hidden.
                divider_view.setVisibility(View.GONE);
                ll_gift_title_container.setVisibility(View.GONE);
            }
            // Also runs on the empty path, so the list is redrawn from whatever visibleGifts
            // holds.
            giftAdapter.notifyDataSetChanged();
        }

        /**
         * A failed request leaves the gift views and fields as they were.
         */
        @Override
        public void onFailure(int errorNo, String strMsg, String detailMsg) {
        }

        /**
         * Raw JSON is not used; the gift views change only through onDataSuccess.
         */
        @Override
        public void onJsonSuccess(int code, String msg, String json) {
        }
    }


}

/*
 * Builds a scrolling list of discounted games from five network requests, plays one inline preview
 * video at a time, and shows a queue of server-supplied promotional popups. getPageData starts the
 * banner, optional ad, recommend and first-release requests on page 1, plus the recent-list
 * request on every page. Each response stores its section in a field and calls updateData, which
 * rebuilds the whole list in a fixed section order. One shared video view moves between row
 * containers through startPlay: mCurUrl and mCurPos record what is playing, and mClickPos and
 * mItemView record which row opened the detail screen so onResumeLazy can restart it. EventBus
 * events pause or resume playback, refresh after login or logout, start the popup queue and toggle
 * the new-user welfare button.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.base.GlobalVideoViewInstance;
import com.quasanex.app.huov7.constant.MetricEventEnum;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.AppModuleConfig;
import com.quasanex.app.huov7.model.DialogHuodongNoticeBean;
import com.quasanex.app.huov7.model.DialogHuodongNoticeResultBean;
import com.quasanex.app.huov7.model.DiscountGameAdResultBean;
import com.quasanex.app.huov7.model.DiscountGamePopEvent;
import com.quasanex.app.huov7.model.DiscountGameVideoEvent;
import com.quasanex.app.huov7.model.HuodongNoticeBean;
import com.quasanex.app.huov7.model.LogoutEvent;
import com.quasanex.app.huov7.model.MainRecommendListResultBean;
import com.quasanex.app.huov7.model.MetricGameDetailParam;
import com.quasanex.app.huov7.model.NewGameFirstReleaseDataBean;
import com.quasanex.app.huov7.model.NewGameFirstReleaseResultBean;
import com.quasanex.app.huov7.model.NewGameInfoProviderBean;
import com.quasanex.app.huov7.model.NewGameRecommendResultBean;
import com.quasanex.app.huov7.model.NewGameRecommendTopBean;
import com.quasanex.app.huov7.model.NoMoreDataBean;
import com.quasanex.app.huov7.model.SplitLine;
import com.quasanex.app.huov7.model.TitleBean;
import com.quasanex.app.huov7.model.UpdateKingkongEvent;
import com.quasanex.app.huov7.model.WebRequestBean;
import com.quasanex.app.huov7.newusergift.ui.AllUserGiftActivity;
import com.quasanex.app.huov7.provider.HolidayNoticeProvider;
import com.quasanex.app.huov7.provider.MainRecommendtListProvider;
import com.quasanex.app.huov7.provider.NewGameInfoProvider;
import com.quasanex.app.huov7.provider.NewGameRecentProviderNew;
import com.quasanex.app.huov7.provider.NewGameRecommendTopProvider;
import com.quasanex.app.huov7.provider.NoMoreDataProvider;
import com.quasanex.app.huov7.provider.SplitLineProvider;
import com.quasanex.app.huov7.provider.TitleProvider;
import com.quasanex.app.huov7.ui.GameDetailV4Activity;
import com.quasanex.app.huov7.ui.HuodongWebActivity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.util.AddMobClickUtill;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.app.huov7.video.view.MainVideoController;
import com.quasanex.app.huov7.view.MainVideoView;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.SP;
import com.liang530.time.BaseTimeUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The refresh helper calls getPageData with the page number to load, through the
 * AdvRefreshListener interface this class implements.
 */
public class DiscountGameFragment extends AutoLazyFragment implements AdvRefreshListener {

    /**
     * The only queue value that show_dialog acts on. getPopNotice adds one of these to
     * mDialog_queue for each popup item it receives.
     */
    public static int DIALOG_HD_TYPE = 302;
    @BindView(R.id.srf_main_newgame)
    SwipeRefreshLayout srf_main_newgame;
    @BindView(R.id.recy_main_newgame)
    RecyclerView recy_main_newgame;
    private MVCSwipeRefreshHelper baseRefreshLayout;
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * Backing list of the adapter. updateData clears it and refills it through resultLoadData, and
     * later pages append to it. Positions in this list are the adapter positions that mCurPos,
     * mClickPos and mLastVisibleItemPosition refer to.
     */
    Items items = new Items();
    /**
     * Sent as the "offset" parameter of the recent-list request, so it sets how many rows each
     * page asks for.
     */
    private int pageCount = 10;

    /**
     * Cached section data. Each field changes only when its own request succeeds with usable data,
     * so a section whose request fails on refresh keeps its previous content in the rebuilt list.
     */
    private NewGameRecommendTopBean newGameRecommendTopBean;
    private MainRecommendListResultBean mainRecommendListBean;
    private List<NewGameFirstReleaseDataBean> newGameFirstBeans = new ArrayList<>();
    private List<NewGameFirstReleaseDataBean> newGameRecentBeans = new ArrayList<>();
    private HuodongNoticeBean holidayNoticeBean;
    /**
     * The ad entries last received; holidayNoticeBean wraps this list so the whole block renders
     * as one list row.
     */
    private ArrayList<HuodongNoticeBean> holidayNoticeBeanList;
    private MainVideoController mVideoController;
    private MainVideoView mVideoView;
    /**
     * URL currently loaded into the shared player; an empty string means nothing is loaded.
     * startPlay skips a URL equal to this one, and releaseVideoView resets it.
     */
    protected String mCurUrl = "";
    private MainRecommendtListProvider mainRecommendtListProvider;
    private LinearLayoutManager layoutManager;
    private View mItemView;
    /**
     * Adapter position of the row whose URL equals mCurUrl, found by the scan at the end of
     * startPlay. It defaults to 0 and keeps its last value after a release.
     */
    private int mCurPos;
    /**
     * Written by onScrolled and read when scrolling goes idle, to detect a downward scroll that
     * has reached the last adapter item.
     */
    private int mLastVisibleItemPosition;
    private int mDy;
    /**
     * Counts idle events at the bottom that did not start the row two above the last item.
     * Example: the first downward scroll to the bottom only raises it from 0 to 1; a second one
     * then starts that row if it is a video row, and resets the count to 0.
     */
    private int mCount;
    /**
     * Row that opened the detail screen, or -1 when there is none. onResumeLazy compares it with
     * mCurPos to decide whether to resume or switch videos, then sets it back to -1.
     */
    private int mClickPos = -1;
    @BindView(R.id.iv_newuser_welfare)
    ImageView iv_newuser_welfare;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        // EventBus registration here is matched by the unregister in onDestroyViewLazy. setupUI
        // runs after it and triggers the first refresh.
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_discount_game);
        EventBus.getDefault().register(this);
        setupUI();
    }

    private void setupUI() {

        // The welfare button stays hidden until an UpdateKingkongEvent with isShow true arrives
        // and the module id is not 1.
        iv_newuser_welfare.setVisibility(View.GONE);

        baseRefreshLayout = new MVCSwipeRefreshHelper(srf_main_newgame);
        multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.applyGlobalMultiTypePool();
        multiTypeAdapter.register(SplitLine.class, new SplitLineProvider());
        multiTypeAdapter.register(TitleBean.class, new TitleProvider());
        multiTypeAdapter.register(NewGameRecommendTopBean.class, new NewGameRecommendTopProvider());
        multiTypeAdapter.register(HuodongNoticeBean.class, new HolidayNoticeProvider());
        // The fragment keeps this provider so it can start, pause, resume and release the video
        // inside the recommend block, which plays separately from the shared player.
        mainRecommendtListProvider = new MainRecommendtListProvider(mContext, 1);
        multiTypeAdapter.register(MainRecommendListResultBean.class, mainRecommendtListProvider);
        multiTypeAdapter.register(NewGameInfoProviderBean.class, new NewGameInfoProvider());
        NewGameRecentProviderNew mNewGameRecentProvider = new NewGameRecentProviderNew();
        multiTypeAdapter.register(NewGameFirstReleaseDataBean.class, mNewGameRecentProvider);
        NoMoreDataProvider mNoMoreDataProvider = new NoMoreDataProvider();
        // The no-more-data footer row is fixed at 60dp, converted to pixels for the current screen
        // density.
        mNoMoreDataProvider.setHeight(BaseAppUtil.dip2px(mContext, 60));
        multiTypeAdapter.register(NoMoreDataBean.class, mNoMoreDataProvider);

        // When onLayoutChildren throws IndexOutOfBoundsException, the exception is printed and
        // that layout pass ends there instead of propagating and crashing the app.
        layoutManager = new LinearLayoutManager(mContext){
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };
        recy_main_newgame.setLayoutManager(layoutManager);
        recy_main_newgame.setItemAnimator(new RecyclerViewNoAnimator());

        baseRefreshLayout.setAutoLastLoadMorePosition(4);
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        // Up to 40 off-screen rows are kept bound, so rows that hold video containers are rebound
        // less often while scrolling back and forth.
        recy_main_newgame.setItemViewCacheSize(40);

        // The listener is set before refresh() so that the first load has a page-data callback to
        // call.
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.refresh();
        // mItemView is cached so onResumeLazy can start this row's video after returning from the
        // detail screen.
        mNewGameRecentProvider.setOnEnterDetailListener((position, bean) -> {
            // If the tapped row is the one playing, its current position is saved so playback can
            // continue from there. Otherwise, saved progress is zeroed for both the playing URL
            // and the tapped row's URL, so both start from the beginning next time.
            mClickPos = position;
            mItemView = layoutManager.findViewByPosition(mClickPos);
            if (mClickPos == mCurPos) {
                VideoViewManager.getConfig().mProgressManager.saveProgress(mVideoView.getCurUrl(), mVideoView.getCurrentPosition());
            } else {
                VideoViewManager.getConfig().mProgressManager.saveProgress(mVideoView.getCurUrl(), 0);
                VideoViewManager.getConfig().mProgressManager.saveProgress(bean.getVideo().getVideoUrl(), 0);
            }
            // The metric key and value depend on the bean's section flag. For example, a recent
            // row tapped at position 7 builds "newgame_recent" with value "近期折扣_7". The builder
            // chain ends with getGameId(), which is what launch receives.
            GameDetailV4Activity.launch(
                    mContext,
                    new MetricGameDetailParam()
                            .buildGameId(bean.getId())
                            .buildVideoUrl(bean.getVideo().getVideoUrl())
                            .buildMetricKey(bean.isRecent()? "newgame_recent" : "newgame_today_publish")
                            .buildMetricValue(bean.isRecent()? ("近期折扣_" + mClickPos) : ("折扣首发_" + mClickPos)).getGameId()
            );
        });

        // The shared player and its controller must exist before the scroll listener below can
        // call startPlay or autoPlayVideo.
        initVideoView();

        recy_main_newgame.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Autoplay runs only when scrolling has fully stopped and the device is on Wi-Fi,
                // so a fling does not start and stop videos for every row it passes.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (BaseAppUtil.isWifiConnected(mContext)) {
                        autoPlayVideo(recyclerView);

                        // Bottom check: at least one child is laid out, the last visible position
                        // is the final adapter item, and the last scroll delta was downward
                        // (positive dy).
                        RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
                        int visibleItemCount = mLayoutManager.getChildCount();
                        int totalItemCount = mLayoutManager.getItemCount();

                        if (visibleItemCount > 0
                                && mLastVisibleItemPosition == totalItemCount - 1
                                && mDy > 0) {
                            L.e(TAG, "已经到底部 mCurPos =====> " + mCurPos);
                            L.e(TAG, "已经到底部 ===> " + mLastVisibleItemPosition);

                            // Example with 20 items and last visible position 19: the candidate is
                            // position 17. Play starts there only if mCount has already counted an
                            // earlier bottom arrival and that row is not already the current one.
                            if (mCount > 0 && mCurPos != mLastVisibleItemPosition - 2) {
                                // The type check is needed because the candidate position can also
                                // hold a title, a split line or the recommend block.
                                if (items.get(mLastVisibleItemPosition - 2) instanceof NewGameFirstReleaseDataBean) {
                                    NewGameFirstReleaseDataBean dataBean = (NewGameFirstReleaseDataBean) items.get(mLastVisibleItemPosition - 2);
                                    if (dataBean.is_video() == 1) {
                                        View mPlayView = mLayoutManager.findViewByPosition(mLastVisibleItemPosition - 2);
                                        startPlay(dataBean.getVideo().getVideoUrl(), mPlayView);
                                        mCount = 0;
                                    }
                                }
                            } else {
                                mCount++;
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mDy = dy;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                mLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            }
        });

        // Detach handling frees the player when its row scrolls off screen. A first-release row
        // releases the shared player only if the player is the container's child at index 2 and is
        // not in full-screen mode, so a full-screen video keeps playing. A recommend row always
        // releases the provider's own video.
        recy_main_newgame.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                if (view.getTag() instanceof NewGameRecentProviderNew.ViewHolder) {
                    FrameLayout container = view.findViewById(R.id.fl_video_container);
                    if (container != null) {
                        View v = container.getChildAt(2);
                        if (v != null) {
                            if (v == mVideoView && !mVideoView.isFullScreen()) {
                                releaseVideoView();
                            }
                        }
                    }
                } else if (view.getTag() instanceof MainRecommendtListProvider.ViewHolder) {
                    mainRecommendtListProvider.releaseVideoView();
                }
            }
        });
    }

    /**
     * The player instance comes from GlobalVideoViewInstance, while this fragment creates its own
     * controller and attaches it, so click and sound controls route back here.
     */
    private void initVideoView() {
        mVideoView = GlobalVideoViewInstance.getVideoViewInstance(mContext);

        mVideoController = new MainVideoController(mContext);
        mVideoView.setVideoController(mVideoController);
        //播放器点击事件
        mVideoController.setOnVideoClickListener(() -> {
            // mCurPos points at the row last passed to startPlay. Only first-release rows open the
            // detail screen from a tap on the video, after saving the live position so playback
            // can continue.
            Object mObject = items.get(mCurPos);
            if (mObject instanceof NewGameFirstReleaseDataBean) {
                mClickPos = mCurPos;
                mItemView = layoutManager.findViewByPosition(mClickPos);

                NewGameFirstReleaseDataBean mBean = (NewGameFirstReleaseDataBean)mObject;
                String mGameId = mBean.getId();
                String mVideoUrl = mBean.getVideo().getVideoUrl();
                //保存播放的实时进度
                VideoViewManager.getConfig().mProgressManager.saveProgress(mVideoView.getCurUrl(), mVideoView.getCurrentPosition());
                GameDetailV4Activity.launch(
                        mContext,
                        new MetricGameDetailParam()
                                .buildGameId(mGameId)
                                .buildVideoUrl(mVideoUrl).getGameId()
                );
            }
        });
    }

    /**
     * getItemCount covers every adapter position, but findViewByPosition returns null for rows
     * that are not laid out, so only on-screen rows are checked, in order from the top. A
     * first-release row wins only if its video container is fully visible and has a URL. Example:
     * with a container 300px high, a visible rect of 0..300 starts playback, while 40..300 (top
     * clipped) is skipped. Any laid-out recommend block reached first starts its own video and
     * ends the scan.
     */
    private void autoPlayVideo(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        int childCount = layoutManager.getItemCount();
        L.e(TAG, "ChildCount:" + childCount);
        for (int i = 0; i < childCount; i++) {
            View view = layoutManager.findViewByPosition(i);
            if (view != null) {
                if (view.getTag() instanceof NewGameRecentProviderNew.ViewHolder) {
                    NewGameRecentProviderNew.ViewHolder holder = (NewGameRecentProviderNew.ViewHolder) view.getTag();
                    Rect rect = new Rect();
                    holder.getFl_video_container().getLocalVisibleRect(rect);
                    int height = holder.getFl_video_container().getHeight();
                    if (rect.top == 0 && rect.bottom == height && !TextUtils.isEmpty(holder.getVideoUrl())) {
                        startPlay(holder.getVideoUrl(), view);
                        break;
                    }
                } else if (view.getTag() instanceof MainRecommendtListProvider.ViewHolder) {
                    L.e("滑动到了-精品折扣");
                    mainRecommendtListProvider.startPlay();
                    break;
                }
            }
        }
    }

    /**
     * Returns at once if the URL is already loaded or there is no row view. Otherwise it releases
     * the previous video, moves the single player from its old FrameLayout parent into this row's
     * container, and starts from the saved progress for this URL. A view can have only one parent,
     * so the removeView step must come before addView.
     */
    private void startPlay(String videoUrl, View mPlayView) {
        if (TextUtils.equals(mCurUrl, videoUrl)) return;
        if (mPlayView == null) return;

        if (!TextUtils.isEmpty(mCurUrl)) {
            releaseVideoView();
        }

        FrameLayout flContainer = mPlayView.findViewById(R.id.fl_video_container);
        ViewParent mViewParent = mVideoView.getParent();
        if (mViewParent instanceof FrameLayout) {
            ((FrameLayout) mViewParent).removeView(mVideoView);
        }
        flContainer.addView(mVideoView);

        mVideoView.setUrl(videoUrl);
        mVideoView.setChangeScale(true);
        mVideoView.setPlayerFactory(ExoMediaPlayerFactory.create(mContext));
        //从上次的保存位置播放视频
        mVideoView.skipPositionWhenPlay((int) VideoViewManager.getConfig().mProgressManager.getSavedProgress(videoUrl));
        mVideoView.start();

        // The global mute flag is applied to the player and to both sound buttons, so their
        // selected state matches what is heard.
        mVideoView.setMute(SdkConstant.isMute);
        mVideoController.getSoundControl().setSelected(SdkConstant.isMute);
        mVideoController.getSoundBottomControl().setSelected(SdkConstant.isMute);

        mCurUrl = videoUrl;

        // The new position is the first first-release row whose video URL matches. If no row
        // matches, mCurPos keeps its old value.
        for (int i = 0; i < items.size(); i++) {
            Object mObject = items.get(i);
            if (mObject instanceof NewGameFirstReleaseDataBean) {
                NewGameFirstReleaseDataBean mBean = (NewGameFirstReleaseDataBean) mObject;
                if (mBean.getVideo().getVideoUrl().equals(mCurUrl)) {
                    mCurPos = i;
                    L.e(TAG, "mCurPos =====> " + mCurPos);
                    break;
                }
            }
        }
    }

    /**
     * Pause and resume requests from elsewhere in the app are applied to both the shared player
     * and the recommend block's player.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDiscountGameVideoEvent(DiscountGameVideoEvent event) {
        if (event.isPause()) {
            mVideoView.pause();
            mainRecommendtListProvider.pasueVideoView();
        } else {
            mVideoView.resume();
            mainRecommendtListProvider.resumeVideo();
        }
    }

    /**
     * Clearing mCurUrl ensures the next startPlay with the same URL is not skipped as already
     * playing.
     */
    private void releaseVideoView() {
        if (mVideoView != null)
            mVideoView.release();
        mCurUrl = "";
    }

    /**
     * Only the login-success string triggers a reload, and only while the host activity is not
     * destroyed, because the refresh touches its views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginSuccessEvent(String loginSuccessEvent) {
        if (LoginActivityV1.LOGIN_SUCCESS.equals(loginSuccessEvent)) {
            if (!(this.getActivity().isDestroyed())) {
                baseRefreshLayout.refresh();
            }
        }
    }

    /**
     * On page 1, up to five requests start together, and each response calls updateData on its
     * own. The list may redraw several times in any order, but the result is the same because
     * updateData always uses a fixed section order. Later pages fetch only the recent list.
     */
    @Override
    public void getPageData(int requestPageNo) {

        if (requestPageNo == 1) {
            discountGameBannerList();
            //自动控制 广告/福利模块 是否显示
            if (!AppModuleConfig.instance().isNativePageHide(AppModuleConfig.ActionConfig.DISCOUNT_PAGE_PLACEHOLDER)) {
                discountGameAdList();
            }
            discountGameRecommendList();
            discountGameFirstReleaseList();
        }
        discountGameRecentList(requestPageNo);
    }

    /**
     * Replaces the first-release list only when the response holds at least one item. An empty or
     * missing list leaves the previous items in place, but the list is still rebuilt.
     */
    private void discountGameFirstReleaseList() {
        HttpParams httpParams = AppApi.getCommonHttpParams("game/special/newGameList");
        RxVolleyUtil.get(AppApi.getUrl("game/special/newGameList"), httpParams, new HttpJsonCallBackDialog<NewGameFirstReleaseResultBean>() {
            @Override
            public void onFailure(int errorNo, String errorMsg, String result) {
                super.onFailure(errorNo, errorMsg, result);
                srf_main_newgame.setRefreshing(false);
            }

            @Override
            public void onJsonSuccess(int stateCode, String error, String result) {
                super.onJsonSuccess(stateCode, error, result);
                srf_main_newgame.setRefreshing(false);

            }

            @Override
            public void onDataSuccess(NewGameFirstReleaseResultBean bean) {
                srf_main_newgame.setRefreshing(false);
                if (bean != null &&
                        bean.getData() != null &&
                        bean.getData().size() > 0) {
                    newGameFirstBeans.clear();
                    newGameFirstBeans.addAll(bean.getData());
                }
                updateData();
            }
        });
    }

    /**
     * Stores the recommend block only when its data list is non-empty. updateData is called either
     * way, so the spinner stops and the other sections still render.
     */
    private void discountGameRecommendList() {
        HttpParams httpParams = AppApi.getCommonHttpParams("game/special/fineGameRecommend");
        RxVolleyUtil.get(AppApi.getUrl("game/special/fineGameRecommend"), httpParams, new HttpJsonCallBackDialog<MainRecommendListResultBean>() {
            @Override
            public void onFailure(int errorNo, String errorMsg, String result) {
                super.onFailure(errorNo, errorMsg, result);
                srf_main_newgame.setRefreshing(false);
            }

            @Override
            public void onJsonSuccess(int stateCode, String error, String result) {
                super.onJsonSuccess(stateCode, error, result);
                srf_main_newgame.setRefreshing(false);
            }

            @Override
            public void onDataSuccess(MainRecommendListResultBean bean) {
                srf_main_newgame.setRefreshing(false);
                if (bean != null &&
                        bean.getData() != null &&
                        bean.getData().size() > 0) {
                    L.e(TAG, "首页初始化精品游戏:02 " + bean.toString());
                    mainRecommendListBean = bean;
                }
                updateData();
            }
        });
    }

    /**
     * Loads one page of the recent list. Page 1 replaces the cached list and rebuilds everything.
     * Later pages are marked as recent, shown with a divider, and appended.
     */
    private void discountGameRecentList(final int requestPageNo) {
        HttpParams httpParams = AppApi.getCommonHttpParams("game/special/futureGameList");

        httpParams.put("page", requestPageNo);
        httpParams.put("offset", pageCount);
        RxVolleyUtil.get(AppApi.getUrl("game/special/futureGameList"), httpParams, new HttpJsonCallBackDialog<NewGameFirstReleaseResultBean>() {
            @Override
            public void onFailure(int errorNo, String errorMsg, String result) {
                super.onFailure(errorNo, errorMsg, result);
                srf_main_newgame.setRefreshing(false);
            }

            @Override
            public void onJsonSuccess(int stateCode, String error, String result) {
                super.onJsonSuccess(stateCode, error, result);
                srf_main_newgame.setRefreshing(false);
            }

            @Override
            public void onDataSuccess(NewGameFirstReleaseResultBean bean) {
                srf_main_newgame.setRefreshing(false);
                // Empty-page handling: on page 1 the previous recent list is kept and redrawn. On
                // a later page, a no-more-data footer is added straight to items, and the third
                // resultLoadData argument is the previous page number. Example: an empty page 3
                // passes 2.
                if (bean != null &&
                        bean.getData() != null &&
                        bean.getData().size() > 0) {
                    if (requestPageNo == 1) {
                        newGameRecentBeans.clear();
                        newGameRecentBeans.addAll(bean.getData());
                        updateData();
                    } else {
                        // Appended beans are flagged here rather than in updateData, because
                        // updateData runs only for page 1. Without the recent flag, clicks on
                        // these rows would be reported under the first-release metric.
                        Items items1 = new Items();
                        for (NewGameFirstReleaseDataBean dataBean : bean.getData()) {
                            dataBean.setShowDivider(true);
                            dataBean.setRecent(true);
                        }
                        items1.addAll(bean.getData());

                        L.e(TAG, "items.size ======>  " + items.size());
                        baseRefreshLayout.resultLoadData(items, items1, Integer.MAX_VALUE);
                    }
                } else {
                    if (requestPageNo != 1) {
                        items.add(new NoMoreDataBean());
                        baseRefreshLayout.resultLoadData(items, new ArrayList(), requestPageNo - 1);
                    } else {
                        updateData();
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the full list from cached fields in this order: banner plus split line, ad block
     * plus split line (skipped when SdkConstant.isHideWelfareModule is set), recommend block,
     * first-release title with rows, recent title with rows. Sections with no data are left out.
     */
    private void updateData() {
        srf_main_newgame.setRefreshing(false);
        items.clear();

        Items items1 = new Items();
        if (newGameRecommendTopBean != null && newGameRecommendTopBean.getRecommendBeans() != null && newGameRecommendTopBean.getRecommendBeans().size() > 0) {
            items1.add(newGameRecommendTopBean);
            items1.add(new SplitLine());
        }
        //自动控制 广告/福利模块 是否显示
        if (!SdkConstant.isHideWelfareModule) {
            if (holidayNoticeBean != null && holidayNoticeBean.getList() != null && holidayNoticeBean.getList().size() > 0) {
                items1.add(holidayNoticeBean);
                items1.add(new SplitLine());
            }
        }
        if (mainRecommendListBean != null && mainRecommendListBean.getData() != null && mainRecommendListBean.getData().size() > 0) {
            items1.add(mainRecommendListBean);
        }
        // The first row after each title has no divider, and each row's recent flag is set by
        // section. The click metrics and the detail listener read that flag.
        if (newGameFirstBeans != null && newGameFirstBeans.size() > 0) {
            items1.add(new TitleBean("0.1折首发"));
            for (int i = 0; i < newGameFirstBeans.size(); i++) {
                NewGameFirstReleaseDataBean bean = newGameFirstBeans.get(i);
                if (i == 0) {
                    bean.setShowDivider(false);
                } else {
                    bean.setShowDivider(true);
                }
                bean.setRecent(false);
                items1.add(bean);
            }
        }

        if (newGameRecentBeans != null && newGameRecentBeans.size() > 0) {
            items1.add(new TitleBean("0.1折新游"));
            for (int i = 0; i < newGameRecentBeans.size(); i++) {
                NewGameFirstReleaseDataBean bean = newGameRecentBeans.get(i);
                if (i == 0) {
                    bean.setShowDivider(false);
                } else {
                    bean.setShowDivider(true);
                }
                bean.setRecent(true);
                items1.add(bean);
            }
        }
        // RecyclerView throws if its adapter changes while it is computing layout, so in that case
        // the update is posted to run after the current pass. The third resultLoadData argument is
        // 1 when fewer than 10 rows were built and Integer.MAX_VALUE otherwise. Example: banner,
        // split line, recommend, title and 3 rows make 7, so 1 is passed.
        if (recy_main_newgame.isComputingLayout()) {
            recy_main_newgame.post(() -> {
                if (items1.size() < 10) {
                    baseRefreshLayout.resultLoadData(items, items1, 1);
                } else {
                    baseRefreshLayout.resultLoadData(items, items1, Integer.MAX_VALUE);
                }
            });
        } else {
            if (items1.size() < 10) {
                baseRefreshLayout.resultLoadData(items, items1, 1);
            } else {
                baseRefreshLayout.resultLoadData(items, items1, Integer.MAX_VALUE);
            }
        }
    }

    /**
     * Unlike the other sections, this sets the banner bean whenever data is non-null, even if the
     * list is empty. updateData then leaves the banner out, because it checks the size.
     */
    private void discountGameBannerList() {
        HttpParams httpParams = AppApi.getCommonHttpParams("game/special/bannerGameList");

        RxVolleyUtil.get(AppApi.getUrl("game/special/bannerGameList"), httpParams, new HttpJsonCallBackDialog<NewGameRecommendResultBean>() {
            @Override
            public void onFailure(int errorNo, String errorMsg, String result) {
                super.onFailure(errorNo, errorMsg, result);
                srf_main_newgame.setRefreshing(false);
            }

            @Override
            public void onJsonSuccess(int stateCode, String error, String result) {
                super.onJsonSuccess(stateCode, error, result);
                srf_main_newgame.setRefreshing(false);

            }

            @Override
            public void onDataSuccess(NewGameRecommendResultBean bean) {
                srf_main_newgame.setRefreshing(false);
                if (bean != null &&
                        bean.getData() != null) {
                    newGameRecommendTopBean = new NewGameRecommendTopBean();
                    newGameRecommendTopBean.setRecommendBeans(bean.getData());
                }
                updateData();
            }
        });
    }

    /**
     * 折扣游戏活动广告列表接口
     */
    private void discountGameAdList() {
        // Only called when the ad module is enabled. On each success the block is cleared first
        // and rebuilt only for code 200 with non-null data, so a response that fails the check
        // removes the ad section from the next rebuild.
        HttpParams httpParams = AppApi.getCommonHttpParams("activity/special/placeholderActivity");
        NetRequest.request(this).setParams(httpParams)
                .get(AppApi.getUrl("activity/special/placeholderActivity"), new HttpJsonCallBackDialog<DiscountGameAdResultBean>() {
            @Override
            public void onDataSuccess(DiscountGameAdResultBean bean) {
                srf_main_newgame.setRefreshing(false);
                holidayNoticeBean = null;
                if (bean.getCode() == 200 && bean.getData() != null) {
                    holidayNoticeBeanList = bean.getData();
                    holidayNoticeBean = new HuodongNoticeBean();
                    holidayNoticeBean.setList(holidayNoticeBeanList);
                }
                updateData();
            }

            @Override
            public void onFailure(int errorNo, String errorMsg, String result) {
                super.onFailure(errorNo, errorMsg, result);
                srf_main_newgame.setRefreshing(false);
            }

            @Override
            public void onJsonSuccess(int stateCode, String error, String result) {
                super.onJsonSuccess(stateCode, error, result);
                srf_main_newgame.setRefreshing(false);
            }
        });
    }

    /**
     * Logging out reloads every section, so content that depends on the login state is fetched
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        baseRefreshLayout.refresh();
    }

    public static DiscountGameFragment newInstance() {
        return new DiscountGameFragment();
    }

    /**
     * Popup state. popCount counts DiscountGamePopEvent arrivals. mDialog_queue holds one type
     * entry per popup still to show. popupIndex is the next popup to read from popupList. is_check
     * is the suppression state of the current popup. id_set holds the suppressed ids as
     * dash-separated text, for example "-12-40".
     */
    private int popCount = 0;
    private Queue<Integer> mDialog_queue = new LinkedList<>();//弹窗队列
    private ArrayList<DialogHuodongNoticeBean> popupList = new ArrayList<>();
    private int popupIndex = 0;
    private boolean is_check = false;//选中标志
    private String id_set = "";
    private Dialog mDialog;

    /**
     * Only an event arriving while popCount is zero or less fetches popups. Nothing in this class
     * lowers popCount, so later events only increase the count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDiscountGamePopEvent(DiscountGamePopEvent event) {
        if (popCount <= 0) {
            getPopNotice();
        }
        popCount++;
    }

    /**
     * 按队列依次显示弹窗
     */
    private void show_dialog() {
        // No popup is shown while either SdkConstant.isOnlyShowDeal or SdkConstant.isOnlyShowVideo
        // is set. Otherwise one queue entry is removed per call, and each dismissal or suppressed
        // popup calls this again, so popups appear one after another until the queue is empty.
        if (!SdkConstant.isOnlyShowDeal && !SdkConstant.isOnlyShowVideo) {
            if (!mDialog_queue.isEmpty()) {
                int mType = mDialog_queue.poll();
                L.e("队列类型：", "类型：" + mType);
                if (mType == DIALOG_HD_TYPE) {
                    // Queue entries carry only the type, and the item shown comes from
                    // popupIndex.
                    showHuodongDialog(popupList.get(popupIndex));
                }
            }
        }
    }

    /**
     * 获取活动弹窗列表
     */
    private void getPopNotice() {
        // On code 200 with data, the popup list is replaced and one queue entry is added per item
        // before the chain starts. Failures and other codes leave the queue unchanged, and nothing
        // is shown.
        HttpParams httpParams = AppApi.getCommonHttpParams("activity/special/popupActivity");
        NetRequest.request(this).setParams(httpParams)
                .get(AppApi.getUrl("activity/special/popupActivity"), new HttpJsonCallBackDialog<DialogHuodongNoticeResultBean>() {
            @Override
            public void onFailure(int errorNo, String errorMsg, String result) {
                super.onFailure(errorNo, errorMsg, result);
            }

            @Override
            public void onJsonSuccess(int stateCode, String error, String result) {
                super.onJsonSuccess(stateCode, error, result);
            }

            @Override
            public void onDataSuccess(DialogHuodongNoticeResultBean bean) {
                if (bean.getCode() == 200 && bean.getData() != null) {
                    popupList = bean.getData();
                    L.e("活动弹框：", bean.toString());

                    for (int i = 0; i < bean.getData().size(); i++) {
                        mDialog_queue.add(DIALOG_HD_TYPE);
                    }
                    show_dialog();
                }
            }
        });
    }

    /**
     * 显示活动弹窗
     */
    private void showHuodongDialog(DialogHuodongNoticeBean huodongNoticeBean) {
        // popupIndex moves forward before anything else, so the next show_dialog call reads the
        // following item whether this one is shown or suppressed.
        popupIndex++;
        long lastTime = SP.getLong("dialog_close_time", 0);
        boolean isTime = BaseTimeUtil.isSameDay(lastTime, System.currentTimeMillis());
        id_set = SP.getString("idString", "");
        // Suppression needs both a close time on the same day and the id in the stored set. The
        // set gets a trailing dash and each id is wrapped in dashes, so the last id can match and
        // one id cannot match part of another. Example: "-12-40" becomes "-12-40-", which contains
        // "-40-" but not "-4-". On a new day, the stored set is wiped.
        if (isTime && (id_set + "-").contains("-" + huodongNoticeBean.getId() + "-")) {
            is_check = true;//在同一天&id存在
        } else {
            if (!isTime) {//清空id存储
                SP.putString("idString", "").commit();
            }
            is_check = false;
        }
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.huodong_dialog, null);

        ImageView iv_huodong = convertView.findViewById(R.id.iv_huodong);
        ImageView iv_close = convertView.findViewById(R.id.iv_close);
        if (mContext != null) {
            Glide.with(mContext).load(huodongNoticeBean.getImage()).into(iv_huodong);
        }

        final ImageView iv_check = convertView.findViewById(R.id.iv_check);
        LinearLayout ll_check = convertView.findViewById(R.id.ll_check);
        // The checkbox starts in the state worked out above, so a reopened dialog shows whether
        // this popup is currently suppressed.
        if (is_check) {
            GlideUtils.display(iv_check, R.drawable.home_dialog_check);
        } else {
            GlideUtils.display(iv_check, R.drawable.home_dialog_uncheck);

        }
        // Each toggle adds or removes this id and saves both the set and the current time.
        // Suppression therefore lasts until the day changes after the most recent toggle.
        ll_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_check = !is_check;
                if (is_check) {
                    GlideUtils.display(iv_check, R.drawable.home_dialog_check);
                    if (!(id_set + "-").contains("-" + huodongNoticeBean.getId() + "-")) {
                        id_set = id_set + "-" + huodongNoticeBean.getId();

                    }
                } else {
                    GlideUtils.display(iv_check, R.drawable.home_dialog_uncheck);
                    if ((id_set + "-").contains("-" + huodongNoticeBean.getId() + "-")) {
                        // Removal example: for id 12 in "-12-40", the string "-12-40-" becomes
                        // "-40-" after the replace, and dropping the trailing dash leaves "-40".
                        id_set = (id_set + "-").replace("-" + huodongNoticeBean.getId() + "-", "-").replaceAll("-$", "");
                    }

                }
                L.e("当前存储的id：" + id_set);
                SP.putLong("dialog_close_time", System.currentTimeMillis()).commit();
                SP.putString("idString", id_set).commit();
            }
        });


        // Touching outside does not close the dialog, so it closes only through the close icon or
        // the navigation taps. Both call dismiss, which leads to the next queued popup.
        mDialog = new Dialog(mContext, R.style.dialog_bg_style);
        mDialog.setContentView(convertView);
        mDialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = mDialog.getWindow();
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                show_dialog();//弹窗监听顺序控制
            }
        });
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // The values written into the window's attribute object are 70% of the device height and
        // 80% of its width. Example: a 2000px-tall, 1000px-wide screen gives 1400 by 800.
        lp.height = (int) (BaseAppUtil.getDeviceHeight(mContext) * 0.7);
        lp.width = (int) (BaseAppUtil.getDeviceWidth(mContext) * 0.8);

        // A suppressed popup is never shown. show_dialog is called directly instead, because
        // without a dismissal the chain would stop here. The click listeners below are attached
        // after show(), which works because taps can only arrive later.
        if (!is_check) {
            mDialog.show();
        } else {
            show_dialog();//弹窗监听顺序控制
        }
        // Taps that isFastClick_500 flags are ignored, so a double tap does not open the target
        // twice.
        iv_huodong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastClick_500())
                    return;

                AddMobClickUtill.huodong_dialog_click();

                // When login_require is 2, the target opens only after a login check succeeds. If
                // the check fails, the login flow starts, and the dialog stays open so the user
                // can tap again afterwards.
                if (huodongNoticeBean.getLogin_require() == 2) {
                    AuthLoginUtil.getInstance().checkLogin(mContext, new AuthLoginUtil.OnLoginListener() {
                        @Override
                        public void onLoginFailed(String msg) {
                            AuthLoginUtil.getInstance().startLogin(mContext, false);
                        }

                        @Override
                        public void onLoginSuccess() {
                            mDialog.dismiss();

                            // The popup id is serialised to JSON and turned into request
                            // parameters, whose URL form goes to the web screen together with the
                            // target.
                            WebRequestBean webRequestBean = new WebRequestBean();
                            webRequestBean.setId(String.valueOf(huodongNoticeBean.getId()));
                            HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(webRequestBean));
                            String target_url = "";
                            String class_name = "";
                            String game_id = "";
                            // Target types: "1" uses the URL as given, "2" resolves a path with
                            // AppApi.getUrl, "3" names an Activity class started by an explicit
                            // intent, and "4" is a game id for the detail screen. Any other type
                            // opens nothing, although the dialog has already been dismissed.
                            if ("1".equals(huodongNoticeBean.getTarget_url_type())) {
                                target_url = huodongNoticeBean.getTarget_url();
                            } else if ("2".equals(huodongNoticeBean.getTarget_url_type())) {
                                target_url = AppApi.getUrl(huodongNoticeBean.getTarget_url());
                            } else if ("3".equals(huodongNoticeBean.getTarget_url_type())) {
                                class_name = huodongNoticeBean.getTarget_url();
                            } else if ("4".equals(huodongNoticeBean.getTarget_url_type())) {
                                game_id = huodongNoticeBean.getTarget_url();
                            }

                            // Exceptions while opening a target are caught and ignored. For
                            // example, a type "3" class name that does not resolve makes
                            // startActivity throw ActivityNotFoundException, and it is absorbed
                            // here. Because dismiss has already run, the next queued popup still
                            // appears.
                            try {
                                if (!TextUtils.isEmpty(target_url)) {
                                    HuodongWebActivity.start(
                                            mContext,
                                            huodongNoticeBean.getLogin_require() == 2,
                                            huodongNoticeBean.getTarget_url_type().equals("1"),
                                            target_url,
                                            httpParamsBuild.getHttpParams().getUrlParams().toString(),
                                            String.valueOf(huodongNoticeBean.getId())
                                    );
                                }

                                if (!TextUtils.isEmpty(class_name)) {
                                    Intent intent = new Intent();
                                    intent.setClassName(mContext, class_name);
                                    startActivity(intent);
                                }
                                if (!TextUtils.isEmpty(game_id)) {
                                    GameDetailV4Activity.launch(mContext,
                                            new MetricGameDetailParam()
                                                    .buildGameId(game_id).getGameId());
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
                } else {
                    // Dismissing first hands control back to show_dialog, so the next queued popup
                    // may appear behind the screen being opened.
                    mDialog.dismiss();

                    WebRequestBean webRequestBean = new WebRequestBean();
                    webRequestBean.setId(String.valueOf(huodongNoticeBean.getId()));
                    HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(webRequestBean));
                    String target_url = "";
                    String class_name = "";
                    String game_id = "";
                    if ("1".equals(huodongNoticeBean.getTarget_url_type())) {
                        target_url = huodongNoticeBean.getTarget_url();
                    } else if ("2".equals(huodongNoticeBean.getTarget_url_type())) {
                        target_url = AppApi.getUrl(huodongNoticeBean.getTarget_url());
                    } else if ("3".equals(huodongNoticeBean.getTarget_url_type())) {
                        class_name = huodongNoticeBean.getTarget_url();
                    } else if ("4".equals(huodongNoticeBean.getTarget_url_type())) {
                        game_id = huodongNoticeBean.getTarget_url();
                    }

                    try {
                        if (!TextUtils.isEmpty(target_url)) {
                            HuodongWebActivity.start(
                                    mContext,
                                    huodongNoticeBean.getLogin_require() == 2,
                                    huodongNoticeBean.getTarget_url_type().equals("1"),
                                    target_url,
                                    httpParamsBuild.getHttpParams().getUrlParams().toString(),
                                    String.valueOf(huodongNoticeBean.getId())
                            );
                        }

                        if (!TextUtils.isEmpty(class_name)) {
                            Intent intent = new Intent();
                            intent.setClassName(mContext, class_name);
                            startActivity(intent);
                        }
                        if (!TextUtils.isEmpty(game_id)) {
                            GameDetailV4Activity.launch(mContext,
                                    new MetricGameDetailParam()
                                            .buildGameId(game_id).getGameId());
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });

        // Closing without a tap on the image changes nothing in the suppression set; it only moves
        // the queue on.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });


        /**
         * 右下角新人福利入口处理
         */
        iv_newuser_welfare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This listener is attached when a popup dialog is built. When logged out, the
                // gift screen opens in logged-out mode if the new-user flag is 1, and login starts
                // otherwise. When logged in with flag 1, the gift screen opens if the task was
                // already started, and the task is started otherwise. When logged in without flag
                // 1, the new-user coupon is claimed.
                AuthLoginUtil.getInstance().checkLogin(mContext, new AuthLoginUtil.OnLoginListener() {
                    @Override
                    public void onLoginFailed(String msg) {
                        if (SdkConstant.popupData.getNewUserPopData().getFlag() == 1) {
                            //新游公招活动入口
                            AllUserGiftActivity.start(mContext, false);

                        } else {
                            AuthLoginUtil.getInstance().startLogin(mContext, false);
                        }


                    }

                    @Override
                    public void onLoginSuccess() {
                        if (SdkConstant.popupData.getNewUserPopData().getFlag() == 1) {
                            if (SdkConstant.isStartTask) {//公招活动是否已经领取任务
                                AllUserGiftActivity.start(mContext, true);
                            } else {
                                openNewUserMission();//开启任务
                            }
                        } else {
                            getNewuserCoupon();
                        }
                    }
                });

            }
        });

    }


    /**
     * 新游公测开启任务
     */
    private void openNewUserMission() {
        // Posts an empty base request to start the new-user task, with no loading or toast UI from
        // the callback. On success, SdkConstant.isStartTask is set so later taps go straight to
        // the gift screen, a metric is recorded, and UpdateKingkongEvent(true) is posted before
        // the gift screen opens. On failure, the detail text is shown.
        BaseRequestBean baseRequestBean = new BaseRequestBean();

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));
        HttpCallbackDecode<Object> stringHttpCallbackDecode = new HttpCallbackDecode<Object>(mContext, httpParamsBuild.getAuthkey(), true) {

            @Override
            public void onDataSuccess(Object data) {
                SdkConstant.isStartTask = true;
                AddMobClickUtill.metricSingleEvent(MetricEventEnum.NEW_USER_WELFARE_OPEN_COUNT);
                EventBus.getDefault().post(new UpdateKingkongEvent(true));
                AllUserGiftActivity.start(mContext, true);
            }


            @Override
            public void onFailure(String message, String detail) {
                L.e(TAG, message + " " + detail);
                T.show(mContext, detail);
            }
        };
        stringHttpCallbackDecode.setShowTs(false);
        stringHttpCallbackDecode.setLoadingCancel(false);
        stringHttpCallbackDecode.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("freshman/startTask"), httpParamsBuild.getHttpParams(),
                stringHttpCallbackDecode);
    }


    /**
     * 领取新人礼券
     */
    private void getNewuserCoupon() {
        // Claims the new-user coupon with an empty base request. On success, it marks the task as
        // started and posts UpdateKingkongEvent(false), which hides the welfare button in
        // onUpdateKingkongEvent. The server's detail text is shown on failure.
        BaseRequestBean baseRequestBean = new BaseRequestBean();

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));
        HttpCallbackDecode<Object> stringHttpCallbackDecode = new HttpCallbackDecode<Object>(mContext, httpParamsBuild.getAuthkey(), true) {

            @Override
            public void onDataSuccess(Object data) {
                SdkConstant.isStartTask = true;
                EventBus.getDefault().post(new UpdateKingkongEvent(false));
                AddMobClickUtill.metricSingleEvent(MetricEventEnum.NEW_USER_WELFARE_OPEN_COUNT);
                T.show(mContext, "领取新人福利成功");

            }

            @Override
            public void onFailure(String message, String detail) {
                L.e("TAG", message + "----" + detail);
                T.show(mContext, detail);
            }
        };
        stringHttpCallbackDecode.setShowTs(false);
        stringHttpCallbackDecode.setLoadingCancel(false);
        stringHttpCallbackDecode.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("newuser/takeNewUserCoupon"), httpParamsBuild.getHttpParams(),
                stringHttpCallbackDecode);
    }

    /**
     * Restores playback using the playing state that onPauseLazy stored in
     * SdkConstant.isVideoPlaying. Example: row 3 was playing and row 5 was tapped, so mCurPos is 3
     * and mClickPos is 5. On return, startPlay loads row 5 into the cached row view, which sets
     * mCurPos to 5, and mClickPos goes back to -1.
     */
    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        if (BaseAppUtil.isWifiConnected(mContext)) {
            // On Wi-Fi, playback is restored only when both static tab positions are 0. Otherwise
            // nothing changes, and the player stays paused from onPauseLazy.
            if (MainActivity.currentPosition == 0 && HomeFragment.curHomePagePos == 0) {
                if (SdkConstant.isVideoPlaying) {
                    // Same row as before leaving: resume and seek to
                    // SdkConstant.mVideoCurPlayPosition, then apply the mute state again to the
                    // player and both sound buttons.
                    if (mCurPos == mClickPos) {
                        mVideoView.resume();
                        mainRecommendtListProvider.resumeVideo();
                        mVideoView.seekTo(SdkConstant.mVideoCurPlayPosition);
                        mVideoView.setMute(SdkConstant.isMute);
                        mVideoController.getSoundControl().setSelected(SdkConstant.isMute);
                        mVideoController.getSoundBottomControl().setSelected(SdkConstant.isMute);
                    } else {
                        // A different row was tapped. Its video starts in the view cached at tap
                        // time, or the recommend block plays if that row was tapped. If neither
                        // case applies, nothing plays, and mClickPos is still cleared.
                        if (mClickPos != -1) {
                            Object mObject = items.get(mClickPos);
                            if (mObject instanceof NewGameFirstReleaseDataBean) {
                                NewGameFirstReleaseDataBean mBean = (NewGameFirstReleaseDataBean) mObject;
                                if (mBean.is_video() == 1) {
                                    startPlay(mBean.getVideo().getVideoUrl(), mItemView);
                                }
                            } else if (mObject instanceof MainRecommendListResultBean) {
                                mainRecommendtListProvider.startPlay();
                            }
                            mClickPos = -1;
                        } else {
                            // No row was tapped (for example, returning from another app), so the
                            // current video resumes at the stored position.
                            mVideoView.resume();
                            mainRecommendtListProvider.resumeVideo();
                            mVideoView.seekTo(SdkConstant.mVideoCurPlayPosition);
                        }
                    }
                } else {
                    // If nothing was playing when the fragment paused, it stays paused, and
                    // mCurPos is stored as the view's tag.
                    mVideoView.pause();
                    mVideoView.setTag(mCurPos);
                }
            }
        } else {
            // Off Wi-Fi, the tab check is skipped and a data-usage warning is shown before any
            // video resumes or starts. A switch to a tapped row happens only if a video was
            // playing when the fragment paused.
            if (mCurPos == mClickPos) {
                if (SdkConstant.isVideoPlaying) {
                    T.show(mContext, "当前为非WIFI环境，请注意流量消耗");
                    mVideoView.resume();
                    mainRecommendtListProvider.resumeVideo();
                    mVideoView.seekTo(SdkConstant.mVideoCurPlayPosition);
                    mVideoView.setMute(SdkConstant.isMute);
                    mVideoController.getSoundControl().setSelected(SdkConstant.isMute);
                    mVideoController.getSoundBottomControl().setSelected(SdkConstant.isMute);

                } else {
                    mVideoView.pause();
                    mVideoView.setTag(mCurPos);
                }
            } else {
                // mClickPos is cleared even when nothing restarts, so the next resume does not act
                // on an old tap.
                if (mClickPos != -1) {
                    if (SdkConstant.isVideoPlaying) {
                        T.show(mContext, "当前为非WIFI环境，请注意流量消耗");
                        Object mObject = items.get(mClickPos);
                        if (mObject instanceof NewGameFirstReleaseDataBean) {
                            NewGameFirstReleaseDataBean mBean = (NewGameFirstReleaseDataBean) mObject;
                            if (mBean.is_video() == 1) {
                                startPlay(mBean.getVideo().getVideoUrl(), mItemView);
                            }
                        } else if (mObject instanceof MainRecommendListResultBean) {
                            mainRecommendtListProvider.startPlay();
                        }
                    }
                    mClickPos = -1;
                } else {
                    mVideoView.resume();
                    mainRecommendtListProvider.resumeVideo();
                    mVideoView.seekTo(SdkConstant.mVideoCurPlayPosition);
                }
            }
        }
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        if (null != mVideoView) {
            // The playing state must be read before pause(), because onResumeLazy relies on it to
            // decide between resuming and staying paused.
            SdkConstant.isVideoPlaying = mVideoView.isPlaying();
            mVideoView.pause();
            mainRecommendtListProvider.pasueVideoView();
        }
    }

    @Override
    protected void onDestroyViewLazy() {
        // Unregistering before the view is torn down stops events from touching views that are
        // being destroyed. The isRegistered check handles the case where registration never
        // happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyViewLazy();
    }

    /**
     * 右下角新人福利入口
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateKingkongEvent(UpdateKingkongEvent event) {

        L.e("更新右下角新人福利图标" + event.isShow());
        if (event.isShow()) {
            // The button appears only for a show event when the module id is not 1. A hide event
            // always hides it.
            if (AppModuleConfig.instance().getModuleId() == 1) {
                iv_newuser_welfare.setVisibility(View.GONE);
            } else {
                iv_newuser_welfare.setVisibility(View.VISIBLE);
            }
        } else {
            iv_newuser_welfare.setVisibility(View.GONE);
        }
    }
}

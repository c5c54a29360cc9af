/*
 * Shows one game's detail screen: a header with a blurred icon backdrop, size and type line, tags,
 * server-opening list, player and Q&A counts and the latest news item, above three pager tabs for
 * welfare, comments and trades. onCreate and onNewIntent both go through handleIntent, which
 * rebuilds the tabs and starts loadGameDetail and loadGuessLike. A successful detail response runs
 * showGameDetail 400 ms later; it fills the header, sets the tab badges and then calls loadNews.
 * Click handlers and the EventBus subscribers share gameId, gameBean, favorited and commentCount.
 * The instance is registered on EventBus in onCreate and unregistered in onDestroy.
 */
package com.quasanex.app.huov7.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.comment.model.AddFavoriteEvent;
import com.quasanex.app.huov7.comment.model.ConsultCountInfo;
import com.quasanex.app.huov7.comment.ui.CommentOnActivity;
import com.quasanex.app.huov7.comment.ui.ConsultQuestionListActivity;
import com.quasanex.app.huov7.comment.ui.fragment.CommentListFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CommentCountUpdateEvent;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.GameDetail;
import com.quasanex.app.huov7.model.IsAllowCommentInfo;
import com.quasanex.app.huov7.model.IsAllowCommentRequestBean;
import com.quasanex.app.huov7.model.NewsListBean;
import com.quasanex.app.huov7.model.StartServerInfo;
import com.quasanex.app.huov7.rebate.view.RebateGameTagView;
import com.quasanex.app.huov7.share.ui.MakeMoneyActivity;
import com.quasanex.app.huov7.shop.model.AccountOperationFavorRequestBean;
import com.quasanex.app.huov7.shop.model.ResultBean;
import com.quasanex.app.huov7.ui.deal.fragment.TransactionListFragment;
import com.quasanex.app.huov7.ui.fragment.WelfareFragment;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.util.PhoneUtil;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.app.huov7.view.AppBarStateChangeListener;
import com.quasanex.app.huov7.view.BadgeView;
import com.quasanex.app.huov7.view.GameDetailDownView;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.quasanex.app.huov7.view.StartServerView;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.flyco.tablayout.SlidingTabLayout;
import com.game.sdk.SdkConstant;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.L;
import com.liang530.log.SP;
import com.liang530.log.T;
import com.liang530.manager.AppManager;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.liang530.views.viewpager.SViewPager;
import com.qijin189.huosuapp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 游戏详情Activity
 */
public class GameDetailV4Activity extends ImmerseActivity
        implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * startActivity does not create the new screen synchronously, so the activity that AppManager
     * reports as current is still the caller; if the caller is itself a detail screen, it is
     * finished and the stack keeps only the newly opened one.
     */
    public static void launch(Context context, String gameId) {
        Intent intent = new Intent(context, GameDetailV4Activity.class);
        intent.putExtra("gameId", gameId);
        context.startActivity(intent);
        //保证只有一个
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity instanceof GameDetailV4Activity) {
            activity.finish();
        }
    }
    /**
     * Works like launch but also passes flag; a flag of 1 makes the title-left button and the back
     * key open MainActivity before this screen finishes.
     */
    public static void launchWithFlag(Context context, String gameId, int flag) {
        Intent intent = new Intent(context, GameDetailV4Activity.class);
        intent.putExtra("gameId", gameId);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
        //保证只有一个
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity instanceof GameDetailV4Activity) {
            activity.finish();
        }
    }
    @BindView(com.quasanex.app.huov7.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.quasanex.app.huov7.R.id.viewpager)
    SViewPager viewpager;

    @BindView(com.quasanex.app.huov7.R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.loadview)
    LoadStatusView loadview;
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(com.quasanex.app.huov7.R.id.rl_bottom_container)
    View rl_bottom_container;
    @BindView(R.id.iv_downManager)
    ImageView iv_downManager;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    //底部bar的高度
    private int bottomContainerHeight;

    /**
     * Order matters: index 0 is welfare, 1 comments and 2 trades, matching titles and the
     * getTitleView(1) and getTitleView(2) badge lookups in showGameDetail.
     */
    List<Fragment> fragments = new ArrayList<>();
    private VpAdapter pagerAdapter;
    private String[] titles = {"福利","评论","交易"};
    @BindView(com.quasanex.app.huov7.R.id.ll_headView)
    LinearLayout llHeadView;
    @BindView(com.quasanex.app.huov7.R.id.iv_top_bg)
    RoundedImageView iv_top_bg;
    @BindView(com.quasanex.app.huov7.R.id.iv_bottom_bg)
    ImageView iv_bottom_bg;

    @BindView(com.quasanex.app.huov7.R.id.iv_game_img)
    ImageView ivGameImg;
    @BindView(com.quasanex.app.huov7.R.id.tv_game_name)
    TextView tvGameName;
    @BindView(com.quasanex.app.huov7.R.id.tv_game_size)
    TextView tvGameSize;
    @BindView(com.quasanex.app.huov7.R.id.gameTagView)
    RebateGameTagView gameTagView;
    @BindView(com.quasanex.app.huov7.R.id.iv_comment)
    ImageView iv_comment;
    @BindView(com.quasanex.app.huov7.R.id.iv_favorite)
    ImageView iv_favorite;
    @BindView(com.quasanex.app.huov7.R.id.gameDetailDownView)
    GameDetailDownView gameDetailDownView;

    @BindView(com.quasanex.app.huov7.R.id.line_server)
    View line_server;
    @BindView(com.quasanex.app.huov7.R.id.ll_server_line)
    LinearLayout llServerLine;
    @BindView(com.quasanex.app.huov7.R.id.tv_more_server)
    TextView tv_more_server;


    @BindView(com.quasanex.app.huov7.R.id.ll_size_type)
    LinearLayout llSizeType;
    @BindView(com.quasanex.app.huov7.R.id.ll_server_info)
    LinearLayout llServerInfo;
    @BindView(com.quasanex.app.huov7.R.id.line_server_info)
    View lineServerInfo;
    @BindView(com.quasanex.app.huov7.R.id.tv_news_title)
    TextView tvNewsTitle;
    @BindView(com.quasanex.app.huov7.R.id.ll_news)
    LinearLayout llNews;
    @BindView(com.quasanex.app.huov7.R.id.tv_more_news)
    TextView tv_more_news;
    @BindView(com.quasanex.app.huov7.R.id.ll_no_server_tip)
    View ll_no_server_tip;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;

    @BindView(com.quasanex.app.huov7.R.id.tv_played_count)
    TextView tv_played_count;
    @BindView(com.quasanex.app.huov7.R.id.tv_qus_and_answer_count)
    TextView tv_qus_and_answer_count;
    @BindView(com.quasanex.app.huov7.R.id.tv_consult)
    TextView tv_consult;

    private WelfareFragment welfareFragment;
    private CommentListFragment commentFragment;
    private TransactionListFragment transactionFragment;

    private GameBean gameBean;
    /**
     * Replaced by the "gameId" extra in handleIntent; getStringExtra gives null when the extra is
     * absent, which is why loadNews checks for null before adding it.
     */
    private String gameId = "0";
    private boolean favorited = false;
    /**
     * Total item count reported by news/list; above 1, tapping "more" opens the news list instead
     * of the single item.
     */
    private int newsCount = 0;
    NewsListBean.DataBean.ListBean newsItem;
    private int flag = 0;//为1时返回会打开主页

    //tip
    PopupWindow tipPopup;
    private boolean tipShown;

    //for badgeview
    private int commentCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_game_detail_v4);
        PhoneUtil.initNavigationBar(this);
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);

        // Passing null makes handleIntent read getIntent(); onNewIntent passes its own intent
        // instead.
        handleIntent(null);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setTranslucentStatus(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        handleIntent(intent);

    }

    /**
     * Rebuilds the whole screen for the current gameId; it runs on first creation and again on
     * every new intent, so each step here resets or re-adds state instead of assuming a fresh
     * activity.
     */
    private void handleIntent(Intent intent){
        ivShare.setVisibility(View.VISIBLE);
        iv_downManager.setVisibility(View.VISIBLE);

        //防止viewpager重复添加,比如onNewIntent中
        fragments.clear();

        // onNewIntent never calls setIntent, so getIntent() would still return the first intent;
        // the new one must be read from the argument.
        if (intent != null) {
            gameId = intent.getStringExtra("gameId");
            flag = intent.getIntExtra("flag", 0);
        } else {
            gameId = getIntent().getStringExtra("gameId");
            flag = getIntent().getIntExtra("flag", 0);
        }
        //首先设置title，防止直接取gameBean.getGamename()为null
        tvTitleName.setText("游戏专区");

        // New fragments and a new adapter are made on every call, so welfareFragment,
        // commentFragment and transactionFragment always refer to the pages that belong to the
        // current gameId.
        welfareFragment = WelfareFragment.newInstance(gameId);
        fragments.add(welfareFragment);
        commentFragment = CommentListFragment.newInstance(gameId);
        fragments.add(commentFragment);
        transactionFragment = TransactionListFragment.newInstanceForGame(1, gameId);
        fragments.add(transactionFragment);

        pagerAdapter = new VpAdapter(getSupportFragmentManager(), fragments, titles);
        // A limit of 3 covers all three pages, so none of them is torn down while the user swipes
        // between tabs.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setCanScroll(true);//可以滑动
        viewpager.setAdapter(pagerAdapter);
        tablayout.setViewPager(viewpager);

        loadview.showLoading();
        loadview.setOnLoadRefreshListener(new LoadStatusView.OnLoadRefreshListener() {
            @Override
            public void onLoadRefresh() {
                loadGameDetail();
            }
        });


        // The listener removes itself on its first call, so the bottom bar height is read once,
        // after the bar has been laid out and has a real height.
        rl_bottom_container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                rl_bottom_container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                bottomContainerHeight = rl_bottom_container.getHeight();
            }
        });

        // Both requests run in parallel and depend only on gameId; the detail response drives the
        // header, and the guess-like response goes straight to the welfare page.
        loadGameDetail();
        loadGuessLike();

        // The title reads the generic label when the bar is fully expanded and the game name
        // otherwise; gameBean is null until the first detail response, so the label stays generic
        // until then.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    tvTitleName.setText("游戏专区");
                } else if (state == State.COLLAPSED) {
                    if (gameBean != null) {
                        tvTitleName.setText(gameBean.getGamename());
                    }
                } else {
                    if (gameBean != null) {
                        tvTitleName.setText(gameBean.getGamename());
                    }

                }
            }

            @Override
            public void onVerticalOffsetChanged(int verticalOffset) {
                // An offset of 0 means fully expanded, and it turns negative as the bar collapses;
                // pull-to-refresh is allowed only at 0, and a running spinner is stopped when the
                // user scrolls up.
                if(verticalOffset>=0) {
                    swiperefresh.setEnabled(true);
                }else{
                    swiperefresh.setRefreshing(false);
                    swiperefresh.setEnabled(false);
                }
            }
        });

        swiperefresh.setColorSchemeResources(com.quasanex.app.huov7.R.color.bg_blue, android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swiperefresh.setOnRefreshListener(this);
        // Scales the spinner in and moves it from -20 px to 100 px, so it starts hidden above the
        // top edge.
        swiperefresh.setProgressViewOffset(true,-20,100);
    }

    @Override
    public void onRefresh() {
        loadGameDetail();
        loadGuessLike();
    }
    @OnClick({R.id.iv_titleLeft,R.id.tv_share, R.id.iv_share,com.quasanex.app.huov7.R.id.ll_comment_on_container,com.quasanex.app.huov7.R.id.ll_favorite_container,com.quasanex.app.huov7.R.id.tv_consult,com.quasanex.app.huov7.R.id.tv_news_title,com.quasanex.app.huov7.R.id.tv_more_news,R.id.iv_downManager,com.quasanex.app.huov7.R.id.tv_more_server})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                // With flag 1 the screen was opened with launchWithFlag, and MainActivity is
                // started so that leaving does not close the app's last screen.
                if (flag == 1) {
                    MainActivity.start(mContext, 0);
                }
                finish();
                break;
            case R.id.iv_downManager:
                DownloadManagerActivity.start(mContext);
                break;
            case R.id.tv_share:
            case R.id.iv_share:
                MakeMoneyActivity.start(this);
                break;
            case com.quasanex.app.huov7.R.id.ll_comment_on_container:
                // isFastClick filters double taps, and the local forbidden-words flag is checked
                // before any request is sent, so a muted user gets a toast without a network call.
                if(!CommonUtil.isFastClick()){

                    //判断是否被禁言
                    if(SdkConstant.isForbiddenWords){
                        T.show(mContext, "您当前已被禁止发言");
                        return;
                    }
                    requestCommentPermission();
                }
                break;
            case com.quasanex.app.huov7.R.id.ll_favorite_container:
                // The current state decides the operation: favorited true asks the server to
                // cancel, false asks it to add, and a toast reports the outcome.
                updateFavorite(favorited, true);
                break;
            case com.quasanex.app.huov7.R.id.tv_consult:
                //咨询
                ConsultQuestionListActivity.start(mContext, gameId);
                break;
            case com.quasanex.app.huov7.R.id.tv_news_title:
                if (newsItem != null) {
                    WebViewActivity.start(mContext,"活动详情", AppApi.getUrl("news/webdetail/" + newsItem.getId()),gameId,""+newsItem.getType());
                }
                break;
            case com.quasanex.app.huov7.R.id.tv_more_news:
                //跳转到更多动态列表
                if(newsCount>1){
                    MoreNewsActivity.start(mContext, gameId);
                }else{
                    if (newsItem != null) {
                        WebViewActivity.start(mContext,"活动详情", AppApi.getUrl("news/webdetail/" + newsItem.getId()),gameId,""+newsItem.getType());
                    }
                }
                break;
            case com.quasanex.app.huov7.R.id.tv_more_server:
                //跳转到更多开服列表
                CommentFragmentActivity.start(mContext, 1, gameId);
                break;
        }
    }
    /**
     * Posts the game id as encoded JSON to comment/isAllowComment and lets the server decide: a
     * refusal shows the server's message, and an approval opens the comment editor, passing a null
     * game name if the detail has not loaded yet.
     */
    private void requestCommentPermission() {
        IsAllowCommentRequestBean requestBean = new IsAllowCommentRequestBean();
        requestBean.setGame_id(gameId);
        String json = GsonUtil.getGson().toJson(requestBean);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(json);
        HttpCallbackDecode<IsAllowCommentInfo> callback = new HttpCallbackDecode<IsAllowCommentInfo>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(IsAllowCommentInfo data) {
            }

            @Override
            public void onDataSuccess(IsAllowCommentInfo data, String code, String msg) {
                // A response without comment info is ignored silently, so the tap has no visible
                // effect.
                if(data==null || data.getCommentInfo()==null){
                    return;
                }
                if(!data.getCommentInfo().isAllowComment()){
                    T.show(GameDetailV4Activity.this.mContext, data.getCommentInfo().getMsg());
                }else{
                    CommentOnActivity.start(GameDetailV4Activity.this.mContext, gameId, gameBean == null ? null : gameBean.getGamename());
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                L.e(GameDetailV4Activity.this.TAG, errCode + " " + errMsg);
            }
        };

        // No loading dialog is shown, and the dialog cannot be cancelled by the user.
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("comment/isAllowComment"), httpParamsBuild.getHttpParams(), callback);

    }
    /**
     * 获取猜你喜欢
     */
    public void loadGuessLike() {
        // The result is handed to the welfareFragment created by the latest handleIntent; this
        // screen does not keep it.
        HttpParams httpParams = AppApi.getCommonHttpParams("game/guesslike");
        httpParams.put("gameid", gameId);
        NetRequest.request(this).setParams(httpParams).send(AppApi.getUrl("game/guesslike"), new HttpJsonCallBackDialog<GameBeanList>() {

            @Override
            public void onDataSuccess(GameBeanList result) {
                welfareFragment.setRecommendList(result);
            }
        });
    }

    /**
     * 获取游戏详情
     */
    private void loadGameDetail() {
        HttpParams httpParams = AppApi.getCommonHttpParams("game/detail");
        httpParams.put("gameid", "" + gameId);
        // Only onDataSuccess with non-null data reaches showGameDetail; every other outcome clears
        // the refresh spinner and shows the fail state, whose retry button calls this method
        // again.
        NetRequest.request(this).setParams(httpParams).send(AppApi.getUrl("game/detail"), new HttpJsonCallBackDialog<GameDetail>() {

            @Override
            public void onDataSuccess(final GameDetail result) {
                swiperefresh.setRefreshing(false);
                if (result != null && result.getData() != null) {
                    if (GameDetailV4Activity.this.mContext != null) {
                        // BlurTransformation(25, 20) blurs the game icon with radius 25 after
                        // downsampling by 20, which gives the soft backdrop behind the header;
                        // both loads are skipped if mContext is null.
                        Glide.with(GameDetailV4Activity.this.mContext).load(result.getData().getIcon()).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 20))).into(iv_top_bg);
                        Glide.with(GameDetailV4Activity.this.mContext).load(com.quasanex.app.huov7.R.mipmap.game_detail_top_bg).into(iv_bottom_bg);
                    }

                    // showGameDetail runs on the main thread 400 ms after the response, after the
                    // backdrop image loads have been started.
                    iv_top_bg.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showGameDetail(result.getData());
                        }
                    }, 400);

                } else {
                    loadview.showFail();
                }
            }


            // A reply that parses but does not carry data counts as a failure here, just like a
            // network error.
            @Override
            public void onJsonSuccess(int code, String strMsg, String strJson) {
                swiperefresh.setRefreshing(false);
                loadview.showFail();
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String strJson) {
                swiperefresh.setRefreshing(false);
                loadview.showFail();
            }
        });
    }

    /**
     * Fills every header view from the loaded game and stores it in the gameBean field that the
     * title listener, the comment permission check and the favorite event read; it runs again on
     * each refresh, so lists and tags are cleared before they are refilled.
     */
    private void showGameDetail(GameBean gameBean) {
        this.gameBean = gameBean;
        appBarLayout.setExpanded(true);

        // This method runs from a delayed post, so the activity may already be destroyed, and
        // Glide rejects loads into a destroyed activity.
        if (!isDestroyed()) {
            GlideUtils.loadRoundImage(ivGameImg, gameBean.getIcon(), com.quasanex.app.huov7.R.mipmap.default_icon_2, 16);
        }
        tvGameName.setText(gameBean.getGamename());
        List<String> gameTypeList = gameBean.getGameTypeList();
        // One type gives "A"; two or more give only the first two joined by "·", so
        // ["RPG","Card","Idle"] shows "RPG·Card". With no types, the download count takes their
        // place after the size.
        if (gameTypeList != null && gameTypeList.size() > 0) {
            String text = "";
            if (gameTypeList.size() == 1) {
                text = gameTypeList.get(0);
            } else {
                text = gameTypeList.get(0) + "·" + gameTypeList.get(1);
            }
            tvGameSize.setText("大小：" + gameBean.getSize() + "  |  " + text);
        } else {
            tvGameSize.setText("大小：" + gameBean.getSize() + "  |  " + "下载：" + gameBean.getDowncnt() + "次");
        }

        loadview.showSuccess();

        welfareFragment.setGame(gameBean);
        gameDetailDownView.setGameBean(gameBean);
        // Tags are cleared first because a refresh calls this method again on the same view.
        gameTagView.clearTags();
        if (gameBean.getType() != null) {
            for (GameBean.TypeBean typeBean : gameBean.getType()) {
                // Only tags whose gtype is 1 are shown; the colors arrive without a leading "#",
                // so one is added to form a color string such as "#ff6600".
                if (typeBean.getGtype() == 1) {
                    gameTagView.addTag(typeBean.getName(), "#" + typeBean.getFont_color(), "#" + typeBean.getBg_color());
                }
            }
        }
        gameTagView.showTags();

        //开服信息
        if (gameBean.getSerlist() != null && gameBean.getSerlist().size() > 0) {
            line_server.setVisibility(View.VISIBLE);
            lineServerInfo.setVisibility(View.VISIBLE);
            // Old rows are removed before the loop so a refresh does not append a second copy of
            // the server list.
            llServerLine.removeAllViews();
            tv_more_server.setText("更多");
            for (StartServerInfo startServerInfo : gameBean.getSerlist()) {
                SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");// 24小时制
                // starttime is a string of epoch seconds; it is multiplied by 1000 into
                // milliseconds and shown as month-day hour:minute on a 24-hour clock. A
                // non-numeric value throws NumberFormatException here.
                String time = format.format(new Date(Long.parseLong(startServerInfo.getStarttime()) * 1000L));
                StartServerView startServerView = new StartServerView(mContext, time, startServerInfo.getSername());
                llServerLine.addView(startServerView);
            }
        } else {
            line_server.setVisibility(View.GONE);
            lineServerInfo.setVisibility(View.GONE);
            ll_no_server_tip.setVisibility(View.VISIBLE);
            tv_more_server.setText("历史开服");
        }

        if(gameBean.getIs_collect()==1){
            favorited = false;
        }else{
            favorited = true;
        }

        // The icon is picked from the favorited flag just set, and bounds are taken from the
        // drawable's minimum size before it is used as the button background.
        Drawable drawable=null;
        if(favorited){
            drawable=mContext.getResources().getDrawable(com.quasanex.app.huov7.R.mipmap.game_detail_favorite);
        }else{
            drawable=mContext.getResources().getDrawable(com.quasanex.app.huov7.R.mipmap.game_detail_favorite_default);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        iv_favorite.setBackground(drawable);

        tablayout.setIndicatorWidth(BaseAppUtil.dip2px(mContext, 30));

        int transCount = gameBean.getDeal_count();
        // Index 2 is the trades tab and index 1 the comments tab, matching the order in which
        // handleIntent adds the fragments.
        setBadgeCount(tablayout.getTitleView(2), transCount);

        commentCount = gameBean.getCommentInfo().getCommentNum();
        setBadgeCount(tablayout.getTitleView(1), commentCount);


        ConsultCountInfo consultCountInfo = gameBean.getConsultInfo();
        int playerCount = 0;
        int questionCount = 0;
        int answerCount = 0;
        if (consultCountInfo != null) {
            playerCount = consultCountInfo.getPlayerCount();
            questionCount = consultCountInfo.getQuestionCount();
            answerCount = consultCountInfo.getAnswerCount();
        }

        // With no players, both lines show fixed prompts and the question and answer counts are
        // not checked.
        if (playerCount == 0) {
            tv_played_count.setText("游戏好不好玩，问问大家吧！");
            tv_qus_and_answer_count.setText("游戏好不好玩？怎么玩？快请教大神吧！");
        } else {
            String playerCountText = String.valueOf(playerCount);
            String playedText = String.format("有%s人玩过该游戏",playerCountText);
            SpannableStringBuilder spannableStringBuilder1
                    = new SpannableStringBuilder(playedText);
            // The span covers the number that follows the first character: for 125 players the
            // text is "有125人玩过该游戏", and indexes 1 to 4 color "125". SPAN_EXCLUSIVE_INCLUSIVE also
            // extends the color to any text inserted at its end.
            spannableStringBuilder1.setSpan(new ForegroundColorSpan(getResources().getColor(com.quasanex.app.huov7.R.color.red_f6c)),
                    1,playerCountText.length() + 1,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE );

            tv_played_count.setText(spannableStringBuilder1);
            if (questionCount == 0) {
                tv_qus_and_answer_count.setText("游戏好不好玩？怎么玩？快请教大神吧！");
            } else {
                String questionCountText = String.valueOf(questionCount);
                String answerCountText = String.valueOf(answerCount);
                String questionsText = String.format("共%s条问题，收到%s个回答，去逛逛吧！",questionCountText,answerCountText);

                // The answer count begins right after "到". For 3 questions and 12 answers the text
                // is "共3条问题，收到12个回答，去逛逛吧！", position1 is 7 and end is 10, so indexes 8 to 10 color
                // "12", while the first span colors "3" at indexes 1 to 2.
                int position1 = questionsText.indexOf("到");
                int end = position1 + 1 + answerCountText.length();
                SpannableStringBuilder spannableStringBuilder
                        = new SpannableStringBuilder(questionsText);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(com.quasanex.app.huov7.R.color.red_f6c)),
                        1,questionCountText.length() + 1,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE );
                spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(com.quasanex.app.huov7.R.color.red_f6c)),
                        position1 + 1,end,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE );
                tv_qus_and_answer_count.setText(spannableStringBuilder);
            }
        }

        // Chained here, so the news section is refreshed every time the detail loads.
        loadNews();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The flag is read again on every focus gain. It is set only by the close button, so the
        // tip comes back until the user closes it that way; one already showing is not shown twice.
        tipShown = SP.getBoolean("isShownTipPop", false);
        if (hasFocus && !tipShown && (tipPopup == null || !tipPopup.isShowing())) {
            showTipPopup();
        }
    }

    /**
     * Requests page 1 with one item of catalog 2 for this game; only the first item is shown, and
     * the reported total decides how the "more" link behaves.
     */
    private void loadNews() {
        HttpParams httpParams = AppApi.getCommonHttpParams("news/list");
        httpParams.put("page", 1);
        httpParams.put("offset", 1);
        httpParams.put("catalog", 2);
        if (gameId != null) {
            httpParams.put("gameid", gameId);
        }
        NetRequest.request(this).setParams(httpParams).setShowDialog(false).send(AppApi.getUrl("news/list"), new HttpJsonCallBackDialog<NewsListBean>() {


            @Override
            public void onDataSuccess(NewsListBean result) {
                if (result != null && result.getData() != null && result.getData().getList() != null && result.getData().getList().size() > 0) {
                    tvNewsTitle.setText(result.getData().getList().get(0).getTitle());
                    newsItem = result.getData().getList().get(0);
                    newsCount = result.getData().getCount();
                    if (newsCount > 1) {
                        tv_more_news.setText("更多");
                    } else {
                        // With a single item the "more" label is blanked, and tapping it opens
                        // that item directly.
                        tv_more_news.setText("");
                    }
                    llNews.setVisibility(View.VISIBLE);
                } else {
                    llNews.setVisibility(View.GONE);
                }
            }


            @Override
            public void onJsonSuccess(int code, String strMsg, String strJson) {
                // Only code 400 hides the section; any other code leaves it in whatever state the
                // last successful load set.
                if (code == 400) {
                    llNews.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String strJson) {
                llNews.setVisibility(View.GONE);
            }
        });


    }

    /**
     * Each event adds exactly one to the badge, whatever it carries; MAIN delivery is needed
     * because the badge is a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentCountEvent(CommentCountUpdateEvent event) {
        commentCount++;
        setBadgeCount(tablayout.getTitleView(1), commentCount);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddFavoriteEvent(AddFavoriteEvent event) {
        // Adds the game to favorites without a toast, and only when the user is logged in and the
        // game is not already favorited, so repeated events do not send repeated add requests.
        if(gameBean.isLogin() && !favorited) {
            updateFavorite(false,false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so a destroyed screen stops receiving comment and
        // favorite events.
        EventBus.getDefault().unregister(this);
        // A popup still showing when the activity is destroyed would leak its window, so it is
        // dismissed here.
        if (tipPopup != null) {
            tipPopup.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed and follows the same path as the title-left button; other keys
        // return false without reaching the default handling in super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (flag == 1) {
                    MainActivity.start(mContext, 0);
                }
                finish();
                return true;
        }
        return false;
    }


    /**
     * 更新收藏
     * @param cancel true 取消,false 添加
     */

    public void updateFavorite(final boolean cancel,final boolean showToast) {

        AccountOperationFavorRequestBean accountOperationFavorRequestBean=new AccountOperationFavorRequestBean();
        accountOperationFavorRequestBean.setId(gameId);
        accountOperationFavorRequestBean.setOperation(cancel?"2":"1");
        accountOperationFavorRequestBean.setType(2);
        final int iconRes = cancel ? com.quasanex.app.huov7.R.mipmap.game_detail_favorite_default : com.quasanex.app.huov7.R.mipmap.game_detail_favorite;
        String json= GsonUtil.getGson().toJson(accountOperationFavorRequestBean);
        HttpParamsBuild httpParamsBuild=new HttpParamsBuild(json);
        HttpCallbackDecode<ResultBean> callback = new HttpCallbackDecode<ResultBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean data) {
            }

            @Override
            public void onDataSuccess(ResultBean data, String code, String msg) {
                if("200".equals(code)) {
                    Drawable drawable=GameDetailV4Activity.this.mContext.getResources().getDrawable(iconRes);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    iv_favorite.setBackground(drawable);
                    // The flag is flipped rather than set from cancel, so it stays correct only
                    // while each call passes cancel equal to the current favorited value, as the
                    // click handler and the favorite event both do.
                    favorited = !favorited;
                    if(showToast) {
                        if (cancel) {
                            T.show(GameDetailV4Activity.this.mContext, "取消收藏成功");
                        } else {
                            T.show(GameDetailV4Activity.this.mContext, "收藏成功");
                        }
                    }
                }else{
                    if(showToast) {
                        if (cancel) {
                            T.show(GameDetailV4Activity.this.mContext, "取消收藏失败");
                        } else {
                            T.show(GameDetailV4Activity.this.mContext, "收藏失败");
                        }
                    }
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                com.game.sdk.log.L.d(GameDetailV4Activity.this.TAG, errCode + " " + errMsg);
                if(showToast) {
                    if (cancel) {
                        T.show(GameDetailV4Activity.this.mContext, "取消收藏失败");
                    } else {
                        T.show(GameDetailV4Activity.this.mContext, "收藏失败");
                    }
                }
            }
        };

        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("deal/account/operation_collect"), httpParamsBuild.getHttpParams(), callback);

    }
    /**
     * Places the tip at the bottom right of the window, lifted above the bottom bar and, if
     * present, the navigation bar: with a 150 px bar and a 126 px navigation bar, y is 276. If
     * bottomContainerHeight is still 0, the tip sits at the bottom edge.
     */
    private void showTipPopup() {
        View contentView = LayoutInflater.from(mContext).inflate(com.quasanex.app.huov7.R.layout.layout_comment_tip_pop, null);
        final ImageView iv_close_tip = contentView.findViewById(com.quasanex.app.huov7.R.id.iv_close_tip);

        boolean hasBottomVirtualBtn = PhoneUtil.hasNavigationBar(mContext);
        int navigationHeight = PhoneUtil.getNavigationBarHeight(mContext);

        tipPopup = new PopupWindow(mContext);
        tipPopup.setContentView(contentView);
        tipPopup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        tipPopup.setHeight(BaseAppUtil.dip2px(mContext, 31));

        tipPopup.setOutsideTouchable(true);
        // A background drawable is set so that outside touches can dismiss the popup; on older
        // platform versions PopupWindow ignores outside touches without one.
        tipPopup.setBackgroundDrawable(new BitmapDrawable());

        tipPopup.showAtLocation(iv_comment, Gravity.BOTTOM | Gravity.RIGHT, 0, bottomContainerHeight + (hasBottomVirtualBtn ? navigationHeight : 0));

        iv_close_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writing the flag with commit means the next focus check in onWindowFocusChanged
                // reads true and stops showing the tip.
                SP.putBoolean("isShownTipPop", true).commit();
                tipPopup.dismiss();
            }
        });
    }

    /**
     * 设置消息条数
     */
    private void setBadgeCount(TextView textView, int count) {
        if (textView.getTag() != null && textView.getTag() instanceof BadgeView) {
            BadgeView badgeView = (BadgeView) textView.getTag();
            if (count > 0) {
                if (count <= 99) {
                    badgeView.setText(String.valueOf(count));
                } else {
                    badgeView.setText("99+");
                }
                badgeView.show();
            } else {
                badgeView.hide();
            }
        } else {
            BadgeView badgeView1 = new BadgeView(mContext, textView);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) badgeView1.getLayoutParams();
            lp.gravity = Gravity.RIGHT | Gravity.TOP;
            badgeView1.setLayoutParams(lp);
            badgeView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setTag(badgeView1);
            if (count > 0) {
                if (count <= 99) {
                    badgeView1.setText(String.valueOf(count));
                } else {
                    badgeView1.setText("99+");
                }
                badgeView1.show();
            } else {
                badgeView1.hide();
            }
        }
    }
}

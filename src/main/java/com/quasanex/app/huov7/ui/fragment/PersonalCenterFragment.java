/*
 * Shows the player's profile page and keeps it in step with the server and with app-wide bus
 * events. Resume, pull-to-refresh and several EventBus events all lead to refreshData, which posts
 * user/detail. Only when that returns a non-null bean does it fill the header through
 * updateUserInfo and then request user/msg/count and user/userCenterInfo for the badge and the
 * counters. A user/detail failure with code 1002, or a LogoutEvent, puts the views back into the
 * guest state through updateUserInfo(null). Taps fall into two groups: onClickNoLogin acts at
 * once, while onClick first asks user/isLogin and opens the target screen only when that call
 * succeeds.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.base.BaseApplication;
import com.quasanex.app.huov7.comment.ui.FootprintListActivity;
import com.quasanex.app.huov7.comment.ui.MyAnswerAndQuestionActivity;
import com.quasanex.app.huov7.comment.ui.MyCommentListActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CenterUserInfoResultBean;
import com.quasanex.app.huov7.model.LogoutEvent;
import com.quasanex.app.huov7.model.MediaResource;
import com.quasanex.app.huov7.model.MessageCountBean;
import com.quasanex.app.huov7.model.MessageCountUpdateEvent;
import com.quasanex.app.huov7.model.MessageEvent;
import com.quasanex.app.huov7.model.PersonalCenterUpdateEvent;
import com.quasanex.app.huov7.model.ScoreExchangeEvent;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.pay.ChargeActivityForWap;
import com.quasanex.app.huov7.share.ui.ShareUserListActivity;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.RecycleSmallAccountEvent;
import com.quasanex.app.huov7.smallaccountrecycle.ui.SmallAccountRecycleActivity;
import com.quasanex.app.huov7.snatchtreasure.ui.SnatchTreasureMainActivity;
import com.quasanex.app.huov7.task.ui.ScoreMallNewActivity;
import com.quasanex.app.huov7.task.ui.TaskHallMainActivity;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov7.ui.CustomerServiceWebActivity;
import com.quasanex.app.huov7.feedback.ui.ProblemFeedbackActivity;
import com.quasanex.app.huov7.ui.GameMediaResourceDetailActivity;
import com.quasanex.app.huov7.ui.deal.IncomeRecordActivity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.MessageNewActivity;
import com.quasanex.app.huov7.ui.MineGiftCouponListActivityNew;
import com.quasanex.app.huov7.ui.MyFavoriteActivity;
import com.quasanex.app.huov7.ui.SettingActivity;
import com.quasanex.app.huov7.ui.SigninNewActivity;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.util.PlayVideoTipDialogUtil;
import com.quasanex.app.huov7.util.VipIconSetUtil;
import com.quasanex.app.huov7.vip.ui.VipCenterActivity;
import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.control.LoginControl;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.qijin189.huosuapp.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements SwipeRefreshLayout.OnRefreshListener itself, so a pull gesture calls onRefresh
 * directly. The spinner is then cleared by the message-count success handler or by the failure
 * handlers of the requests below.
 */
public class PersonalCenterFragment extends AutoLazyFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Copied from each non-null user/detail response in loadUserInfo. A failed request or a logout
     * reset does not clear them, so they keep the values of the last successful response.
     */
    private String playerId;
    private String sessionId;
    private int victoryCountToday;
    private int victoryCount;
    private int victoryRate;
    private int lowScore;
    private int highScore;
    private int leastMember;
    /**
     * Set to 0 when the response has an empty real name and to 1 otherwise. Only the logged-in
     * branch of updateUserInfo writes it.
     */
    private int realNameStatus;
    /**
     * Reset to false at the start of every updateUserInfo call and set to true only for VIP status
     * 2, so it reflects the latest response. dispatchClick passes it to the footprint screen.
     */
    private boolean isVip;


    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.riv_head_img)
    ImageView riv_head_img;
    @BindView(com.quasanex.app.huov7.R.id.tv_nickName)
    TextView tv_nickName;
    @BindView(com.quasanex.app.huov7.R.id.tv_account_num)
    TextView tv_account_num;
    @BindView(com.quasanex.app.huov7.R.id.tv_edit_data)
    TextView tv_edit_data;

    @BindView(com.quasanex.app.huov7.R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(com.quasanex.app.huov7.R.id.tv_verify_status)
    TextView tv_verify_status;
    @BindView(com.quasanex.app.huov7.R.id.tv_coin_amount)
    TextView tv_coin_amount;
    @BindView(com.quasanex.app.huov7.R.id.tv_score_amount)
    TextView tv_score_amount;
    @BindView(R.id.tv_year_vip)
    TextView tv_year_vip;

    @BindView(com.quasanex.app.huov7.R.id.tv_played_count)
    TextView tv_played_count;
    @BindView(com.quasanex.app.huov7.R.id.tv_comment_count)
    TextView tv_comment_count;
    @BindView(com.quasanex.app.huov7.R.id.tv_answer_count)
    TextView tv_answer_count;
    @BindView(com.quasanex.app.huov7.R.id.tv_be_praised_count)
    TextView tv_be_praised_count;
    @BindView(com.quasanex.app.huov7.R.id.iv_task_status)
    RoundedImageView iv_task_status;
    @BindView(com.quasanex.app.huov7.R.id.tv_msg_count)
    TextView tv_msg_count;

    @BindView(com.quasanex.app.huov7.R.id.tv_curVersion)
    TextView tv_curVersion;
    @BindView(com.quasanex.app.huov7.R.id.tv_umeng_devicetoken)
    TextView tv_umeng_devicetoken;

    @BindView(com.quasanex.app.huov7.R.id.iv_not_vip)
    ImageView iv_not_vip;
    @BindView(R.id.iv_current_vip_level)
    ImageView iv_current_vip_level;
    @BindView(com.quasanex.app.huov7.R.id.ll_not_open_vip_container)
    View ll_not_open_vip_container;
    @BindView(com.quasanex.app.huov7.R.id.tv_not_vip_tip)
    TextView tv_not_vip_tip;

    @BindView(com.quasanex.app.huov7.R.id.ll_device_info_container)
    LinearLayout ll_device_info_container;
    @BindView(com.quasanex.app.huov7.R.id.ll_snatch_treasure_container)
    LinearLayout ll_snatch_treasure_container;
    @BindView(com.quasanex.app.huov7.R.id.rl_title_container)
    RelativeLayout rl_title_container;
    @BindView(com.quasanex.app.huov7.R.id.tv_title)
    TextView tv_title;
    @BindView(com.quasanex.app.huov7.R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @BindView(com.quasanex.app.huov7.R.id.v_space_fill)
    View v_space_fill;

    /**
     * Counts taps on the version label for the life of this fragment instance and is never reset,
     * so the device-info panel stays revealed from the fifth tap on.
     */
    private int versionClickCount = 0;
    /**
     * Holds the single MediaResource built in initViews; the intro-video entry opens it at index
     * 0.
     */
    private ArrayList mediaResources;

    @BindView(com.quasanex.app.huov7.R.id.vip_level)
    View vip_level;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.fragment_personal_center);
        // Registered only after the layout is set, so subscriber methods always find bound views.
        // The matching unregister is in onDestroyViewLazy.
        EventBus.getDefault().register(this);
        initViews();
    }

    private void initViews() {
        tv_curVersion.setText("当前版本：V" + BaseAppUtil.getVersionName());
        tv_umeng_devicetoken.setText("UmengPushDeviceToken：\n" + SdkConstant.umengDeviceToken);
        // Selectable so the push device token shown here can be copied straight from the screen.
        tv_umeng_devicetoken.setTextIsSelectable(true);

        swiperefresh.setColorSchemeResources(com.quasanex.app.huov7.R.color.bg_blue,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swiperefresh.setOnRefreshListener(this);

        // Tints the title bar by scroll direction only, not by position. Scrolling from 100 to 140
        // gives a delta of 40 and turns it purple; going back from 140 to 120, or any zero delta,
        // makes it transparent again.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                L.d("PersonalCenterFragment", "scrollY ---> " + scrollY + "   oldScrollY --->  " + oldScrollY);
                if ((scrollY - oldScrollY) > 0) {
                    rl_title_container.setBackgroundColor(getResources().getColor(com.quasanex.app.huov7.R.color.color_purple_878ffd));
                } else {
                    rl_title_container.setBackgroundColor(getResources().getColor(com.quasanex.app.huov7.R.color.tranparent));
                }
            }
        });

        // The snatch-treasure entry is shown only when the flag equals exactly 1. Otherwise the
        // filler view takes its place, so the two views are always in opposite states.
        if (SdkConstant.isShowSnatchTreasure != 1) {
            ll_snatch_treasure_container.setVisibility(View.GONE);
            v_space_fill.setVisibility(View.VISIBLE);
        } else {
            ll_snatch_treasure_container.setVisibility(View.VISIBLE);
            v_space_fill.setVisibility(View.GONE);
        }

        // Built from the video URL in SdkConstant each time the view is created, so a later change
        // to that URL is seen only after the view is recreated.
        MediaResource mediaResource = new MediaResource(SdkConstant.videoUrl, 2);
        mediaResources = new ArrayList<>();
        mediaResources.add(mediaResource);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh takes the same path as a resume: one user/detail request, followed by
        // the chained requests.
        refreshData();
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Reloads on every resume, so coming back from any screen opened below, such as account
        // management or recharge, shows fresh data.
        refreshData();
    }

    public void refreshData() {
        // Only user/detail is fired here. The other two requests are chained from its success
        // handler, so they run only after the user details have arrived.
        loadUserInfo();
    }

    //消息数
    private void loadMessageCount() {
        // Posts an empty BaseRequestBean to user/msg/count. The request parameters and the auth
        // key given to the callback both come from the same HttpParamsBuild instance.
        BaseRequestBean requestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<MessageCountBean> callback = new HttpCallbackDecode<MessageCountBean>(mContext, httpParamsBuild.getAuthkey()) {

            // The one-argument overload renders the badge; the three-argument overload passes to
            // the base class and stops the spinner.
            @Override
            public void onDataSuccess(MessageCountBean data) {
                handleMessageCount(data);
            }

            @Override
            public void onDataSuccess(MessageCountBean data, String desc, String status) {
                handleMessageCountWithStatus(data, desc, status);
            }

            // Badge rule: a null bean or a count of 0 or less hides it, 42 shows "42", and 120
            // shows "99+".
            public void handleMessageCount(MessageCountBean bean) {
                // Clears the pull-to-refresh spinner once the badge data has arrived successfully.
                swiperefresh.setRefreshing(false);
                if (bean != null) {
                    int allMsgCount = bean.getAllCount();
                    if (allMsgCount > 0) {
                        tv_msg_count.setVisibility(View.VISIBLE);
                        if (allMsgCount <= 99) {
                            tv_msg_count.setText(String.valueOf(allMsgCount));
                        } else {
                            tv_msg_count.setText("99+");
                        }
                        // Only positive counts are broadcast. This fragment is itself registered,
                        // so the event also reaches onMessageCountUpdateEvent below, which applies
                        // the same 99+ rule to the same view.
                        EventBus.getDefault().post(new MessageCountUpdateEvent(false, allMsgCount));
                    } else {
                        tv_msg_count.setVisibility(View.GONE);
                    }
                } else {
                    tv_msg_count.setVisibility(View.GONE);
                }
            }

            public void handleMessageCountWithStatus(MessageCountBean bean, String desc, String status) {
                // Lets HttpCallbackDecode handle the status and description first, and then stops
                // the spinner.
                super.onDataSuccess(bean, desc, status);
                if (swiperefresh != null) {
                    swiperefresh.setRefreshing(false);
                }
            }

            // Hides the badge and stops the spinner on failure. The null checks cover a response
            // that arrives when the views are no longer bound.
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                L.d(PersonalCenterFragment.this.TAG, errorCode + " " + errorMsg);
                if (tv_msg_count != null) {
                    tv_msg_count.setVisibility(View.GONE);
                }
                if (swiperefresh != null) {
                    swiperefresh.setRefreshing(false);
                }
            }
        };
        // The same two options are set on all four requests in this class; checkLogin also calls
        // setShowLoading(false).
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        RxVolley.post(AppApi.getUrl("user/msg/count"), httpParamsBuild.getHttpParams(), callback);
    }

    //用户中心信息
    private void loadUserCenterInfo() {
        // Fills the four activity counters and the task reminder from user/userCenterInfo. It is
        // called only from the user/detail success path, after the header has been filled.
        BaseRequestBean requestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<CenterUserInfoResultBean> callback = new HttpCallbackDecode<CenterUserInfoResultBean>(mContext, httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(CenterUserInfoResultBean data) {
                handleUserCenterInfo(data);
            }

            @Override
            public void onDataSuccess(CenterUserInfoResultBean data, String desc, String status) {
                handleUserCenterInfoWithStatus(data, desc, status);
            }

            public void handleUserCenterInfo(CenterUserInfoResultBean bean) {
                L.d(PersonalCenterFragment.this.TAG, "data ==>  " + bean);
                // A missing body or missing nested info is treated like a fresh account: every
                // counter reads 0 and the task reminder is hidden.
                if (bean != null && bean.getUserCenterInfo() != null) {
                    CenterUserInfoResultBean.CenterUserInfo userInfo = bean.getUserCenterInfo();

                    tv_played_count.setText(String.valueOf(userInfo.getGameNum()));
                    tv_comment_count.setText(String.valueOf(userInfo.getCommentCount()));
                    tv_answer_count.setText(String.valueOf(userInfo.getAnswerCount()));
                    tv_be_praised_count.setText(String.valueOf(userInfo.getCommentLikeCount()));
                    // The reminder image is visible only while isTaskIsCompleted returns false.
                    if (userInfo.isTaskIsCompleted()) {
                        //完成
                        iv_task_status.setVisibility(View.GONE);
                    } else {
                        iv_task_status.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv_played_count.setText("0");
                    tv_comment_count.setText("0");
                    tv_answer_count.setText("0");
                    tv_be_praised_count.setText("0");
                    iv_task_status.setVisibility(View.GONE);
                }
            }

            public void handleUserCenterInfoWithStatus(CenterUserInfoResultBean bean, String desc, String status) {
                // Passes only the status variant on to the base class; the counters are filled by
                // the one-argument overload.
                super.onDataSuccess(bean, desc, status);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                L.d(PersonalCenterFragment.this.TAG, errorCode + " " + errorMsg);
                // One swiperefresh null check guards every view call in this block. The block also
                // hides the message badge, even though that badge is set by the other request.
                if (swiperefresh != null) {
                    swiperefresh.setRefreshing(false);
                    tv_msg_count.setVisibility(View.GONE);
                    iv_task_status.setVisibility(View.GONE);
                    tv_played_count.setText("0");
                    tv_comment_count.setText("0");
                    tv_answer_count.setText("0");
                    tv_be_praised_count.setText("0");
                }
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        RxVolley.post(AppApi.getUrl("user/userCenterInfo"), httpParamsBuild.getHttpParams(), callback);
    }

    //用户信息
    public void loadUserInfo() {
        // Starts each refresh. Its success runs updateUserInfo and then both follow-up requests;
        // its failure either leaves the previous data on screen or, for code 1002, switches to the
        // guest state.
        BaseRequestBean requestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpNoLoginCallbackDecode<UserInfoResultBean> callback = new HttpNoLoginCallbackDecode<UserInfoResultBean>(getActivity(), httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                handleUserInfo(data);
            }

            public void handleUserInfo(UserInfoResultBean bean) {
                if (bean != null) {
                    // The cached fields are written before updateUserInfo runs, so they already
                    // hold the new response while the views are being filled.
                    playerId = bean.getPlayerId();
                    sessionId = bean.getSessionId();
                    victoryCountToday = bean.getVictoryCountInToday();
                    victoryCount = bean.getVictoryCount();
                    victoryRate = bean.getVictoryRate();
                    lowScore = bean.getLowScore();
                    highScore = bean.getHighScore();
                    leastMember = bean.getLeastMember();
                    updateUserInfo(bean);
                    // Both follow-up requests are fired one after the other without waiting, so
                    // their callbacks can arrive in either order.
                    loadMessageCount();
                    loadUserCenterInfo();//获取完用户信息之后再去获取userCenterInfo
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (swiperefresh != null) {
                    swiperefresh.setRefreshing(false);
                    // Only error code 1002 resets the page to the guest state. Other failures just
                    // stop the spinner and leave the last data visible.
                    if ("1002".equals(errorCode)) {
                        updateUserInfo(null);
                    }
                }
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        RxVolley.post(AppApi.getUrl("user/detail"), httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * Renders the header from a user/detail bean, or the guest state when bean is null. It also
     * saves the bean as JSON through LoginControl and posts a sticky MessageEvent, so later
     * subscribers still receive the last value.
     */
    private void updateUserInfo(UserInfoResultBean bean) {
        // Cleared first so that any path other than VIP status 2 leaves the user as non-VIP.
        isVip = false;
        if (bean != null) {
            if (bean.getVipInfo() != null) {
                // Defaults for any VIP record: the level badge is shown and the not-opened panel
                // is hidden. The switch overrides these for statuses 0 and 1, and an unknown
                // status keeps them.
                ll_not_open_vip_container.setVisibility(View.GONE);
                vip_level.setVisibility(View.VISIBLE);
                switch (bean.getVipInfo().getVipStatus()) {
                    // Status 0 shows the not-opened panel with the generic icon and the text 未开通
                    // (not opened).
                    case 0:
                        vip_level.setVisibility(View.GONE);
                        tv_nickName.setTextColor(getResources().getColor(com.quasanex.app.huov7.R.color.text_main_black));
                        ll_not_open_vip_container.setVisibility(View.VISIBLE);
                        iv_not_vip.setBackgroundResource(com.quasanex.app.huov7.R.mipmap.not_vip_icon);
                        tv_not_vip_tip.setText("未开通");
                        break;
                    // Status 1 shows the same panel with the level's inactive icon and the text
                    // 已过期 (expired).
                    case 1:
                        vip_level.setVisibility(View.GONE);
                        tv_nickName.setTextColor(getResources().getColor(com.quasanex.app.huov7.R.color.text_main_black));
                        ll_not_open_vip_container.setVisibility(View.VISIBLE);
                        VipIconSetUtil.setInactiveLevelIcon(bean.getVipInfo().getVipLevel(), iv_not_vip);
                        tv_not_vip_tip.setText("已过期");
                        break;
                    // Status 2 is the only case that sets isVip. It shows the active level icon
                    // and the VIP nickname colour.
                    case 2:
                        VipIconSetUtil.setActiveLevelIcon(bean.getVipInfo().getVipLevel(), iv_current_vip_level);
                        tv_nickName.setTextColor(getResources().getColor(com.quasanex.app.huov7.R.color.color_vip));
                        isVip = true;
                        break;
                    default:
                        break;
                }

                // Checked separately from the status, so a year-VIP flag shows its label even for
                // status 0 or 1.
                if (bean.getVipInfo().isYearVip()) {
                    tv_year_vip.setVisibility(View.VISIBLE);
                } else {
                    tv_year_vip.setVisibility(View.GONE);
                }

                // Written to shared SdkConstant state; both the no-record case and the guest
                // branch set it to null.
                SdkConstant.vipInfo = bean.getVipInfo();
            } else {
                vip_level.setVisibility(View.GONE);
                tv_nickName.setTextColor(getResources().getColor(com.quasanex.app.huov7.R.color.text_main_black));
                ll_not_open_vip_container.setVisibility(View.VISIBLE);
                tv_year_vip.setVisibility(View.GONE);
                SdkConstant.vipInfo = null;
            }
            // Disabled while logged in, so taps on the name no longer reach the login case in
            // onClickNoLogin. The guest branch enables it again.
            tv_nickName.setClickable(false);
            tv_nickName.setEnabled(false);
            String nickname = bean.getNickname();
            // Names longer than 15, as measured by CommonUtil.getLength, are cut with
            // CommonUtil.subString to 15 and then get "..." added; shorter names are shown as they
            // are.
            if (CommonUtil.getLength(nickname) > 15) {
                String newNickname = CommonUtil.subString(nickname, 15);
                tv_nickName.setText(newNickname + "...");
            } else {
                tv_nickName.setText(nickname);
            }

            tv_account_num.setText("账号：" + bean.getUsername());
            String mobile = bean.getMobile();
            if (TextUtils.isEmpty(mobile)) {
                tv_mobile.setText("手机：未绑定");
            } else {
                // Masks the middle four of eleven digits: 13812345678 becomes 138****5678. Numbers
                // that don't contain eleven digits in a row are shown unchanged.
                mobile = mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                tv_mobile.setText("手机：" + mobile);
            }
            String realName = bean.getRealname();
            // Only whether the real name is empty is checked; the name itself is never displayed.
            if (TextUtils.isEmpty(realName)) {
                tv_verify_status.setText("实名认证：未认证");
                realNameStatus = 0;
            } else {
                tv_verify_status.setText("实名认证：已认证");
                realNameStatus = 1;
            }
            // The coin balance is converted with String.valueOf; the guest branch shows 0.0 in the
            // same view.
            tv_coin_amount.setText(String.valueOf(bean.getPtbcnt()));
            tv_score_amount.setText(bean.getMyintegral());
            GlideUtils.loadImage(riv_head_img, bean.getPortrait(), com.quasanex.app.huov7.R.mipmap.default_portrait_icon);
            //更新本地账号信息
            LoginControl.saveUserInfo(GsonUtil.getGson().toJson(bean));
            //更新我的tab提醒
            EventBus.getDefault().postSticky(new MessageEvent(bean.getNewmsg()));
        } else {//退出
            // Guest state: the nickname shows the login hint and becomes tappable, and the account
            // text, badge, counters and VIP views go back to their defaults.
            tv_nickName.setText(getString(com.quasanex.app.huov7.R.string.default_login_hint));
            tv_nickName.setTextColor(getResources().getColor(com.quasanex.app.huov7.R.color.text_main_black));
            tv_nickName.setClickable(true);
            tv_nickName.setEnabled(true);

            // In this branch the not-opened VIP panel is hidden, whereas a logged-in user with no
            // VIP record sees it.
            ll_not_open_vip_container.setVisibility(View.GONE);
            tv_account_num.setText("账号：游客");
            tv_mobile.setText("手机：未绑定");
            tv_verify_status.setText("实名认证：未认证");
            tv_coin_amount.setText("0.0");
            tv_score_amount.setText("0");

            // Passes null as the image URL along with the default portrait resource.
            GlideUtils.loadImage(riv_head_img, null, com.quasanex.app.huov7.R.mipmap.default_portrait_icon);

            // Also clears what loadMessageCount and loadUserCenterInfo drew, because no follow-up
            // requests run on this path.
            tv_msg_count.setVisibility(View.GONE);
            tv_played_count.setText("0");
            tv_comment_count.setText("0");
            tv_answer_count.setText("0");
            tv_be_praised_count.setText("0");
            iv_task_status.setVisibility(View.GONE);
            vip_level.setVisibility(View.GONE);
            tv_year_vip.setVisibility(View.GONE);
            SdkConstant.vipInfo = null;
        }
    }

    /**
     * Handles entries that open without a login check. The nickname case fires only while the
     * nickname is enabled in the guest state.
     */
    @OnClick({com.quasanex.app.huov7.R.id.tv_nickName, com.quasanex.app.huov7.R.id.ll_setting_container,
            com.quasanex.app.huov7.R.id.ll_zyx_des_container, com.quasanex.app.huov7.R.id.ll_score_container,
            com.quasanex.app.huov7.R.id.tv_score_mall, com.quasanex.app.huov7.R.id.tv_curVersion,
            com.quasanex.app.huov7.R.id.ll_vip_container, com.quasanex.app.huov7.R.id.ll_snatch_treasure_container})
    public void onClickNoLogin(View view) {
        switch (view.getId()) {
            case com.quasanex.app.huov7.R.id.tv_nickName: {//登录
                LoginActivityV1.start(mContext);
            }
            break;
            case com.quasanex.app.huov7.R.id.ll_setting_container: {//设置
                SettingActivity.start(mContext);
            }
            break;
            case com.quasanex.app.huov7.R.id.ll_zyx_des_container: {
                // Away from Wi-Fi, a confirmation dialog is shown first and the video opens only
                // on confirm; on Wi-Fi it opens at once.
                if (!BaseAppUtil.isWifiConnected(BaseApplication.getInstance())) {
                    new PlayVideoTipDialogUtil().showDialog(mContext, new PlayVideoTipDialogUtil.ButtonClickListener() {
                        @Override
                        public void onConfirm() {
                            GameMediaResourceDetailActivity.start(PersonalCenterFragment.this.mContext, mediaResources, 0);
                        }

                        // Cancel closes the dialog without opening the video.
                        @Override
                        public void onCancel() {
                        }
                    });
                } else {
                    GameMediaResourceDetailActivity.start(mContext, mediaResources, 0);
                }
            }
            break;
            // The score panel and the score-mall label open the same screen.
            case com.quasanex.app.huov7.R.id.ll_score_container:
            case com.quasanex.app.huov7.R.id.tv_score_mall: {
                ScoreMallNewActivity.start(mContext);
            }
            break;
            case com.quasanex.app.huov7.R.id.ll_vip_container: {//会员
                VipCenterActivity.start(mContext);
            }
            break;
            case com.quasanex.app.huov7.R.id.ll_snatch_treasure_container: {//夺宝
                SnatchTreasureMainActivity.start(mContext);
            }
            break;
            case com.quasanex.app.huov7.R.id.tv_curVersion: {
                // Taps one to four do nothing visible; from the fifth tap on, each tap shows the
                // device-info container again.
                versionClickCount++;
                if (versionClickCount >= 5) {
                    ll_device_info_container.setVisibility(View.VISIBLE);
                }
            }
            break;
        }
    }

    @OnClick({R.id.riv_head_img, com.quasanex.app.huov7.R.id.tv_edit_data, com.quasanex.app.huov7.R.id.ll_favorite_container,
            com.quasanex.app.huov7.R.id.ll_footprint_container, com.quasanex.app.huov7.R.id.ll_task_hall_container,
            com.quasanex.app.huov7.R.id.rl_msg_container, com.quasanex.app.huov7.R.id.ll_recharge_container,
            com.quasanex.app.huov7.R.id.tv_recharge, com.quasanex.app.huov7.R.id.ll_gift_bag_container,
            com.quasanex.app.huov7.R.id.ll_recharge_record_container, com.quasanex.app.huov7.R.id.ll_answer_container,
            com.quasanex.app.huov7.R.id.ll_comment_on_container, com.quasanex.app.huov7.R.id.ll_contact_service_container,
            com.quasanex.app.huov7.R.id.ll_feedback_container, com.quasanex.app.huov7.R.id.ll_trumpet_recycle_container,
            com.quasanex.app.huov7.R.id.ll_invitation_container, com.quasanex.app.huov7.R.id.ll_singin_container})
    public void onClick(View view) {
        // Every entry bound here needs a login confirmed by the server, so the tap goes through
        // checkLogin instead of being handled directly.
        checkLogin(view);
    }

    //检查登录状态
    private void checkLogin(final View view) {
        // Posts user/isLogin and, only on success, passes the same view on to dispatchClick. The
        // view is captured as final so the asynchronous callback can use it.
        final CommPageRequstBean requestBean = new CommPageRequstBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<Object> callback = new HttpCallbackDecode<Object>(getContext(), httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(Object data) {
                dispatchClick(view);
            }

            @Override
            public void onDataSuccess(Object data, String desc, String status) {
                // The status variant only passes to the base class; navigation happens in the
                // one-argument overload.
                super.onDataSuccess(data, desc, status);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                L.d(PersonalCenterFragment.this.TAG, errorCode + " " + errorMsg);
                // Only error code 500 adds a toast with the server's message here. For other codes
                // this method shows nothing itself, and the tap does not lead anywhere.
                if (errorCode.equals("500")) {
                    T.show(PersonalCenterFragment.this.mContext, errorMsg);
                }
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/isLogin"), httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * Maps a confirmed tap to its screen. Each id bound in onClick has a case here, so a new entry
     * needs to be added in both places.
     */
    private void dispatchClick(View view) {
        switch (view.getId()) {
            case R.id.riv_head_img:
            case com.quasanex.app.huov7.R.id.tv_edit_data: {
                AccountManageActivity.start(mContext);
            }
            break;
            // Both recharge entries open the web charge page for user/ptb/add, titled 平台币充值
            // (platform coin top-up), with null as the last argument.
            case com.quasanex.app.huov7.R.id.ll_recharge_container:
            case com.quasanex.app.huov7.R.id.tv_recharge: {
                //充值
                ChargeActivityForWap.start(mContext, AppApi.getUrl("user/ptb/add"), "平台币充值", null);
            }
            break;
            case com.quasanex.app.huov7.R.id.ll_gift_bag_container: {
                //礼包
                MineGiftCouponListActivityNew.start(mContext, 0, "礼包");
            }
            break;
            case com.quasanex.app.huov7.R.id.ll_recharge_record_container: {
                //交易记录
                IncomeRecordActivity.start(mContext, 0);
            }
            break;
            case com.quasanex.app.huov7.R.id.rl_msg_container: {//消息
                MessageNewActivity.start(mContext);

            }
            break;
            case com.quasanex.app.huov7.R.id.ll_favorite_container: {//收藏
                MyFavoriteActivity.start(mContext, 0);
            }
            break;
            case com.quasanex.app.huov7.R.id.ll_footprint_container: {//足迹
                // Passes the isVip value from the last updateUserInfo call. It stays false until a
                // user/detail response with VIP status 2 has been applied.
                FootprintListActivity.start(mContext, isVip);
            }
            break;
            case com.quasanex.app.huov7.R.id.ll_task_hall_container: {//领平台币
                TaskHallMainActivity.start(mContext);
            }
            break;
            case com.quasanex.app.huov7.R.id.ll_answer_container: {//我的回答
                MyAnswerAndQuestionActivity.start(mContext);
            }
            break;
            case com.quasanex.app.huov7.R.id.ll_comment_on_container: {//我的评论
                MyCommentListActivity.start(mContext);
            }
            break;
            case com.quasanex.app.huov7.R.id.ll_contact_service_container: {//联系客服
                // Opens the help page built from AppApi.getUrl("system/helpInfoH5") in the
                // customer-service web screen.
                CustomerServiceWebActivity.start(mContext, AppApi.getUrl("system/helpInfoH5"));
            }
            break;
            case com.quasanex.app.huov7.R.id.ll_feedback_container: {//意见反馈
                ProblemFeedbackActivity.start(mContext);
            }
            break;
            case com.quasanex.app.huov7.R.id.ll_trumpet_recycle_container: {//小号回收
                SmallAccountRecycleActivity.start(mContext);
            }
            break;
            case com.quasanex.app.huov7.R.id.ll_invitation_container: {//推广赚钱
                ShareUserListActivity.start(mContext);
            }
            break;
            case com.quasanex.app.huov7.R.id.ll_singin_container: {//签到
                SigninNewActivity.start(mContext);
            }
            break;
        }
    }

    /**
     * Receives every String posted on the bus; only the LOGIN_SUCCESS action triggers a reload,
     * and other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginSuccessEvent(String action) {
        if (LoginActivityV1.LOGIN_SUCCESS.equals(action)) {
            refreshData();
        }
    }

    /**
     * Switches to the guest state locally, without any server call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent logoutEvent) {
        updateUserInfo(null);
    }

    /**
     * A score exchange reloads the whole page, so coin and score balances come fresh from
     * user/detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scoreExchangeEvent(ScoreExchangeEvent scoreExchangeEvent) {
        refreshData();
    }

    /**
     * Recycling a small account also reloads the whole page through refreshData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecycleSmallAccountEvent(RecycleSmallAccountEvent smallAccountEvent) {
        refreshData();
    }

    /**
     * Lets other screens ask for a full reload of this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPersonalCenterUpdateEvent(PersonalCenterUpdateEvent personalCenterUpdateEvent) {
        refreshData();
    }

    /**
     * Keeps the badge in step with counts posted elsewhere, including the one loadMessageCount
     * posts. A count of 0 or less hides it, 1 to 99 is shown as is, and anything above 99 shows
     * 99+.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageCountUpdateEvent(MessageCountUpdateEvent messageCountUpdateEvent) {
        int allMsgCount = messageCountUpdateEvent.getMsgCount();
        if (allMsgCount > 0) {
            tv_msg_count.setVisibility(View.VISIBLE);
            if (allMsgCount <= 99) {
                tv_msg_count.setText(String.valueOf(allMsgCount));
            } else {
                tv_msg_count.setText("99+");
            }
        } else {
            tv_msg_count.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroyViewLazy() {
        // Checks isRegistered first, so unregister is called only while this instance is still
        // registered; super runs afterwards.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyViewLazy();
    }
}

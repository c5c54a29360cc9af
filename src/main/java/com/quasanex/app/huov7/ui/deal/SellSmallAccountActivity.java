/*
 * Lets the user put a game sub-account up for sale (mode 0) or edit an existing listing (mode 1),
 * using fee settings passed in the launching Intent. In mode 1 it first reads the listing, then
 * the account's server list, and fills the form only after both succeed. In mode 0 the empty form
 * shows at once. Game, sub-account and server choices arrive as EventBus events from picker
 * screens, while title, description and second password come back through onActivityResult.
 * Submitting checks edit permission for existing listings and a bound phone, validates the form,
 * compresses screenshots in the background, confirms in a dialog, then posts the add or edit
 * request with the images.
 */
package com.quasanex.app.huov7.ui.deal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.MediaResource;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.shop.ChooseSmallAccountActivity;
import com.quasanex.app.huov7.shop.model.AccountServerListBean;
import com.quasanex.app.huov7.shop.model.EditCheckResultBean;
import com.quasanex.app.huov7.shop.model.ResultBean;
import com.quasanex.app.huov7.shop.model.SelectGameEvent;
import com.quasanex.app.huov7.shop.model.SelectLittleAccountEvent;
import com.quasanex.app.huov7.shop.model.SelectServerEvent;
import com.quasanex.app.huov7.shop.model.SellConfBean;
import com.quasanex.app.huov7.shop.model.ShopAccountDetailBean;
import com.quasanex.app.huov7.shop.model.ShopListRefreshEvent;
import com.quasanex.app.huov7.shop.ui.MyTransactionActivity;
import com.quasanex.app.huov7.shop.ui.SellHintDialogUtil;
import com.quasanex.app.huov7.shop.ui.ShowSellerNoticeDialogUtil;
import com.quasanex.app.huov7.feedback.view.ZzImageBoxNew;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov7.ui.GameMediaResourceDetailActivity;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.T;
import com.liang530.rxvolley.LoadingDialogView;
import com.liang530.utils.BaseFileUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;

/**
 * The fields below are shared form state: the event handlers and bindForm write them, and
 * submitSale and the two request builders read them.
 */
public class SellSmallAccountActivity extends ImmerseActivity {
    /**
     * 0 means a new listing and 1 means editing the listing whose id came in as sellId. It is read
     * once in onCreate and used by bindForm, submitSale and the confirm dialog.
     */
    private int mode = 0;
    private String mgMemId;
    /**
     * Set only in bindForm's mode 1 branch and left at 0 otherwise. The commit click uses it to
     * tell an edit, which gets an edit check first, from a new sale.
     */
    private int accountDealId;
    private String gameId;
    private String littleAccount;
    private String serverName;
    private String title;
    private String description;
    private String memId;
    private String nickname;
    private String secondPwd;
    private String gameIconUrl;
    private String gameName;
    /**
     * Set to a new list on each bindForm. In mode 1 it holds the listing's image URLs for
     * download, and an image picker result replaces its contents.
     */
    private List<String> imageUrls;
    /**
     * Request code for the image picker. onActivityResult reads select_result only for this code.
     */
    private int imageRequestCode = 300;
    @BindView(R.id.imagebox)
    ZzImageBoxNew imagebox;
    /**
     * Sale price, loaded from the listing in mode 1 and parsed again from the price field in
     * submitSale before it is sent.
     */
    private float price;
    /**
     * Shown in the charge row in mode 1, cut to two decimals for display.
     */
    private float charge;
    /**
     * Minimum sale price: it appears in the price hint, is enforced in submitSale and gates
     * calculateReceivable.
     */
    private String sellAmountLeast;
    /**
     * This plain rate and fee pair and the VIP pair below are only handed to the notice and
     * confirmation dialogs.
     */
    private String sellCostRate;
    private String sellCostLeast;
    private String vipSellCostRate;
    private String vipSellCostLeast;
    /**
     * The current rate and minimum fee are the ones calculateReceivable and the fee label use.
     */
    private String currentSellCostRate;
    private String currentSellCostLeast;

    @BindView(R.id.et_price)
    EditText et_price;

    @BindView(R.id.et_server)
    EditText et_server;

    @BindView(R.id.et_second_pwd)
    TextView et_second_pwd;

    @BindView(R.id.tv_little_account)
    TextView tv_little_account;
    @BindView(R.id.tv_charge)
    TextView tv_charge;
    @BindView(R.id.tv_coin)
    TextView tv_coin;
    @BindView(R.id.tv_goods_title)
    TextView tv_goods_title;
    @BindView(R.id.tv_goods_des)
    TextView tv_goods_des;
    @BindView(R.id.tv_cost_des)
    TextView tv_cost_des;
    @BindView(R.id.tv_game_name)
    TextView tv_game_name;
    @BindView(R.id.ll_charge_container)
    LinearLayout ll_charge_container;
    @BindView(R.id.sv_container)
    NestedScrollView sv_container;
    @BindView(com.qijin189.huosuapp.R.id.loadview)
    LoadStatusView loadview;
    @BindView(com.qijin189.huosuapp.R.id.iv_titleLeft)
    ImageView iv_titleLeft;
    @BindView(com.qijin189.huosuapp.R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.ll_select_game)
    View ll_select_game;
    @BindView(R.id.ll_selec_small_account)
    View ll_selec_small_account;


    /**
     * Server names for the chosen account. When the list is non-empty, the server field acts as a
     * button that opens SelectServerActivity. When it is empty, the user types the server.
     */
    private List<String> serverNames = new ArrayList<>();
    private SellConfBean.DataBean costData;
    /**
     * Filled by CompressImageTask and read by the add and edit request builders as the image[]
     * parts.
     */
    private List<File> imageFiles = new ArrayList<>();
    /**
     * Kept so that fetchUserInfo can cancel a compression still running before submitSale starts a
     * new one.
     */
    private CompressImageTask compressTask;

    /**
     * Set when compression starts and when an add request returns, so that the total time can be
     * logged.
     */
    long startTime, endTime;

    /**
     * Fee settings are always put in the Intent, and bindForm dereferences them, so costData must
     * not be null. Mode and sellId are added only for mode 1. Any other mode arrives in onCreate
     * as the default 0, which means a new listing.
     */
    public static void start(Context context, int mode, int sellId, SellConfBean.DataBean costData) {
        Intent intent = new Intent(context, SellSmallAccountActivity.class);
        intent.putExtra("costData", costData);
        if (mode == 1) {
            intent.putExtra("mode", mode);
            intent.putExtra("sellId", sellId);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_small_account);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so picker events reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);

        mode = getIntent().getIntExtra("mode", 0);
        // The form stays hidden behind the load view until loadDetail and then loadServers
        // succeed. A refresh from the fail view restarts the chain at loadDetail.
        if (mode == 1) {//修改
            loadDetail();
            loadview.setOnLoadRefreshListener(new LoadStatusView.OnLoadRefreshListener() {
                @Override
                public void onLoadRefresh() {
                    loadDetail();
                }
            });
        } else {
            // Nothing needs fetching for a new listing, so the form is shown and bound straight
            // away.
            sv_container.setVisibility(View.VISIBLE);
            bindForm(null);
        }
    }

    /**
     * GETs the listing by the sellId extra, which is 0 if absent. The code is compared as the
     * string "200". Any other code or a network failure shows the fail view, and success passes
     * the bean on to loadServers.
     */
    public void loadDetail() {
        loadview.showLoading();
        HttpParams httpParams = AppApi.getCommonHttpParams("deal/account/read");
        httpParams.put("id", getIntent().getIntExtra("sellId", 0));

        NetRequest.request(this)
                .setParams(httpParams)
                .get(AppApi.getUrl("deal/account/read"), new HttpJsonCallBackDialog<ShopAccountDetailBean>() {
                    @Override
                    public void onDataSuccess(ShopAccountDetailBean bean) {
                        if ("200".equals(bean.getCode())) {
                            loadServers(bean);
                        } else {
                            loadview.showFail();
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String detail) {
                        loadview.showFail();
                    }
                });
    }

    /**
     * Second step of the edit load: it asks for the account's role info using the game id and
     * mg_mem_id from the listing. On code "200" each returned server name is appended to
     * serverNames, which later decides whether the server field is a picker or free text. The form
     * is then shown and bound.
     */
    private void loadServers(ShopAccountDetailBean accountDetailBean) {
        HttpParams httpParams = AppApi.getCommonHttpParams("deal/account/getroleinfo");
        httpParams.put("game_id", accountDetailBean.getData().getGameid());
        httpParams.put("mg_mem_id", accountDetailBean.getData().getMg_mem_id());
        NetRequest.request(this)
                .setParams(httpParams)
                .get(AppApi.getUrl("deal/account/getroleinfo"), new HttpJsonCallBackDialog<AccountServerListBean>() {
                    @Override
                    public void onDataSuccess(AccountServerListBean accountServerListBean) {
                        if ("200".equals(accountServerListBean.getCode())) {
                            sv_container.setVisibility(View.VISIBLE);
                            loadview.showSuccess();
                            List<AccountServerListBean.ServerBean> serverBeanList = accountServerListBean.getData();
                            if (serverBeanList != null && serverBeanList.size() > 0) {
                                for (AccountServerListBean.ServerBean serverBean : serverBeanList) {
                                    serverNames.add(serverBean.getServername());
                                }
                            }
                            bindForm(accountDetailBean);
                        } else {
                            loadview.showFail();
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String detail) {
                        loadview.showFail();
                    }
                });

    }

    /**
     * accountDetailBean is null in mode 0 and is only read when mode is 1. imageUrls starts empty;
     * in mode 1 it takes the list from the detail, and stays empty when the detail has none.
     */
    private void bindForm(ShopAccountDetailBean accountDetailBean) {
        imageUrls = new ArrayList<>();
        if (mode == 1) {
            tv_titleName.setText("修改");
            ShopAccountDetailBean.DataBean sellData = accountDetailBean.getData();
            mgMemId = sellData.getMg_mem_id();
            accountDealId = sellData.getAccount_deal_id();
            gameId = String.valueOf(sellData.getGameid());
            gameIconUrl = sellData.getIcon();
            gameName = sellData.getGamename();
            memId = String.valueOf(sellData.getMem_id());
            nickname = sellData.getNickname();
            serverName = sellData.getServername();
            charge = sellData.getCharge();
            // An empty total_price becomes 0.
            price = TextUtils.isEmpty(sellData.getTotal_price()) ? 0.f : Float.valueOf(sellData.getTotal_price());
            title = sellData.getTitle();
            description = sellData.getDescription();
            secondPwd = sellData.getSecond_pwd();
            if (sellData.getImage() != null) {
                imageUrls = sellData.getImage();
            }
        } else {
            tv_titleName.setText("我要卖号");
        }

        // The fee settings come from the Intent in both modes, so the lines below rely on the
        // extra being present.
        costData = (SellConfBean.DataBean) getIntent().getSerializableExtra("costData");

        sellAmountLeast = costData.getSell_amount_least();
        sellCostRate = costData.getSell_cost_rate();
        sellCostLeast = costData.getSell_cost_least();
        vipSellCostRate = costData.getVip_sell_cost_rate();
        vipSellCostLeast = costData.getVip_sell_cost_least();
        currentSellCostRate = costData.getCurrent_sell_cost_rate();
        currentSellCostLeast = costData.getCurrent_sell_cost_least();
        et_price.setHint("不低于" + sellAmountLeast + "元");

        // The label's own layout text serves as the format string. It is filled with the current
        // rate plus a percent sign and the current minimum fee.
        tv_cost_des.setText(String.format(tv_cost_des.getText().toString().trim(), currentSellCostRate + "%", currentSellCostLeast));
        //卖家须知提示框
        new ShowSellerNoticeDialogUtil().show(this, mode, sellCostRate, sellCostLeast, vipSellCostRate, vipSellCostLeast);
        // Tapping an image opens a viewer over all boxed images at that index, each wrapped as
        // type 1 media. Delete removes the image from the box only. Add opens the picker capped at
        // 9, passing along the images already in the box when there are any.
        imagebox.setOnImageClickListener(new ZzImageBoxNew.OnImageClickListener() {
            @Override
            public void onImageClick(int index, String url, ImageView imageView) {
                List<String> imageUrls = imagebox.getAllImages();
                if (imageUrls.size() > 0) {
                    ArrayList<MediaResource> mediaResources = new ArrayList<>();
                    for (String mediaResource : imageUrls) {
                        mediaResources.add(new MediaResource(mediaResource, 1));
                    }
                    GameMediaResourceDetailActivity.start(mContext, mediaResources, index);
                }
            }

            @Override
            public void onDeleteClick(int index, String url) {
                imagebox.removeImage(index);
            }

            @Override
            public void onAddClick() {
                List<String> imageUrls = imagebox.getAllImages();
                int count = imageUrls.size();
                // At 9 or more images the picker is not opened at all.
                if (count >= 9) {
                    T.show(mContext, "最多添加9张截图");
                } else {
                    if (imageUrls.size() > 0) {
                        ImageSelectorUtils.openPhoto(SellSmallAccountActivity.this, imageRequestCode, false, 9, (ArrayList<String>) imageUrls);
                    } else {
                        ImageSelectorUtils.openPhoto(SellSmallAccountActivity.this, imageRequestCode, false, 9);
                    }
                }
            }
        });

        // The game and sub-account of an existing listing cannot change, so their rows are
        // disabled. The stored images are downloaded back into the box so they can be sent again
        // with the edit.
        if (mode == 1) {//修改
            downloadImages(imageUrls);
            ll_select_game.setClickable(false);
            ll_select_game.setEnabled(false);
            tv_game_name.setClickable(false);
            tv_game_name.setEnabled(false);
            ll_selec_small_account.setClickable(false);
            ll_selec_small_account.setEnabled(false);
            tv_little_account.setClickable(false);
            tv_little_account.setEnabled(false);
            tv_game_name.setText(gameName);

            if (charge <= 0) {
                tv_charge.setText("0.00");
            } else {
                // Keeps two decimals without rounding up, e.g. a charge of 5.678 shows as 5.67.
                // Because floatValue drops trailing zeros, 12.30 shows as 12.3.
                BigDecimal finalCharge = new BigDecimal(charge).setScale(2, BigDecimal.ROUND_DOWN);//保留2位小数，不进位

                tv_charge.setText(String.valueOf(finalCharge.floatValue()));
            }
            tv_little_account.setText(nickname);
            et_server.setText(serverName);
            // price + "" yields text such as "100.0". The price watcher is attached only further
            // down, so this setText does not fire it. That is why the receivable is set directly
            // on the next line.
            et_price.setText(price + "");
            tv_coin.setText(String.valueOf(calculateReceivable(price)));
            tv_goods_title.setText(title);
            tv_goods_des.setText(description);
            et_second_pwd.setText(secondPwd);
            tv_commit.setText("提 交");
            // With a server list, the server is chosen through onClick, so typing is blocked while
            // the field stays clickable. With no list, the field becomes a normal focused text
            // input.
            if (serverNames.size() > 0) {
                et_server.setCursorVisible(false);//不允许可编辑状态
                et_server.setFocusable(false);//不允许获取焦点，依然保持禁止输入状态
                et_server.setFocusableInTouchMode(false);
                et_server.setClickable(true);
            } else {
                et_server.setFocusable(true);
                et_server.setCursorVisible(true);//允许可编辑状态
                et_server.setFocusableInTouchMode(true);
                et_server.setClickable(false);
                et_server.requestFocus();
            }
        } else {
            // For a new listing the game and account rows are active, and the charge row stays
            // hidden until an account is chosen.
            ll_select_game.setClickable(true);
            ll_select_game.setEnabled(true);
            tv_game_name.setClickable(true);
            tv_game_name.setEnabled(true);
            ll_selec_small_account.setClickable(true);
            ll_selec_small_account.setEnabled(true);
            tv_little_account.setClickable(true);
            tv_little_account.setEnabled(true);
            ll_charge_container.setVisibility(View.GONE);
        }

        // Recomputes the receivable label after every change to the price text.
        et_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String etContent = s.toString().trim();
                // Input longer than 9 characters is cut to 9. The setText call re-enters this
                // watcher with the 9-character text, which passes without truncation, and this
                // outer call then carries on with the cut text as well.
                if (!TextUtils.isEmpty(etContent) && etContent.length() > 9) {
                    T.show(mContext, "输入金额超过限制");
                    et_price.setText(etContent.substring(0, 9));
                    etContent = etContent.substring(0, 9);
                }

                // If the input or any fee setting is empty, or the input is no number (a lone
                // "."), the receivable shows 0.00 instead of being computed.
                if (!TextUtils.isEmpty(etContent) &&
                        !TextUtils.isEmpty(sellAmountLeast) &&
                        !TextUtils.isEmpty(currentSellCostRate) &&
                        !TextUtils.isEmpty(currentSellCostLeast)) {
                    try {
                        Float input = Float.valueOf(etContent);

                        tv_coin.setText(String.valueOf(calculateReceivable(input)));
                    } catch (NumberFormatException e) {
                        tv_coin.setText("0.00");
                    }
                } else {
                    tv_coin.setText("0.00");
                }
            }
        });
    }

    /**
     * Returns the price minus the fee, or 0 when the price is under the minimum. The fee is price
     * × rate / 100, rounded down to a whole number and raised to the minimum fee when smaller.
     * With rate "5", minimum fee "2" and minimum price "10": 100 gives fee 5 and returns 95; 30
     * gives 1.5, cut to 1, raised to 2, returning 28; 8 returns 0. The fee strings must parse as
     * numbers, since Float.valueOf is applied to them here.
     */
    private float calculateReceivable(Float input) {
        Float currentSellCostRate = Float.valueOf(this.currentSellCostRate);
        Float currentSellCostLeast = Float.valueOf(this.currentSellCostLeast);
        if (input >= Float.valueOf(sellAmountLeast)) {

            BigDecimal bigDecimal = new BigDecimal(input);
            BigDecimal multiply = bigDecimal.multiply(new BigDecimal(currentSellCostRate));
            BigDecimal cost = multiply.divide(new BigDecimal(100))
                    .setScale(0, BigDecimal.ROUND_DOWN);

            float realCost;
            if (cost.floatValue() < currentSellCostLeast) {
                realCost = currentSellCostLeast;
            } else {
                realCost = cost.floatValue();
            }
            return input - realCost;
        }
        return 0;
    }

    /**
     * Downloads each URL into a folder under the app cache, naming the file after the text
     * following the URL's last slash. Downloads run independently, and each finished file is added
     * to the image box as it completes, so the box fills in completion order. A failed download
     * adds nothing.
     */
    private void downloadImages(List<String> imageUrls) {
        if (imageUrls == null || imageUrls.size() == 0) {
            return;
        }

        final int[] count = {0};

        for (String url : imageUrls) {
            String[] segments = url.split("/");
            String fileName = segments[segments.length - 1];
            String path = BaseFileUtil.getCacheDirPath(mContext, "1tsdkImgDownload");
            final File file = new File(path, fileName);
            FileDownloader.getImpl()
                    .create(url)
                    .setPath(file.getAbsolutePath())
                    .setListener(new FileDownloadListener() {
                        @Override
                        protected void warn(BaseDownloadTask task) {

                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            count[0]++;
                            imagebox.addImage(task.getTargetFilePath());
                            // Also registers the saved file with the system media scanner.
                            MediaScannerConnection.scanFile(mContext, new String[]{task.getTargetFilePath()}, null, null);
                        }

                        @Override
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            count[0]++;
                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        }
                    })
                    .start();

        }
    }

    /**
     * Runs on the main thread when the game picker posts its choice. It stores name, icon and id
     * for the account picker and the add request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectGameEvent(SelectGameEvent event) {
        gameName = event.getGameName();
        gameIconUrl = event.getGameIconUrl();
        tv_game_name.setText(gameName);
        gameId = event.getGameId();
        // lastGameId starts as "", so the first selection always resets. Choosing a different game
        // clears the account and server, shown and kept, because they belonged to the old game.
        if (!gameId.equals(lastGameId)) {
            ll_charge_container.setVisibility(View.GONE);
            tv_little_account.setText("请选择该游戏中的小号");
            et_server.setText("");
            mgMemId = null;
            littleAccount = null;
            serverNames = new ArrayList<>();

        }
        lastGameId = gameId;
    }

    /**
     * Id from the previous game event, compared in onSelectGameEvent to detect a change of game.
     */
    private String lastGameId = "";

    /**
     * Stores the chosen sub-account and its mg_mem_id and shows the charge row. It replaces the
     * server list with the account's own list and clears any server text left from before.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectAccountEvent(SelectLittleAccountEvent event) {
        ll_charge_container.setVisibility(View.VISIBLE);
        String charge = event.getCharge();
        littleAccount = event.getAccont();

        // An empty charge string is shown as 0.00.
        if (!TextUtils.isEmpty(charge)) {
            tv_charge.setText(charge);
        } else {
            tv_charge.setText("0.00");
        }

        tv_little_account.setText(littleAccount);

        serverNames = event.getServerNameList();
        et_server.setText("");

        // Same picker-or-text switch as in bindForm's edit branch, plus a hint telling the user
        // whether to pick or type.
        if (serverNames.size() > 0) {
            et_server.setCursorVisible(false);//不允许可编辑状态
            et_server.setFocusable(false);//不允许获取焦点，依然保持禁止输入状态
            et_server.setFocusableInTouchMode(false);
            et_server.setClickable(true);
            et_server.setHint("请选择区服信息");
        } else {
            et_server.setFocusable(true);
            et_server.setCursorVisible(true);//允许可编辑状态
            et_server.setFocusableInTouchMode(true);
            et_server.setClickable(false);
            et_server.requestFocus();
            et_server.setHint("请填写区服信息");
        }
        mgMemId = event.getMgMemId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectServerEvent(SelectServerEvent event) {
        // The picked server is written into the field, where submitSale reads it back.
        serverName = event.serverName;
        et_server.setText(serverName);
    }


    /**
     * Posts user/detail with an empty request bean, and the callback decodes with that request's
     * auth key. A missing mobile number stops the sale and opens account management; otherwise
     * submitSale runs. It is reached from the commit click for new listings and from
     * checkEditStatus for edits.
     */
    private void fetchUserInfo() {
        BaseRequestBean requestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<UserInfoResultBean> callbackDecode = new HttpCallbackDecode<UserInfoResultBean>(SellSmallAccountActivity.this.mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                handleUserInfo(data);
            }

            public void handleUserInfo(UserInfoResultBean userInfoResultBean) {
                if (userInfoResultBean != null) {
                    if (TextUtils.isEmpty(userInfoResultBean.getMobile())) {
                        T.show(SellSmallAccountActivity.this.mContext, "交易前前请先绑定手机");
                        AccountManageActivity.start(SellSmallAccountActivity.this.mContext);
                    } else {
                        // A compression still running from an earlier attempt is cancelled before
                        // submitSale starts a fresh one.
                        if (compressTask != null) {
                            if (!compressTask.isCancelled() && compressTask.getStatus() == AsyncTask.Status.RUNNING) {
                                compressTask.cancel(true);
                                compressTask = null;
                            }
                        }

                        submitSale(userInfoResultBean);
                    }
                }
            }
        };
        callbackDecode.setShowTs(true);
        callbackDecode.setLoadingCancel(false);
        callbackDecode.setShowLoading(false);

        RxVolley.post(AppApi.getUrl("user/detail"), httpParamsBuild.getHttpParams(), callbackDecode);
    }

    /**
     * Validation runs in form order and stops at the first failure with a toast. The checks are
     * game, account, server, price present and numeric, price not below the minimum, title,
     * description and at least 3 images. Only after all of them pass does compression start and
     * the commit button get disabled.
     */
    private void submitSale(UserInfoResultBean userInfoResultBean) {
        if (TextUtils.isEmpty(gameId)) {
            T.show(mContext, "请选择游戏");
            return;
        }
        if (TextUtils.isEmpty(mgMemId)) {
            T.show(mContext, "请选择要交易的账号");
            return;
        }

        // The server is read from the field whether it was picked from the list or typed.
        serverName = et_server.getText().toString().trim();
        if (TextUtils.isEmpty(serverName)) {
            T.show(mContext, "请填写账号所在的区服信息");
            return;
        }

        String priceStr = et_price.getText().toString().trim();
        if (TextUtils.isEmpty(priceStr)) {
            T.show(mContext, "请填写正确金额");
            return;
        }

        try {
            price = Float.parseFloat(priceStr);
        } catch (NumberFormatException e) {
            T.show(mContext, "请填写正确金额");
            return;
        }
        // With a minimum of "10", 9.99 is refused and 10 passes.
        if (price < Float.valueOf(sellAmountLeast)) {
            T.show(mContext, "售价不能低于" + sellAmountLeast + "元");
            return;
        }

        title = tv_goods_title.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            T.show(mContext, "请填写标题");
            return;
        }

        description = tv_goods_des.getText().toString().trim();
        if (TextUtils.isEmpty(description)) {
            T.show(mContext, "请填写账号的描述");
            return;
        }

        List<String> images = imagebox.getAllImages();
        if (images.size() < 3) {
            T.show(mContext, "至少上传3张截图");
            return;
        }

        startTime = System.currentTimeMillis();

        // Cleared before the new task runs, so a failed compression fills the list from scratch.
        imageFiles.clear();
        compressTask = new CompressImageTask();
        compressTask.execute();

        // The button stays disabled until the dialog is cancelled or a request fails.
        setSubmitEnabled(false);

        secondPwd = et_second_pwd.getText().toString().trim();

        String coinStr = tv_coin.getText().toString().trim();
        // The dialog receives the receivable shown on screen, or 0 if the label is empty.
        float inputCoin = TextUtils.isEmpty(coinStr) ? 0.f : Float.valueOf(coinStr);

        SellHintDialogUtil submitDialog = new SellHintDialogUtil(sellCostRate, sellCostLeast, vipSellCostRate, vipSellCostLeast);

        // Confirm passes the SMS code entered in the dialog to the request for the current mode.
        // Cancel only re-enables the button.
        submitDialog.show(mContext, inputCoin, userInfoResultBean.getMobile(), mode, new SellHintDialogUtil.Listener() {
            @Override
            public void onConfirm(String smsCode) {
                if (mode == 0) {
                    //发布
                    submitAdd(smsCode);
                } else if (mode == 1) {
                    //更新
                    submitEdit(smsCode);
                }
            }

            @Override
            public void onCancel() {
                L.d(TAG, "imageFiles.size() is ==> " + imageFiles.size());
                setSubmitEnabled(true);
            }
        });
    }

    /**
     * Builds the edit request on a background thread from the saved form fields and the receivable
     * label, then posts it from onPostExecute. The loading dialog cannot be dismissed by the user
     * and is closed on every result path.
     */
    private void submitEdit(final String smsCode) {
        final LoadingDialogView dialog = new LoadingDialogView(mContext);
        dialog.setCancelable(false);
        dialog.setTitle("提交中,请稍候...");

        new AsyncTask<Void, Void, HttpParams>() {
            @Override
            protected void onPreExecute() {
                dialog.show();
            }

            @SuppressLint("WrongThread")
            @Override
            protected HttpParams doInBackground(Void... voids) {
                HttpParams httpParams = AppApi.getCommonHttpParams("deal/account/edit");
                // The listing id and member id from the detail identify the listing; no game id is
                // sent on edit.
                httpParams.put("id", accountDealId);
                httpParams.put("mg_mem_id", mgMemId);
                httpParams.put("mem_id", memId);
                httpParams.put("servername", serverName);
                httpParams.put("price", price + "");
                // real_price is the receivable label's text, or "0.0" when the label is empty.
                httpParams.put("real_price", TextUtils.isEmpty(tv_coin.getText().toString().trim()) ? "0.0" : tv_coin.getText().toString().trim());
                httpParams.put("title", title);
                httpParams.put("description", description);
                // An empty second password is sent as "".
                httpParams.put("secondPwd", TextUtils.isEmpty(secondPwd) ? "" : secondPwd);
                httpParams.put("smscode", smsCode);

                // Sends whatever files the compression task has put in imageFiles.
                for (File imageFile : imageFiles) {
                    httpParams.put("image[]", imageFile);
                }
                return httpParams;
            }

            @Override
            protected void onPostExecute(HttpParams httpParams) {
                sendEdit(httpParams);
            }

            protected void sendEdit(HttpParams httpParams) {
                NetRequest.request(this)
                        .setParams(httpParams)
                        .setFlag(true)
                        .post(AppApi.getUrl("deal/account/edit"), new HttpJsonCallBackDialog<ResultBean>() {
                            @Override
                            public void onDataSuccess(ResultBean resultBean) {
                                // On code 200 it opens the transaction list at index 0, closes
                                // this screen and posts ShopListRefreshEvent. Any other code keeps
                                // the screen open and re-enables the button.
                                if (resultBean.getCode() == 200) {
                                    T.show(mContext, "发布成功，请耐心等待审核通过");
                                    MyTransactionActivity.start(mContext, 0);
                                    SellSmallAccountActivity.this.finish();
                                    //通知刷新商品列表
                                    EventBus.getDefault().post(new ShopListRefreshEvent());
                                } else {
                                    T.show(mContext, "提交失败 " + resultBean.getMsg());
                                    setSubmitEnabled(true);
                                }
                                dialog.dismiss();
                            }

                            // onJsonSuccess is routed into onFailure, so it is reported as a
                            // failed submit.
                            @Override
                            public void onJsonSuccess(int code, String msg, String json) {
                                onFailure(code, msg, json);
                            }

                            @Override
                            public void onFailure(int errorNo, String strMsg, String detail) {
                                T.show(mContext, "提交失败 " + strMsg);
                                dialog.dismiss();
                                setSubmitEnabled(true);
                            }
                        });
            }

        }.execute();
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        super.onPanelClosed(featureId, menu);
    }

    /**
     * Same flow as submitEdit, but for deal/account/add. It sends the chosen game id instead of
     * the listing and member ids, and it logs the time elapsed since submitSale started
     * compression.
     */
    private void submitAdd(final String smsCode) {
        final LoadingDialogView dialog = new LoadingDialogView(mContext);
        dialog.setCancelable(false);
        dialog.setTitle("提交中,请稍候...");

        new AsyncTask<Void, Void, HttpParams>() {
            @Override
            protected void onPreExecute() {
                dialog.show();

            }

            @SuppressLint("WrongThread")
            @Override
            protected HttpParams doInBackground(Void... voids) {
                HttpParams httpParams = AppApi.getCommonHttpParams("deal/account/add");
                httpParams.put("gameid", gameId);
                httpParams.put("mg_mem_id", mgMemId);
                httpParams.put("servername", serverName);
                httpParams.put("price", price + "");
                httpParams.put("real_price", TextUtils.isEmpty(tv_coin.getText().toString().trim()) ? "0.0" : tv_coin.getText().toString().trim());
                httpParams.put("title", title);
                httpParams.put("description", description);
                httpParams.put("secondPwd", TextUtils.isEmpty(secondPwd) ? "" : secondPwd);
                httpParams.put("smscode", smsCode);
                // One image[] part is appended per file in imageFiles.
                for (File imageFile : imageFiles) {
                    httpParams.put("image[]", imageFile);
                }
                return httpParams;
            }

            @Override
            protected void onPostExecute(HttpParams httpParams) {
                sendAdd(httpParams);
            }

            protected void sendAdd(HttpParams httpParams) {
                NetRequest.request(this)
                        .setParams(httpParams)
                        .post(AppApi.getUrl("deal/account/add"), new HttpJsonCallBackDialog<ResultBean>() {
                            @Override
                            public void onDataSuccess(ResultBean resultBean) {
                                if (resultBean.getCode() == 200) {
                                    T.show(mContext, "发布成功，请耐心等待审核通过");
                                    MyTransactionActivity.start(mContext, 0);
                                    SellSmallAccountActivity.this.finish();
                                    //通知刷新商品列表
                                    EventBus.getDefault().post(new ShopListRefreshEvent());
                                } else {
                                    T.show(mContext, "提交失败 " + resultBean.getMsg());
                                    setSubmitEnabled(true);
                                }
                                dialog.dismiss();
                                endTime = System.currentTimeMillis();
                                // Elapsed time from the end of validation to the add response.
                                L.d("devuser666666", "总耗时：  " + (endTime - startTime) + "  ms ");
                            }

                            @Override
                            public void onJsonSuccess(int code, String msg, String json) {
                                onFailure(code, msg, json);
                            }

                            @Override
                            public void onFailure(int errorNo, String strMsg, String detail) {
                                T.show(mContext, "提交失败 " + strMsg);
                                dialog.dismiss();
                                setSubmitEnabled(true);
                            }
                        });

            }

        }.execute();
    }

    /**
     * Compresses every image currently in the box and replaces imageFiles with the result. On
     * IOException, imageFiles takes the images as they are, uncompressed.
     */
    class CompressImageTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            if (isCancelled()) {
                return;
            }
        }

        @SuppressLint("WrongThread")
        @Override
        protected Void doInBackground(Void... voids) {
            // A task cancelled by fetchUserInfo before it runs skips compression.
            if (isCancelled()) {
                return null;
            }

            try {
                // Luban compresses the box's current images synchronously on this background
                // thread, and the returned list replaces the imageFiles reference.
                imageFiles = Luban.with(mContext)
                        .load(imagebox.getAllImages())
                        .get();
            } catch (IOException e) {
                e.printStackTrace();
                // On failure the original paths are appended to the list that submitSale cleared.
                for (String image : imagebox.getAllImages()) {
                    imageFiles.add(new File(image));
                }
            }

            if (isCancelled()) {
                return null;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Toggles both enabled and clickable on the commit button and swaps its background between the
     * active image and the gray shape.
     */
    private void setSubmitEnabled(boolean isEnable) {
        tv_commit.setEnabled(isEnable);
        tv_commit.setClickable(isEnable);
        if (isEnable) {
            tv_commit.setBackgroundResource(R.mipmap.btn_logout);
        } else {
            tv_commit.setBackgroundResource(R.drawable.shape_circle_rect_gray_18);
        }
    }

    /**
     * Title, description and second password open WriteSellContentActivity with 100, 101 and 103.
     * onActivityResult matches the same numbers as result codes to know which field to fill.
     */
    @OnClick({com.qijin189.huosuapp.R.id.iv_titleLeft, R.id.ll_selec_small_account, R.id.ll_select_game, R.id.et_second_pwd, R.id.tv_commit,
            R.id.et_server, R.id.ll_goods_title, R.id.ll_goods_des, R.id.ll_second_pwd,
            R.id.tv_little_account, R.id.tv_game_name, R.id.tv_goods_title, R.id.tv_goods_des})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.qijin189.huosuapp.R.id.iv_titleLeft:
                finish();
                break;
            case R.id.et_server:
                // With no server list the field is typed into directly, and a click does nothing
                // here.
                if (serverNames != null && serverNames.size() > 0)
                    SelectServerActivity.start(mContext, gameIconUrl, gameName, littleAccount, serverNames);
                break;
            case R.id.ll_goods_des:
            case R.id.tv_goods_des:

                WriteSellContentActivity.start(mActivity, 101, tv_goods_des.getText().toString().trim());
                break;
            case R.id.ll_goods_title:
            case R.id.tv_goods_title:

                WriteSellContentActivity.start(mActivity, 100, tv_goods_title.getText().toString().trim());
                break;
            case R.id.ll_second_pwd:
            case R.id.et_second_pwd:

                WriteSellContentActivity.start(mActivity, 103, et_second_pwd.getText().toString().trim());
                break;
            case R.id.ll_selec_small_account:
            case R.id.tv_little_account:
                // The account picker needs a game, so it is refused until one is chosen.
                if (TextUtils.isEmpty(gameId)) {
                    T.show(mContext, "请选择游戏");
                    return;
                }
                ChooseSmallAccountActivity.start(mContext, gameId, gameIconUrl, gameName);
                break;
            case R.id.ll_select_game:
            case R.id.tv_game_name:

                ChooseSaleGameActivity.start(mContext);
                break;
            case R.id.tv_commit:
                // Repeated quick taps are dropped.
                if (CommonUtil.isFastClick()) {
                    return;
                }

                // A positive listing id means editing, which first asks the server whether the
                // listing may still be changed.
                if (accountDealId > 0) {
                    checkEditStatus(mContext, accountDealId);
                } else {
                    fetchUserInfo();
                }
                break;
        }
    }

    /**
     * Result codes 100, 101 and 103 fill title, description and second password from the content
     * extra and return. Otherwise, for the image picker request, a non-empty selection replaces
     * both imageUrls and every image in the box; an empty or missing selection leaves them as they
     * are.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            String content = data.getStringExtra("content");

            switch (resultCode) {
                case 100:
                    tv_goods_title.setText(content);
                    return;
                case 101:
                    tv_goods_des.setText(content);
                    return;
                case 103:
                    et_second_pwd.setText(content);
                    return;
            }

            if (requestCode == imageRequestCode) {
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                if (images == null || images.size() <= 0) {
                    return;
                }
                imageUrls.clear();
                imagebox.removeAllImages();
                imageUrls.addAll(images);

                for (String imageUrl : imageUrls) {
                    imagebox.addImage(imageUrl);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posts editcheck for the listing. Only code 200 with data status 1 continues to
     * fetchUserInfo. Another status shows that the listing can no longer be changed, and other
     * codes or network errors show a generic failure.
     */
    private void checkEditStatus(final Context context, int id) {
        HttpParams httpParams = AppApi.getCommonHttpParams("deal/account/editcheck");
        httpParams.put("id", id);
        NetRequest.request(this).setParams(httpParams)
                .post(AppApi.getUrl("deal/account/editcheck"), new HttpJsonCallBackDialog<EditCheckResultBean>() {
                    @Override
                    public void onDataSuccess(EditCheckResultBean resultBean) {
                        if (resultBean.getCode() == 200) {
                            if (resultBean.getData() != null
                                    && resultBean.getData().getStatus() == 1) {//可编辑
                                fetchUserInfo();
                            } else {
                                T.show(context, "状态已改变，无法修改");
                            }
                        } else {
                            T.show(context, "提交失败");
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String detail) {
                        T.show(context, "提交失败");
                    }
                });
    }
}

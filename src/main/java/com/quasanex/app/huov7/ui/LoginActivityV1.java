/*
 * Signs the user in with an account and password. Tapping the login button reads both trimmed
 * fields, shows a toast and stops if either is empty, and otherwise posts them to user/login. The
 * success callback stores the token, notifies listeners through EventBus and then closes the
 * screen. The back arrow only closes it.
 */
package com.quasanex.app.huov7.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.control.LoginControl;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.LoginRequestBean;
import com.quasanex.app.huov7.model.LoginResultBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Sign-in with account and password. On success the token is kept by LoginControl and the
 * String event LOGIN_SUCCESS is posted.
 */
public class LoginActivityV1 extends ImmerseActivity implements View.OnClickListener {
    /**
     * Subscribers such as ScoreMallNewActivity compare against this value with equals, so the
     * string's content is what must match.
     */
    public static final String LOGIN_SUCCESS = "login_success";
    private EditText etAccount;
    private EditText etPassword;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivityV1.class);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ((TextView) findViewById(R.id.tv_titleName)).setText("登录");
        etAccount = findViewById(R.id.et_account);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.iv_titleLeft).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_titleLeft) {
            finish();
        } else if (v.getId() == R.id.btn_login) {
            login();
        }
    }

    private void login() {
        // Trimming makes input of only spaces count as empty, so it is rejected below; spaces
        // inside the text are kept.
        String account = etAccount.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            T.show(mContext, "请输入账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            T.show(mContext, "请输入密码");
            return;
        }
        LoginRequestBean loginRequestBean = new LoginRequestBean();
        loginRequestBean.setUsername(account);
        loginRequestBean.setPassword(password);
        // The request bean's JSON feeds one HttpParamsBuild, which supplies both the auth key for
        // the callback and the params for the post.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(loginRequestBean));
        HttpCallbackDecode<LoginResultBean> callback = new HttpCallbackDecode<LoginResultBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(LoginResultBean data) {
                LoginControl.saveToken(data.getUser_token());
                // A plain post, not sticky: only subscribers registered at this moment receive it,
                // and they get it before this screen finishes.
                EventBus.getDefault().post(LOGIN_SUCCESS);
                finish();
            }
        };
        // setShowTs is true here, unlike the silent score refresh in ScoreMallNewActivity.
        callback.setShowTs(true);
        RxVolley.post(AppApi.getUrl("user/login"), httpParamsBuild.getHttpParams(), callback);
    }
}

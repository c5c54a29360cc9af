/*
 * Lets the user type a server name and submit it. A non-empty trimmed entry is posted as a
 * SelectServerEvent and the host activity is closed; an empty entry shows a prompt to fill it in.
 */
package com.quasanex.app.huov7.ui.deal.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.shop.model.SelectServerEvent;
import com.game.sdk.log.T;

import org.greenrobot.eventbus.EventBus;

public class WriteServerFragment extends AutoLazyFragment {
    @BindView(R.id.et_server)
    EditText et_server;
    @BindView(R.id.tv_commit)
    TextView tv_commit;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_write_server);
    }




    @OnClick({R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_commit:
                // Trimming means input made up only of spaces counts as empty.
                String server = et_server.getText().toString().trim();
                if (!TextUtils.isEmpty(server)){
                    EventBus.getDefault().post(new SelectServerEvent(server));
                    // Closes the whole host activity, not just this fragment.
                    getActivity().finish();
                } else {
                    T.show(mContext, "请您填写区服");
                }
                break;
        }
    }
}

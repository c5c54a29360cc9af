/*
 * Edits one piece of sale text and returns it to the calling screen. start() launches for a
 * result, with the mode as request code and any earlier text as an extra. initView picks the title
 * and hint for the mode and fills in the earlier text. On commit the trimmed input is checked
 * against length limits for the mode, then returned with setResult, using the mode as the result
 * code.
 */
package com.quasanex.app.huov7.ui.deal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.util.PhoneUtil;
import com.liang530.log.T;

public class WriteSellContentActivity extends ImmerseActivity {
    @BindView(com.qijin189.huosuapp.R.id.iv_titleLeft)
    ImageView iv_titleLeft;
    @BindView(com.qijin189.huosuapp.R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(R.id.et_input_content)
    EditText et_input_content;
    // 100: title, 101: description, 103: second password; also used as request and result code
    private int mode = 100;
    private String content;
    /**
     * Only modes 100, 101 and 103 launch anything; any other value returns without starting an
     * activity.
     */
    public static void start(Activity activity, int mode,String content){
        Intent intent = new Intent(activity,WriteSellContentActivity.class);
        intent.putExtra("mode",mode);
        intent.putExtra("content",content);
        if(mode == 100){
            activity.startActivityForResult(intent,100);
        }
        if(mode==101){
            activity.startActivityForResult(intent,101);
        }
        if(mode==103){
            activity.startActivityForResult(intent,103);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_sell_content);

        ButterKnife.bind(this);
        initView();

    }
    private void initView(){
        if(getIntent() != null){
            // A missing "mode" extra falls back to 100, the title mode.
            mode = getIntent().getIntExtra("mode",100);
            content = getIntent().getStringExtra("content");
        }
        // For a mode outside the three known values, the title and hint stay as the layout sets
        // them.
        if(mode==100){
            tv_titleName.setText("标题");
            et_input_content.setHint(R.string.sell_title_hint);
        }else if(mode == 101){
            tv_titleName.setText("商品描述");
            et_input_content.setHint(R.string.sell_des_hint);
        }else if(mode == 103){
            tv_titleName.setText("二级密码");
            et_input_content.setHint(R.string.sell_second_pwd_hint);
        }
        // Earlier text is filled in only when non-empty, so the hint stays visible otherwise.
        if(!TextUtils.isEmpty(content)){
            et_input_content.setText(content);

        }
    }

    @OnClick ({com.qijin189.huosuapp.R.id.iv_titleLeft,R.id.tv_commit})
    public void onClick(View view){
        switch (view.getId()) {
            case com.qijin189.huosuapp.R.id.iv_titleLeft:
                // Leaving by the back icon sets no result, so the caller receives
                // Activity.RESULT_CANCELED.
                finish();
                PhoneUtil.afterFinish(mActivity);
                break;
            case R.id.tv_commit:
                // Trimmed before checking, so leading and trailing spaces do not count toward the
                // limits below.
                String content_input = et_input_content.getText().toString().trim();
                if(TextUtils.isEmpty(content_input)){
                    T.show(mContext,"没有输入任何内容，无法保存");
                    return;
                }
                if(mode == 100){
                    // A title must have 6 to 20 characters. "abcde" (5) or a 21-character string
                    // is refused, while "abcdef" passes.
                    if(content_input.length()<6||content_input.length()>20){
                        T.show(mContext,"输入内容过短或超过限制，无法保存");
                        return;
                    }
                }else if(mode == 101){
                    // A description must have 10 to 100 characters.
                    if(content_input.length()<10||content_input.length()>100){
                        T.show(mContext,"输入内容过短或超过限制，无法保存");
                        return;
                    }
                }else if(mode == 103){
                    // The second password has no minimum beyond being non-empty; 1 to 24
                    // characters pass.
                    if(content_input.length() >24){
                        T.show(mContext,"输入内容超过限制，无法保存");
                        return;
                    }
                }
                // The Intent only carries the text back as result data. The class named in it is
                // not started. Any mode outside the three known values skips every length check.
                Intent intent = new Intent(mContext, SellSmallAccountActivity.class);
                intent.putExtra("content",content_input);
                // The result code is the mode, so the caller can tell the edited field apart by
                // resultCode as well as by requestCode.
                setResult(mode,intent);
                finish();
                PhoneUtil.afterFinish(mActivity);
                break;
        }
    }
}

package com.quasanex.app.huov7.util;

import android.content.Context;

/**
 * Asks before a feedback is sent. Cancelling (button or back key) reports cancel.
 */
public class FeedbackHintDialogUtil {

    public void show(Context context, final OnButtonListener listener) {
        CommonUtil.showConfirmDialog(context, null, "确认提交本次反馈吗？", "提交", listener::onConfirm, listener::cancel);
    }

    public interface OnButtonListener {
        void onConfirm();

        void cancel();
    }
}

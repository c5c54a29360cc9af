package com.quasanex.app.huov7.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Asks before a feedback is sent. Cancelling (button or back key) reports cancel.
 */
public class FeedbackHintDialogUtil {

    public void show(Context context, final OnButtonListener listener) {
        new AlertDialog.Builder(context)
                .setMessage("确认提交本次反馈吗？")
                .setPositiveButton("提交", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onConfirm();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.cancel();
                    }
                })
                .show();
    }

    public interface OnButtonListener {
        void onConfirm();

        void cancel();
    }
}

package com.quasanex.app.huov7.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Asks before a video plays off Wi-Fi. Cancelling (button or back key) reports onCancel.
 */
public class PlayVideoTipDialogUtil {

    public void showDialog(Context context, final ButtonClickListener listener) {
        new AlertDialog.Builder(context)
                .setMessage("当前为非WIFI环境，播放视频将消耗流量，是否继续播放？")
                .setPositiveButton("继续播放", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onConfirm();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    public interface ButtonClickListener {
        void onConfirm();

        void onCancel();
    }
}

package com.quasanex.app.huov7.util;

import android.content.Context;

/**
 * Asks before a video plays off Wi-Fi. Cancelling (button or back key) reports onCancel.
 */
public class PlayVideoTipDialogUtil {

    public void showDialog(Context context, final ButtonClickListener listener) {
        CommonUtil.showConfirmDialog(context, null, "当前为非WIFI环境，播放视频将消耗流量，是否继续播放？", "继续播放", listener::onConfirm, listener::onCancel);
    }

    public interface ButtonClickListener {
        void onConfirm();

        void onCancel();
    }
}

/*
 * Shows a dialog whose window is the screen width minus 33 dp wide and which ignores touches
 * outside it. Calling show first closes any earlier dialog, and dismissDialog clears the stored
 * dialog and binding. Both buttons dismiss it and post UpdateKingkongEvent(true), and the go
 * button first opens AllUserGiftActivity. The checkbox saves its state under
 * "notRemindNewbieWelfare", and every dismissal calls the caller's listener.
 */
package com.quasanex.app.huov7.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.databinding.LayoutNewbieWelfareDialogBinding;
import com.quasanex.app.huov7.model.UpdateKingkongEvent;
import com.quasanex.app.huov7.newusergift.ui.AllUserGiftActivity;
import com.game.sdk.log.L;
import com.liang530.log.SP;

import org.greenrobot.eventbus.EventBus;

public class NewbieWelfareDialogUtil {
    private Dialog dialog;
    private LayoutNewbieWelfareDialogBinding binding;

    public void show(Activity activity, OnDissmissListener listener){
        // Closing any previous dialog keeps at most one tracked instance, and the old dialog still
        // fires its own dismiss listener.
        dismissDialog();

        binding = LayoutNewbieWelfareDialogBinding.inflate(LayoutInflater.from(activity));
        dialog = new Dialog(activity, R.style.dialog_bg_style);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // For example, if the device is 1080 px wide and dip2px returns 99, the dialog is 981 px
        // wide.
        lp.width = BaseAppUtil.getDeviceWidth(activity) - BaseAppUtil.dip2px(activity, 33.0F);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        binding.btnClose.setOnClickListener(view -> {
            dismissDialog();
            EventBus.getDefault().post(new UpdateKingkongEvent(true));
        });
        binding.btnGo.setOnClickListener(view -> {
            // The activity starts before the dialog closes, using the activity that was passed to
            // show.
            AllUserGiftActivity.start(activity, com.game.sdk.SdkConstant.isStartTask);
            dismissDialog();
            EventBus.getDefault().post(new UpdateKingkongEvent(true));
        });
        binding.cbNotRemind.setOnCheckedChangeListener((buttonView, isChecked) -> {
            L.d("TAG","==========>isChecked "+isChecked);
            // The saved flag follows every toggle, so unchecking the box clears it again.
            SP.putBoolean("notRemindNewbieWelfare", isChecked).apply();//不提醒
        });
        // Runs on any dismissal, including dismissDialog, the buttons and the back key, and a null
        // listener is skipped.
        dialog.setOnDismissListener(dialog1 -> {
            if(listener != null){
                listener.onDismissed();
            }
        });
    }

    public void dismissDialog(){
        if (dialog != null) {
            dialog.dismiss();
            // Clearing both fields makes later calls do nothing until show runs again.
            dialog = null;
            binding = null;
        }
    }

    public interface OnDissmissListener{
        void onDismissed();
    }
}

package com.quasanex.app.huov7.vip.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;

import java.util.ArrayList;

/**
 * Introduces one VIP privilege in a dialog: its icon, name and what it gives. The index is the
 * privilege's place in the VIP centre's list: 0 VIP tag, 1 nickname, 2 task bonus, 3 account
 * recycling, 4 sign-in bonus, 5 make-up sign-in, 6 trade fee relief.
 */
public class VipPrivilegeIntroduceDialogUtil {
    private static final String[] NAMES = {"会员标识", "靓号昵称", "任务加成", "回收增值", "签到加成", "补签特权", "手续费减免"};
    private static final String[] DESCRIPTIONS = {"会员专属标识，展示在头像和昵称旁", "会员昵称以专属颜色显示",
            "完成任务可获得额外积分", null, "每日签到可获得额外积分", "漏签的日子可以补签", null};
    private final Context context;

    public VipPrivilegeIntroduceDialogUtil(Context context) {
        this.context = context;
    }

    /**
     * @param recycleText  what account recycling gives (index 3), from the VIP info
     * @param dealCostText what the fee relief gives (index 6), from the VIP info
     */
    public void showDialog(int index, ArrayList<Integer> icons, String recycleText, String dealCostText) {
        final Dialog dialog = new Dialog(context, R.style.dialog_bg_style);
        int padding = BaseAppUtil.dip2px(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        ImageView icon = new ImageView(context);
        icon.setImageResource(icons.get(index));
        int iconSize = BaseAppUtil.dip2px(context, 60);
        root.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));

        TextView title = new TextView(context);
        title.setText(NAMES[index]);
        title.setTextSize(17);
        title.setTextColor(context.getResources().getColor(R.color.text_main_black));
        title.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(title);

        TextView description = new TextView(context);
        description.setText(index == 3 ? recycleText : index == 6 ? dealCostText : DESCRIPTIONS[index]);
        description.setTextColor(context.getResources().getColor(R.color.text_gray));
        root.addView(description);

        TextView ok = new TextView(context);
        ok.setText("我知道了");
        ok.setTextColor(context.getResources().getColor(R.color.color_vip));
        ok.setPadding(padding, padding, padding, 0);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        root.addView(ok);

        dialog.setContentView(root);
        dialog.getWindow().setLayout(BaseAppUtil.getDeviceWidth(context) - BaseAppUtil.dip2px(context, 60), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}

// Stand-in for the liang530 base library: a plain loading dialog, a spinner with the title beside it.
package com.liang530.rxvolley;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDialogView extends Dialog {

    private final TextView titleView;

    public LoadingDialogView(Context context) {
        super(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        titleView = new TextView(context);
        titleView.setPadding(padding, 0, 0, 0);
        layout.addView(titleView);
        setContentView(layout);
    }

    /**
     * Unlike Android's Dialog.setTitle, which sets the window title, this only puts the text
     * beside the spinner.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}

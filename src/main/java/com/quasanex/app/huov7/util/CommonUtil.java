package com.quasanex.app.huov7.util;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.hlrefresh.BaseRefreshLayout;

import java.util.ArrayList;

import me.drakeet.multitype.Items;

public class CommonUtil {
    private static long lastClickTime;

    /**
     * True when the previous click was less than a second ago (the click is then ignored).
     */
    public static boolean isFastClick() {
        return isFastClick(1000);
    }

    public static boolean isFastClick_500() {
        return isFastClick(500);
    }

    private static boolean isFastClick(long interval) {
        long time = System.currentTimeMillis();
        boolean fast = time - lastClickTime < interval;
        lastClickTime = time;
        return fast;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Display length: a Chinese character counts 2, any other character 1.
     */
    public static int getLength(String s) {
        int length = 0;
        for (int i = 0; i < s.length(); i++) {
            length += s.charAt(i) > 0xff ? 2 : 1;
        }
        return length;
    }

    /**
     * The longest head of s whose display length (see getLength) is at most length.
     */
    public static String subString(String s, int length) {
        int count = 0;
        for (int i = 0; i < s.length(); i++) {
            count += s.charAt(i) > 0xff ? 2 : 1;
            if (count > length) {
                return s.substring(0, i);
            }
        }
        return s;
    }

    /**
     * Counts of ten thousand and more are shown in 万, with one decimal.
     */
    public static String formatCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format("%.1f万", count / 10000f);
    }

    public static boolean isMobileNumber(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    /**
     * An exchange code is made of letters and digits only.
     */
    public static boolean isExchangeCode(String code) {
        return code != null && code.matches("[A-Za-z0-9]+");
    }

    /**
     * Replaces the list with one row that says it has no records.
     */
    public static void showEmpty(Items items, String msg, BaseRefreshLayout refreshLayout) {
        showEmpty(1, items, msg, refreshLayout);
    }

    /**
     * An empty first page shows one row with msg; an empty later page ends the paging there.
     */
    public static void showEmpty(int page, Items items, String msg, BaseRefreshLayout refreshLayout) {
        if (page == 1) {
            Items data = new Items();
            data.add(new EmptyBean(msg));
            refreshLayout.resultLoadData(items, data, 1);
        } else {
            refreshLayout.resultLoadData(items, new ArrayList<>(), page - 1);
        }
    }

    public static void showFail(Items items, BaseRefreshLayout refreshLayout) {
        showFail(1, items, refreshLayout);
    }

    /**
     * A failed first page shows one row that says so; a failed later page keeps the rows.
     */
    public static void showFail(int page, Items items, BaseRefreshLayout refreshLayout) {
        if (page == 1) {
            Items data = new Items();
            data.add(new EmptyBean("加载失败，请下拉重试"));
            refreshLayout.resultLoadData(items, data, 1);
        } else {
            refreshLayout.resultLoadData(items, null, null);
        }
    }

    /**
     * A question with a confirm and a cancel button; cancelling by button or back key runs
     * onCancel.
     */
    public static void showConfirmDialog(Context context, String title, String message, String confirmText,
                                         Runnable onConfirm, Runnable onCancel) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(confirmText, (dialog, which) -> onConfirm.run())
                .setNegativeButton("取消", (dialog, which) -> onCancel.run())
                .setOnCancelListener(dialog -> onCancel.run())
                .show();
    }
}

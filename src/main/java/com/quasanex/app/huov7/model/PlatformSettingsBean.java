package com.quasanex.app.huov7.model;

import com.game.sdk.SdkConstant;

/**
 * The platform's settings (system/settings), read once as the app starts into SdkConstant.
 */
public class PlatformSettingsBean {
    /** 1: the recommend page shows the first-recharge icon instead of the task box. */
    private int isShowWeal;
    /** 1: the me tab shows 夺宝. */
    private int isShowSnatchTreasure;
    /** The intro video, also what first recharge opens. */
    private String videoUrl;
    private SdkConstant.PopupData popupData;
    /** Whether first recharge is open to this user. */
    private boolean showFirstRecharge;

    public int getIsShowWeal() {
        return isShowWeal;
    }

    public int getIsShowSnatchTreasure() {
        return isShowSnatchTreasure;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public SdkConstant.PopupData getPopupData() {
        return popupData;
    }

    public boolean isShowFirstRecharge() {
        return showFirstRecharge;
    }
}

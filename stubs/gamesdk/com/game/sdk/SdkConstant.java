// Stand-in for the game SDK library: the app-wide switches and shared values the screens read and write.
package com.game.sdk;

public class SdkConstant {

    public static boolean isMute = false;
    public static boolean isHideWelfareModule = false;
    public static boolean isOnlyShowDeal = false;
    public static boolean isOnlyShowVideo = false;
    public static boolean isStartTask = false;
    public static boolean isVideoPlaying = false;
    public static long mVideoCurPlayPosition = 0;
    public static boolean isForbiddenWords = false;
    /** 1 shows the welfare entry. */
    public static int isShowWeal = 0;
    /** 1 shows the snatch-treasure entry. */
    public static int isShowSnatchTreasure = 0;
    public static String videoUrl = "";
    public static String umengDeviceToken = "";
    /** The signed-in user's VIP info, or null. */
    public static Object vipInfo;
    public static PopupData popupData = new PopupData();

    public static class PopupData {
        private NewUserPopData newUserPopData = new NewUserPopData();

        public NewUserPopData getNewUserPopData() {
            return newUserPopData;
        }
    }

    public static class NewUserPopData {
        /** 1 = the new-user entry opens the gift activity; anything else = it claims the coupon. */
        private int flag;

        public int getFlag() {
            return flag;
        }
    }
}

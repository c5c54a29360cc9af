/*
 * Holds the VIP centre's user data in private fields that only getters expose. Nothing here sets
 * them, so each keeps its Java default (null, 0 or 0f) until filled from outside.
 */
package com.quasanex.app.huov7.vip.model;

import com.quasanex.app.huov7.model.HuodongNoticeBean;

import java.util.ArrayList;

public class VipInfoBean {
    /**
     * Stays null unless filled, so callers should check it before iterating.
     */
    private ArrayList<HuodongNoticeBean> activityInfo;
    private String vipRecycleAccountText;
    private String vipDealCostTextNew;
    private String avatar;
    /** 0 = never opened, 1 = expired, 2 = active. */
    private int vipStatus;
    private String nickname;
    /** Shown to users who never opened VIP. */
    private String firstBuyText;
    private int experienceTodayTotal;
    private int experienceToday;
    private int level;
    /**
     * A String; nothing here parses it as a date.
     */
    private String expireTime;
    private String extraScore;
    private String saveMoney;
    private float nextExperienceLevelVal;
    private float currentExperienceLevelVal;
    private float experienceValue;
    /** 1 = yearly VIP. */
    private int isYearVip;

    public ArrayList<HuodongNoticeBean> getActivityInfo() {
        return activityInfo;
    }

    public String getVipRecycleAccountText() {
        return vipRecycleAccountText;
    }

    public String getVipDealCostTextNew() {
        return vipDealCostTextNew;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * A plain int: callers compare it with the 0, 1 and 2 codes noted on the field.
     */
    public int getVipStatus() {
        return vipStatus;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFirstBuyText() {
        return firstBuyText;
    }

    public int getExperienceTodayTotal() {
        return experienceTodayTotal;
    }

    public int getExperienceToday() {
        return experienceToday;
    }

    public int getLevel() {
        return level;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getExtraScore() {
        return extraScore;
    }

    public String getSaveMoney() {
        return saveMoney;
    }

    public float getNextExperienceLevelVal() {
        return nextExperienceLevelVal;
    }

    public float getCurrentExperienceLevelVal() {
        return currentExperienceLevelVal;
    }

    public float getExperienceValue() {
        return experienceValue;
    }

    /**
     * Returns the raw int despite the is prefix, so compare it with 1 rather than treat it as a
     * boolean.
     */
    public int isYearVip() {
        return isYearVip;
    }
}

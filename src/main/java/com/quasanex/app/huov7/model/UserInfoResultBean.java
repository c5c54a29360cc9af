/*
 * Holds one user's profile: player and session ids, game results (today's wins, total wins, win
 * rate, low and high score, a least-member count), the nested VIP data, names, mobile, the coin
 * balance, score points, portrait and unread count. Every member is read through a getter, and
 * there are no setters. A value that never arrives leaves numbers at zero, the float at 0.0 and
 * objects null.
 */
package com.quasanex.app.huov7.model;

public class UserInfoResultBean {
    private String playerId;
    private String sessionId;
    private int victoryCountInToday;
    private int victoryCount;
    /**
     * Kept as a whole number; the scale of the rate is not set by this class.
     */
    private int victoryRate;
    private int lowScore;
    private int highScore;
    private int leastMember;
    private VipInfo vipInfo;
    private String nickname;
    private String username;
    private String mobile;
    private String realname;
    /** Platform coin balance. */
    private float ptbcnt;
    /** Score points. */
    private String myintegral;
    private String portrait;
    /** Count of unread messages. */
    private int newmsg;

    public String getPlayerId() {
        return playerId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getVictoryCountInToday() {
        return victoryCountInToday;
    }

    public int getVictoryCount() {
        return victoryCount;
    }

    public int getVictoryRate() {
        return victoryRate;
    }

    public int getLowScore() {
        return lowScore;
    }

    public int getHighScore() {
        return highScore;
    }

    public int getLeastMember() {
        return leastMember;
    }

    public VipInfo getVipInfo() {
        return vipInfo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRealname() {
        return realname;
    }

    public float getPtbcnt() {
        return ptbcnt;
    }

    public String getMyintegral() {
        return myintegral;
    }

    public String getPortrait() {
        return portrait;
    }

    public int getNewmsg() {
        return newmsg;
    }

    /**
     * Nested VIP data: status, level and a year flag. getVipInfo returns null when this block was
     * never filled in, so check it before reading the fields.
     */
    public static class VipInfo {
        /** 0 = never opened, 1 = expired, 2 = active. */
        private int vipStatus;
        private int vipLevel;
        private boolean yearVip;

        public int getVipStatus() {
            return vipStatus;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public boolean isYearVip() {
            return yearVip;
        }
    }
}

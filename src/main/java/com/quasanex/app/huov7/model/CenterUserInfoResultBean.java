/*
 * Wraps the user-centre counters under userCenterInfo. getUserCenterInfo returns null until that
 * field is filled in.
 */
package com.quasanex.app.huov7.model;

public class CenterUserInfoResultBean {
    private CenterUserInfo userCenterInfo;

    public CenterUserInfo getUserCenterInfo() {
        return userCenterInfo;
    }

    public static class CenterUserInfo {
        /**
         * Each count reads 0 and the completion flag reads false when they are not filled in, so a
         * missing value looks the same as zero.
         */
        private int gameNum;
        private int commentCount;
        private int answerCount;
        private int commentLikeCount;
        private boolean taskIsCompleted;

        public int getGameNum() {
            return gameNum;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getAnswerCount() {
            return answerCount;
        }

        public int getCommentLikeCount() {
            return commentLikeCount;
        }

        public boolean isTaskIsCompleted() {
            return taskIsCompleted;
        }
    }
}

/*
 * Tells whether commenting is allowed, with a message, under commentInfo. allowComment reads false
 * when not filled in.
 */
package com.quasanex.app.huov7.model;

public class IsAllowCommentInfo {
    private CommentInfo commentInfo;

    public CommentInfo getCommentInfo() {
        return commentInfo;
    }

    public static class CommentInfo {
        private boolean allowComment;
        /** Why commenting is refused. */
        private String msg;

        /**
         * Read together with getMsg, which gives the reason when this is false.
         */
        public boolean isAllowComment() {
            return allowComment;
        }

        public String getMsg() {
            return msg;
        }
    }
}

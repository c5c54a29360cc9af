package com.quasanex.app.huov7.comment.model;

import java.util.List;

/**
 * One page of a game's comments: {"data": {"count": all comments, "list": this page}}.
 */
public class CommentListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private List<CommentBean> list;

        public int getCount() {
            return count;
        }

        public List<CommentBean> getList() {
            return list;
        }
    }

    /** One comment: who wrote it, its text and when (epoch seconds). */
    public static class CommentBean {
        private String username;
        private String content;
        private long create_time;

        public String getUsername() {
            return username;
        }

        public String getContent() {
            return content;
        }

        public long getCreate_time() {
            return create_time;
        }
    }
}

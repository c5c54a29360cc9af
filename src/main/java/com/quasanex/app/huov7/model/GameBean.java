/*
 * Holds one game as GameDetail and the game lists carry it: identity, icon, size and download
 * count, tags, servers, counts, media and descriptive texts. Every field is read through a getter
 * only, so values come from whoever fills the object. Object and list fields are null when absent,
 * and numbers read 0. TypeBean describes one styled tag, and CommentInfo carries a single comment
 * count.
 */
package com.quasanex.app.huov7.model;

import com.quasanex.app.huov7.comment.model.ConsultCountInfo;

import java.util.List;

public class GameBean {
    /**
     * The game id is a string, the same type that MetricGameDetailParam.buildGameId takes.
     */
    private String gameid;
    private String gamename;
    private String icon;
    /**
     * Plain type names, kept apart from the styled tags in type.
     */
    private List<String> gameTypeList;
    private String size;
    private int downcnt;
    private List<TypeBean> type;
    private List<StartServerInfo> serlist;
    /** 1 = the signed-in user has not favourited this game, any other value = favourited. */
    private int is_collect;
    /**
     * Reads 0 when not filled in, the same as a true zero.
     */
    private int deal_count;
    private CommentInfo commentInfo;
    private ConsultCountInfo consultInfo;
    /** Whether the request came from a signed-in user. */
    private boolean login;
    /**
     * Each entry's type separates images from videos (see MediaResource).
     */
    private List<MediaResource> mediaResources;
    private String desc;
    private String condition;
    private String vip_description;
    private String rebate_description;

    public String getGameid() {
        return gameid;
    }

    public String getGamename() {
        return gamename;
    }

    public String getIcon() {
        return icon;
    }

    public List<String> getGameTypeList() {
        return gameTypeList;
    }

    public String getSize() {
        return size;
    }

    public int getDowncnt() {
        return downcnt;
    }

    public List<TypeBean> getType() {
        return type;
    }

    public List<StartServerInfo> getSerlist() {
        return serlist;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public int getDeal_count() {
        return deal_count;
    }

    public CommentInfo getCommentInfo() {
        return commentInfo;
    }

    public ConsultCountInfo getConsultInfo() {
        return consultInfo;
    }

    /**
     * Describes the request rather than the game, so the same game can arrive with different
     * values of login and is_collect.
     */
    public boolean isLogin() {
        return login;
    }

    public List<MediaResource> getMediaResources() {
        return mediaResources;
    }

    public String getDesc() {
        return desc;
    }

    public String getCondition() {
        return condition;
    }

    public String getVip_description() {
        return vip_description;
    }

    public String getRebate_description() {
        return rebate_description;
    }

    public static class TypeBean {
        /** 1 = a tag shown on the detail page. */
        private int gtype;
        private String name;
        /** Hex colour without '#'. */
        private String font_color;
        /** Hex colour without '#'. */
        private String bg_color;

        public int getGtype() {
            return gtype;
        }

        public String getName() {
            return name;
        }

        /**
         * The colour comes without '#', while Color.parseColor needs the '#' prefix, so a reader
         * adds it before parsing.
         */
        public String getFont_color() {
            return font_color;
        }

        public String getBg_color() {
            return bg_color;
        }
    }

    /**
     * Wraps the count in its own object, so a missing commentInfo makes getCommentInfo return null
     * rather than 0.
     */
    public static class CommentInfo {
        private int commentNum;

        public int getCommentNum() {
            return commentNum;
        }
    }
}

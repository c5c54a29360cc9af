package com.quasanex.app.huov7.model;

import java.util.List;

/**
 * One activity notice, or (as a list row) a holder of several in {@code list}.
 */
public class HuodongNoticeBean {
    private int id;
    private String image;
    /** 2 = the target needs a signed-in user. */
    private int login_require;
    /** "1" url opened as is, "2" app path, "3" activity class name, "4" game id. */
    private String target_url_type;
    private String target_url;
    private List<HuodongNoticeBean> list;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getLogin_require() {
        return login_require;
    }

    public String getTarget_url_type() {
        return target_url_type;
    }

    public String getTarget_url() {
        return target_url;
    }

    public List<HuodongNoticeBean> getList() {
        return list;
    }

    public void setList(List<HuodongNoticeBean> list) {
        this.list = list;
    }
}

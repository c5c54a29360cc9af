/*
 * A request body for sending feedback: a contact mobile, a problem type id and the text. The
 * caller fills these through setters and it extends the SDK's BaseRequestBean.
 */
package com.quasanex.app.huov7.feedback.model;

import com.game.sdk.domain.BaseRequestBean;

public class CommitFeedbackRequestBean extends BaseRequestBean {
    /**
     * Contact number for the feedback.
     */
    private String mobile;
    /** Problem type id, 0..5 in the order the add screen lists them. */
    private int type;
    private String content;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

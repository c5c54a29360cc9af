/*
 * Wraps the list of feedbacks that a list response returns.
 */
package com.quasanex.app.huov7.feedback.model;

import java.util.List;

public class FeedbackListResultBean {
    private List<FeedbackBean> list;

    public List<FeedbackBean> getList() {
        return list;
    }
}

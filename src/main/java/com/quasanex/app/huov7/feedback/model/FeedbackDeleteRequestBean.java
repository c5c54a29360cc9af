/*
 * A request naming the feedback to delete by its id, which is fixed when it is constructed.
 */
package com.quasanex.app.huov7.feedback.model;

import com.game.sdk.domain.BaseRequestBean;

public class FeedbackDeleteRequestBean extends BaseRequestBean {
    private String id;

    public FeedbackDeleteRequestBean(String id) {
        this.id = id;
    }
}

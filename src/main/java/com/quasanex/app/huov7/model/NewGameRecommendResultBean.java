/*
 * Holds the recommended game list directly as data.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class NewGameRecommendResultBean {
    private List<GameBean> data;

    public List<GameBean> getData() {
        return data;
    }
}

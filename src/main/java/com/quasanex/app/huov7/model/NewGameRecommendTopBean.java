/*
 * Holds a list of recommended games, set and read as the same list object with no copy.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class NewGameRecommendTopBean {
    private List<GameBean> recommendBeans;

    public List<GameBean> getRecommendBeans() {
        return recommendBeans;
    }

    public void setRecommendBeans(List<GameBean> recommendBeans) {
        this.recommendBeans = recommendBeans;
    }
}

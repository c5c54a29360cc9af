/*
 * Holds a list of games, set and read through its accessors. The same list object passes in and
 * out, with no copy.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class GameRecBean {
    private List<GameBean> gameBeanList;

    public List<GameBean> getGameBeanList() {
        return gameBeanList;
    }

    public void setGameBeanList(List<GameBean> gameBeanList) {
        this.gameBeanList = gameBeanList;
    }
}

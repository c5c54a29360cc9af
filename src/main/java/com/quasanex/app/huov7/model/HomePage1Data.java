/*
 * Groups the home page's blocks under data: three advert lists, one recommended row and two game
 * lists. The blocks share three wrapper shapes, each holding a single list: AdListBean holds
 * AdImage entries, while GameListBean and GameBeanList.RemdDataBean hold GameBean entries. Any
 * block, or the list inside it, can be null on its own, independent of the others.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class HomePage1Data {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private AdListBean hometopper;
        private AdListBean texthome;
        private GameBeanList.RemdDataBean finegame;
        private GameListBean newgame;
        private GameListBean newrmd;
        private AdListBean homehotgame;

        public AdListBean getHometopper() {
            return hometopper;
        }

        public AdListBean getTexthome() {
            return texthome;
        }

        public GameBeanList.RemdDataBean getFinegame() {
            return finegame;
        }

        public GameListBean getNewgame() {
            return newgame;
        }

        public GameListBean getNewrmd() {
            return newrmd;
        }

        public AdListBean getHomehotgame() {
            return homehotgame;
        }
    }

    /**
     * Shared by all three advert blocks, so each entry's target type decides how a tap on it is
     * handled.
     */
    public static class AdListBean {
        private List<AdImage> list;

        public List<AdImage> getList() {
            return list;
        }
    }

    public static class GameListBean {
        private List<GameBean> list;

        public List<GameBean> getList() {
            return list;
        }
    }
}

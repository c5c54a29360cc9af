/*
 * Holds a paged list of specials: data carries a total count and the entries. Each entry has a
 * title, a description, an image, the game id its image opens, and a nested game list. The games
 * sit four levels deep (data, list, game_list, list), so a reader null-checks at each level.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class SpecialListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private List<ListBeanX> list;

        public int getCount() {
            return count;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        /** One special (topic) with its games. */
        public static class ListBeanX {
            private String title;
            private String description;
            private String image;
            /** Game opened by a tap on the image. */
            private int icon_app_id;
            /**
             * Wraps the games in one more object; read them through getGame_list().getList(), and
             * either step may be null.
             */
            private GameListBean game_list;

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getImage() {
                return image;
            }

            public int getIcon_app_id() {
                return icon_app_id;
            }

            public GameListBean getGame_list() {
                return game_list;
            }

            public static class GameListBean {
                private List<GameBean> list;

                public List<GameBean> getList() {
                    return list;
                }
            }
        }
    }
}

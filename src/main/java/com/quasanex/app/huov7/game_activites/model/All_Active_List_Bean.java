/*
 * Nests the fields of one list entry (id, name, creation time and image) two classes deep. The
 * outer classes hold no fields of their own, and every field is read only through a getter.
 */
package com.quasanex.app.huov7.game_activites.model;

public class All_Active_List_Bean {

    public static class DataBean {

        public static class ListBean {
            private int id;
            private String name;
            private String createTime;
            private String img;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getImg() {
                return img;
            }
        }
    }
}

/*
 * Lists the user's small accounts in a game through a data object holding a list of accounts. Each
 * account has a member id, a nickname, its total charge as text, role info per server, and a
 * selected flag that the screen toggles. The outer class has no fields of its own.
 */
package com.quasanex.app.huov7.shop.model;

import java.util.List;

public class MyAccountBean {

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /** One small account of the user in a game. */
        public static class ListBean {
            private int mg_mem_id;
            private String nickname;
            /** Total recharged, in yuan. */
            private String charge;
            private List<RoleInfoBean> role_info;
            /** Picked in the list (set by the screen). */
            private boolean selected;

            public int getMg_mem_id() {
                return mg_mem_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getCharge() {
                return charge;
            }

            public List<RoleInfoBean> getRole_info() {
                return role_info;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }

    public static class RoleInfoBean {
        /**
         * A public field read directly; each role keeps only its server name.
         */
        public String servername;
    }
}

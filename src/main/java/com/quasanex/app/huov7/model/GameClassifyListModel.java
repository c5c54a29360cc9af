/*
 * Wraps a list of game categories with a count under data. GameClassify carries only a name, and
 * unlike the other beans it can be built directly through its constructor, as
 * MainBottomGameClassifyBean's list needs.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class GameClassifyListModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private List<GameClassify> list;

        public int getCount() {
            return count;
        }

        public List<GameClassify> getList() {
            return list;
        }
    }

    public static class GameClassify {
        private String name;

        public GameClassify(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}

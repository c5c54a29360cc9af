/*
 * Holds a category list that starts empty, never null. The getter returns the list itself, not a
 * copy, so callers can add to it in place.
 */
package com.quasanex.app.huov7.model;

import java.util.ArrayList;
import java.util.List;

public class MainBottomGameClassifyBean {
    private List<GameClassifyListModel.GameClassify> gameclassifyList = new ArrayList<>();

    public List<GameClassifyListModel.GameClassify> getGameclassifyList() {
        return gameclassifyList;
    }
}

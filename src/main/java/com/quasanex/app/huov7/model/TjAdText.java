/*
 * Wraps a list of AdImage items; the constructor keeps the given list itself, not a copy.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class TjAdText {
    private List<AdImage> list;

    public TjAdText(List<AdImage> list) {
        this.list = list;
    }

    public List<AdImage> getList() {
        return list;
    }
}

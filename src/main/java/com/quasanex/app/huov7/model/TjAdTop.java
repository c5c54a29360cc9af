/*
 * Holds a list of AdImage items exactly as passed in, with no copy and no null check.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class TjAdTop {
    private List<AdImage> list;

    public TjAdTop(List<AdImage> list) {
        this.list = list;
    }

    public List<AdImage> getList() {
        return list;
    }
}

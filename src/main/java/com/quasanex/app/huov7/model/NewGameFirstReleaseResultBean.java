/*
 * Holds the list of release rows directly as data.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class NewGameFirstReleaseResultBean {
    private List<NewGameFirstReleaseDataBean> data;

    public List<NewGameFirstReleaseDataBean> getData() {
        return data;
    }
}

/*
 * Event for a picked small account: its member id, nickname, total charge and server names, all
 * set once in the constructor. The name list is stored as the same reference that was passed in,
 * so the sender and receiver share one list.
 */
package com.quasanex.app.huov7.shop.model;

import java.util.List;

public class SelectLittleAccountEvent {
    private String mgMemId;
    /** Nickname of the small account. */
    private String accont;
    private String charge;
    private List<String> serverNameList;

    public SelectLittleAccountEvent(String mgMemId, String accont, String charge, List<String> serverNameList) {
        this.mgMemId = mgMemId;
        this.accont = accont;
        this.charge = charge;
        this.serverNameList = serverNameList;
    }

    public String getMgMemId() {
        return mgMemId;
    }

    public String getAccont() {
        return accont;
    }

    public String getCharge() {
        return charge;
    }

    public List<String> getServerNameList() {
        return serverNameList;
    }
}

/*
 * One problem type: an id and a name, fixed at construction, plus a selected flag that can change.
 */
package com.quasanex.app.huov7.feedback.model;

public class ProblemTypeBean {
    private int id;
    private String name;
    /** Picked on the add screen. */
    private boolean selected;

    public ProblemTypeBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * False until setSelected(true) is called.
     */
    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

package com.quasanex.app.huov7.comment.ui.fragment;

import com.quasanex.app.huov7.base.PlainFragment;

/**
 * A game's comments; plain for now: says there are none.
 */
public class CommentListFragment extends PlainFragment {

    public static CommentListFragment newInstance(String gameId) {
        return new CommentListFragment();
    }

    @Override
    protected String getText() {
        return "暂无点评";
    }
}

package com.quasanex.app.huov7.ui.fragment;

import com.quasanex.app.huov7.base.PlainFragment;

/**
 * A game's gifts; plain for now: says there are none.
 */
public class CommonGiftFragment extends PlainFragment {

    public static CommonGiftFragment newInstance(String gameId) {
        return new CommonGiftFragment();
    }

    @Override
    protected String getText() {
        return "暂无礼包";
    }
}

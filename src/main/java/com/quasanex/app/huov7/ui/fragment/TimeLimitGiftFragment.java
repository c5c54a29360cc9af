package com.quasanex.app.huov7.ui.fragment;

import com.quasanex.app.huov7.base.PlainFragment;

/**
 * A game's limited-time gifts; plain for now: says there are none.
 */
public class TimeLimitGiftFragment extends PlainFragment {

    public static TimeLimitGiftFragment newInstance(String gameId) {
        return new TimeLimitGiftFragment();
    }

    @Override
    protected String getText() {
        return "暂无限时礼包";
    }
}

package com.quasanex.app.huov7.base;

import android.os.Bundle;
import android.widget.TextView;

import com.quasanex.app.huov7.R;

/**
 * Base of the plain pages: one line of text saying what the page would list.
 */
public class PlainFragment extends AutoLazyFragment {

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_plain_text);
        ((TextView) findViewById(R.id.tv_plain)).setText(getText());
    }

    protected String getText() {
        return "";
    }
}

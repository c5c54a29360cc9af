/*
 * Opens a viewer for one entry of a media list. start reduces each MediaResource to its URL and
 * passes the URL list and the index as intent extras. onCreate reads them back and loads the URL
 * at that index into iv_media with GlideUtils.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.PlainActivity;
import com.quasanex.app.huov7.model.MediaResource;
import com.quasanex.app.huov7.util.GlideUtils;

import java.util.ArrayList;

/**
 * Shows the media of a list at the given index; plain for now: the image of that item.
 */
public class GameMediaResourceDetailActivity extends PlainActivity {
    private static final String EXTRA_URLS = "urls";
    private static final String EXTRA_INDEX = "index";

    /**
     * type says where the list comes from; this plain viewer shows every list the same way.
     */
    public static void start(Context context, ArrayList<MediaResource> mediaResources, int index, int type) {
        start(context, mediaResources, index);
    }

    public static void start(Context context, ArrayList<MediaResource> mediaResources, int index) {
        ArrayList<String> urls = new ArrayList<>();
        // A null mediaResources throws here. An empty list gives an empty URL list, for which
        // onCreate shows nothing.
        for (MediaResource mediaResource : mediaResources) {
            urls.add(mediaResource.getUrl());
        }
        Intent intent = newIntent(context, GameMediaResourceDetailActivity.class, "查看图片");
        intent.putStringArrayListExtra(EXTRA_URLS, urls);
        intent.putExtra(EXTRA_INDEX, index);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        int index = getIntent().getIntExtra(EXTRA_INDEX, 0);
        // Missing extras or an out-of-range index leave the image empty instead of throwing. With
        // 3 URLs, for example, index 5 or -1 loads nothing.
        if (urls != null && index >= 0 && index < urls.size()) {
            GlideUtils.loadImage((ImageView) findViewById(R.id.iv_media), urls.get(index));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_media_resource_detail;
    }
}

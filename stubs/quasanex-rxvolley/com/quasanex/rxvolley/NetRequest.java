// Stand-in for the app maker's RxVolley wrapper: a request builder that sends through RxVolley and shows a loading dialog on the owner's screen.
package com.quasanex.rxvolley;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v4.app.Fragment;

import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.HttpParams;

public class NetRequest {

    private final Object owner;
    private HttpParams params = new HttpParams();
    private boolean showDialog = true;

    private NetRequest(Object owner) {
        this.owner = owner;
    }

    /**
     * The owner is the screen (activity or fragment) that sends the request, or any other object.
     */
    public static NetRequest request(Object owner) {
        return new NetRequest(owner);
    }

    public NetRequest setParams(HttpParams params) {
        this.params = params;
        return this;
    }

    public NetRequest setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
        return this;
    }

    /** Set by the sell-edit submit; it changes nothing here. */
    public NetRequest setFlag(boolean flag) {
        return this;
    }

    public void get(String url, HttpCallback callback) {
        prepare(callback);
        RxVolley.get(url, params, callback);
    }

    public void post(String url, HttpCallback callback) {
        prepare(callback);
        RxVolley.post(url, params, callback);
    }

    public void send(String url, HttpCallback callback) {
        post(url, callback);
    }

    private void prepare(HttpCallback callback) {
        if (!showDialog || !(callback instanceof HttpJsonCallBackDialog)) {
            return;
        }
        Activity activity = null;
        if (owner instanceof Activity) {
            activity = (Activity) owner;
        } else if (owner instanceof Fragment) {
            activity = ((Fragment) owner).getActivity();
        }
        if (activity != null && !activity.isFinishing()) {
            ProgressDialog dialog = new ProgressDialog(activity);
            dialog.setMessage("加载中...");
            ((HttpJsonCallBackDialog<?>) callback).dialog = dialog;
        }
    }
}

// Stand-in for the RxVolley library: the request callback; every hook does nothing unless overridden.
package com.kymjs.rxvolley.client;

public abstract class HttpCallback {

    /** Called on the calling thread just before the request is sent. */
    public void onPreStart() {
    }

    /** Called on the main thread with the response body of a 2xx reply. */
    public void onSuccess(String t) {
    }

    /** Called on the main thread with the HTTP status (or -1 when no reply came) and a message. */
    public void onFailure(int errorNo, String strMsg) {
    }

    /** Called on the main thread after onSuccess or onFailure. */
    public void onFinish() {
    }
}

// Stand-in for OkGo 2's string callback (com.lzy.okgo.callback.StringCallback). Every method is called on the main thread,
// except onBefore, which runs on the calling thread before the request is sent.
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {

    public void onBefore(BaseRequest request) {
    }

    /** Any HTTP response, whatever its code. */
    public abstract void onSuccess(String s, Call call, Response response);

    public void onCacheSuccess(String s, Call call) {
    }

    public void onCacheError(Call call, Exception e) {
    }

    /** The request failed (no HTTP response) and no cache was asked for. */
    public void onError(Call call, Response response, Exception e) {
    }

    /** Last, after every other callback. */
    public void onAfter(String s, Exception e) {
    }
}

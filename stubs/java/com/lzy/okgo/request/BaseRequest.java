// Stand-in for OkGo 2's request base (com.lzy.okgo.request.BaseRequest): the chained settings this app uses and
// execute(StringCallback), sent asynchronously through OkHttp 3 with the callbacks on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {

    /** Bodies stored by REQUEST_FAILED_READ_CACHE, by cache key, for the life of the process. */
    private static final Map<String, String> CACHE = Collections.synchronizedMap(new HashMap<String, String>());

    protected final String url;
    protected Object tag;
    protected String cacheKey;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected final List<String[]> headers = new ArrayList<>();
    protected final List<String[]> params = new ArrayList<>();

    protected BaseRequest(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.add(new String[]{key, value});
        return (R) this;
    }

    /** Adds the entries; with isReplace an existing param of the same name is dropped first. */
    public R params(Map<String, String> map, boolean isReplace) {
        if (map == null) return (R) this;
        for (Map.Entry<String, String> e : map.entrySet()) {
            if (isReplace) {
                for (Iterator<String[]> it = params.iterator(); it.hasNext(); ) {
                    if (it.next()[0].equals(e.getKey())) it.remove();
                }
            }
            params.add(new String[]{e.getKey(), e.getValue()});
        }
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    /** The method, url and body of this request; the headers and tag are added by execute. */
    protected abstract Request.Builder newRequestBuilder();

    public void execute(final StringCallback callback) {
        callback.onBefore(this);
        Request.Builder builder = newRequestBuilder().tag(tag);
        for (String[] h : headers) builder.addHeader(h[0], h[1]);
        final boolean readCache = cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE;
        final Handler main = new Handler(Looper.getMainLooper());
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        String cached = null;
                        if (readCache && !call.isCanceled()) {
                            cached = CACHE.get(cacheKey);
                            if (cached != null) callback.onCacheSuccess(cached, call);
                            else callback.onCacheError(call, e);
                        } else {
                            callback.onError(call, null, e);
                        }
                        callback.onAfter(cached, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                final String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                // OkGo keeps its cache in a database, so stored bodies there outlast a restart; in
                // this stub they live only in the static map.
                if (readCache && response.isSuccessful()) CACHE.put(cacheKey, body);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(body, call, response);
                        callback.onAfter(body, null);
                    }
                });
            }
        });
    }
}

// Stand-in for OkGo 2's DELETE request (com.lzy.okgo.request.DeleteRequest); params go into the query string.
package com.lzy.okgo.request;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class DeleteRequest extends BaseRequest<DeleteRequest> {

    public DeleteRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder newRequestBuilder() {
        HttpUrl.Builder u = HttpUrl.parse(url).newBuilder();
        for (String[] p : params) u.addQueryParameter(p[0], p[1]);
        return new Request.Builder().url(u.build()).delete();
    }
}

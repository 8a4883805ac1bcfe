// Stand-in for OkGo 2's GET request (com.lzy.okgo.request.GetRequest); params go into the query string.
package com.lzy.okgo.request;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder newRequestBuilder() {
        HttpUrl.Builder u = HttpUrl.parse(url).newBuilder();
        for (String[] p : params) u.addQueryParameter(p[0], p[1]);
        return new Request.Builder().url(u.build()).get();
    }
}

// Stand-in for OkGo 2's POST request (com.lzy.okgo.request.PostRequest): a given request body, or the params as a form,
// or as multipart with files.
package com.lzy.okgo.request;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest<PostRequest> {

    private RequestBody requestBody;
    private boolean multipart;
    private final List<Object[]> files = new ArrayList<>();

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    public PostRequest isMultipart(boolean isMultipart) {
        this.multipart = isMultipart;
        return this;
    }

    public PostRequest params(String key, File file) {
        files.add(new Object[]{key, file});
        return this;
    }

    @Override
    protected Request.Builder newRequestBuilder() {
        RequestBody body = requestBody;
        if (body == null && (multipart || !files.isEmpty())) {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String[] p : params) mb.addFormDataPart(p[0], p[1]);
            for (Object[] f : files) {
                File file = (File) f[1];
                String type = URLConnection.guessContentTypeFromName(file.getName());
                mb.addFormDataPart((String) f[0], file.getName(),
                        RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file));
            }
            body = mb.build();
        } else if (body == null) {
            FormBody.Builder fb = new FormBody.Builder();
            for (String[] p : params) fb.add(p[0], p[1]);
            body = fb.build();
        }
        return new Request.Builder().url(url).post(body);
    }
}

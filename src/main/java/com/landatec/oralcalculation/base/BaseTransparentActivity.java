package com.landatec.oralcalculation.base;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.landatec.oralcalculation.utils.AESUtil;
import com.landatec.oralcalculation.utils.LogUtils;
import com.landatec.oralcalculation.utils.SPUtils;
import com.landatec.oralcalculation.utils.Tools;
import com.landatec.oralcalculation.weight.CustomLoadingDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Base of every screen: sets the layout from getLayoutResId, then calls initView, initData and
 * initListener in that order. Requests follow the same contract as BaseFragment's, with this
 * activity as context.
 */
public abstract class BaseTransparentActivity extends AppCompatActivity {

    public Gson gson = new Gson();
    private CustomLoadingDialog loadingDailog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        // Made before initView, because subclasses may send requests from there.
        loadingDailog = new CustomLoadingDialog(this);
        initView();
        initData(savedInstanceState);
        initListener();
    }

    @Override
    protected void onDestroy() {
        // A request that is still running would otherwise leave the dialog attached to a dead window.
        loadingDailog.dismiss();
        super.onDestroy();
    }

    public abstract int getLayoutResId();

    public abstract void initView();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void initListener();

    /**
     * Uses the toolbar as action bar without its title; back is handled by each screen's own view.
     */
    public void settoolBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    /**
     * Uses the tag as cache key, reads the cache on failure, and shows the loading dialog.
     */
    public void requestNetGet(String url, String isCanDelete) {
        requestNetGet(url, isCanDelete, isCanDelete, true, true);
    }

    public void requestNetGet(String url, String isCanDelete, boolean isShowLoadding) {
        requestNetGet(url, isCanDelete, isCanDelete, true, isShowLoadding);
    }

    /**
     * Every response reaches loadNetResult whatever its HTTP code; errors only close the dialog.
     */
    public void requestNetGet(String url, String isCanDelete, final String finalCacheKey, boolean cache, boolean isShowLoadding) {
        String token = (String) SPUtils.getParam(this, "token", "");
        CacheMode cacheMode = cache ? CacheMode.REQUEST_FAILED_READ_CACHE : CacheMode.NO_CACHE;
        GetRequest getRequest = OkGo.<String>get(url)
                .tag(isCanDelete)
                .headers("XMLHttpRequest", "XMLHttpRequest")
                .headers("app-key", AESUtil.getInstance().encrypt(Tools.getDeviceInfo(this).getBytes()))
                .cacheKey(finalCacheKey)
                .cacheMode(cacheMode);
        if (!TextUtils.isEmpty(token))
            getRequest.headers("Authorization", token);
        getRequest.execute(resultCallback(isCanDelete, finalCacheKey, isShowLoadding));
    }

    /**
     * Caching is off and the loading dialog is shown.
     */
    public void requestNetPostJson(String url, String params, String isCanDelete) {
        requestNetPostJson(url, params, isCanDelete, "", false, true);
    }

    /**
     * Sends params as a JSON body with only the app-key header. Errors only close the dialog.
     */
    public void requestNetPostJson(String url, String params, String finalIsCanDelete, String finalCacheKey, boolean cache, boolean isShowLoadding) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, params);
        CacheMode cacheMode = cache ? CacheMode.REQUEST_FAILED_READ_CACHE : CacheMode.NO_CACHE;
        PostRequest postRequest = OkGo.<String>post(url)
                .tag(finalIsCanDelete)
                .cacheKey(finalCacheKey)
                .requestBody(body)
                .cacheMode(cacheMode);
        postRequest.headers("app-key", AESUtil.getInstance().encrypt(Tools.getDeviceInfo(this).getBytes()));
        postRequest.execute(resultCallback(finalIsCanDelete, finalCacheKey, isShowLoadding));
    }

    /**
     * The callback of both request kinds: each answer, cached or not, goes to loadNetResult under
     * tag and cacheKey; the loading dialog shows before the request when asked and closes after it.
     */
    private StringCallback resultCallback(final String tag, final String cacheKey, final boolean isShowLoadding) {
        return new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    loadNetResult(tag, cacheKey, s, call, response, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCacheSuccess(String s, Call call) {
                super.onCacheSuccess(s, call);
                try {
                    loadNetResult(tag, cacheKey, s, call, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                if (isShowLoadding)
                    loadingDailog.show();
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                if (isShowLoadding)
                    loadingDailog.dismiss();
            }

            @Override
            public void onCacheError(Call call, Exception e) {
                super.onCacheError(call, e);
                loadingDailog.dismiss();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                loadingDailog.dismiss();
            }
        };
    }

    /**
     * Single entry point for all responses; subclasses branch on tag. s is null on errors, and
     * response is null for cached results.
     */
    public void loadNetResult(String tag, String cacheKey, String s, Call call, Response response, Exception e) {
        LogUtils.e("请求结果：", s);
        if (TextUtils.isEmpty(s) && e != null) {
            LogUtils.e("请求异常：", e.toString());
        }
    }
}

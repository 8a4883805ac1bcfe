/*
 * Provides a base fragment that runs subclass setup hooks in a fixed order, defers a one-time data
 * load until the view exists and the fragment has been shown, sets up a custom toolbar, and sends
 * GET, form POST, multipart POST, JSON POST and DELETE requests through OkGo. onCreateView calls
 * initContentView, initView, loadData and initListener, then marks the fragment prepared and tries
 * lazyLoad; onHiddenChanged tries lazyLoad again each time the fragment is shown, so lazyLoadData
 * runs at most once per created view. Each request can show the shared loading dialog while it
 * runs, is tagged with a string that cancel can use, and passes response bodies to loadNetResult.
 */
package com.landatec.oralcalculation.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.landatec.oralcalculation.R;
import com.landatec.oralcalculation.utils.AESUtil;
import com.landatec.oralcalculation.utils.LogUtils;
import com.landatec.oralcalculation.utils.SPUtils;
import com.landatec.oralcalculation.utils.ToastUtil;
import com.landatec.oralcalculation.utils.Tools;
import com.landatec.oralcalculation.weight.CustomLoadingDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public abstract class BaseFragment extends Fragment {

    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";

    // 当前fragment上下文
    public Context mContext;
    // 当前页面名称
    private String mPageName;

    /**
     * Holds the inflater from the latest onCreateView call, so it is null until the view has been
     * created.
     */
    protected LayoutInflater inflater;

    /**
     * Only getTitle and setTitle read or write this; initToolBar takes its title as a parameter
     * and does not read this field.
     */
    protected String fragmentTitle;

    private boolean isVisible;//当前界面是否可见
    private boolean isPrepared;//控件是否已初始化
    private boolean isFirstLoad = true;//是否是第一次加载
    /**
     * Created once per fragment instance in onCreateView. Every request callback calls show or
     * dismiss on it, so requests must start only after onCreateView has run.
     */
    private CustomLoadingDialog loadingDailog;

    public Map<String, String> params = new HashMap<>();

    public BaseFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        initLoadingDialog();
        // Assigned before the subclass hooks run, so initView, loadData and the request helpers
        // can use it. The request methods read the token and device info through it.
        mContext = getActivity();
        // Reset on every view creation, so each newly created view may run lazyLoadData once more.
        isFirstLoad = true;

        if(savedInstanceState != null){
            savedInstanceState.putParcelable("android:support:fragments", null); //清除保存的fragment状态
        }

        // Holds the hosting activity's class name, not the fragment's, because mContext is the
        // activity. A fragment hosted in a class named MainActivity gets "MainActivity".
        mPageName = mContext.getClass().getSimpleName() ;
        // The hooks run in this order: the layout is built first, then views are bound, then
        // loadData and initListener run. A subclass may rely on its views existing in loadData and
        // initListener.
        View view = initContentView(inflater, container, savedInstanceState);
        initView(view);
        loadData();
        initListener();
        // isPrepared is set only after all hooks return, so lazyLoadData never sees unbound views.
        // At this point lazyLoad passes only if an earlier onHiddenChanged(false) already set
        // isVisible.
        isPrepared = true;
        lazyLoad();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Built from getActivity() directly, because mContext is assigned only after this call in
     * onCreateView. The null check keeps one dialog per instance across repeated view creation.
     */
    private void initLoadingDialog() {
        if (loadingDailog == null) {
            loadingDailog = new CustomLoadingDialog(getActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * 所有继承BaseFragment的子类都在这个方法中实现布局
     * @param inflater inflater
     * @param container container
     *  @param savedInstanceState savedInstanceState
     */
    protected abstract View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 初始化View
     */
    public abstract void initView(View currentView);

    /**
     * 初始化数据
     */
    public abstract void loadData();

    /**
     * 初始化监听器
     */
    public abstract void initListener();


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Android calls this only when a FragmentTransaction shows or hides the fragment, so
        // isVisible changes only through show and hide, not through the fragment being added.
        if (!hidden) {//相当于Fragment的onResume
            isVisible = true;
            onVisible();
        } else {//相当于Fragment的onPause
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected  void onInvisible(){

    }

    /**
     * 延迟加载：控件已初始化、界面可见且是第一次加载时才调用lazyLoadData
     */
    protected void lazyLoad() {
        // All three gates must pass. Trace: in onCreateView, prepared is true but visible is
        // false, so it returns. On the first show, visible and first are both true, so first
        // becomes false and lazyLoadData runs. On a later show, first is false, so it returns. The
        // flag is cleared before the call, so a lazyLoad made from inside lazyLoadData does
        // nothing.
        if (!isPrepared || !isVisible || !isFirstLoad) {
            return;
        }
        //填充各控件的数据
        isFirstLoad = false;
        lazyLoadData();
    }

    protected abstract void lazyLoadData();

    /**------------------------------------     toolBar操作  ---------------------------------------------*/
    /**
     * 获取页面标题
     * @return
     */
    public String getTitle() {
        // Returns "" rather than null when no title has been set.
        return TextUtils.isEmpty(fragmentTitle) ? "" : fragmentTitle;
    }

    /**
     * 设置页面标题
     * @param title
     */
    public void setTitle(String title) {
        this.fragmentTitle = title;
    }

    /**
     * 设置toolbar
     * @param toolbar
     * @param title
     */
    public void initToolBar(Toolbar toolbar, String title,@DrawableRes int bgID) {
        // This overload has no back button and uses 0 for rightSrcId. The other overloads fill in
        // the missing arguments: overloads that take an int title resolve it with getString, and
        // most of them enable the back button.
        initToolBar(toolbar, false, title,0,bgID);
    }

    /**
     * 设置toolbar
     * @param toolbar
     * @param needBackButton
     * @param title
     */
    public void initToolBar(Toolbar toolbar, String title, boolean needBackButton,@DrawableRes int bgID) {
        initToolBar(toolbar, needBackButton, title,0,bgID);
    }

    public void initToolBar(Toolbar toolbar, String title, int rightSrcId,@DrawableRes int bgID) {
        initToolBar(toolbar, true, title,rightSrcId,bgID);
    }

    public void initToolBar(Toolbar toolbar, int fragmentTitleId,@DrawableRes int bgID) {
        initToolBar(toolbar, true, getString(fragmentTitleId),0,bgID);
    }

    public void initToolBar(Toolbar toolbar, int fragmentTitleId, int rightSrcId, @DrawableRes int bgID) {
        initToolBar(toolbar, true, getString(fragmentTitleId),rightSrcId,bgID);
    }



    /**
     * Passing 0 as bgID leaves the toolbar's current background unchanged.
     */
    public void initToolBar(Toolbar toolbar, boolean backAble, String title) {
        initToolBar(toolbar, backAble, title,0,0);
    }

    public void initToolBar(Toolbar toolbar, boolean backAble, int fragmentTitleId,@DrawableRes int bgID) {
        initToolBar(toolbar, backAble, getString(fragmentTitleId),0,bgID);
    }


    /**
     * 设置toolbar
     * @param toolbar
     * @param backAble
     * @param title
     */
    public void initToolBar(Toolbar toolbar, boolean backAble, String title, int rightSrcId,@DrawableRes int bgID) {

        // The toolbar's layout must contain a TextView with the id title. The host activity must
        // be an AppCompatActivity because of the casts below.
        TextView titleTextView = (TextView) toolbar.findViewById(R.id.title);
        // A bgID of 0 means the background is left as it is.
        if(bgID!= 0)
        toolbar.setBackgroundResource(bgID);
        if (backAble) {
            titleTextView.setText(title);
        } else {
            titleTextView.setText(title);
        }

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(backAble);
        // The action bar sets its own navigation listener, so the back tap is hooked after it.
        if (backAble) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back taps go to onToolBarBack instead of popping the activity, so navigation
                    // happens only if a subclass overrides it.
                    onToolBarBack();
                }
            });
        }
    }


    /**
     * 子类若需要对通用toolbar进行其他操作，可重写
     */
    public void onToolBarBack() {
        // The default only logs. A subclass must override this method to close or navigate.
        Log.e("ToolBar：", "点击了返回按钮");
    }

    /**
     * <p>网络请求操作</p>
     */

    public Gson gson = new Gson();

    public void requestNetPost(String url, Map<String, String> params, String isCanDelete) {
        // Uses the tag as the cache key too, with caching on and the dialog shown. For example,
        // requestNetPost(url, p, "login") tags the call "login", caches under "login" with
        // REQUEST_FAILED_READ_CACHE, and shows the loading dialog.
        requestNetPost(url, params, isCanDelete, isCanDelete,true,true);
    }
    public void requestNetPost(String url, Map<String, String> params, String isCanDelete,boolean cache) {
        requestNetPost(url, params, isCanDelete, isCanDelete,cache,true);
    }
    public void requestNetPost(String url, Map<String, String> params, String isCanDelete,boolean cache,boolean isShowLoading) {
        requestNetPost(url, params, isCanDelete, isCanDelete,cache,isShowLoading);
    }

    /**
     * cache=true uses REQUEST_FAILED_READ_CACHE: the network is tried first, and if it fails the
     * cached body stored under finalCacheKey goes to onCacheSuccess. false turns caching off.
     */
    public void requestNetPost(String url, Map<String, String> params, String finalIsCanDelete, final String finalCacheKey,boolean cache,boolean isShowLoading) {

        // The token is read from SPUtils under the key "token", defaulting to "". When it is
        // empty, the Authorization header is left off.
        String token = (String) SPUtils.getParam(mContext,"token","");
        CacheMode cacheMode;
        if(cache){
            cacheMode = CacheMode.REQUEST_FAILED_READ_CACHE;
        }else{
            cacheMode =  CacheMode.NO_CACHE;
        }
        // The app-key header is computed again on every call by encrypting the bytes of
        // Tools.getDeviceInfo with AESUtil.
        PostRequest postRequest = OkGo.<String>post(url)//
                .tag(finalIsCanDelete)//
                .params(params,false)
                .cacheKey(finalCacheKey)
                .cacheMode(cacheMode)
                .headers("XMLHttpRequest","XMLHttpRequest")
                .headers("app-key", AESUtil.getInstance().encrypt(Tools.getDeviceInfo(mContext).getBytes()));
        if(!TextUtils.isEmpty(token))
                postRequest
                .headers("Authorization", token);

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {

                    // Only status 200 reaches loadNetResult. Any other status in onSuccess is
                    // treated as an error body: the server's "message" field is shown as a toast,
                    // and optString gives "" if that field is missing.
                    if (response.code() == 200) {

                        loadNetResult(finalIsCanDelete, finalCacheKey, s, call, response, null);
                    } else {
                        JSONObject jsonObject = new JSONObject(s);
                        String result = jsonObject.optString("message");
                        ToastUtil.show(result);
                    }
                } catch (Exception e) {
                    // This catch handles a non-200 body that is not JSON, and also anything
                    // loadNetResult throws. Both end in the generic failure toast.
                    e.printStackTrace();
                    Log.e("失败原因", e.getMessage());
                    ToastUtil.show("操作失败");
                }
            }

            @Override
            public void onCacheSuccess(String s, Call call) {
                // A cached body arrives here with a null Response, so a loadNetResult override
                // must not assume that response is non-null.
                super.onCacheSuccess(s, call);
                try {
                    loadNetResult(finalIsCanDelete, finalCacheKey, s, call, null, null);
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                // The dialog is shown only when requested.
                if(isShowLoading)
                loadingDailog.show();
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // onAfter follows both success and failure, so the dialog this request showed is
                // closed here as well as in the error callbacks.
                if(isShowLoading)
                loadingDailog.dismiss();
            }

            @Override
            public void onCacheError(Call call, Exception e) {
                super.onCacheError(call, e);
                try {
                    // Passes a null body together with the exception, which makes the base
                    // loadNetResult log the exception.
                    loadNetResult(finalIsCanDelete, finalCacheKey, null, call, null, e);
                    loadingDailog.dismiss();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                try {
                    loadNetResult(finalIsCanDelete, finalCacheKey, null, call, response, e);
                    loadingDailog.dismiss();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }


    /**
     * get请求方式
     * @param url         接口名称
     * @param isCanDelete 请求标记
     */
    public void requestNetGet(String url, String isCanDelete) {
        // Both short GET overloads use the tag as the cache key, with caching on; the first also
        // shows the dialog.
        requestNetGet(url, isCanDelete, isCanDelete, true,true);
    }



    /**
     * get请求方式
     * @param url         接口名称
     * @param isCanDelete 请求标记
     */
    public void requestNetGet(String url, String isCanDelete,boolean isShowLoadding) {
        requestNetGet(url, isCanDelete, isCanDelete, true,isShowLoadding);
    }

    /**
     * This overload lets the caller choose caching and the dialog, and still reuses the tag as the
     * cache key.
     */
    public void requestNetGet(String url, String isCanDelete, boolean cache,boolean isShowLoadding) {
        requestNetGet(url, isCanDelete, isCanDelete, cache,isShowLoadding);
    }


    /**
     * Same flow as the form POST above, plus an optional file part.
     */
    public void requestNetPost(String url, Map<String, String> params, List<String> filleys, List<File> files,String finalIsCanDelete, final String finalCacheKey,boolean cache,boolean isShowLoading) {

        String token = (String) SPUtils.getParam(mContext,"token","");
        CacheMode cacheMode;
        if(cache){
            cacheMode = CacheMode.REQUEST_FAILED_READ_CACHE;
        }else{
            cacheMode =  CacheMode.NO_CACHE;
        }
        PostRequest postRequest = OkGo.<String>post(url)//
                .tag(finalIsCanDelete)//
                .headers("XMLHttpRequest","XMLHttpRequest")
                .headers("app-key", AESUtil.getInstance().encrypt(Tools.getDeviceInfo(mContext).getBytes()))
                .params(params,false)
                .cacheKey(finalCacheKey)
                .cacheMode(cacheMode);
        if(!TextUtils.isEmpty(token))
            postRequest
                    .headers("Authorization", token);
        // A non-null list switches the request to multipart and sends only its first element,
        // under the field name "file". A non-null empty list makes get(0) throw before the request
        // is sent.
        if(files != null){
            postRequest.isMultipart(true);
            postRequest.params("file",files.get(0));
        }

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {

                    if (response.code() == 200) {

                        loadNetResult(finalIsCanDelete, finalCacheKey, s, call, response, null);
                    } else {
                        JSONObject jsonObject = new JSONObject(s);
                        String result = jsonObject.optString("message");
                        ToastUtil.show(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("--失败原因--", e.getMessage());
                    ToastUtil.show("操作失败");
                }
            }

            @Override
            public void onCacheSuccess(String s, Call call) {
                super.onCacheSuccess(s, call);
                try {
                    loadNetResult(finalIsCanDelete, finalCacheKey, s, call, null, null);
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                if(isShowLoading)
                loadingDailog.show();
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // Unlike the other callbacks, this one guards against a null dialog before
                // dismissing it.
                if(isShowLoading && loadingDailog != null)
                loadingDailog.dismiss();
            }

            @Override
            public void onCacheError(Call call, Exception e) {
                super.onCacheError(call, e);
                try {
                    loadNetResult(finalIsCanDelete, finalCacheKey, null, call, null, e);
                    loadingDailog.dismiss();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                try {
                    loadNetResult(finalIsCanDelete, finalCacheKey, null, call, response, e);
                    loadingDailog.dismiss();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }


    /**
     * get请求方式
     */
    public void requestNetGet(String url, String isCanDelete, final String finalCacheKey, boolean cache,boolean isShowLoadding) {
        // Builds the request like the POST paths but sends no form parameters; the token, headers
        // and cache mode are handled the same way.
        String token = (String) SPUtils.getParam(mContext,"token","");
        CacheMode cacheMode;
        if(cache){
            cacheMode = CacheMode.REQUEST_FAILED_READ_CACHE;
        }else{
            cacheMode =  CacheMode.NO_CACHE;
        }
        GetRequest getRequest = OkGo.<String>get(url)//
                .tag(isCanDelete)//
                .headers("XMLHttpRequest","XMLHttpRequest")
                .headers("app-key", AESUtil.getInstance().encrypt(Tools.getDeviceInfo(mContext).getBytes()))
                .cacheKey(finalCacheKey)
                .cacheMode(cacheMode);
        if(!TextUtils.isEmpty(token))
            getRequest
                    .headers("Authorization", token);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    // The GET path has no status check, so every body that reaches onSuccess goes
                    // to loadNetResult, whatever the HTTP code.
                    loadNetResult(isCanDelete, finalCacheKey, s, call, response, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCacheSuccess(String s, Call call) {
                super.onCacheSuccess(s, call);
                try {
                    loadNetResult(isCanDelete, finalCacheKey, s, call, null, null);
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                if(isShowLoadding)
                    loadingDailog.show();
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                if(isShowLoadding)
                loadingDailog.dismiss();
            }

            @Override
            public void onCacheError(Call call, Exception e) {
                super.onCacheError(call, e);
                // For GET, a cache or network failure only closes the dialog; loadNetResult is not
                // called with the exception on this path.
                loadingDailog.dismiss();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                loadingDailog.dismiss();
            }
        });
    }



    /**
     * This is the single place where results arrive for every request method here. The tag is the
     * string the request was sent with, so an override can tell the calls apart by it. s is null
     * on errors, and response is null for cached bodies.
     */
    public void loadNetResult(String tag, String cacheKey, String s, Call call, Response response, Exception e) {
        LogUtils.e("请求结果：", s);
        // The exception is logged only when there is no body and an exception was passed, which
        // matches the error callbacks of the form and multipart POSTs.
        if (TextUtils.isEmpty(s) && e != null) {
            LogUtils.e("请求异常：", e.toString());
        }
    }

    public void cancel(String isCanDelete){
        // Cancels every OkGo request tagged with this string, so it must match the tag given to
        // the request method, for example "login".
        OkGo.getInstance().cancelTag(isCanDelete);
    }


    /**
     * delete请求方式
     */
    public void requestNetDelete(String url, String isCanDelete, final String finalCacheKey, boolean cache,boolean isShowLoadding) {
        // Same header, token and cache handling as the GET request, sent with the DELETE method.
        String token = (String) SPUtils.getParam(mContext,"token","");
        CacheMode cacheMode;
        if(cache){
            cacheMode = CacheMode.REQUEST_FAILED_READ_CACHE;
        }else{
            cacheMode =  CacheMode.NO_CACHE;
        }
        DeleteRequest deleteRequest = OkGo.<String>delete(url)//
                .tag(isCanDelete)//
                .headers("XMLHttpRequest","XMLHttpRequest")
                .headers("app-key", AESUtil.getInstance().encrypt(Tools.getDeviceInfo(mContext).getBytes()))
                .cacheKey(finalCacheKey)
                .cacheMode(cacheMode);
        if(!TextUtils.isEmpty(token))
            deleteRequest
                    .headers("Authorization", token);
        deleteRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    loadNetResult(isCanDelete, finalCacheKey, s, call, response, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCacheSuccess(String s, Call call) {
                super.onCacheSuccess(s, call);
                try {
                    loadNetResult(isCanDelete, finalCacheKey, s, call, null, null);
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                if(isShowLoadding)
                    loadingDailog.show();
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // Dismisses the dialog even when isShowLoadding was false, unlike the GET path,
                // which checks the flag first.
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
        });
    }


    /**
     * 请求方式Post  被请求方要求Json格式
     * @param url         接口名称
     * @param params      请求参数
     * @param isCanDelete 请求标记
     */
    public void requestNetPostJson(String url, String params, String isCanDelete) {
        // The short form turns caching off, passes "" as the cache key, and shows the dialog.
        requestNetPostJson(url, params, isCanDelete, "",false,true);
    }


    public void requestNetPostJson(String url, String params, String finalIsCanDelete, String finalCacheKey, boolean cache,boolean isShowLoadding) {
        // The params string is sent as the raw request body with a JSON content type; it is not
        // turned into form fields.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, params);

        CacheMode cacheMode;
        if(cache){
            cacheMode = CacheMode.REQUEST_FAILED_READ_CACHE;
        }else{
            cacheMode =  CacheMode.NO_CACHE;
        }
        PostRequest postRequest = OkGo.<String>post(url)
                .tag(finalIsCanDelete)
                .cacheKey(finalCacheKey)
                .requestBody(body)
                .cacheMode(cacheMode);
        // Only the app-key header is added on this path; no token or XMLHttpRequest header is
        // sent.
        postRequest.headers("app-key", AESUtil.getInstance().encrypt(Tools.getDeviceInfo(mContext).getBytes()));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    loadNetResult(finalIsCanDelete, finalCacheKey, s, call, response, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCacheSuccess(String s, Call call) {
                super.onCacheSuccess(s, call);
                try {
                    loadNetResult(finalIsCanDelete, finalCacheKey, s, call, null, null);
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);

                if(isShowLoadding) {
                    loadingDailog.show();
                }
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // Dismisses the dialog even when isShowLoadding was false. Failures on this path,
                // as with GET and DELETE, only close the dialog.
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
        });
    }
}

/*
 * Shows the signed-in user's profile and lets the user edit it and buy coins. A profile request
 * fills in the nickname, age, gender marks, coin count and round avatar, and it also seeds a
 * shared JSON object. The name dialog, the birthday picker and the gender rows each overwrite one
 * key of that object and post the whole object. An avatar change runs as a chain: permission,
 * gallery pick, OSS token request, client setup, upload with a progress dialog, then a profile
 * post with the new URL. A purchase runs from the coin list to a price popup, a payment mode
 * popup, order creation and a BeeCloud payment whose callback reloads the profile. All server
 * replies come back through loadNetResult, keyed by the request-type string passed when the
 * request was sent.
 */
package com.landatec.oralcalculation.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.beecloud.BCPay;
import cn.beecloud.async.BCCallback;
import cn.beecloud.async.BCResult;
import cn.beecloud.entity.BCPayResult;
import cn.beecloud.entity.BCReqParams;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.oralcalculation.R;
import com.landatec.oralcalculation.base.BaseFragment;
import com.landatec.oralcalculation.bean.CoinListBean;
import com.landatec.oralcalculation.bean.OSSTokenBean;
import com.landatec.oralcalculation.bean.UserInfo;
import com.landatec.oralcalculation.http.API;
import com.landatec.oralcalculation.utils.DateUtils;
import com.landatec.oralcalculation.utils.LoginUtils;
import com.landatec.oralcalculation.utils.SoundPlayer;
import com.landatec.oralcalculation.utils.ToastUtil;
import com.landatec.oralcalculation.utils.Tools;
import com.landatec.oralcalculation.weight.AboutMeDialog;
import com.landatec.oralcalculation.weight.BuyCoinsPopupwindow;
import com.landatec.oralcalculation.weight.EditNameDialog;
import com.landatec.oralcalculation.weight.PaymentModePopwindow;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class MineFragment extends BaseFragment {

    @Bind(R.id.img_head)
    ImageView imgHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.ll_name)
    LinearLayout llName;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.ll_age)
    LinearLayout llAge;
    @Bind(R.id.img_boy_selected)
    ImageView imgBoySelected;
    @Bind(R.id.rl_boy)
    RelativeLayout rlBoy;
    @Bind(R.id.img_girl_selected)
    ImageView imgGirlSelected;
    @Bind(R.id.rl_girl)
    RelativeLayout rlGirl;
    @Bind(R.id.img_me)
    ImageView imgMe;
    @Bind(R.id.ll_parent)
    LinearLayout llParent;
    @Bind(R.id.ll_coins)
    LinearLayout llCoins;
    @Bind(R.id.tv_coins_num)
    TextView tvCoinsNum;
    /**
     * Built once in initTimeSelector and shown each time the age row is tapped.
     */
    private TimePickerView pickerView;
    private RxPermissions rxPermissions;
    /**
     * Filled in onActivityResult from the gallery result. uploadPic only reads element 0.
     */
    private List<LocalMedia> localMediaList;
    /**
     * Replaced with a new client, built from fresh STS credentials, each time a token response
     * comes in.
     */
    private OSS oss;
    private ProgressBar mProgressBar;
    private TextView tv_progress, tv_pic_num;
    /**
     * The upload progress dialog. It is dismissed on both upload success and upload failure.
     */
    private AlertDialog alertDialog;
    private String avatarPath;
    private EditNameDialog editNameDialog;
    private SoundPlayer soundPlayer;
    private OSSTokenBean ossTokenBean;
    /**
     * Holds nickname, avatar, birthday and gender as loaded by setUserInfo. Each edit replaces one
     * key, and updateUserInfo posts the whole object, so fields that were not edited are sent
     * again with their current values.
     */
    JSONObject jsonObject = new JSONObject();
    /**
     * "wx" selects WeChat: payChannel 1 in the order and WX_APP in setPayment. Any other value
     * gives payChannel 0 and ALI_APP.
     */
    String payType = "wx";
    /**
     * Set when a price is picked. It is sent as the order's totalAmount and reused as
     * billTotalFee, so the order and the payment carry the same number.
     */
    private int coinsPrice = 0;
    /**
     * Assigned in initListener and passed to every payment request by setPayment.
     */
    private BCCallback bcCallback;


    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. The returned view is handed back to the base class.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_mine, null);
        return view;
    }

    @Override
    public void initView(View v) {
        // Fills the @Bind fields before anything else runs. The click handler and the network
        // callbacks write to these views.
        ButterKnife.bind(this, v);
        // The profile is fetched here and again each time the fragment is shown, in
        // onHiddenChanged.
        requestUserData();
        initTimeSelector();
        rxPermissions = new RxPermissions(getActivity());
        // Registers with BCPay for WeChat payments before any payment can be requested in
        // setPayment.
        BCPay.initWechatPay(getActivity(),"WECHAT_APP_ID");
        // Shared sound player. The click handler plays key sounds with it.
        soundPlayer=SoundPlayer.getInstance(getActivity());
    }

    private void requestUserData() {
        // The reply is handled in loadNetResult under "getUserInfo", which updates the views and
        // jsonObject.
        requestNetGet(API.getUserInfo, "getUserInfo", false);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        bcCallback=new BCCallback() {
            @Override
            public void done(final BCResult bcResult) {
                // The result is cast to BCPayResult to read its status string and error details.
                final BCPayResult result = (BCPayResult) bcResult;
                // The result is handled inside runOnUiThread, so the toasts and the profile reload
                // run on the main thread whatever thread done is called on.
                getActivity().runOnUiThread(new Runnable() { //显示支付结果

                    @Override
                    public void run() {
                        String payResult = result.getResult();
                        switch (payResult) {
                            case "SUCCESS":
                                // After a successful payment the profile is fetched again, which
                                // refreshes tvCoinsNum through setUserInfo.
                                requestUserData();
                                ToastUtil.show(getActivity(), "支付成功");
                                break;
                            case "CANCEL":
                                ToastUtil.show(getActivity(), "支付取消");
                                break;
                            case "FAIL":
                                ToastUtil.show(getActivity(), "支付失败");
                                result.getErrMsg();
                                // On failure only the detail info and error code are logged.
                                // Nothing else changes.
                                Log.e("000", result.getDetailInfo() + result.getErrCode());
                                break;
                            default:
                                break;
                        }
                    }
                });

            }


        };
    }

    @OnClick({R.id.ll_coins, R.id.ll_name, R.id.ll_age, R.id.rl_boy, R.id.rl_girl, R.id.img_me, R.id.img_head})
    public void onViewClicked(View v) {
        // Every tapped view except img_me plays the key sound first. img_me plays btnClick
        // instead, after its dialog opens.
        if (v.getId() != R.id.img_me) {
            soundPlayer.playKeyDelete();
        }
        // This check comes before the switch, so with no network even local actions such as the
        // name dialog, the age picker and the gender rows do nothing beyond a toast.
        if (!Tools.isNetworkConnected(getActivity())) {
            ToastUtil.show("网络不可用,请先连接网络");
            return;
        }
        switch (v.getId()) {
            case R.id.ll_coins:
                // The coin list reply goes to showCoinlistDialog by way of loadNetResult.
                requestNetGet(API.getCoinsList, "getCoinsList");
                break;
            case R.id.ll_name:
                showEditNameDialog();
                break;
            case R.id.ll_age:
                pickerView.show();
                break;

            case R.id.rl_boy:
                // Acts only when the boy mark is hidden, so tapping the gender that is already
                // selected sends no request. Gender "0" stands for boy, which matches setUserInfo.
                if (imgBoySelected.getVisibility() == View.GONE) {
                    imgBoySelected.setVisibility(View.VISIBLE);
                    imgGirlSelected.setVisibility(View.GONE);
                    jsonObject.put("gender", "0");
                    updateUserInfo();
                }


                break;
            case R.id.rl_girl:
                if (imgGirlSelected.getVisibility() == View.GONE) {
                    imgGirlSelected.setVisibility(View.VISIBLE);
                    imgBoySelected.setVisibility(View.GONE);
                    jsonObject.put("gender", "1");
                    updateUserInfo();
                }

                break;

            case R.id.img_me:
                new AboutMeDialog(getActivity()).show();
                soundPlayer.btnClick();
                break;
            case R.id.img_head:
                // First step of the avatar change. See requestPhotoPermission, setCreame and
                // onActivityResult.
                requestPhotoPermission();
                break;
        }

    }

    @Override
    public void loadNetResult(String requestType, String cacheKey, String resultJson, Call call, Response response, Exception exception) {
        // The base class handles the response before the per-type handling below.
        super.loadNetResult(requestType, cacheKey, resultJson, call, response, exception);
        switch (requestType) {
            case "getOSSToken":
                // A null body is ignored, so no upload starts and no dialog is shown.
                if (resultJson != null) {
                    ossTokenBean = gson.fromJson(resultJson, OSSTokenBean.class);
                    // Builds the OSS client and starts the upload right away, so each token reply
                    // uploads the current selection once.
                    initALiUpload();
                }

                break;
            case "getUserInfo":
                if (resultJson != null) {
                    UserInfo bean = gson.fromJson(resultJson, UserInfo.class);
                    if (bean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", bean);
                        // The profile is saved locally through LoginUtils before it is shown.
                        LoginUtils.saveUserInfo(getActivity(), bean);
                        setUserInfo(bean);
                    }
                }

                break;
            case "UpdateUserInfo":
                if (resultJson != null) {
                    // The update reply is only logged. The views were already updated locally when
                    // the edit was made.
                    Log.e("---", resultJson);
                }

                break;
            case "getCoinsList":
                CoinListBean coinListBean = gson.fromJson(resultJson, CoinListBean.class);
                showCoinlistDialog(coinListBean);
                break;
            case "createOrder":
                if (resultJson != null) {
                    try {
                        // A local org.json object, separate from the fastjson field of the same
                        // name, parses the order reply. optString returns a default instead of
                        // throwing when orderNumber is missing.
                        org.json.JSONObject jsonObject = new org.json.JSONObject(resultJson);
                        setPayment(jsonObject.optString("orderNumber"));
                    } catch (JSONException e) {
                        // If parsing fails, the stack trace is printed and no payment is started.
                        e.printStackTrace();
                    }
                }

                break;
        }
    }

    /**
     * Opens the first of two popups. Picking a price opens the payment mode popup, and picking a
     * mode posts createOrder. The order number in the reply then drives setPayment.
     */
    private void showCoinlistDialog(CoinListBean coinListDialogBean) {
        BuyCoinsPopupwindow buyCoinsPopupwindow = new BuyCoinsPopupwindow(getActivity());
        buyCoinsPopupwindow.setPriceClickListener(new BuyCoinsPopupwindow.onPriceSelectListener() {
            @Override
            public void priceSelected(int coinsPrice) {
                // Kept on the fragment because the order request and the later setPayment both
                // need it after this callback has returned.
                MineFragment.this.coinsPrice = coinsPrice;
                PaymentModePopwindow paymentModePopwindow = new PaymentModePopwindow(getActivity());
                paymentModePopwindow.setPaymentCallback(new PaymentModePopwindow.PaymentCallback() {
                    @Override
                    public void payMode(String payType) {
                        MineFragment.this.payType = payType;
                        JSONObject jsonParam = new JSONObject();
                        // The order carries the device id from Tools and a fixed type of 0.
                        String udid = Tools.getUniquePsuedoID();
                        jsonParam.put("udid", udid);
                        jsonParam.put("type", 0);
                        jsonParam.put("totalAmount", MineFragment.this.coinsPrice);
                        // For example, choosing "wx" with price 6 sends totalAmount 6 and
                        // payChannel 1. Any other mode sends payChannel 0.
                        if (MineFragment.this.payType.equals("wx")) {
                            jsonParam.put("payChannel", 1);
                        } else {
                            jsonParam.put("payChannel", 0);
                        }
                        requestNetPostJson(API.createOrder, jsonParam.toJSONString(), "createOrder");
                    }
                });
                // Both popups are shown centred, anchored on llParent.
                paymentModePopwindow.showAtLocation(llParent, Gravity.CENTER, 0, 0);
            }
        });
        // The coin list is set before the popup is shown, so the prices are in place when it
        // appears.
        buyCoinsPopupwindow.setData(coinListDialogBean);
        buyCoinsPopupwindow.showAtLocation(llParent, Gravity.CENTER, 0, 0);
    }

    /**
     * Starts the payment for a server-created order. billNum is the order number from createOrder,
     * and payType and coinsPrice come from the popups.
     */
    private void setPayment(String billNum) {
        BCPay.PayParams payParams = new BCPay.PayParams();
        if (payType.equals("wx")) {
            payParams.channelType = BCReqParams.BCChannelTypes.WX_APP;
        } else {
            payParams.channelType = BCReqParams.BCChannelTypes.ALI_APP;
        }
        payParams.billTitle = "购买币";
        payParams.billTotalFee = coinsPrice;
        payParams.billNum = billNum;
        // The payment runs asynchronously. Its outcome arrives in bcCallback.done.
        BCPay.getInstance(getActivity()).reqPaymentAsync(payParams, bcCallback);
    }

    private void requestPhotoPermission() {
        // RxPermissions emits a single true only when all three permissions are granted. Otherwise
        // the user is told to enable them in settings.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            setCreame();
                        } else {
                            ToastUtil.show("已拒权限,如需开启请前往设置手动开启,否则将无法启用相册功能");
                        }
                    }
                });

    }

    /**
     * Opens the gallery for exactly one image, since min and max are both 1, with a camera entry.
     * It is started with request code 188, which onActivityResult matches. Cropping and
     * compression are off, so the original file path is uploaded.
     */
    private void setCreame() {
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .compress(false)
                .hideBottomControls(false)
                .isGif(true)
                .openClickSound(false)
                .previewEggs(true)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .rotateEnabled(true)
                .videoQuality(1)
                .videoMaxSecond(15)
                .videoMinSecond(1)
                .recordVideoSecond(15)
                .isDragFrame(false)
                .forResult(188);
    }

    private void showEditNameDialog() {
        // The dialog and its listener are created only on the first tap. Later taps show the same
        // instance.
        if (editNameDialog == null) {
            editNameDialog = new EditNameDialog(getActivity());
            editNameDialog.setonSureClickListener(new EditNameDialog.onSureClickListener() {
                @Override
                public void sure(String name) {
                    // The new name is shown right away and then sent with the rest of jsonObject.
                    tvName.setText(name);
                    jsonObject.put("nickname", name);
                    updateUserInfo();
                }
            });
            editNameDialog.show();
        } else {
            editNameDialog.show();
        }
    }

    private void initALiUpload() {
        // Uses the temporary STS key id, secret and security token from the latest token reply.
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossTokenBean.getAccessKeyId(),
                ossTokenBean.getAccessKeySecret(), ossTokenBean.getSecurityToken());
        /** 配置 **/
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        // Each call creates a new client, replacing the one in the oss field.
        oss = new OSSClient(getActivity(), API.OSS_ENDPOINT, credentialProvider, conf);
        // The progress dialog is opened before the upload starts, so uploadPic finds alertDialog
        // already set.
        setProgressBar();
        uploadPic();
    }

    private void setProgressBar() {
        // Inflated without a parent because the view is handed to the dialog through setView.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.download_progress, null, false);
        mProgressBar = view.findViewById(R.id.mProgress);
        tv_progress = view.findViewById(R.id.tv_progress);
        tv_pic_num = view.findViewById(R.id.tv_pic_num);
        alertDialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .setTitle("上传进度")
                .create();
        alertDialog.show();
        // Touches outside the dialog do not close it, so it stays until the upload callbacks
        // dismiss it.
        alertDialog.setCanceledOnTouchOutside(false);
        // A max of 100 lets the progress callback pass a percentage straight through.
        mProgressBar.setMax(100);
    }

    private void uploadPic() {
        // Guard for a call that comes before any dialog exists.
        if (alertDialog == null) {
            setProgressBar();
        }
        tv_pic_num.setText("正在上传头像");
        tv_progress.setText("已上传 :" + 0 + "%");
        // The object name is a random prefix plus the last path segment. For example, prefix "k3"
        // with a path ending in photo.jpg gives the key avatar/k3photo.jpg.
        String[] split = localMediaList.get(0).getPath().split("/");
        final String picName = Tools.getRandomString()
                + split[split.length - 1];
        final String objectKey = "avatar/" + picName;
        // Uploads the local file to a fixed bucket under that key.
        PutObjectRequest put = new PutObjectRequest("yan-jia", objectKey, localMediaList.get(0).getPath());
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request,
                                   final long currentSize, final long totalSize) {
                // Progress can be reported off the main thread, so the view updates are posted to
                // the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Percentage from byte counts. For example, 512 of 2048 bytes gives 51200
                        // / 2048 = 25.
                        int progress = ((int) currentSize * 100) / ((int) totalSize);
                        tv_progress.setText("已上传 :"
                                + progress + "%");
                        mProgressBar.setProgress(progress);
                    }
                });
                Log.e("--进度", (currentSize / totalSize) * 100 + "   " + currentSize);
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The public avatar URL is the base avatar address followed by the object key.
                avatarPath = API.baseAvatar + objectKey;
                Log.e("--avatarPath", avatarPath);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        alertDialog.dismiss();
                        Glide.with(getActivity()).load(avatarPath).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(imgHead);
                        // The new URL goes into jsonObject and is posted together with the other
                        // profile fields.
                        jsonObject.put("avatar", avatarPath);
                        updateUserInfo();
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {

                // 请求异常。
                if (clientException != null) {
                    // 本地异常，如网络异常等。
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常。
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                // The dialog is closed and a toast shown for both local and service errors, on
                // the UI thread as in onSuccess. The avatar and profile stay unchanged.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        alertDialog.dismiss();
                        ToastUtil.show("上传失败");
                    }
                });
            }
        });

    }

    /**
     * Posts the whole jsonObject, not just the changed key. The reply is handled under
     * "UpdateUserInfo".
     */
    private void updateUserInfo() {
        requestNetPostJson(API.UpdateUserInfo, jsonObject.toJSONString(), "UpdateUserInfo");
    }

    /**
     * Birthday picker showing year, month and day only. It opens on today and is limited from
     * 1930-01-01 to today.
     */
    private void initTimeSelector() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1930, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar mCalendar = Calendar.getInstance();
        // The end of the range is set to today's year, month and day taken from a separate
        // Calendar instance.
        endDate.set(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DATE));
        pickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date is turned into year-month-day text. The age label and the
                // birthday key are both derived from that text.
                String birthday = getTime(date);
                tvAge.setText(DateUtils.BirthdayToAge(birthday) + "岁");
                jsonObject.put("birthday", birthday);
                updateUserInfo();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("请选择出生日期")
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
    }


    private String getTime(Date date) {
        // A new formatter is made on each call, using the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Called with each profile reply. It updates every view and seeds jsonObject.
     */
    public void setUserInfo(UserInfo bean) {
        tvName.setText(bean.getNickname());
        tvAge.setText(DateUtils.BirthdayToAge(bean.getBornDate()) + "岁");
        // A gender of "0" selects the boy mark. Any other value, such as "1", selects the girl
        // mark.
        if (bean.getGender().equals("0")) {
            imgBoySelected.setVisibility(View.VISIBLE);
            imgGirlSelected.setVisibility(View.GONE);
        } else {
            imgGirlSelected.setVisibility(View.VISIBLE);
            imgBoySelected.setVisibility(View.GONE);
        }
        tvCoinsNum.setText(String.valueOf(bean.getRemainCoins()));
        Glide.with(getActivity()).load(bean.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imgHead);
        // Seeding these four keys means a later single-field edit sends the loaded values for the
        // other three.
        jsonObject.put("nickname", bean.getNickname());
        jsonObject.put("avatar", bean.getAvatar());
        jsonObject.put("birthday", bean.getBornDate());
        jsonObject.put("gender", bean.getGender());
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result goes on. A cancelled pick leaves everything unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    localMediaList = PictureSelector.obtainMultipleResult(data);
                    // On Android 10 and later, each path is replaced with getAndroidQToPath, which
                    // is the path that uploadPic reads.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        for (int i = 0; i < localMediaList.size(); i++) {

                            localMediaList.get(i).setPath(localMediaList.get(i).getAndroidQToPath());
                        }

                    }
                    break;
                default:

                    break;


            }
            // Fetching the OSS token is the next step of the avatar change. Its reply in
            // loadNetResult builds the client and starts the upload.
            requestNetGet(API.getOSSToken, "getOSSToken");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads the profile each time the fragment becomes visible again.
        if (!hidden) {
            requestUserData();
        }
    }
}

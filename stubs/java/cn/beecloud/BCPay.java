// Stand-in for BeeCloud's payment SDK (cn.beecloud.BCPay), written from this app's calls. There is no payment service here:
// every payment answers "FAIL" (unpaid), unless a test sets the next answer with setNextResultForTest. A "SUCCESS" is first
// notified to the merchant's server (the app's backend, POST /api/payNotify {"billNo"}), as the real platform does.
package cn.beecloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.beecloud.async.BCCallback;
import cn.beecloud.entity.BCPayResult;
import cn.beecloud.entity.BCReqParams;

import com.landatec.oralcalculation.http.API;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BCPay {

    private static final BCPay INSTANCE = new BCPay();
    /** The merchant's notify address, as registered with the payment platform. */
    private static final String NOTIFY_URL = API.HOST + "/api/payNotify";
    private static String wechatAppId;
    private static String nextResult;

    private BCPay() {
    }

    public static void initWechatPay(Context context, String appId) {
        wechatAppId = appId;
    }

    public static BCPay getInstance(Context context) {
        return INSTANCE;
    }

    /** For tests only: the result ("SUCCESS", "CANCEL", "FAIL") of the next reqPaymentAsync. */
    public static void setNextResultForTest(String result) {
        nextResult = result;
    }

    /** Answers through callback.done, later, on the main thread. */
    public void reqPaymentAsync(PayParams params, final BCCallback callback) {
        String result = nextResult;
        nextResult = null;
        final BCPayResult answer;
        if ("SUCCESS".equals(result)) {
            answer = new BCPayResult("SUCCESS", 0, "SUCCESS", "");
        } else if (result != null) {
            answer = new BCPayResult(result, -1, result, "answer set by a test");
        } else {
            answer = new BCPayResult("FAIL", -1, "PAY_FAIL", "no payment service in this build (channel "
                    + params.channelType + ", wechat app id " + wechatAppId + ", bill " + params.billNum + ")");
        }
        final Runnable done = new Runnable() {
            @Override
            public void run() {
                callback.done(answer);
            }
        };
        final Handler main = new Handler(Looper.getMainLooper());
        if (!"SUCCESS".equals(result)) {
            main.post(done);
            return;
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), "{\"billNo\":\"" + params.billNum + "\"}");
        new OkHttpClient().newCall(new Request.Builder().url(NOTIFY_URL).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(done);
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
                main.post(done);
            }
        });
    }

    public static class PayParams {
        public BCReqParams.BCChannelTypes channelType;
        public String billTitle;
        public Integer billTotalFee;
        public String billNum;
    }
}

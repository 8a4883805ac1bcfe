// Stand-in for BeeCloud's payment SDK (cn.beecloud.BCPay), written from this app's calls. There is no payment service here:
// every payment answers "FAIL" (unpaid), unless a test sets the next answer with setNextResultForTest.
package cn.beecloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.beecloud.async.BCCallback;
import cn.beecloud.entity.BCPayResult;
import cn.beecloud.entity.BCReqParams;

public class BCPay {

    private static final BCPay INSTANCE = new BCPay();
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
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.done(answer);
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

package com.landatec.oralcalculation.utils;

import android.app.Activity;

import com.landatec.oralcalculation.base.BaseTransparentActivity;
import com.landatec.oralcalculation.bean.OptionBean;
import com.landatec.oralcalculation.bean.UserInfo;
import com.landatec.oralcalculation.http.API;
import com.landatec.oralcalculation.weight.ReceiveInvitionDialog;

import io.socket.client.Socket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * PK socket helpers for FightingActivity: the opponent search and the invitation dialog.
 */
public class SocketUtils {

    private Socket socket;
    private Activity activity;

    public SocketUtils(Socket socket, Activity activity) {
        this.socket = socket;
        this.activity = activity;
    }

    /**
     * Emits "searchOpponent" with the own nickname and avatar, the question amount and the
     * pattern: the operator code (5 for a mix) followed by the two digit counts, for example
     * "321" for × with 2-digit and 1-digit operands. Seeking a match charges the PK cost cached by
     * MainActivity under "consumeCoins"; the "consumeCoins" reply reaches the activity.
     */
    public void findOther(UserInfo userInfo, OptionBean optionBean) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("nickname", userInfo.getNickname());
            jsonObject.put("avatar", userInfo.getAvatar());
            jsonObject.put("topicAmount", optionBean.getObjectNum());
            jsonObject.put("pattern", "" + optionBean.getSymbolFlag() + optionBean.getFirstNum() + optionBean.getSecondNum());
            socket.emit("searchOpponent", jsonObject);
            JSONObject coins = new JSONObject().put("coins", SPUtils.getParam(activity, "consumeCoins", 0));
            ((BaseTransparentActivity) activity).requestNetPostJson(API.consumeCoins, coins.toString(), "consumeCoins");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds, fills and shows the invitation dialog. The callback is set right after construction,
     * before the dialog's 16 s countdown can end.
     */
    public ReceiveInvitionDialog showInviteDialog(Activity activity, JSONObject jsonObject, ReceiveInvitionDialog.InviteCallBacK callBack) {
        ReceiveInvitionDialog dialog = new ReceiveInvitionDialog(activity);
        dialog.setInviteCallBacK(callBack);
        dialog.setData(jsonObject);
        dialog.show();
        return dialog;
    }
}

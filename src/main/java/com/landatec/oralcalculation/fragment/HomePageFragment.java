/*
 * Home screen fragment with three entry tiles and an app-update check. loadData fetches the sound
 * player and sends the "updateVersion" request. loadNetResult parses the reply and, when the
 * installed version name does not contain the latest one, shows the update dialog and may start
 * the APK download. A finished download is installed no earlier than 3 seconds after the download
 * began; the handler covers any wait that is still needed, and installation first checks the
 * permission to install unknown apps. Each tile plays a click sound, requires a network connection
 * and opens its activity with selectOptionBean as the "bean" extra. selectOptionBean starts at a
 * default set in initView and is replaced whenever SelectOptionDialog reports a change.
 */
package com.landatec.oralcalculation.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.oralcalculation.Interface.OptionCallBack;
import com.landatec.oralcalculation.R;
import com.landatec.oralcalculation.activity.FightingActivity;
import com.landatec.oralcalculation.activity.PKActivity;
import com.landatec.oralcalculation.activity.RankingListActivity;
import com.landatec.oralcalculation.base.BaseFragment;
import com.landatec.oralcalculation.bean.OptionBean;
import com.landatec.oralcalculation.bean.UpdateVersionBean;
import com.landatec.oralcalculation.http.API;
import com.landatec.oralcalculation.utils.ActivityUtils;
import com.landatec.oralcalculation.utils.SoundPlayer;
import com.landatec.oralcalculation.utils.ToastUtil;
import com.landatec.oralcalculation.utils.Tools;
import com.landatec.oralcalculation.utils.Utils;
import com.landatec.oralcalculation.weight.SelectOptionDialog;
import com.landatec.oralcalculation.weight.VersonUpdateDialog;
import com.maning.updatelibrary.InstallUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 首页
 */
public class HomePageFragment extends BaseFragment implements OptionCallBack {


    @Bind(R.id.ll_ranking_list)
    LinearLayout llRankingList;
    @Bind(R.id.ll_online)
    LinearLayout llOnline;
    @Bind(R.id.ll_start)
    LinearLayout llStart;

    private SelectOptionDialog selectOptionDialog;
    OptionBean selectOptionBean;
    private SoundPlayer soundPlayer;
    private UpdateVersionBean updateVersionBean;

    /**
     * The handler is tied to the Looper of the thread that builds the fragment. It acts only on
     * what == 0, which is the delayed install message from onComplete, and msg.obj holds the
     * downloaded APK path.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // 下载完成后延迟安装
                String path = (String) msg.obj;
                instalMyApk(path);
            }
        }
    };



    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with a null parent, so the container is not used and the
        // layout-params of the layout root are not applied.
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_homepage, null);
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void initView(View view) {
        // Binding must run before anything touches llRankingList, llOnline or llStart.
        ButterKnife.bind(this, view);

        List<Integer> operator_id = new ArrayList<>();
        operator_id.add(1);
        // Default options, the same values that the go* methods build when selectOptionBean is
        // null.
        selectOptionBean = new OptionBean(1, 1, 10, operator_id, 1);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {
        // The player is created here and not in initView; onViewClicked calls it, so loadData must
        // have run before a tile is tapped.
        soundPlayer = SoundPlayer.getInstance(getActivity());
        // The tag "updateVersion" returns as the type argument of loadNetResult, which uses it to
        // pick the parsing branch.
        requestNetGet(API.updateVersion, "updateVersion");


    }



    /*
     * 显示选择框
     * */
    @Override
    public void showDialog() {
        // The dialog is built once and reused; its listener replaces selectOptionBean each time
        // the user changes an option, so later tile taps carry the new choice.
        if (selectOptionDialog == null) {
            selectOptionDialog = new SelectOptionDialog(getActivity());
            selectOptionDialog.setOnDataChangeListener(new SelectOptionDialog.OnDataChangeListener() {
                @Override
                public void change(OptionBean optionBean) {
                    selectOptionBean = optionBean;
                }
            });
        }
        selectOptionDialog.show();
    }


    @OnClick({R.id.ll_ranking_list, R.id.ll_online, R.id.ll_start})
    public void onViewClicked(View view) {
        // The sound plays before the network check, so a tap while offline still clicks and then
        // only shows the toast.
        soundPlayer.btnClick();
        if (!Tools.isNetworkConnected(getActivity())) {
            ToastUtil.show("网络不可用,请先连接网络");
            return;
        }
        // Ids other than the three bound tiles fall through and do nothing.
        switch (view.getId()) {
            case R.id.ll_ranking_list:
                goRankList();
                break;
            case R.id.ll_online:
                goFighting();
                break;
            case R.id.ll_start:
                goPK();
                break;
        }

    }

    /**
     * Opens FightingActivity with the current options, or with a freshly built default if
     * selectOptionBean has been set to null.
     */
    private void goFighting() {
        if (selectOptionBean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", selectOptionBean);
            ActivityUtils.jumpToActivity(getActivity(), FightingActivity.class, bundle);
        } else {
            List<Integer> operator_id = new ArrayList<>();
            operator_id.add(1);
            OptionBean optionBean = new OptionBean(1, 1, 10, operator_id, 1);
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", optionBean);
            ActivityUtils.jumpToActivity(getActivity(), FightingActivity.class, bundle);
        }
    }

    /**
     * Same pattern as goFighting, with RankingListActivity as the target.
     */
    private void goRankList() {
        if (selectOptionBean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", selectOptionBean);
            ActivityUtils.jumpToActivity(getActivity(), RankingListActivity.class, bundle);
        } else {
            List<Integer> operator_id = new ArrayList<>();
            operator_id.add(1);
            OptionBean optionBean = new OptionBean(1, 1, 10, operator_id, 1);
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", optionBean);
            ActivityUtils.jumpToActivity(getActivity(), RankingListActivity.class, bundle);
        }

    }

    /**
     * Same pattern as goFighting, with PKActivity as the target.
     */
    private void goPK() {
        if (selectOptionBean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", selectOptionBean);
            ActivityUtils.jumpToActivity(getActivity(), PKActivity.class, bundle);
        } else {
            List<Integer> operator_id = new ArrayList<>();
            operator_id.add(1);
            OptionBean optionBean = new OptionBean(1, 1, 10, operator_id, 1);
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", optionBean);
            ActivityUtils.jumpToActivity(getActivity(), PKActivity.class, bundle);
        }

    }



    @Override
    public void loadNetResult(String type, String cacheKey, String result, Call call, Response response, Exception e) {
        // The base class handles the result first; the switch then applies only to the types this
        // fragment requested.
        super.loadNetResult(type, cacheKey, result, call, response, e);
        switch (type) {
            case "updateVersion":
                // A null result skips the update check completely.
                if (result != null) {
                    updateVersionBean = gson.fromJson(result, UpdateVersionBean.class);
                    // The test is a substring match, not a version comparison. For example, an
                    // installed name of "1.2.0" contains the latest value "1.2", so no prompt
                    // appears; an installed "1.1" does not contain "1.2", so it does.
                    if (!Utils.getVersionName(getActivity()).contains(updateVersionBean.getLatestVersion())) {
                        // Only forceUpdate values 0 and 1 lead to any action; any other value is
                        // ignored even when the versions differ.
                        if (updateVersionBean.getForceUpdate() == 0 || updateVersionBean.getForceUpdate() == 1) {
                            showUpdateVersonDialog();
                            // When forceUpdate is 1, the download starts at once while the dialog
                            // is on screen, without waiting for the user to confirm.
                            if (updateVersionBean.getForceUpdate() == 1) {
                                InstallApk();
                            }
                        }

                    }
                }
                break;

        }
    }

    private void showUpdateVersonDialog() {
        VersonUpdateDialog versonUpdateDialog = new VersonUpdateDialog(getActivity());
        // The dialog receives the force flag and the description, and uses them to set its own
        // mode.
        versonUpdateDialog.setMode(updateVersionBean.getForceUpdate(), updateVersionBean.getDesc());
        versonUpdateDialog.setonSureClickListener(new VersonUpdateDialog.onSureClickListener() {
            @Override
            public void sure(String content) {
                // Confirming starts a download through the same path as a forced update.
                InstallApk();
            }
        });
        versonUpdateDialog.show();
        // Cancelable is turned off after show, so neither the back key nor a touch outside can
        // close the dialog.
        versonUpdateDialog.setCancelable(false);

    }

    private void InstallApk() {
        // The start time is final so the download callback can measure how long has passed since
        // the download began.
        final long startTime = System.currentTimeMillis();
        Log.e("--start--", startTime + "");
        InstallUtils.with(getActivity())
                //必须-下载地址
                .setApkUrl(updateVersionBean.getAppUrl())
                //非必须-下载回调
                .setCallBack(new InstallUtils.DownloadCallBack() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(String path) {
                        long endTime = System.currentTimeMillis();
                        Log.e("--end--", endTime + "");
                        // 从开始下载起至少等待3秒再安装
                        if ((endTime - startTime) >= 3000) {
                            //直接安装
                            instalMyApk(path);
                        } else {
                            // With what = 0 and the path in obj, the handler routes the message to
                            // instalMyApk.
                            Message message = new Message();
                            message.what = 0;
                            message.obj = path;
                            handler.sendMessageDelayed(message, 3000 - (endTime - startTime));
                        }
                    }

                    @Override
                    public void onLoading(long total, long current) {
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failed download only shows a toast; nothing retries it.
                        Toast.makeText(getActivity(), "下载:" + e.toString(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void cancle() {
                    }
                })
                //开始下载
                .startDownload();
    }

    /**
     * The callbacks capture path, so it must stay effectively final.
     */
    private void instalMyApk(String path) {
        /**检测是否允许安装未知来源应用*/
        InstallUtils.checkInstallPermission(getActivity(), new InstallUtils.InstallPermissionCallBack() {
            @Override
            public void onGranted() {
                //参数1 上下文, 参数2:Apk路径
                InstallUtils.installAPK(getActivity(), path, new InstallUtils.InstallCallBack() {
                    @Override
                    public void onSuccess() {
                        Toast.makeText(getActivity(), "正在安装程序", Toast.LENGTH_SHORT).show();
                        // After the installer takes over, the hosting activity is closed, but only
                        // on this first, already-granted route.
                        getActivity().finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        Toast.makeText(getActivity(), "安装失败:" + e.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onDenied() {
                //弹出弹框提醒用户
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                        .setTitle("温馨提示")
                        .setMessage("必须授权才能安装APK，请设置允许安装")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Once the user returns from settings, permission is checked
                                // again. If it is granted, the install runs, and on success only a
                                // toast is shown.
                                InstallUtils.openInstallPermissionSetting(getActivity(), new InstallUtils.InstallPermissionCallBack() {
                                    @Override
                                    public void onGranted() {
                                        //参数1 上下文, 参数2:Apk路径
                                        InstallUtils.installAPK(getActivity(), path, new InstallUtils.InstallCallBack() {
                                            @Override
                                            public void onSuccess() {
                                                Toast.makeText(getActivity(), "正在安装程序", Toast.LENGTH_SHORT).show();
                                            }

                                            @Override
                                            public void onFail(Exception e) {
                                                Toast.makeText(getActivity(), "安装失败:" + e.toString(), Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onDenied() {
                                        //仍未授权则关闭页面
                                        getActivity().finish();
                                    }
                                });
                            }
                        })
                        .create();
                alertDialog.show();
            }
        });
    }
}

/*
 * These tests run the app's activities under Robolectric against the local server that
 * StandIns.servers() starts for each test. They check results on screen and also in the server's
 * Store, reading the signed-in user through the token that LoginUtils saved. Network replies
 * arrive asynchronously, so every check after a request waits through StandIns.until. Taps go
 * through click, which runs the main looper afterwards. Started activities are only recorded by
 * Robolectric, so each test builds the next activity from the recorded intent. Tests that change
 * the store's data put the old value back in a finally block.
 */
package com.landatec.oralcalculation;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.beecloud.BCPay;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.landatec.oralcalculation.activity.PKActivity;
import com.landatec.oralcalculation.activity.RankingListActivity;
import com.landatec.oralcalculation.bean.UserInfo;
import com.landatec.oralcalculation.http.API;
import com.landatec.oralcalculation.utils.DateUtils;
import com.landatec.oralcalculation.utils.LoginUtils;
import com.landatec.oralcalculation.utils.SPUtils;
import com.landatec.oralcalculation.weight.CustomLoadingDialog;
import com.landatec.oralcalculation.weight.EditNameDialog;
import com.landatec.oralcalculation.weight.SelectOptionDialog;
import com.landatec.oralcalculation.weight.VersonUpdateDialog;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;
import stubserver.Store;

/** The backend's jobs, run as a phone would against the backend stand-in, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BackendJobsTest.LiteralAddresses.class)
public class BackendJobsTest {

    /**
     * As on a phone, only a literal address is numeric. Robolectric's own shadow resolves host names too, so the OSS SDK
     * would take the localhost endpoint for an IP and send a null Host header.
     */
    @Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false, minSdk = 29)
    public static class LiteralAddresses {
        /**
         * Replaces the framework's check for whether a host string is already a numeric address.
         */
        @Implementation
        protected static InetAddress parseNumericAddressNoThrow(String address) {
            try {
                return address.matches("[\\d.]+|.*:.*") ? InetAddress.getByName(address) : null;
            } catch (UnknownHostException e) {
                // A literal that InetAddress rejects also yields null, matching the NoThrow
                // contract of the method it replaces.
                return null;
            }
        }
    }

    /**
     * Indexed by digit, so KEYS[c - '0'] is the keypad button for the digit character c.
     */
    private static final int[] KEYS = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};
    /**
     * Replaced before every test by the servers() setup method.
     */
    private BackendServer server;

    @Before
    public void servers() throws Exception {
        server = StandIns.servers();
    }

    // The same version opens no update
    @Test
    public void startSavesTokenUserAndConfig() throws Exception {
        MainActivity a = start();
        // Looks the saved token up in the server store. A null result means the launch saved no
        // token the server knows.
        Store.User u = me(a);
        assertNotNull("launch saved a token the backend knows", u);
        UserInfo info = LoginUtils.getUserInfo(a);
        assertEquals(u.nickname, info.getNickname());
        assertEquals(u.bornDate, info.getBornDate());
        assertEquals(u.gender, info.getGender());
        assertEquals(u.remainCoins, info.getRemainCoins());
        // MainActivity caches the pk_consume config under "consumeCoins", and
        // SocketUtils.findOther charges that value.
        StandIns.until(() -> (int) SPUtils.getParam(a, "consumeCoins", 0) == server.store().config("pk_consume"));
        // Waiting for the loading dialog to close lets the version check answer before the test
        // asserts that no update dialog appeared.
        StandIns.until(() -> dialog(CustomLoadingDialog.class) == null);
        assertNull(dialog(VersonUpdateDialog.class));
    }

    // A claim is taken once a day
    @Test
    public void dailyCoinsOnceADay() throws Exception {
        // A new ANDROID_ID gives a user who has made no claim today, so the first claim must
        // succeed.
        newPhone();
        MainActivity a = start();
        int before = me(a).remainCoins;
        int daily = server.store().config("daily_coins");
        click(a, R.id.ll_daily_conis);
        // The app writes "getCoinData" once the claim is answered, so a non-empty value means the
        // reply has arrived.
        StandIns.until(() -> !"".equals(SPUtils.getParam(a, "getCoinData", "")));
        assertEquals(before + daily, me(a).remainCoins);
        click(a, R.id.rl_mine);
        // The Mine tab must show the new balance. For example, 100 coins plus 20 daily coins gives
        // "120".
        StandIns.until(() -> text(a, R.id.tv_coins_num).equals(String.valueOf(before + daily)));

        // Clearing the local mark makes the second launch claim again, so the server alone must
        // refuse the repeat and leave the balance unchanged.
        SPUtils.setParam(a, "getCoinData", "");
        MainActivity again = start();
        click(again, R.id.ll_daily_conis);
        StandIns.until(() -> !"".equals(SPUtils.getParam(a, "getCoinData", "")));
        assertEquals(before + daily, me(a).remainCoins);
    }

    @Test
    public void mineShowsAndEditsTheProfile() throws Exception {
        MainActivity a = start();
        Store.User u = me(a);
        click(a, R.id.rl_mine);
        StandIns.until(() -> text(a, R.id.tv_name).equals(u.nickname));
        assertProfile(a, u);

        String old = u.nickname;
        click(a, R.id.ll_name);
        EditNameDialog names = dialog(EditNameDialog.class);
        EditText field = names.findViewById(R.id.et_name);
        // Two spaces trim to "", so the dialog shows the toast and stays open.
        field.setText("  ");
        click(names.findViewById(R.id.tv_sure));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertTrue(names.isShowing());
        // This gives any request time to arrive. None must have been sent, so the stored nickname
        // is still the old one.
        StandIns.idle(200);
        assertEquals(old, u.nickname);
        // The suffix, 0 to 999 from nanoTime, makes the new name likely to differ from the current
        // one.
        String name = "小明" + System.nanoTime() % 1000;
        field.setText(name);
        click(names.findViewById(R.id.tv_sure));
        StandIns.until(() -> name.equals(u.nickname));

        click(a, R.id.ll_age);
        DatePickerDialog picker = dialog(DatePickerDialog.class);
        // DatePickerDialog months start at 0, so month 4 is May and the saved date must be
        // "2012-05-20".
        picker.updateDate(2012, 4, 20);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        StandIns.until(() -> "2012-05-20".equals(u.bornDate));

        // "0" is the boy (see assertProfile), so the test picks the other gender and taps its row.
        String gender = u.gender.equals("0") ? "1" : "0";
        click(a, gender.equals("1") ? R.id.rl_girl : R.id.rl_boy);
        StandIns.until(() -> gender.equals(u.gender));

        // A fresh MainActivity reads the profile again, showing that the edits were stored and not
        // only drawn on screen.
        MainActivity later = start();
        click(later, R.id.rl_mine);
        StandIns.until(() -> text(later, R.id.tv_name).equals(name));
        assertProfile(later, u);
    }

    // The upload, then one the store refuses (its token expired)
    @Test
    public void avatarIsUploadedAndSaved() throws Exception {
        MainActivity a = start();
        Store.User u = me(a);
        click(a, R.id.rl_mine);
        StandIns.until(() -> text(a, R.id.tv_name).equals(u.nickname));
        // Granting these permissions up front lets the avatar tap open the picker directly.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // These bytes are the image to upload. They must come back unchanged from the avatar URL.
        byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");
        pickAvatar(a, png);
        // The avatar counts as saved once the user's avatar URL points under the avatar folder of
        // API.baseAvatar.
        StandIns.until(() -> u.avatar.startsWith(API.baseAvatar + "avatar/"));
        try (InputStream in = new URL(u.avatar).openStream()) {
            assertArrayEquals(png, in.readAllBytes());
        }

        String avatar = u.avatar;
        // A token lifetime of 0 s makes the storage service refuse the next upload, so the app
        // must show "上传失败" and keep the old avatar.
        server.store().data.addProperty("ossTokenSeconds", 0);
        try {
            pickAvatar(a, png);
            StandIns.until(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(avatar, u.avatar);
        } finally {
            server.store().data.addProperty("ossTokenSeconds", 3600);
        }
    }

    // Unpaid, then paid
    @Test
    public void coinsAreBoughtOnlyWhenPaid() throws Exception {
        MainActivity a = start();
        Store.User u = me(a);
        click(a, R.id.rl_mine);
        StandIns.until(() -> text(a, R.id.tv_name).equals(u.nickname));
        int before = u.remainCoins;

        // No result has been set for the next payment, so paying fails and the balance stays the
        // same.
        buyFirstPackage(a, R.id.rl_zfb);
        StandIns.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, u.remainCoins);

        // Makes only the next payment report success.
        BCPay.setNextResultForTest("SUCCESS");
        int coins = buyFirstPackage(a, R.id.rl_wx);
        StandIns.until(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + coins, u.remainCoins);
        StandIns.until(() -> text(a, R.id.tv_coins_num).equals(String.valueOf(before + coins)));
    }

    // Each phone's best round, fastest first
    @Test
    public void roundsAreRankedFastestFirst() throws Exception {
        MainActivity a = start();
        Store.User me = me(a);
        // The first phone's round takes about 100 ms per question.
        String mine = total(play(a, 100));
        // From here on, requests carry a new app-key and so belong to another user, even though
        // they start from the same activity.
        newPhone();
        PKActivity other = play(a, 150);
        click(other, R.id.tv_again);
        // A second round at 20 ms per question is this phone's best, and it must be ranked ahead
        // of the first phone's 100 ms round.
        answer(other, 20);
        String best = total(other);

        RankingListActivity list = openRankList(a);
        RecyclerView rows = list.findViewById(R.id.mRecyclerview);
        click(list, R.id.radio_best_record);
        assertEquals(View.VISIBLE, rows.getVisibility());
        List<String> names = new ArrayList<>();
        List<String> times = new ArrayList<>();
        for (int i = 0; i < laidOut(rows); i++) {
            names.add(text(rows.getChildAt(i), R.id.tv_user_name));
            times.add(text(rows.getChildAt(i), R.id.tv_time).replace(" 秒", ""));
            // Times must never decrease down the list. For example, 2.1 followed by 3.5 passes,
            // while 3.5 followed by 2.1 fails.
            assertTrue("fastest first", i == 0 || Float.parseFloat(times.get(i)) >= Float.parseFloat(times.get(i - 1)));
        }
        // Names must be unique, since only each phone's best round is listed.
        assertEquals("each phone once", names.size(), new HashSet<>(names).size());
        int row = names.indexOf(me.nickname);
        assertEquals(mine, times.get(row));
        int fast = times.indexOf(best);
        // The faster phone's best row must appear above this phone's row.
        assertTrue(fast >= 0 && fast < row);
        View mineRow = rows.getChildAt(row);
        assertEquals("a row spans the list", ViewGroup.LayoutParams.MATCH_PARENT, mineRow.getLayoutParams().width);
        assertEquals(DateUtils.BirthdayToAge(me.bornDate) + "岁", text(mineRow, R.id.tv_age));
        assertEquals(me.gender.equals("0") ? R.mipmap.icon_boy : R.mipmap.icon_girl,
                shadowOf(((ImageView) mineRow.findViewById(R.id.img_sex)).getDrawable()).getCreatedFromResId());
    }

    // A mix of all four operators is ranked too; the empty lists say what to do
    @Test
    public void mixOfFourIsRankedAndEmptyListsSayHow() throws Exception {
        MainActivity a = start();
        click(a, R.id.btn_type);
        SelectOptionDialog options = dialog(SelectOptionDialog.class);
        // Picks the option buttons for a mix of all four operators: the second question amount,
        // the mix radio, and the checkboxes for minus, times and divide.
        for (int id : new int[]{R.id.mRadio_object_two, R.id.mRadio_hun, R.id.mCheck_jian, R.id.mCheck_cheng, R.id.mCheck_chu}) {
            click(options.findViewById(id));
        }
        options.dismiss();
        RankingListActivity empty = openRankList(a);
        // The PK tab and the record tab each have their own empty text, and the PK tab is the one
        // open at first.
        assertEquals("当前无数据，找人去PK!", text(empty, R.id.tv_none));
        click(empty, R.id.radio_best_record);
        assertEquals("当前无数据，我要打破纪录!", text(empty, R.id.tv_none));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_none).getVisibility());

        String time = total(play(a, 0));
        RankingListActivity list = openRankList(a);
        click(list, R.id.radio_best_record);
        RecyclerView rows = list.findViewById(R.id.mRecyclerview);
        assertEquals(View.VISIBLE, rows.getVisibility());
        // Only the round just played has this setting, so the record list lays out a single row.
        assertEquals(1, laidOut(rows));
        assertEquals(time + " 秒", text(rows.getChildAt(0), R.id.tv_time));
    }

    // The title's popup picks another amount and pattern; both lists are asked for it again
    @Test
    public void titleChoiceReloadsBothLists() throws Exception {
        MainActivity a = start();
        click(a, R.id.btn_type);
        SelectOptionDialog options = dialog(SelectOptionDialog.class);
        for (int id : new int[]{R.id.mRadio_object_two, R.id.radio_first_num_two, R.id.mRadio_jian}) {
            click(options.findViewById(id));
        }
        options.dismiss();
        String time = total(play(a, 0));
        RankingListActivity list = openRankList(a);
        RecyclerView rows = list.findViewById(R.id.mRecyclerview);
        RecyclerView pk = list.findViewById(R.id.mRecyclerview_pk);
        StandIns.until(() -> rows.getAdapter().getItemCount() == 1);

        // An array lets the lambdas read a value that is reassigned later. A new pk adapter shows
        // that the PK list was asked for again.
        RecyclerView.Adapter<?>[] before = {pk.getAdapter()};
        choose(list, R.id.radio_50, R.id.radio_left_4, R.id.radio_right_5, R.id.check_hun);
        assertEquals("50道题 4位数 5位数 混算", text(list, R.id.tv_rank_list));
        // The record list is now empty for this new setting, and the PK list has been rebuilt.
        StandIns.until(() -> rows.getAdapter().getItemCount() == 0 && pk.getAdapter() != before[0]);
        assertEquals("当前无数据，找人去PK!", text(list, R.id.tv_none));

        before[0] = pk.getAdapter();
        click(list, R.id.radio_best_record); // the record tab is checked while both replies come
        choose(list, R.id.radio_20, R.id.radio_left_2, R.id.radio_right_1, R.id.check_jian);
        // The setting matches the options chosen at the start, so the round played earlier must
        // appear again.
        assertEquals("20道题 2位数 - 1位数", text(list, R.id.tv_rank_list));
        StandIns.until(() -> rows.getAdapter().getItemCount() == 1 && pk.getAdapter() != before[0]);
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.tv_none).getVisibility());
        assertEquals(1, laidOut(rows));
        assertEquals(time + " 秒", text(rows.getChildAt(0), R.id.tv_time));
    }

    // A newer version is downloaded and installed when the user agrees
    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        // A deep copy is kept so the finally block can restore the version entry exactly.
        JsonObject saved = server.store().data.getAsJsonObject("version").deepCopy();
        // A latestVersion above the installed one makes the launch offer an update.
        server.store().data.getAsJsonObject("version").addProperty("latestVersion", "9.9.9");
        try {
            // With the install permission granted, the app goes straight to the installer instead
            // of opening settings.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
            // Built directly, not through start(), because the update dialog is the subject here
            // and login is not needed.
            MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
            StandIns.until(() -> dialog(VersonUpdateDialog.class) != null);
            VersonUpdateDialog update = dialog(VersonUpdateDialog.class);
            assertEquals(saved.get("desc").getAsString(), text(update.getWindow().getDecorView(), R.id.tv_desc));
            assertEquals(View.VISIBLE, update.findViewById(R.id.tv_cancel).getVisibility());
            click(update.findViewById(R.id.tv_sure));
            // In normal mode the update button closes the dialog.
            assertFalse(update.isShowing());
            runClockUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            assertInstaller(started());
            // After handing off to the installer, MainActivity finishes itself.
            assertTrue(a.isFinishing());
        } finally {
            server.store().data.add("version", saved);
        }
    }

    // Forced, it downloads at once and stays; without the install permission the settings come first
    @Test
    public void forcedUpdateCannotBeCancelled() throws Exception {
        JsonObject saved = server.store().data.getAsJsonObject("version").deepCopy();
        server.store().data.getAsJsonObject("version").addProperty("latestVersion", "9.9.9");
        // forceUpdate 1 puts the dialog into force mode.
        server.store().data.getAsJsonObject("version").addProperty("forceUpdate", 1);
        try {
            ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
            StandIns.until(() -> dialog(VersonUpdateDialog.class) != null);
            VersonUpdateDialog update = dialog(VersonUpdateDialog.class);
            assertEquals(View.GONE, update.findViewById(R.id.tv_cancel).getVisibility());
            update.onBackPressed();
            assertTrue(update.isShowing());

            // Without the install permission, the app asks first in an AlertDialog. Its positive
            // button opens the unknown-sources settings screen.
            runClockUntil(() -> dialog(AlertDialog.class) != null);
            click(dialog(AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE));
            assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, started().getAction());
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
            // Pausing and resuming stands for coming back from settings. With the permission now
            // granted, the installer is started.
            c.pause().resume();
            assertInstaller(started());
            assertTrue(update.isShowing());
        } finally {
            server.store().data.add("version", saved);
        }
    }

    @Test
    public void offlineEntriesSendNothing() throws Exception {
        MainActivity a = start();
        Store.User u = me(a);
        click(a, R.id.rl_mine);
        StandIns.until(() -> text(a, R.id.tv_name).equals(u.nickname));
        String gender = u.gender;
        int dialogs = ShadowDialog.getShownDialogs().size();
        // A null active network makes Tools.isNetworkConnected return false.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (int id : new int[]{R.id.ll_coins, R.id.ll_name, R.id.ll_age, R.id.rl_boy, R.id.rl_girl, R.id.img_me, R.id.img_head,
                R.id.rl_home, R.id.ll_ranking_list, R.id.ll_online, R.id.ll_start}) {
            // Reset before each tap so that the toast checked comes from this tap alone.
            ShadowToast.reset();
            click(a, id);
            // Every entry shows the offline toast except Home, which shows nothing.
            assertEquals(id == R.id.rl_home ? null : "网络不可用,请先连接网络", ShadowToast.getTextOfLatestToast());
        }
        StandIns.idle(200);
        // Offline taps must open no dialog, popup or activity, and must change nothing on the
        // server.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertNull(popup());
        assertNull(started());
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        assertEquals(gender, u.gender);
    }

    private void assertProfile(MainActivity a, Store.User u) {
        assertEquals(u.nickname, text(a, R.id.tv_name));
        assertEquals(DateUtils.BirthdayToAge(u.bornDate) + "岁", text(a, R.id.tv_age));
        assertEquals(u.gender.equals("0"), a.findViewById(R.id.img_boy_selected).getVisibility() == View.VISIBLE);
        assertEquals(u.gender.equals("1"), a.findViewById(R.id.img_girl_selected).getVisibility() == View.VISIBLE);
        assertEquals(String.valueOf(u.remainCoins), text(a, R.id.tv_coins_num));
    }

    /** Taps the avatar, and answers the picker with a file:// image of these bytes. */
    private static void pickAvatar(MainActivity a, byte[] png) throws Exception {
        click(a, R.id.img_head);
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        // The app's picker request code must be 188, because the app's result handling is matched
        // on it.
        assertEquals(188, picker.requestCode);
        File file = new File(a.getCacheDir(), "face.png");
        Files.write(file.toPath(), png);
        // Answers the picker with a file URI in the cache folder, as a gallery app would.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Opens the coin packages, picks the first, then the pay mode; returns the coins of that package. */
    private int buyFirstPackage(MainActivity a, int payMode) throws Exception {
        click(a, R.id.ll_coins);
        StandIns.until(() -> popup() != null && popup().isShowing());
        RecyclerView packages = popup().getContentView().findViewById(R.id.mRecyclerview);
        // The packages shown must match the store's coinPackages, one row each and in the same
        // order.
        JsonArray offered = server.store().data.getAsJsonArray("coinPackages");
        assertEquals(offered.size(), laidOut(packages));
        JsonObject first = offered.get(0).getAsJsonObject();
        assertEquals(first.get("coins").getAsInt() + " PK币", text(packages.getChildAt(0), R.id.tv_coins));
        assertEquals("¥ " + first.get("money").getAsInt(), text(packages.getChildAt(0), R.id.tv_price));
        // Tapping a package opens the pay-mode popup, which is then the latest popup.
        click(packages.getChildAt(0));
        View modes = popup().getContentView();
        click(modes.findViewById(payMode));
        click(modes.findViewById(R.id.tv_sure));
        return first.get("coins").getAsInt();
    }

    /** Opens the ranking list from Home and waits for both lists. */
    private static RankingListActivity openRankList(MainActivity a) throws Exception {
        click(a, R.id.ll_ranking_list);
        // Robolectric only records the intent, so the ranking activity is built from it here.
        RankingListActivity list = Robolectric.buildActivity(RankingListActivity.class, started()).setup().get();
        RecyclerView pk = list.findViewById(R.id.mRecyclerview_pk);
        RecyclerView rows = list.findViewById(R.id.mRecyclerview);
        StandIns.until(() -> pk.getAdapter() != null && rows.getAdapter() != null);
        return list;
    }

    /** Taps the ranking list's title, picks these in its popup and confirms: the popup closes. */
    private static void choose(RankingListActivity list, int... ids) {
        click(list, R.id.tv_rank_list);
        PopupWindow popup = popup();
        assertTrue(popup.isShowing());
        for (int id : ids) {
            click(popup.getContentView().findViewById(id));
        }
        // Confirming must close the popup and start the reload that the caller waits for.
        click(popup.getContentView().findViewById(R.id.btn_sure));
        assertFalse(popup.isShowing());
    }

    /** The total seconds a finished round shows. */
    private static String total(PKActivity pk) {
        // For example, "总用时 3.5 秒" becomes "3.5".
        return text(pk, R.id.tv_all_time).replace("总用时 ", "").replace(" 秒", "");
    }

    /** Runs the clock (the app installs at least 3 s after the download starts) until the condition holds. */
    private static void runClockUntil(BooleanSupplier condition) throws InterruptedException {
        StandIns.until(() -> {
            // Advances the looper clock 500 ms on each poll, so delayed work such as the install
            // step can come due.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
            return condition.getAsBoolean();
        });
    }

    private static void assertInstaller(Intent installer) throws Exception {
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The file handed to the installer must equal the server's update.apk byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/update.apk")), Files.readAllBytes(Paths.get(installer.getData().getPath())));
    }

    /** Starts a round from Home (PKActivity) and answers every question taking perQuestion ms. */
    private static PKActivity play(MainActivity a, long perQuestion) throws Exception {
        click(a, R.id.ll_start);
        // Built from the intent recorded when Home's start was tapped.
        PKActivity pk = Robolectric.buildActivity(PKActivity.class, started()).setup().get();
        answer(pk, perQuestion);
        return pk;
    }

    private static void answer(PKActivity pk, long perQuestion) throws Exception {
        // Advances the looper clock 7 s before the first question is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(7));
        while (pk.findViewById(R.id.rl_result).getVisibility() != View.VISIBLE) {
            int x = Integer.parseInt(text(pk, R.id.tv_first_num));
            int y = Integer.parseInt(text(pk, R.id.tv_second_num));
            String op = text(pk, R.id.tv_symbol);
            // Computes the answer from the question on screen, with whole-number division. For
            // example, 12 × 3 gives 36, which taps the 3 key and then the 6 key.
            int result = op.equals("+") ? x + y : op.equals("-") ? x - y : op.equals("×") ? x * y : x / y;
            // The time waited before typing becomes this question's share of the round's time.
            StandIns.idle(perQuestion);
            for (char c : String.valueOf(result).toCharArray()) {
                click(pk, KEYS[c - '0']);
            }
        }
        // Gives the finished round's result and its upload time to arrive.
        StandIns.idle(300);
    }

    /** A new phone: another ANDROID_ID, so another app-key and another user. */
    private static String newPhone() {
        // nanoTime makes each new ANDROID_ID differ from every earlier one in the run.
        String id = "phone" + System.nanoTime();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, id);
        return id;
    }

    private static MainActivity start() throws InterruptedException {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Login counts as done once the app has stored the user info.
        StandIns.until(() -> LoginUtils.getUserInfo(a) != null);
        return a;
    }

    private Store.User me(Context c) {
        return server.store().userByToken(LoginUtils.getToken(c));
    }

    private static Intent started() {
        // Robolectric removes the intent it returns, so each call yields the next started
        // activity, or null if none.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Lays out a list (as a frame would) and returns its row count on screen. */
    private static int laidOut(RecyclerView list) {
        // An exact 1080×1920 layout makes the RecyclerView create its visible rows. Without it,
        // getChildCount stays 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildCount();
    }

    private static <T extends Dialog> T dialog(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches newest first and skips closed dialogs, so it returns the most recent dialog of
        // this type that is still showing.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
                return type.cast(shown.get(i));
            }
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static void click(View v) {
        v.performClick();
        // Runs the work the click posted before the test goes on.
        shadowOf(getMainLooper()).idle();
    }
}

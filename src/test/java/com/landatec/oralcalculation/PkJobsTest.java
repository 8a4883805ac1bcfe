package com.landatec.oralcalculation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.landatec.oralcalculation.activity.FightingActivity;
import com.landatec.oralcalculation.activity.RankingListActivity;
import com.landatec.oralcalculation.http.API;
import com.landatec.oralcalculation.utils.LoginUtils;
import com.landatec.oralcalculation.utils.PKUtils;
import com.landatec.oralcalculation.utils.SPUtils;
import com.landatec.oralcalculation.weight.PkResultDialog;
import com.landatec.oralcalculation.weight.ReceiveInvitionDialog;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.engineio.client.EngineIOException;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/**
 * The online PK as a user reaches it (MainActivity, Home's ll_online, FightingActivity) against the
 * PK stand-in. The second player is this test acting as another phone: another device's user on its own
 * socket.io socket, emitting and listening as FightingActivity does.
 */
@RunWith(RobolectricTestRunner.class)
public class PkJobsTest {

    private MainActivity main;
    private ActivityController<FightingActivity> controller;
    private FightingActivity app;
    private Phone phone;

    @After
    public void leave() {
        if (phone != null) phone.socket.close();
        if (controller != null) controller.pause().stop().destroy();
    }

    // Lobby with the online count; a search with nobody else; cancelling a search
    @Test
    public void lobbySearchAloneAndCancel() throws Exception {
        enterFighting();
        assertEquals("10道题 1位数 1位数", text(app, R.id.tv_type));
        StandIns.until(() -> text(app, R.id.tv_online_num).equals("在线 1"));

        click(R.id.tv_random_game);
        assertEquals(View.VISIBLE, app.findViewById(R.id.ll_prepare).getVisibility());
        assertEquals("匹配中...", text(app, R.id.tv_other_name));
        StandIns.until(() -> "没有找到对手".equals(ShadowToast.getTextOfLatestToast()));
        assertLobby();

        ShadowToast.reset();
        click(R.id.tv_random_game);
        click(R.id.tv_msg);
        assertLobby();
        // the search ended on the server too: no late 没有找到对手 (the stand-in gives up after 3 s)
        StandIns.idle(3500);
        assertNull(ShadowToast.getTextOfLatestToast());

        // the client's error event on a transport error carries an exception: the user is told
        appSocket().emit("error", new EngineIOException("xhr poll error"));
        StandIns.until(() -> "网络连接出错".equals(ShadowToast.getTextOfLatestToast()));
    }

    // The phone searches, the user accepts; two rounds (the faster wins each), again, quit
    @Test
    public void invitationRoundsAgainAndQuit() throws Exception {
        enterFighting();
        phone = new Phone();
        Dialog invitation = phoneInvites(3, "321");
        assertEquals(phone.nickname, text(invitation, R.id.tv_user_name));
        assertEquals("3道题", text(invitation, R.id.tv_questions_num));
        assertEquals("2位数 × 1位数", text(invitation, R.id.tv_question_msg));
        tap(invitation.findViewById(R.id.img_accept));
        assertEquals(LoginUtils.getUserInfo(app).getNickname(), phone.await("invitationMsg").getString("nickname"));
        assertEquals(phone.nickname, text(app, R.id.tv_other_name));
        assertEquals(View.VISIBLE, app.findViewById(R.id.tv_start_game).getVisibility());

        startRound(questions(3, 2, 1, 3));
        phone.emit("pkProgressInfoInteraction", "questionIndex", 1);
        StandIns.until(() -> text(app, R.id.tv_other_project_num).equals("1/3"));
        assertEquals(1, ((ProgressBar) app.findViewById(R.id.progress_other)).getProgress());
        answer();
        assertEquals(1, ((ProgressBar) app.findViewById(R.id.progress_own)).getProgress());
        assertEquals(1, phone.await("opponentProgress").getInt("questionIndex"));
        // round 1: the phone is faster
        phone.finish(0, "0", "0", "0", "0");
        answer();
        answer();
        phone.await("opponentProgress");
        assertEquals(3, phone.await("opponentProgress").getInt("questionIndex"));
        assertEquals(phone.socket.id(), phone.await("noticeTheResults").getString("win_sid"));
        Dialog result = result();
        assertEquals("输了", text(result, R.id.tv_result));
        assertEquals(Arrays.asList("0", "0", "0", "0"), column(result, R.id.recyclerView_other));
        assertEquals(4, column(result, R.id.recyclerView_me).size());

        // again: the user first, then the phone, which (the other having continued) sends the questions
        tap(result.findViewById(R.id.tv_again));
        phone.await("i_continue");
        assertEquals(View.VISIBLE, app.findViewById(R.id.tv_wait_start).getVisibility());
        phone.emit("continueGame");
        phone.emit("transferQuestions", "questions", questions(3, 2, 1, 3));
        phone.await("receiveQuestions");
        StandIns.until(() -> text(app, R.id.tv_own_state).equals("比赛中"));
        assertEquals("0/3", text(app, R.id.tv_own_project_num));
        for (int i = 0; i < 3; i++) answer();
        phone.finish(999, "333", "333", "333", "999");
        assertNotEquals(phone.socket.id(), phone.await("noticeTheResults").getString("win_sid"));
        Dialog won = result();
        assertEquals("赢了", text(won, R.id.tv_result));
        assertEquals(Arrays.asList("333", "333", "333", "999"), column(won, R.id.recyclerView_other));

        tap(won.findViewById(R.id.tv_quit));
        phone.await("i_wont_play_with_you");
        assertLobby();
    }

    // The app presses again first, three times; each round waits for the phone's again and shows the full count
    @Test
    public void againFirstWaitsForTheOtherEveryRound() throws Exception {
        enterFighting();
        phone = new Phone();
        tap(phoneInvites(3, "111").findViewById(R.id.img_accept));
        phone.await("invitationMsg");
        startRound(questions(3, 1, 1, 1));
        for (int round = 0; round < 3; round++) {
            phone.finish(999, "333", "333", "333", "999");
            for (int i = 0; i < 3; i++) answer();
            phone.await("noticeTheResults");
            tap(result().findViewById(R.id.tv_again));
            phone.await("i_continue");
            assertEquals(View.VISIBLE, app.findViewById(R.id.tv_wait_start).getVisibility());
            phone.emit("continueGame");
            phone.emit("transferQuestions", "questions", questions(3, 1, 1, 1));
            phone.await("receiveQuestions");
            StandIns.until(() -> text(app, R.id.tv_own_state).equals("比赛中"));
            assertEquals("0/3", text(app, R.id.tv_own_project_num));
        }
    }

    // Refusing and letting the invitation run out tell the inviter, both ways; an inviter who leaves
    @Test
    public void refusalsAndTimeoutTellTheInviter() throws Exception {
        enterFighting();
        phone = new Phone();
        tap(phoneInvites(3, "111").findViewById(R.id.img_refuse));
        phone.await("noOpponent");

        Dialog invitation = phoneInvites(3, "111");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16)); // its countdown runs out on the app's clock
        phone.await("noOpponent");
        assertFalse(invitation.isShowing());

        Dialog withdrawn = phoneInvites(3, "111");
        phone.emit("cancelSearchOpponent");
        StandIns.until(() -> !withdrawn.isShowing());

        click(R.id.tv_random_game);
        phone.emit("refuseInvitation", "inviter", phone.await("invitePK").getString("inviter"));
        StandIns.until(() -> "没有找到对手".equals(ShadowToast.getTextOfLatestToast()));
        assertLobby();
    }

    // After a refused invitation, the app's own search plays its own amount and pattern (10, 1 digit + 1 digit)
    @Test
    public void ownSearchAfterARefusalPlaysOwnOptions() throws Exception {
        enterFighting();
        phone = new Phone();
        tap(phoneInvites(30, "321").findViewById(R.id.img_refuse));
        phone.await("noOpponent");
        appInvitesPhone();
        assertEquals("0/10", text(app, R.id.tv_own_project_num));
        startRound(null);
        assertEquals(10, ((ProgressBar) app.findViewById(R.id.progress_own)).getMax());
        assertEquals("+", text(app, R.id.tv_symbol));
        assertEquals(1, text(app, R.id.tv_first_num).length());
    }

    // A player who leaves mid-game
    @Test
    public void leavingMidGameTellsTheOther() throws Exception {
        enterFighting();
        phone = new Phone();
        tap(phoneInvites(3, "111").findViewById(R.id.img_accept));
        phone.await("invitationMsg");
        startRound(questions(3, 1, 1, 1));
        answer();
        phone.socket.close();
        StandIns.until(() -> "对方已离开房间".equals(ShadowToast.getTextOfLatestToast()));
        assertLobby();
        assertEquals("the left match's progress is dropped", 0, ((ProgressBar) app.findViewById(R.id.progress_own)).getProgress());
    }

    // Seeking a match charges the PK cost the app cached from Config; the new count is saved
    @Test
    public void matchChargesPkCost() throws Exception {
        enterFighting();
        phone = new Phone();
        StandIns.until(() -> (int) SPUtils.getParam(app, "consumeCoins", 0) > 0);
        int cost = (int) SPUtils.getParam(app, "consumeCoins", 0);
        Store store = StandIns.servers().store();
        Store.User me = store.userByToken(LoginUtils.getToken(app));
        int before;
        synchronized (store) {
            before = me.remainCoins += cost; // a new user has no coins: as if bought
        }
        appInvitesPhone();
        StandIns.until(() -> LoginUtils.getUserInfo(app).getRemainCoins() == before - cost);
        assertEquals(before - cost, me.remainCoins);
    }

    // A finished PK shows in the ranking list's PK tab
    @Test
    public void resultInPkRankList() throws Exception {
        enterFighting();
        phone = new Phone();
        appInvitesPhone();
        startRound(null);
        phone.finish(999, "99.9");
        for (int i = 0; i < 10; i++) answer();
        assertEquals("赢了", text(result(), R.id.tv_result));
        tap(result().findViewById(R.id.tv_quit));
        phone.await("i_wont_play_with_you");
        click(R.id.tv_exit);

        tap(main.findViewById(R.id.ll_ranking_list));
        RankingListActivity list = Robolectric.buildActivity(RankingListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue("the PK tab is the first shown", ((RadioButton) list.findViewById(R.id.radio_ranking)).isChecked());
        RecyclerView pk = list.findViewById(R.id.mRecyclerview_pk);
        StandIns.until(() -> row(pk, phone.nickname) != null && row(pk, LoginUtils.getUserInfo(app).getNickname()) != null);
        View loser = row(pk, phone.nickname);
        assertEquals("赢 0 输 1", text(loser, R.id.tv_msg));
        assertEquals("成绩 999.00 秒", text(loser, R.id.tv_grade));
        assertEquals("胜率 0%", text(loser, R.id.tv_win));
    }

    // The PK server's rule for a round that runs out: the inviter's 500 s clock ends it as invalid (result 9) for both
    @Test
    public void expiredRoundIsInvalidForBoth() throws Exception {
        enterFighting();
        phone = new Phone();
        appInvitesPhone();
        startRound(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(500));
        assertEquals(9, phone.await("noticeTheResults").getInt("result"));
        assertEquals("无效", text(result(), R.id.tv_result));
    }

    // A connection dropped mid-round has no socket id: its clock runs out quietly (the server ended the room)
    @Test
    public void droppedConnectionLetsTheClockRunOut() throws Exception {
        enterFighting();
        phone = new Phone();
        appInvitesPhone();
        startRound(null);
        Socket socket = appSocket();
        socket.disconnect();
        StandIns.until(() -> socket.id() == null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(500));
        assertNull(dialog());
    }

    // ---- the app as a user reaches it ----

    /** MainActivity (its token and user first), then Home's ll_online, up to the lobby. */
    private void enterFighting() throws Exception {
        StandIns.servers();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIns.until(() -> LoginUtils.getUserInfo(main) != null);
        tap(main.findViewById(R.id.ll_online));
        controller = Robolectric.buildActivity(FightingActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        app = controller.get();
        StandIns.until(() -> app.findViewById(R.id.rl_random_game).getVisibility() == View.VISIBLE);
    }

    /** The app's socket, to act as its connection does (a drop, a transport error). */
    private Socket appSocket() throws Exception {
        Field f = FightingActivity.class.getDeclaredField("socket");
        f.setAccessible(true);
        return (Socket) f.get(app);
    }

    private void assertLobby() {
        assertEquals(View.VISIBLE, app.findViewById(R.id.rl_random_game).getVisibility());
        assertEquals(View.GONE, app.findViewById(R.id.ll_prepare).getVisibility());
    }

    /** The phone searches and the app shows its invitation. */
    private Dialog phoneInvites(int amount, String pattern) throws Exception {
        phone.emit("searchOpponent", "nickname", phone.nickname, "avatar", "", "topicAmount", amount, "pattern", pattern);
        StandIns.until(() -> dialog() instanceof ReceiveInvitionDialog);
        return dialog();
    }

    /** The user searches (the options of Home: 10 questions, 1 digit, +) and the phone accepts the invitation. */
    private void appInvitesPhone() throws Exception {
        click(R.id.tv_random_game);
        JSONObject invite = phone.await("invitePK");
        assertEquals("111", invite.getString("pattern"));
        phone.emit("acceptInvitation", "inviter", invite.getString("inviter"), "nickname", phone.nickname, "avatar", "", "robot", 0);
        StandIns.until(() -> text(app, R.id.tv_other_name).equals(phone.nickname));
    }

    /** Both press start; the setter named by preparePK sends the questions (the phone sends these); then GO. */
    private void startRound(String questions) throws Exception {
        click(R.id.tv_start_game);
        phone.await("clickStart");
        phone.emit("startPK");
        if (phone.socket.id().contains(phone.await("preparePK").getString("questionsSetter"))) {
            phone.emit("transferQuestions", "questions", questions);
        }
        phone.await("receiveQuestions");
        StandIns.until(() -> text(app, R.id.tv_own_state).equals("比赛中"));
    }

    private static String questions(int amount, int first, int second, int operator) {
        return JSON.toJSONString(PKUtils.getQuestionList(amount, first, second, Arrays.asList(operator)));
    }

    /** Types the answer of the question shown, key by key. */
    private void answer() {
        int a = Integer.parseInt(text(app, R.id.tv_first_num)), b = Integer.parseInt(text(app, R.id.tv_second_num));
        String op = text(app, R.id.tv_symbol);
        int r = op.equals("+") ? a + b : op.equals("-") ? a - b : op.equals("×") ? a * b : a / b;
        for (char c : String.valueOf(r).toCharArray()) {
            click(app.getResources().getIdentifier("btn" + c, "id", app.getPackageName()));
        }
    }

    private Dialog result() throws InterruptedException {
        StandIns.until(() -> dialog() instanceof PkResultDialog);
        return dialog();
    }

    /** The texts of a result column, once laid out. */
    private static List<String> column(Dialog d, int id) throws InterruptedException {
        RecyclerView rv = d.findViewById(id);
        StandIns.until(() -> rv.getChildCount() == rv.getAdapter().getItemCount());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) texts.add(((TextView) rv.getChildAt(i).findViewById(R.id.mTextview)).getText().toString());
        return texts;
    }

    private static View row(RecyclerView rv, String nickname) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (text(rv.getChildAt(i), R.id.tv_user_name).equals(nickname)) return rv.getChildAt(i);
        }
        return null;
    }

    private void click(int id) {
        tap(app.findViewById(id));
    }

    /** A tap; then the looper runs what it posts (butterknife takes no second tap before that). */
    private static void tap(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Object root, int id) {
        View v = root instanceof Dialog ? ((Dialog) root).findViewById(id)
                : root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The second phone: another device's user (launch with its own app-key), on its own socket. */
    static class Phone {
        final String nickname;
        final Socket socket;
        final List<Object[]> events = new CopyOnWriteArrayList<>();

        Phone() throws Exception {
            String key = "pk-phone-" + System.nanoTime();
            String token = new JSONObject(get(API.launch, "app-key", key)).getString("token");
            nickname = new JSONObject(get(API.getUserInfo, "Authorization", token)).getString("nickname");
            IO.Options opts = new IO.Options();
            opts.forceNew = true;
            opts.query = "token=" + token + "&uuid=" + key;
            socket = IO.socket(API.HOST, opts);
            for (String e : new String[]{"invitePK", "invitationMsg", "noOpponent", "clickStart", "preparePK", "receiveQuestions",
                    "opponentProgress", "noticeTheResults", "i_continue", "i_wont_play_with_you"}) {
                socket.on(e, args -> events.add(new Object[]{e, args.length > 0 ? args[0] : null}));
            }
            socket.connect();
            StandIns.until(socket::connected);
        }

        /** Emits {k: v, ...}, or "" without pairs, as FightingActivity does. */
        void emit(String event, Object... kv) throws Exception {
            JSONObject o = new JSONObject();
            for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
            socket.emit(event, kv.length == 0 ? "" : o);
        }

        /** finishTheGame with this duration and step times (each question's, then the total). */
        void finish(double duration, String... steps) throws Exception {
            emit("finishTheGame", "duration", duration, "stepData", JSON.toJSONString(steps));
        }

        /** Waits, running the app meanwhile, for the next event of that name and takes it. */
        JSONObject await(String event) throws InterruptedException {
            Object[][] found = new Object[1][];
            StandIns.until(() -> {
                for (Object[] e : events) {
                    if (e[0].equals(event)) {
                        found[0] = e;
                        return events.remove(e);
                    }
                }
                return false;
            });
            return found[0][1] instanceof JSONObject ? (JSONObject) found[0][1] : new JSONObject();
        }

        static String get(String url, String header, String value) throws Exception {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestProperty(header, value);
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
    }
}

/*
 * Drives the app under Robolectric the way a new user would, with no network replies. start()
 * builds MainActivity and agrees to the privacy dialog; the click, tap and back helpers each idle
 * the main looper so posted work has run before the next assert. A round is a PKActivity built
 * from the intent MainActivity started, so its OptionBean extra carries the chosen options.
 * answer() reads each question's operands from the screen, and type() enters the answer on the
 * keypad until the result panel appears. Saved rounds are read back through SPUtils, which keeps
 * them beyond the activity that wrote them.
 */
package com.landatec.oralcalculation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.landatec.oralcalculation.activity.H5DetailActivity;
import com.landatec.oralcalculation.activity.PKActivity;
import com.landatec.oralcalculation.bean.LocalRecordBean;
import com.landatec.oralcalculation.bean.NumbersBean;
import com.landatec.oralcalculation.bean.OptionBean;
import com.landatec.oralcalculation.fragment.HomePageFragment;
import com.landatec.oralcalculation.fragment.MineFragment;
import com.landatec.oralcalculation.fragment.RecordFragment;
import com.landatec.oralcalculation.utils.SPUtils;
import com.landatec.oralcalculation.utils.Tools;
import com.landatec.oralcalculation.weight.LocalRecordDetailDialog;
import com.landatec.oralcalculation.weight.SelectOptionDialog;
import com.landatec.oralcalculation.weight.ShowPrivacyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The local jobs, each run as a new user runs it: start, tabs and back, options, a round, records.
 * Network replies are not needed: whether the stand-in servers run or not, only local state is checked.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalJobsTest {

    /**
     * Indexed by digit: type() picks KEYS[c - '0'], so '7' taps R.id.btn7, and the array must stay
     * in order 0 to 9.
     */
    private static final int[] KEYS = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6,
            R.id.btn7, R.id.btn8, R.id.btn9};

    @Test
    public void firstStartAsksForPrivacyAgreementOnce() {
        // Without start() nothing is agreed, so the privacy dialog stays shown over a visible home
        // page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(visible(main, HomePageFragment.class));
        ShowPrivacyDialog privacy = dialog(ShowPrivacyDialog.class);

        // Both links open the page with their own title and address.
        Spanned text = (Spanned) ((TextView) privacy.findViewById(R.id.tv_message)).getText();
        // The loop pairs links[i] with pages[i], so it relies on the spans coming back in the
        // order the pages are listed.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // Each row holds the expected page title and then the expected "url" extra.
        String[][] pages = {{"用户协议", "https://user-terms.example/"}, {"隐私政策", "https://policy-page.example/"}};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(privacy.findViewById(R.id.tv_message));
            // getNextStartedActivity hands back the intent recorded for this click, so each pass
            // checks the page its own link opened.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(H5DetailActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(pages[i][1], intent.getStringExtra("url"));
            // Built from the very intent the link started, so the page gets the same "url" extra
            // and title data.
            H5DetailActivity page = Robolectric.buildActivity(H5DetailActivity.class, intent).setup().get();
            assertEquals(pages[i][0], ((TextView) page.findViewById(R.id.title)).getText().toString());
            // The secure page loads no plain HTTP; a scheme: link goes to the system, here to no app, and not to the page.
            WebView web = page.findViewById(R.id.mWebview);
            assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
            // With checkActivities(true), starting an intent that no activity resolves fails as it
            // would on a device with no matching app; the call below must still return true, so
            // the page itself never loads the link.
            shadowOf(page.getApplication()).checkActivities(true);
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "scheme:open"));
        }

        // Disagree once warns and stays, twice closes the app.
        click(privacy.findViewById(R.id.tv_disagree));
        // The first disagree only shows this toast; main must still be alive afterwards.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("您需要同意后才可以继续使用"));
        assertFalse(main.isFinishing());
        click(privacy.findViewById(R.id.tv_disagree));
        assertTrue(main.isFinishing());

        // Not agreed yet, so the next start asks again; once agreed, a restart shows no dialog.
        long asked = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ShowPrivacyDialog).count();
        // Worked count: if asked is 1, this start shows a second privacy dialog and agrees to it,
        // and the next build must add none, so the total stays at asked + 1, which is 2.
        start();
        // Built without agreeing; if agreement were not kept, this build would raise the count by
        // one more.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Runs whatever create and resume posted, so a dialog shown late is still counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asked + 1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ShowPrivacyDialog).count());
    }

    @Test
    public void tabsSwitchPagesAndBackTwiceEndsTheApp() {
        MainActivity main = start().get();
        // The options button is held across tab switches; its visibility follows the home tab.
        View optionsButton = main.findViewById(R.id.btn_type);
        click(main.findViewById(R.id.rl_record));
        // 500 ms of looper time lets the fragment switch and any animation finish before visible()
        // checks.
        run(500);
        assertTrue(visible(main, RecordFragment.class));
        assertFalse(visible(main, HomePageFragment.class));
        assertEquals(View.GONE, optionsButton.getVisibility());
        click(main.findViewById(R.id.rl_mine));
        run(500);
        assertTrue(visible(main, MineFragment.class));
        assertFalse(visible(main, RecordFragment.class));
        assertEquals(View.GONE, optionsButton.getVisibility());
        click(main.findViewById(R.id.rl_home));
        run(500);
        assertTrue(visible(main, HomePageFragment.class));
        assertFalse(visible(main, MineFragment.class));
        assertEquals(View.VISIBLE, optionsButton.getVisibility());
        // A translationY of 0 means the button has come back to its resting place, not stopped
        // partway through an animation.
        assertEquals(0f, optionsButton.getTranslationY(), 0f);

        // The first back only warns; a second one within 2 s ends the process.
        SecurityManager before = System.getSecurityManager();
        // System.exit now throws a SecurityException instead of ending the test JVM; the empty
        // checkPermission lets everything else through, including the restore in the finally
        // block.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // The status is put in the message so the catch below can check the exit code.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            back(main);
            assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
            assertFalse(main.isFinishing());
            // No looper time passes between the two backs, so the second one falls inside the 2 s
            // window.
            try {
                back(main);
                fail("the second back did not end the app");
            } catch (SecurityException expected) {
                // A second back must end the process with status 0.
                assertEquals("exit 0", expected.getMessage());
            }
        } finally {
            // Restored in finally so later tests run under the original manager even if an assert
            // here fails.
            System.setSecurityManager(before);
        }
    }

    @Test
    public void chosenOptionsAreUsedByTheNextRound() {
        MainActivity main = start().get();
        click(main.findViewById(R.id.btn_type));
        SelectOptionDialog options = dialog(SelectOptionDialog.class);
        click(options.findViewById(R.id.mRadio_object_two));
        click(options.findViewById(R.id.radio_first_num_two));
        click(options.findViewById(R.id.mRadio_hun));
        // Mix starts with + alone ticked (the next test checks this), so ticking ÷ gives the
        // operators [1, 4] asserted below.
        click(options.findViewById(R.id.mCheck_chu));
        click(options.findViewById(R.id.mCheck_right));
        // Closed with back, not a confirm button; the start below must still read the choices.
        options.onBackPressed();
        assertFalse(options.isShowing());

        click(main.findViewById(R.id.ll_start));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The round's options travel as the serialized "bean" extra.
        OptionBean bean = (OptionBean) intent.getSerializableExtra("bean");
        // objectNum 20 matches the "0/20" counter checked on the round.
        assertEquals(Arrays.asList(20, 2, 1, 5), Arrays.asList(bean.getObjectNum(), bean.getFirstNum(), bean.getSecondNum(), bean.getSymbolFlag()));
        assertEquals(Arrays.asList(1, 4), bean.getOperatorList());

        PKActivity round = Robolectric.buildActivity(PKActivity.class, intent).setup().get();
        // The counter reads answered/total, here before any answer.
        assertEquals("0/20", text(round, R.id.tv_question_num));
        String symbol = text(round, R.id.tv_symbol);
        assertTrue(symbol, symbol.equals("+") || symbol.equals("÷"));
        // ÷ puts the operand with more digits first; + keeps the chosen order.
        assertEquals(2, text(round, R.id.tv_first_num).length());
        assertEquals(1, text(round, R.id.tv_second_num).length());
    }

    @Test
    public void mixChosenAgainKeepsItsTickedOperators() {
        MainActivity main = start().get();
        click(main.findViewById(R.id.btn_type));
        SelectOptionDialog options = dialog(SelectOptionDialog.class);
        // Choosing mix again later must bring back the ticks set here.
        click(options.findViewById(R.id.mRadio_hun));
        // A fresh mix ticks + alone.
        assertEquals(Arrays.asList(true, false, false, false), Arrays.asList(((CheckBox) options.findViewById(R.id.mCheck_jia)).isChecked(),
                ((CheckBox) options.findViewById(R.id.mCheck_jian)).isChecked(), ((CheckBox) options.findViewById(R.id.mCheck_cheng)).isChecked(),
                ((CheckBox) options.findViewById(R.id.mCheck_chu)).isChecked()));
        click(options.findViewById(R.id.mCheck_jian));
        // With + already ticked, mix now stands for +, - and ÷.
        click(options.findViewById(R.id.mCheck_chu));
        options.onBackPressed();
        // Switches to subtraction alone and then back to mix; mix must restore the three ticked
        // operators rather than a fresh + alone.
        for (int choice : new int[]{R.id.mRadio_jian, R.id.mRadio_hun}) {
            click(main.findViewById(R.id.btn_type));
            // dialog() is looked up again each time because every open shows a new dialog.
            click(dialog(SelectOptionDialog.class).findViewById(choice));
            dialog(SelectOptionDialog.class).onBackPressed();
        }

        PKActivity round = startRound(main);
        // Copied so that sorting leaves the bean's own list as it is; sort(null) uses natural
        // order, so [4, 1, 2] becomes [1, 2, 4].
        List<Integer> operators = new ArrayList<>(((OptionBean) round.getIntent().getSerializableExtra("bean")).getOperatorList());
        operators.sort(null);
        assertEquals(Arrays.asList(1, 2, 4), operators);
        // Every question's symbol must be one of the ticked operators; right answers end the loop
        // once the result panel shows.
        while (round.findViewById(R.id.rl_result).getVisibility() != View.VISIBLE) {
            assertTrue(Arrays.asList("+", "-", "÷").contains(text(round, R.id.tv_symbol)));
            type(round, answer(round));
        }
        // Robolectric gives each test a fresh application, so the saved list holds only this
        // round.
        assertEquals(1, SPUtils.getLocalRecord(round).size());
    }

    @Test
    public void roundRunsToItsResultAndIsSaved() {
        MainActivity main = start().get();
        click(main.findViewById(R.id.ll_start));
        // Only create() runs here, so the watcher is attached before start and resume begin the
        // countdown.
        ActivityController<PKActivity> controller = Robolectric.buildActivity(PKActivity.class, shadowOf(main).getNextStartedActivity()).create();
        PKActivity round = controller.get();
        // "5" is already set during create, before the watcher exists, so it is not in the list
        // below.
        assertEquals("5", text(round, R.id.tv_countdown_num));
        // The countdown as it is shown, and whether the keypad takes touches meanwhile.
        List<String> countdown = new ArrayList<>();
        ((TextView) round.findViewById(R.id.tv_countdown_num)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void onTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void afterTextChanged(Editable s) {
                MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
                // "5" is set in the same step that then locks the keypad.
                boolean locked = ((ViewGroup) round.findViewById(R.id.ll_keyboard)).onInterceptTouchEvent(down);
                // An entry reads "4" while the keypad is locked and "4 open" once it takes
                // touches; the expected list has no " open", so touches stay blocked up to and
                // including GO.
                countdown.add(s + (locked || s.toString().equals("5") ? "" : " open"));
            }
        });
        // By the time these lifecycle calls return, the whole countdown has been recorded.
        controller.start().postCreate(null).resume().visible();
        assertEquals(Arrays.asList("4", "3", "2", "1", "GO"), countdown);

        // A wrong answer stays until OK, which shakes the question and clears the answer.
        type(round, answer(round) + 1);
        assertEquals(String.valueOf(answer(round) + 1), text(round, R.id.tv_result));
        View question = round.findViewById(R.id.ll_title);
        float[] shake = {0};
        // The shake ends back at translationX 0, so only the largest offset seen before each draw
        // shows that it happened.
        question.getViewTreeObserver().addOnPreDrawListener(() -> {
            shake[0] = Math.max(shake[0], Math.abs(question.getTranslationX()));
            return true;
        });
        // Sent as a touch through the window, so any interception on the way applies.
        tap(round.findViewById(R.id.btn_ok));
        // 600 ms lets the shake animation run to its end.
        run(600);
        assertTrue(shake[0] > 0);
        assertEquals(0f, question.getTranslationX(), 0f);
        assertEquals("", text(round, R.id.tv_result));
        // A wrong answer does not count towards the progress.
        assertEquals("0/10", text(round, R.id.tv_question_num));

        // A right answer moves on by itself.
        type(round, answer(round));
        assertEquals("1/10", text(round, R.id.tv_question_num));
        assertEquals("", text(round, R.id.tv_result));
        finishRound(round);

        List<String> records = SPUtils.getLocalRecord(round);
        assertEquals(1, records.size());
        LocalRecordBean record = new Gson().fromJson(records.get(0), LocalRecordBean.class);
        assertEquals(10, record.getQuestionlist().size());
        // Per-question times are summed in milliseconds.
        long total = 0;
        for (NumbersBean q : record.getQuestionlist()) {
            total += q.getTime();
        }
        // Seconds come from total / 1000f; for example 12345 ms gives 12.345 before
        // Tools.DecimalFormat formats it.
        assertEquals("总用时 " + Tools.DecimalFormat(total / 1000f) + " 秒", text(round, R.id.tv_all_time));
        assertEquals(Tools.DecimalFormat(total / 1000f), record.getTotal_time());
        // Average is total / 10 questions / 1000, for example 12345 ms gives 1.2345 before
        // formatting.
        assertEquals("平均每题 " + Tools.DecimalFormat(total / 10f / 1000) + " 秒", text(round, R.id.tv_each_time));
        RecyclerView list = round.findViewById(R.id.mRecyclerview);
        assertEquals(10, list.getAdapter().getItemCount());
        NumbersBean first = record.getQuestionlist().get(0);
        // A default round uses +, so the first line reads "a + b = result".
        assertEquals(first.getFirstNumber() + " + " + first.getSecondNumber() + " = " + first.getResult(),
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_object)).getText().toString());

        // Again: a new round with a new countdown.
        click(round.findViewById(R.id.tv_again));
        assertEquals(View.VISIBLE, round.findViewById(R.id.rl_object).getVisibility());
        assertEquals(View.GONE, round.findViewById(R.id.rl_result).getVisibility());
        assertEquals("0/10", text(round, R.id.tv_question_num));
        // The watcher is attached now, so the new round's "5" is recorded too, followed by a
        // second run down to GO.
        assertEquals(Arrays.asList("4", "3", "2", "1", "GO", "5", "4", "3", "2", "1", "GO"), countdown);
    }

    @Test
    public void recordTabListsShowsAndClearsRounds() {
        // The controller is kept so main can be paused and resumed around the round, as when the
        // round covers it.
        ActivityController<MainActivity> app = start();
        MainActivity main = app.get();
        click(main.findViewById(R.id.rl_record));
        run(500);
        // With no saved rounds the empty-state image shows.
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_record_no).getVisibility());
        click(main.findViewById(R.id.rl_home));
        run(500);
        PKActivity round = startRound(main);
        app.pause();
        finishRound(round);
        click(round.findViewById(R.id.tv_back_homepage));
        assertTrue(round.isFinishing());
        app.resume();
        // The stored total time feeds the expected texts below.
        String total = new Gson().fromJson(SPUtils.getLocalRecord(main).get(0), LocalRecordBean.class).getTotal_time();

        click(main.findViewById(R.id.rl_record));
        run(500);
        RecyclerView list = main.findViewById(R.id.mRecyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
        View item = list.getChildAt(0);
        // Default options: 10 questions, one digit each side, + only.
        assertEquals("10道题 1位数 ( + ) 1位数 " + total + "秒", ((TextView) item.findViewById(R.id.tv_question_msg)).getText().toString());
        click(item);
        LocalRecordDetailDialog detail = dialog(LocalRecordDetailDialog.class);
        assertEquals("总用时 " + total + " 秒", ((TextView) detail.findViewById(R.id.tv_all_time)).getText().toString());
        assertEquals(10, ((RecyclerView) detail.findViewById(R.id.mRecyclerview)).getAdapter().getItemCount());
        detail.dismiss();

        // Delete asks first: cancel keeps the records, confirm clears them.
        click(main.findViewById(R.id.img_delete));
        // dialog(Dialog.class) matches the exact class only, so subclasses such as loading dialogs
        // are passed over.
        click(dialog(Dialog.class).findViewById(R.id.btn_neg));
        assertEquals(1, SPUtils.getLocalRecord(main).size());
        assertEquals(View.VISIBLE, list.getVisibility());
        click(main.findViewById(R.id.img_delete));
        Dialog ask = dialog(Dialog.class);
        assertEquals("是否清除记录?", ((TextView) ask.findViewById(R.id.tv_msg)).getText().toString());
        click(ask.findViewById(R.id.btn_pos));
        assertFalse(ask.isShowing());
        // Confirming empties the saved list.
        assertEquals(0, SPUtils.getLocalRecord(main).size());
        // The emptied list is hidden and the empty-state image comes back.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_record_no).getVisibility());
    }

    /** Starts the app and agrees to the privacy terms, as a new user does. */
    private static ActivityController<MainActivity> start() {
        // setup() runs create, start, postCreate, resume and visible, which shows the privacy
        // dialog.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        // Agreeing is what later starts in the same test rely on to show no dialog.
        click(dialog(ShowPrivacyDialog.class).findViewById(R.id.tv_agree));
        return app;
    }

    /** Taps start on the home page and opens the round it asks for. */
    private static PKActivity startRound(MainActivity main) {
        click(main.findViewById(R.id.ll_start));
        // setup() runs the full lifecycle, so the countdown starts just as it would when the
        // activity opens.
        return Robolectric.buildActivity(PKActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Answers every question left, right. */
    private static void finishRound(PKActivity round) {
        // Stops only when the result panel shows, so every typed answer must be accepted.
        while (round.findViewById(R.id.rl_result).getVisibility() != View.VISIBLE) {
            type(round, answer(round));
        }
    }

    /** The answer of the question on screen. */
    private static int answer(Activity round) {
        // Operands are parsed from the screen, so answer() follows whatever question is shown.
        int a = Integer.parseInt(text(round, R.id.tv_first_num));
        int b = Integer.parseInt(text(round, R.id.tv_second_num));
        switch (text(round, R.id.tv_symbol)) {
            case "+":
                return a + b;
            case "-":
                return a - b;
            case "×":
                return a * b;
            // Any other symbol, ÷ included, falls to integer division.
            default:
                return a / b;
        }
    }

    /** Types a number on the keypad, key by key. */
    private static void type(Activity round, int value) {
        // value must not be negative: a '-' would index KEYS at '-' - '0', that is -3, and throw.
        for (char c : String.valueOf(value).toCharArray()) {
            tap(round.findViewById(KEYS[c - '0']));
        }
    }

    /** A finger tap on the view's centre, sent through its window as a touch. */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre comes from the window position plus half the size; a view at (100, 200) sized
        // 80 by 60 is tapped at (140, 230).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Sent from the root so that parents such as ll_keyboard can intercept it, just as in the
        // countdown check; down and up share one time.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the click handler and anything it posts run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click, then what it posts (ButterKnife takes the next click only after its posted reset). */
    private static void click(View view) {
        // performClick skips touch dispatch, so no parent can intercept it.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void back(Activity activity) {
        // A full press, down then up, as a device sends it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Runs the main looper for ms of its clock (animations, countdown, fragment transactions). */
    private static void run(long ms) {
        // idleFor moves the looper clock forward and runs every delayed task that falls due within
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(Activity activity, int id) {
        // The id must name a TextView or the cast throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean visible(MainActivity main, Class<? extends Fragment> type) {
        // Runs pending fragment transactions before the check.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                // The first fragment of the type decides; if none has been added, the method falls
                // through to false.
                return f.isVisible();
            }
        }
        return false;
    }

    /** The shown dialog of that type (loading dialogs of network requests may come and go beside it). */
    private static <T extends Dialog> T dialog(Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searched newest first, so a dialog opened again is found in its latest instance, not in
        // one already dismissed.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).getClass() == type && shown.get(i).isShowing()) {
                return type.cast(shown.get(i));
            }
        }
        // Fails the test at once when no matching dialog is showing.
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

}

/*
 * Loads every sound effect in SOUNDS into one SoundPool when the first getInstance call builds the
 * singleton, and keeps the pool's sample id for each raw resource. Each public method looks up one
 * effect and plays it once, at full volume on both channels and at normal speed. Loading runs
 * asynchronously in SoundPool, so a play call made before a sample is ready produces no sound.
 */
package com.landatec.oralcalculation.utils;

import android.content.Context;
import android.media.SoundPool;

import com.landatec.oralcalculation.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's short sound effects on one shared SoundPool. release() frees it; the next
 * getInstance builds a new one, and a released player stays silent.
 */
public class SoundPlayer {

    /**
     * Every raw resource that a play method passes in is listed here, so soundIds.get in play
     * always finds an entry for those 19 effects.
     */
    private static final int[] SOUNDS = {R.raw.btn_click, R.raw.key_press, R.raw.key_delete, R.raw.key_count_down,
            R.raw.go, R.raw.wrong, R.raw.very_good, R.raw.option_select, R.raw.get_coin, R.raw.find_oppo,
            R.raw.accept_invition, R.raw.receive_invition, R.raw.other_click_start, R.raw.other_finish,
            R.raw.other_continue, R.raw.leave_pk, R.raw.game_over, R.raw.pk_win, R.raw.pk_lost};
    /**
     * Built from the application context, so the static instance never holds on to an activity.
     */
    private static SoundPlayer instance;
    private SoundPool soundPool;
    /**
     * Maps a raw resource id to the sample id that SoundPool.load returned for it.
     */
    private final Map<Integer, Integer> soundIds = new HashMap<>();

    private SoundPlayer(Context context) {
        // At most 5 effects can sound at the same time.
        soundPool = new SoundPool.Builder().setMaxStreams(5).build();
        for (int res : SOUNDS) {
            // Priority 1 is passed for every sample, and SoundPool does not use this value when
            // loading.
            soundIds.put(res, soundPool.load(context, res, 1));
        }
    }

    public static synchronized SoundPlayer getInstance(Context context) {
        if (instance == null) {
            // Later calls ignore their context and return this instance until release() clears it.
            instance = new SoundPlayer(context.getApplicationContext());
        }
        return instance;
    }

    private void play(int res) {
        if (soundPool != null) {
            // The arguments are left and right volume 1, priority 1, loop 0 (play once, no repeat)
            // and rate 1 (normal speed).
            soundPool.play(soundIds.get(res), 1f, 1f, 1, 0, 1f);
        }
    }

    public void btnClick() {
        play(R.raw.btn_click);
    }

    public void playKeyPress() {
        play(R.raw.key_press);
    }

    public void playKeyDelete() {
        play(R.raw.key_delete);
    }

    public void playKeyCountDown() {
        play(R.raw.key_count_down);
    }

    public void playGo() {
        play(R.raw.go);
    }

    public void playWrong() {
        play(R.raw.wrong);
    }

    public void playVeryGood() {
        play(R.raw.very_good);
    }

    public void playOptionSelect() {
        play(R.raw.option_select);
    }

    public void getCoin() {
        play(R.raw.get_coin);
    }

    public void findOppo() {
        play(R.raw.find_oppo);
    }

    public void acceptInvition() {
        play(R.raw.accept_invition);
    }

    public void receiveInvition() {
        play(R.raw.receive_invition);
    }

    public void otherClickStart() {
        play(R.raw.other_click_start);
    }

    public void otherFinish() {
        play(R.raw.other_finish);
    }

    public void otherContinue() {
        play(R.raw.other_continue);
    }

    public void leavePK() {
        play(R.raw.leave_pk);
    }

    public void gameOver() {
        play(R.raw.game_over);
    }

    public void pkWin() {
        play(R.raw.pk_win);
    }

    public void pkLost() {
        play(R.raw.pk_lost);
    }

    public void release() {
        if (soundPool != null) {
            // After this the field stays null, so this object's play calls do nothing even if a
            // caller still holds it.
            soundPool.release();
            soundPool = null;
        }
        // Clears the static field only when it still points at this player, so a newer instance is
        // left alone.
        if (instance == this) {
            instance = null;
        }
    }
}

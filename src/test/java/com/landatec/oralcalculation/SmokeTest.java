package com.landatec.oralcalculation;

import static org.junit.Assert.*;

import android.text.TextUtils;

import com.landatec.oralcalculation.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test public void starts() throws Exception {
        StandIns.servers();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIns.until(() -> !TextUtils.isEmpty((String) SPUtils.getParam(a, "token", "")));
        StandIns.until(() -> (int) SPUtils.getParam(a, "consumeCoins", 0) > 0);
    }
}

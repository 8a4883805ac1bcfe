package com.landatec.oralcalculation;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.landatec.oralcalculation.http.API;

import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;
import stubserver.PkServer;

/**
 * Test support: the stand-in servers on API.HOST's port, started once per run, and a main looper whose clock moves with
 * real time, so that frames, posts and timers run as on a phone.
 */
public final class StandIns {

    private static BackendServer backend;

    private StandIns() {
    }

    /** Starts the backend and, in front of it on API.HOST's port, the PK server; once for the whole run. */
    public static synchronized BackendServer servers() throws Exception {
        if (backend == null) {
            backend = BackendServer.start(0);
            PkServer.start(backend.store(), URI.create(API.HOST).getPort(), "http://127.0.0.1:" + backend.port());
        }
        return backend;
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            step();
        }
    }

    /** Lets ms of real time pass while running what reaches the main looper. */
    public static void idle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            step();
        } while (System.currentTimeMillis() < end);
    }

    private static void step() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        Thread.sleep(20);
    }
}

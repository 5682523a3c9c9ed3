/*
 * Serves tests whose plug-in work finishes off-thread and then posts to the Robolectric main
 * looper, which runs only when idled.
 */
package com.netease.ntunisdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main thread's posted work, as the host's main loop does, until a condition holds. */
final class MainThread {

    static void runUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds with 10 ms sleeps, about five seconds, then one last check.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}

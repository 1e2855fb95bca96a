/*
 * Checks that UrlDrawableTask calls onImageReady with null both for a string that is not a URL and
 * for a port with no listener. idleUntil is shared with NativeActivityTest, and both waits depend
 * on it.
 */
package com.raltanor.tool;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class UrlDrawableTaskTest {

    /** Runs main-looper work until done holds; background tasks run on real threads. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of 20 ms, about 5 s; idling each round delivers whatever the
        // background work has posted to the main looper by then.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last idle and the check, so a timeout fails with "timed out" rather than returning
        // quietly.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    private static Drawable load(String url) throws InterruptedException {
        // The sentinel separates "not called yet" from a call that delivered null.
        final Object none = new Object();
        final AtomicReference<Object> got = new AtomicReference<>(none);
        new UrlDrawableTask(url) {
            @Override
            public void onImageReady(Drawable drawable) {
                got.set(drawable);
            }
        }.execute();
        idleUntil(() -> got.get() != none);
        return (Drawable) got.get();
    }

    @Test
    public void badAddressHandsNullToOnImageReady() throws Exception {
        assertNull(load("no scheme here"));
        int port;
        // Binds a free loopback port and closes it at once, so that afterwards nothing listens
        // there and the connection is refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        assertNull(load("http://127.0.0.1:" + port + "/icon.png"));
    }
}

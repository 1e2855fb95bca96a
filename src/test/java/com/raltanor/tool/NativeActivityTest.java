/*
 * Tests the native-ad screen, feeding campaigns through MvNativeHandler.setTestCampaigns and
 * serving images from a local HTTP server so that icon loading goes over a real socket. With one
 * campaign, the screen must show a single ad view with its title, description and decoded 7x5
 * icon, and close must finish it. With no campaign the container stays empty and the activity
 * stays open. tearDown clears the campaigns and stops the server so each test starts clean.
 */
package com.raltanor.tool;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.MvNativeHandler;
import com.sun.net.httpserver.HttpServer;
import com.valravel.led.flash.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NativeActivityTest {

    private HttpServer server;

    @After
    public void tearDown() {
        // The campaigns are held statically, so they would carry over into the next test unless
        // cleared here.
        MvNativeHandler.setTestCampaigns(null);
        if (server != null) {
            server.stop(0);
        }
    }

    /** Serves a 7x5 PNG at every path on 127.0.0.1 and returns its base URL. */
    private String servePng(String contentType) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Unequal sides of 7 and 5 let the size checks show that the served image itself was
        // decoded.
        Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        final byte[] png = out.toByteArray();
        // Port 0 lets the system choose a free port; the server listens on loopback only.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every path gets the same bytes with the given content type; the exact length is sent
        // before the body is written.
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", contentType);
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(png);
            }
        });
        server.start();
        // The base URL uses the port actually bound, so callers append any path.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Test
    public void showsOneAdWithIconAndCloseFinishes() throws Exception {
        String base = servePng("image/png");
        Campaign c = new Campaign();
        c.setAppName("Some App");
        c.setAppDesc("Some description");
        c.setIconUrl(base + "icon.png");
        c.setImageUrl(base + "image.png");
        MvNativeHandler.setTestCampaigns(Collections.singletonList(c));
        NativeActivity activity = Robolectric.buildActivity(NativeActivity.class).setup().get();
        // Runs the posted callback that fills the container from the test campaign.
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout container = activity.container;
        assertEquals(1, container.getChildCount());
        assertEquals("Some App", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("Some description",
                ((TextView) activity.findViewById(R.id.description)).getText().toString());
        ImageView icon = activity.findViewById(R.id.icon);
        // The icon is fetched on a background thread, so the main looper is polled until the
        // drawable is set.
        UrlDrawableTaskTest.idleUntil(() -> icon.getDrawable() != null);
        Bitmap bitmap = ((BitmapDrawable) icon.getDrawable()).getBitmap();
        assertEquals(7, bitmap.getWidth());
        assertEquals(5, bitmap.getHeight());
        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void staysEmptyWithoutAd() {
        // No campaigns are set, since tearDown cleared them after the other test.
        NativeActivity activity = Robolectric.buildActivity(NativeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.container.getChildCount());
        assertFalse(activity.isFinishing());
    }
}

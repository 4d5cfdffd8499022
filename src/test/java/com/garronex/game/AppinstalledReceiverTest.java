/*
 * Sends "com.jallerel.appinstalled" notices through the application, then checks what the app
 * wrote to its preferences and what it broadcast back. The tests expect a notice for this app to
 * set one flag, a notice for another app to be recorded and relayed once, and a notice from this
 * app or one missing a package to be ignored.
 */
package com.garronex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppinstalledReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final String self = app.getPackageName();
    /**
     * Read through the same application, so it sees what the app wrote; each Robolectric test
     * starts with a fresh, empty file.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("mysdk_recored", Context.MODE_PRIVATE);

    private int sent;

    private void notice(String from, String target) {
        Intent intent = new Intent("com.jallerel.appinstalled");
        if (from != null) intent.putExtra("from_package", from);
        if (target != null) intent.putExtra("target_package", target);
        intent.putExtra("target_appname", "Other Game");
        app.sendBroadcast(intent);
        sent++;
        // Broadcasts are delivered on the main looper, so the looper is idled here before any
        // assertion reads their effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int relays() {
        // Every broadcast sent through the application is recorded, so subtracting the test's own
        // notices leaves only those the app sent: 3 recorded minus 2 sent gives 1 relay.
        return shadowOf(app).getBroadcastIntents().size() - sent;
    }

    @Test
    public void targetAppCountsItsOwnInstallOnce() {
        notice("com.other.app", self);
        notice("com.third.app", self);
        assertTrue(prefs.getBoolean("receive_notify", false));
        assertFalse(prefs.contains(self));
        assertEquals(0, relays());
    }

    @Test
    public void otherTargetIsRecordedAndRelayedOnce() {
        notice("com.other.app", "com.target.app");
        notice("com.third.app", "com.target.app");
        assertTrue(prefs.getBoolean("com.target.app", false));
        assertEquals(1, relays());
        // Index 1 is the relay because it went out while the first notice was being handled,
        // before the second notice was sent.
        Intent relay = shadowOf(app).getBroadcastIntents().get(1);
        assertEquals("com.jallerel.appinstalled", relay.getAction());
        assertEquals(self, relay.getStringExtra("from_package"));
        assertEquals("com.target.app", relay.getStringExtra("target_package"));
    }

    @Test
    public void ownAndIncompleteNoticesAreDropped() {
        notice(self, "com.target.app");
        notice(null, "com.target.app");
        notice("com.other.app", null);
        assertTrue(prefs.getAll().isEmpty());
        assertEquals(0, relays());
    }
}

package com.garronex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdView;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    /**
     * JUnit builds a new test object for each test, so every test starts from a fresh, resumed
     * activity.
     */
    private final ActivityController<UnityPlayerActivity> controller =
            Robolectric.buildActivity(UnityPlayerActivity.class).setup();
    private final UnityPlayerActivity activity = controller.get();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> unity() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) lines.add(item.msg);
        return lines;
    }

    /**
     * Reads the overlay's first child, so call it only after a banner has been added; on an empty
     * overlay getChildAt returns null and this throws.
     */
    private boolean bannerAtBottom() {
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) activity.layout.getChildAt(0).getLayoutParams();
        return p.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM) != 0;
    }

    @Test
    public void startsWithUnityAndOverlayAndPassesLifecycleAndInput() {
        RelativeLayout root = (RelativeLayout) activity.layout.getParent();
        assertTrue(root.getChildAt(0) instanceof UnityPlayer);
        // The overlay is the root's second child, so it is drawn above the Unity player.
        assertSame(activity.layout, root.getChildAt(1));
        assertSame(MyApplication.mSdk, activity.sdk);

        controller.pause().resume();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        List<String> lines = unity();
        assertTrue(lines.containsAll(List.of("start", "pause", "resume")));
        // The key event is expected to reach the player last, after the lifecycle calls logged
        // before it.
        assertTrue(lines.get(lines.size() - 1).startsWith("injectEvent"));

        // Moderate pressure (level 5) is expected not to reach the player, while running-critical
        // pressure (level 15) is.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE);
        assertFalse(unity().contains("lowMemory"));
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        assertTrue(unity().contains("lowMemory"));
    }

    @Test
    public void initAdsLoadsCsjBannerAndVideoAndMovesBanner() {
        // These are checked without idling, so loading, ad state and the banner's bottom placement
        // are expected to be done by the time initAds returns.
        activity.initAds();
        assertEquals(1, activity.layout.getChildCount());
        assertTrue(activity.isAdOpen());
        assertTrue(activity.isVideoReady());
        assertTrue(bannerAtBottom());

        activity.setBannerBottom(false);
        assertFalse(bannerAtBottom());
        activity.setBannerBottom(true);
        assertTrue(bannerAtBottom());
    }

    @Test
    public void bannerShowsAndHidesOnUiThread() {
        activity.initAds();
        activity.hideBanner();
        // hideBanner works through the main looper, so the overlay stays visible until idle() runs
        // the posted change.
        assertEquals(View.VISIBLE, activity.layout.getVisibility());
        idle();
        assertEquals(View.GONE, activity.layout.getVisibility());
        activity.showBanner();
        idle();
        assertEquals(View.VISIBLE, activity.layout.getVisibility());
    }

    @Test
    public void withNoAdIdsAdsAreOffAndBannerStaysHidden() {
        String[] none = {"", "", "", "", ""};
        // The two-array setAdConfig also fills the Baidu ids with empty strings, so no network has
        // an app id and initAd sets none up.
        MyApplication.mSdk.setAdConfig(none, none);
        activity.initAds();
        activity.hideBanner();
        activity.showBanner();
        idle();
        assertFalse(activity.isAdOpen());
        assertEquals(0, activity.layout.getChildCount());
        assertEquals(View.GONE, activity.layout.getVisibility());
    }

    @Test
    public void gamePauseShowsAnInterstitialForEachKnownEvent() {
        activity.initAds();
        for (int event : new int[]{UnityPlayerActivity.GAME_PAUSE, UnityPlayerActivity.GAME_PASS, UnityPlayerActivity.GAME_FAIL}) {
            activity.gamePause(event, "");
            // Shown at most once: a second event while it is open shows nothing.
            activity.gamePause(event, "");
            // Each event is expected to show a new dialog, so the previous dialog is dismissed
            // first and idle() runs what the dismissal posted.
            ShadowDialog.getLatestDialog().dismiss();
            idle();
        }
        assertEquals(3, ShadowDialog.getShownDialogs().size());

        activity.gamePause(7, "");
        assertEquals(3, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void playVideoRewardsThroughUnityAndLoadsTheNextVideo() {
        activity.initAds();
        activity.playVideo("level");
        assertFalse(activity.isVideoReady());
        idle();
        assertTrue(unity().contains("UnitySendMessage CommonObject OnVideoFinish "));
        assertEquals("恭喜，解锁成功", ShadowToast.getTextOfLatestToast());
        // The video is ready again after the reward, so a new one is expected to be loaded once
        // the last one closes.
        assertTrue(activity.isVideoReady());
    }

    @Test
    @Config(application = com.jallerel.mysdk.MyApplication.class)
    public void sampleApplicationUsesBaiduAndFallsBackForVideo() {
        activity.initAds();
        assertTrue(activity.layout.getChildAt(0) instanceof AdView);
        activity.setBannerBottom(false);
        assertFalse(bannerAtBottom());
        // No reward video is expected under this application, yet playVideo below still rewards
        // through Unity and shows the toast.
        assertFalse(activity.isVideoReady());

        activity.playVideo("level");
        idle();
        assertTrue(unity().contains("UnitySendMessage CommonObject OnVideoFinish "));
        assertEquals("恭喜，解锁成功", ShadowToast.getTextOfLatestToast());
        // The sample application has no interstitial id, so nothing is shown.
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void escFinishesTheActivity() {
        activity.esc();
        // Checked at once, so esc is expected to finish the activity without waiting for the main
        // looper.
        assertTrue(activity.isFinishing());
    }
}

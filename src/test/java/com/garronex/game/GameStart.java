/*
 * Drives the game activity through one call sequence under two applications. After each call it
 * prints the ad overlay's children and their placement, the dialogs shown, the new Unity log
 * lines, the latest toast and whether the activity is finishing. Nothing is asserted; the output
 * is meant to be read.
 */
package com.garronex.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: Robolectric is the Android host, so the game starts here. It opens the game activity
 * and calls what the Unity game calls, printing what came of each. Run it with
 * {@code mvn -B test -Dtest=GameStart}.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    private UnityPlayerActivity activity;
    private int unityLines;

    @Test
    public void game() {
        play();
    }

    /**
     * Runs the same sequence with the sample MyApplication from the mysdk package instead of the
     * default application.
     */
    @Test
    @Config(application = com.jallerel.mysdk.MyApplication.class)
    public void sampleApplication() {
        play();
    }

    private void play() {
        // setup() carries the activity through create, start and resume, so its layout and overlay
        // exist before the first report.
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        report("started under " + activity.getApplication().getClass().getName());
        activity.initAds();
        report("initAds");
        activity.showBanner();
        report("showBanner");
        activity.setBannerBottom(false);
        report("setBannerBottom(false)");
        activity.setBannerBottom(true);
        report("setBannerBottom(true)");
        activity.gamePause(UnityPlayerActivity.GAME_PASS, "");
        report("gamePause(GAME_PASS)");
        System.out.println("  isVideoReady: " + activity.isVideoReady());
        activity.playVideo("unlock");
        report("playVideo(unlock)");
        activity.hideBanner();
        report("hideBanner");
        activity.esc();
        report("esc");
    }

    private void report(String step) {
        // Runs whatever the previous call posted to the main looper, so the printout shows that
        // call's result and not the state before it.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(step + ":");
        StringBuilder children = new StringBuilder();
        for (int i = 0; i < activity.layout.getChildCount(); i++) {
            View child = activity.layout.getChildAt(i);
            // Children of a RelativeLayout carry its LayoutParams. getRule gives 0 when
            // ALIGN_PARENT_BOTTOM is not set, so any other value means the view is pinned to the
            // bottom.
            boolean bottom = ((RelativeLayout.LayoutParams) child.getLayoutParams())
                    .getRule(RelativeLayout.ALIGN_PARENT_BOTTOM) != 0;
            children.append(' ').append(child.getClass().getName()).append(bottom ? " at bottom" : " at top");
        }
        System.out.println("  overlay " + (activity.layout.getVisibility() == View.VISIBLE ? "visible" : "hidden")
                + ", children:" + children);
        System.out.println("  dialogs shown: " + ShadowDialog.getShownDialogs().size());
        // The Unity log keeps growing over the run, and unityLines counts the lines already
        // printed: with 3 printed and 5 now, only the last two are shown.
        int lines = ShadowLog.getLogsForTag("Unity").size();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity").subList(unityLines, lines)) {
            System.out.println("  unity: " + item.msg);
        }
        unityLines = lines;
        System.out.println("  latest toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("  finishing: " + activity.isFinishing());
    }
}

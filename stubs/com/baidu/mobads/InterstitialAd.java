// Stand-in for the Baidu ad network (mobads), which can't be had here: called members only.
package com.baidu.mobads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/** Loads at once when it has a place id; shown, it is a dialog holding a plain red block. */
public class InterstitialAd {
    private final String placeId;
    private InterstitialAdListener listener;
    private boolean ready;

    public InterstitialAd(Context context, String placeId) {
        this.placeId = placeId;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (placeId.isEmpty()) {
            listener.onAdFailed("no place id");
            return;
        }
        ready = true;
        listener.onAdReady();
    }

    public boolean isAdReady() {
        return ready;
    }

    public void showAd(Activity activity) {
        if (!ready) return;
        View content = new View(activity);
        content.setBackgroundColor(Color.rgb(200, 40, 40));
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(content, new ViewGroup.LayoutParams(600, 500));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                ready = false;
                listener.onAdDismissed();
            }
        });
        dialog.show();
        listener.onAdPresent();
    }
}

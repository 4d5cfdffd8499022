// Stand-in for the Baidu ad network (mobads), which can't be had here: called members only.
package com.baidu.mobads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** The banner is a plain green block; it is ready as soon as it has a place id. */
public class AdView extends View {
    private final String placeId;

    public AdView(Context context, String placeId) {
        super(context);
        this.placeId = placeId;
        setBackgroundColor(Color.rgb(30, 150, 70));
    }

    public static void setAppSid(Context context, String appSid) {
    }

    public void setListener(AdViewListener listener) {
        if (placeId.isEmpty()) listener.onAdFailed("no place id");
        else listener.onAdReady(this);
    }
}

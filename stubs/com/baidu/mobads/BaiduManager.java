// Stand-in for the Baidu ad network (mobads), which can't be had here: called members only.
package com.baidu.mobads;

import android.content.Context;

public final class BaiduManager {
    /** The stand-in has nothing to set up. */
    public static void init(Context context) {
    }
}

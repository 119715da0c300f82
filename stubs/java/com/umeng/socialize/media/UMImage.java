// Stand-in for the Umeng Social SDK 6.x (media.UMImage): a thumbnail given as a resource (not shown by the system chooser).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    /** The system chooser shares text only, so the thumbnail is not kept. */
    public UMImage(Context context, int resId) {
    }
}

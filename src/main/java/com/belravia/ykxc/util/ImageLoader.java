/*
 * One static helper that hands a URL straight to Glide to load into the given ImageView.
 */
package com.belravia.ykxc.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {

    public static void loadImagUtils(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}

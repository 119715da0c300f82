/*
 * Adapts the banner library's loader to Glide; each path must be a String, since any other type
 * fails the cast.
 */
package com.belravia.ykxc.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/** Loads the banner's image URLs with Glide. */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load((String) path).into(imageView);
    }
}

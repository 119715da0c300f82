// Stand-in for com.youth.banner 1.4.x (Banner): the images one after the other, with dots.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/** Shows each image through the image loader and moves to the next every few seconds. */
public class Banner extends FrameLayout {

    /**
     * This stub waits 3000 ms between images, whereas the library's default delay is 2000 ms.
     */
    private static final int DELAY_MS = 3000;
    // setBannerStyle / setIndicatorGravity values of the library's BannerConfig
    private static final int CIRCLE_INDICATOR = 1;
    private static final int LEFT = 5;
    private static final int RIGHT = 7;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LinearLayout indicator;
    private List<?> images = new ArrayList<>();
    private ImageLoaderInterface imageLoader;
    private int indicatorGravity = Gravity.CENTER_HORIZONTAL;
    private int bannerStyle = CIRCLE_INDICATOR;
    private int count;
    private int current;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % count);
            handler.postDelayed(this, DELAY_MS);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        indicator = new LinearLayout(context);
    }

    public Banner setImages(List<?> images) {
        this.images = new ArrayList<>(images);
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        indicatorGravity = type == LEFT ? Gravity.LEFT : type == RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    @SuppressWarnings("unchecked")
    public Banner start() {
        handler.removeCallbacks(next);
        removeAllViews();
        indicator.removeAllViews();
        int dot = dp(6);
        // Each image is a stacked child with only one shown at a time, so there is no swiping,
        // unlike the library's ViewPager-based banner.
        for (Object path : images) {
            View view = imageLoader.createImageView(getContext());
            if (view instanceof ImageView) {
                ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            imageLoader.displayImage(getContext(), path, view);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            View point = new View(getContext());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            point.setBackground(circle);
            LinearLayout.LayoutParams pointParams = new LinearLayout.LayoutParams(dot, dot);
            pointParams.setMargins(dot / 2, 0, dot / 2, 0);
            indicator.addView(point, pointParams);
        }
        // Only the circle style gets dots here, whereas the library's number and title styles show
        // their own indicators; in this stub those styles show nothing.
        if (bannerStyle == CIRCLE_INDICATOR) {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | indicatorGravity);
            params.setMargins(dp(10), 0, dp(10), dp(8));
            addView(indicator, params);
        }
        count = images.size();
        show(0);
        if (count > 1) {
            handler.postDelayed(next, DELAY_MS);
        }
        return this;
    }

    private void show(int position) {
        current = position;
        for (int i = 0; i < count; i++) {
            getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
            ((GradientDrawable) indicator.getChildAt(i).getBackground())
                    .setColor(i == position ? Color.WHITE : 0x88FFFFFF);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (count > 1) {
            handler.removeCallbacks(next);
            handler.postDelayed(next, DELAY_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}

/*
 * Builds one child row per Marquee entry, keeps only the current row visible, and every INTERVAL
 * milliseconds runs flip to swap to the next row with slide animations. startWithList rebuilds the
 * rows and schedules flipping only when there is more than one, and attach and detach restart or
 * stop the same runnable. setImage must be called before startWithList, since rows read showImage
 * only when built.
 */
package com.belravia.ykxc.util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belravia.ykxc.ui.my.bean.Marquee;
import com.bumptech.glide.Glide;

import java.util.List;

/** Shows one row (image, title, title2) at a time and scrolls up to the next every few seconds. */
public class MarqueeView extends FrameLayout {
    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;
    private boolean showImage;
    /**
     * Index of the visible child; it wraps back to 0 after the last row.
     */
    private int current;

    private final Runnable flip = new Runnable() {
        @Override
        public void run() {
            View out = getChildAt(current);
            // Modulo wraps the index: with three rows it goes 0, 1, 2, 0.
            current = (current + 1) % getChildCount();
            View in = getChildAt(current);
            out.startAnimation(slide(0, -1));
            out.setVisibility(GONE);
            in.setVisibility(VISIBLE);
            in.startAnimation(slide(1, 0));
            // Re-posts itself, so flipping continues until the callback is removed.
            postDelayed(this, INTERVAL);
        }
    };

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the rows show their image. */
    public void setImage(boolean showImage) {
        this.showImage = showImage;
    }

    public void startWithList(List<Marquee> list) {
        // Dropping the pending flip first keeps it from indexing into rows that are about to be
        // removed.
        removeCallbacks(flip);
        removeAllViews();
        current = 0;
        for (int i = 0; i < list.size(); i++) {
            View row = makeRow(list.get(i));
            row.setVisibility(i == 0 ? VISIBLE : GONE);
            addView(row);
        }
        // With zero or one row there is nothing to switch to, so no flip is scheduled.
        if (list.size() > 1) {
            postDelayed(flip, INTERVAL);
        }
    }

    private View makeRow(Marquee marquee) {
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        if (showImage) {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Converts dp to pixels: at density 2.0 the image is 56 px square with a 16 px right
            // margin.
            int size = (int) (28 * density);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = (int) (8 * density);
            row.addView(image, params);
            Glide.with(context).load(marquee.getImgUrl()).into(image);
        }
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.addView(makeText(marquee.getTitle(), Color.parseColor("#333333")));
        texts.addView(makeText(marquee.getTitle2(), Color.parseColor("#999999")));
        row.addView(texts);
        return row;
    }

    private TextView makeText(String text, int color) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(13);
        textView.setSingleLine(true);
        return textView;
    }

    private Animation slide(float fromY, float toY) {
        // Offsets are fractions of the parent's height, so 0 to -1 moves a row fully up and 1 to 0
        // brings one in from below.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, fromY, Animation.RELATIVE_TO_PARENT, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getChildCount() > 1) {
            // Removing first keeps a reattach from queueing a second flip chain.
            removeCallbacks(flip);
            postDelayed(flip, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(flip);
        super.onDetachedFromWindow();
    }
}

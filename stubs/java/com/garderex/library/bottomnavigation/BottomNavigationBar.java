// Stand-in for the garderex bottom navigation library (BottomNavigationBar): one item (icon, title) per tab.
package com.garderex.library.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BottomNavigationBar extends FrameLayout {

    private static final int SELECTED_COLOR = 0xFF1E88E5;
    private static final int UNSELECTED_COLOR = 0xFF888888;

    private final LinearLayout itemContainer;
    private final List<Integer> icons = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<View> items = new ArrayList<>();
    private OnTabSelectedListener listener;
    private int selectedPosition = -1;

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.bottom_navigation_bar_container, this, true);
        itemContainer = findViewById(R.id.ll_bottom_navigation_item_container);
    }

    public BottomNavigationBar addItem(int iconResId, String title) {
        icons.add(iconResId);
        titles.add(title);
        return this;
    }

    public BottomNavigationBar setTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    /** Builds the items added so far and selects the first one without telling the listener. */
    public void initialise() {
        itemContainer.removeAllViews();
        items.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < titles.size(); i++) {
            View item = inflater.inflate(R.layout.bottom_navigation_item, itemContainer, false);
            ImageView icon = item.findViewById(R.id.bottom_navigation_icon);
            TextView title = item.findViewById(R.id.bottom_navigation_title);
            icon.setImageResource(icons.get(i));
            title.setText(titles.get(i));
            final int position = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(position);
                }
            });
            itemContainer.addView(item);
            items.add(item);
        }
        selectedPosition = 0;
        tintItems();
    }

    public void selectTab(int position) {
        if (position == selectedPosition) {
            listener.onTabReselected(position);
            return;
        }
        int oldPosition = selectedPosition;
        selectedPosition = position;
        tintItems();
        listener.onTabSelected(position);
        listener.onTabUnselected(oldPosition);
    }

    private void tintItems() {
        for (int i = 0; i < items.size(); i++) {
            int color = i == selectedPosition ? SELECTED_COLOR : UNSELECTED_COLOR;
            ImageView icon = items.get(i).findViewById(R.id.bottom_navigation_icon);
            TextView title = items.get(i).findViewById(R.id.bottom_navigation_title);
            icon.setColorFilter(color);
            title.setTextColor(color);
        }
    }
}

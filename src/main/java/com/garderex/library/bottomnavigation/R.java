package com.garderex.library.bottomnavigation;

public final class R {
	public static final class attr {
		public static final int layoutManager = 0x7f0400ef;
		public static final int reverseLayout = 0x7f04016d;
		public static final int spanCount = 0x7f040184;
		public static final int stackFromEnd = 0x7f04018a;
	}
	public static final class dimen {
		public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700ce;
	}

	public static final class id {
		public static final int bottom_navigation_badge_icon = 0x7f09002c;
		public static final int bottom_navigation_bar_item_container = 0x7f09002d;
		public static final int bottom_navigation_icon = 0x7f09002e;
		public static final int bottom_navigation_title = 0x7f09002f;
		public static final int item_touch_helper_previous_elevation = 0x7f09009f;
		public static final int iv_line = 0x7f0900a8;
		public static final int ll_bac_container = 0x7f0900ce;
		public static final int ll_bottom_navigation_item_container = 0x7f0900cf;
		public static final int view_empty_content = 0x7f0901c1;
	}

	public static final class layout {
		public static final int bottom_navigation_bar_container = 0x7f0b0036;
		public static final int bottom_navigation_item = 0x7f0b0037;
	}
	public static final class mipmap {
		public static final int bar_top_shadow = 0x7f0c0002;
	}
	public static final class styleable {
		public static final int[] RecyclerView = { android.R.attr.orientation, android.R.attr.descendantFocusability, 0x7f0400bc, 0x7f0400bd, 0x7f0400be, 0x7f0400bf, 0x7f0400c0, 0x7f0400ef, 0x7f04016d, 0x7f040184, 0x7f04018a };
		public static final int RecyclerView_android_descendantFocusability = 1;
		public static final int RecyclerView_android_orientation = 0;
		public static final int RecyclerView_fastScrollEnabled = 2;
		public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
		public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
		public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
		public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
		public static final int RecyclerView_layoutManager = 7;
		public static final int RecyclerView_reverseLayout = 8;
		public static final int RecyclerView_spanCount = 9;
		public static final int RecyclerView_stackFromEnd = 10;
	}
}

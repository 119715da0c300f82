/*
 * Maps the int codes 0, 1 and 2 to the refresh directions TOP, BOTTOM and BOTH.
 */
package com.belravia.ykxc.pull;

public enum SwipyRefreshLayoutDirection {
	TOP 	(0x0),
	BOTTOM 	(0x1),
	BOTH 	(0x2);
	
	private int mValue;
	
	private SwipyRefreshLayoutDirection(int value) {
		mValue = value;
	}
	
	public static SwipyRefreshLayoutDirection getFromInt(int value) {
		for (SwipyRefreshLayoutDirection direction : SwipyRefreshLayoutDirection.values()) {
			if (direction.mValue == value) {
				return direction;
			}
		}
		// Any unmatched code, such as 7, yields BOTH.
		return BOTH;
	}
}

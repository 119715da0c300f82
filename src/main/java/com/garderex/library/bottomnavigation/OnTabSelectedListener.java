/*
 * Receives a tab's position when it is selected, unselected or reselected.
 */
package com.garderex.library.bottomnavigation;

public interface OnTabSelectedListener {
    void onTabSelected(int position);

    void onTabUnselected(int position);

    void onTabReselected(int position);
}

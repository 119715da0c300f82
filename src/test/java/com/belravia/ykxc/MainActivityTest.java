/*
 * Checks that MainActivity opens on IndexFragment and that each bottom bar position shows its
 * fragment. After every switch, shown() picks the visible SimpleFragment from the fragment
 * manager.
 */
package com.belravia.ykxc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.belravia.ykxc.base.SimpleFragment;
import com.belravia.ykxc.ui.index.fragment.IndexFragment;
import com.belravia.ykxc.ui.my.fragment.MyFragment;
import com.belravia.ykxc.ui.robbing.fragment.RobbingFragment;
import com.belravia.ykxc.ui.shop.fragment.ShopFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends BackendTestBase {

    /**
     * Returns the last SimpleFragment that is not hidden, ignoring other fragments, or null if
     * every SimpleFragment is hidden.
     */
    private static Fragment shown(MainActivity activity) {
        Fragment visible = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SimpleFragment && !f.isHidden()) {
                visible = f;
            }
        }
        return visible;
    }

    @Test
    public void startsOnHomeAndEachTabCanBeSelected() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertTrue(shown(activity) instanceof IndexFragment);
        Class<?>[] tabs = {RobbingFragment.class, ShopFragment.class, MyFragment.class, IndexFragment.class};
        // Positions pair with tabs by index: 1 RobbingFragment, 2 ShopFragment, 3 MyFragment.
        // Position 0 comes last to prove that going back to home works after the others.
        int[] positions = {1, 2, 3, 0};
        for (int i = 0; i < tabs.length; i++) {
            activity.bottomNavigationBar.selectTab(positions[i]);
            settle();
            assertEquals(tabs[i], shown(activity).getClass());
        }
    }
}

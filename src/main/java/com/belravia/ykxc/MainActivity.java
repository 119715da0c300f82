package com.belravia.ykxc;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belravia.ykxc.ui.index.fragment.IndexFragment;
import com.belravia.ykxc.ui.my.fragment.MyFragment;
import com.belravia.ykxc.ui.robbing.fragment.RobbingFragment;
import com.belravia.ykxc.ui.shop.fragment.ShopFragment;
import com.belravia.ykxc.util.StatusBarUtil;
import com.garderex.library.bottomnavigation.BottomNavigationBar;
import com.garderex.library.bottomnavigation.OnTabSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen: the four tabs 首页, 抢单, 商铺, 我的 in fl_content, switched by the bottom bar.
 */
public class MainActivity extends AppCompatActivity implements OnTabSelectedListener {

    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    private List<Fragment> fragments;
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.showStatusBar(this);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // List order must match the bar items.
        fragments = new ArrayList<>();
        IndexFragment indexFragment = new IndexFragment();
        fragments.add(indexFragment);
        fragments.add(new RobbingFragment());
        fragments.add(new ShopFragment());
        fragments.add(new MyFragment());
        // 快速抢单 on the home tab goes to the 抢单 tab.
        indexFragment.setOnButtonClick(new IndexFragment.OnButtonClick() {
            @Override
            public void onClick(View view) {
                bottomNavigationBar.selectTab(1);
            }
        });
        bottomNavigationBar.addItem(R.mipmap.tab_index, "首页")
                .addItem(R.mipmap.tab_robbing, "抢单")
                .addItem(R.mipmap.tab_shop, "商铺")
                .addItem(R.mipmap.tab_my, "我的")
                .setTabSelectedListener(this);
        bottomNavigationBar.initialise();
        switchFragment(fragments.get(0));
    }

    /**
     * Adds the target on its first use and only shows it after that, so each tab keeps its state.
     */
    private void switchFragment(Fragment targetFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (!targetFragment.isAdded()) {
            transaction.add(R.id.fl_content, targetFragment);
        } else {
            transaction.show(targetFragment);
        }
        transaction.commit();
        currentFragment = targetFragment;
    }

    @Override
    public void onTabSelected(int position) {
        switchFragment(fragments.get(position));
    }

    @Override
    public void onTabUnselected(int position) {
        // onTabSelected has hidden this tab while showing the new one
    }

    @Override
    public void onTabReselected(int position) {
        // the tab is already shown
    }
}

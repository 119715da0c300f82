/*
 * Hosts two tab fragments in fl_content and switches between them by hiding the visible one and
 * then showing or adding the chosen one. The tab headers linJxz and linLs restyle their labels and
 * underline views before calling switchFragment. On create, the activity removes any fragments the
 * manager restored into fl_content, builds a fresh pair and shows the first one. When the
 * launching intent carries a "money" extra, it also posts a full-screen popup 100 ms later that
 * shows that amount. currentFragment ties the switchFragment calls together, because each call
 * hides it and then replaces it with the target.
 */
package com.belravia.ykxc.ui.robbing.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belravia.ykxc.R;
import com.belravia.ykxc.ui.robbing.fragment.JxzddFrangment;
import com.belravia.ykxc.ui.robbing.fragment.LsddFragment;
import com.belravia.ykxc.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

public class DfddActivity extends SupportActivity {
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_jinxingzhong)
    TextView tvJinxingzhong;
    @BindView(R.id.tv_jinxingzhongxian)
    TextView tvJinxingzhongxian;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.lin_jxz)
    LinearLayout linJxz;
    @BindView(R.id.tv_ls)
    TextView tvLs;
    @BindView(R.id.tv_lsxian)
    TextView tvLsxian;
    @BindView(R.id.lin_ls)
    LinearLayout linLs;

    /**
     * Index 0 holds JxzddFrangment for the lin_jxz tab and index 1 holds LsddFragment for lin_ls;
     * onViewClicked relies on this order.
     */
    private List<Fragment> fragments;
    private FragmentManager fragmentManager;

    private View view;
    /**
     * Created only inside the delayed runnable, so it stays null when no "money" extra was passed.
     */
    private PopupWindow popupWindow;

    /**
     * Read from the "money" intent extra; a null value skips the popup entirely.
     */
    private String money;

    /**
     * The fragment that the next switchFragment call hides; it always points at whichever tab was
     * shown last.
     */
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.showStatusBar(this);
        setContentView(R.layout.activity_dfdd);
        ButterKnife.bind(this);
        toolBarTitle.setText("代服订单");
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });
        money = getIntent().getStringExtra("money");
        // An unattached placeholder gives the first switchFragment call something to pass to hide
        // before any tab exists.
        currentFragment = new Fragment();
        fragments = new ArrayList<>();
        fragmentManager = getSupportFragmentManager();
        // After a restore the manager brings back the old tabs; they give way to the new ones below.
        for (Fragment restored : fragmentManager.getFragments()) {
            // Only fragments placed in the tab container are removed, so restored fragments in
            // other containers are left alone.
            if (restored.getId() == R.id.fl_content) {
                fragmentManager.beginTransaction().remove(restored).commit();
            }
        }
        // The order of these adds fixes the indexes that onViewClicked uses.
        fragments.add(new JxzddFrangment());
        fragments.add(new LsddFragment());
        // The first tab is shown at start without the header restyling that onViewClicked
        // performs.
        switchFragment(fragments.get(0));
        if (money != null) {
            // Show the reward popup shortly after the layout is up
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The popup view is inflated only when the runnable fires; tapping iv_zhidaole
                    // dismisses it.
                    view = View.inflate(DfddActivity.this, R.layout.shangjin_popuwindow, null);
                    ImageView img_x = view.findViewById(R.id.iv_zhidaole);
                    TextView tv_money = view.findViewById(R.id.tv_jiangjin);
                    LinearLayout mLine = view.findViewById(R.id.mLine);
                    popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    // Drawable alpha runs from 0 to 255, so 100 leaves mLine's background partly
                    // see-through over the screen beneath.
                    mLine.getBackground().setAlpha(100);
                    tv_money.setText("获得" + money + "赏金");
                    img_x.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow.dismiss();
                        }
                    });
                    // Outside touches combined with focus let the full-screen popup take input
                    // until it is dismissed.
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setFocusable(true);
                    popupWindow.showAsDropDown(view);
                }
            }, 100);
        }
    }

    /**
     * A tab fragment is added to fl_content on its first visit and only shown afterwards, so each
     * instance is added at most once and keeps its state. For example, tapping lin_ls first hides
     * JxzddFrangment and adds LsddFragment, and tapping lin_jxz afterwards hides LsddFragment and
     * shows the existing JxzddFrangment.
     */
    private void switchFragment(Fragment targetFragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //判断当前的fragmet是否添加，没有添加则添加
        if (!targetFragment.isAdded()) {
            //隐藏当前的fragment，add下一个到Activity中
            transaction.hide(currentFragment)
                    .add(R.id.fl_content, targetFragment)
                    .commit();
            System.out.println("还没添加呢");
        } else {
            //隐藏当前的fragment，显示下一个
            transaction.hide(currentFragment)
                    .show(targetFragment)
                    .commit();
            System.out.println("添加了( ⊙o⊙ )哇");

        }
        // Updating this after the commit ensures that the next switch hides the fragment just
        // shown.
        currentFragment = targetFragment;

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @OnClick({R.id.lin_jxz, R.id.lin_ls})
    public void onViewClicked(View view) {
        // The two branches mirror each other: the selected tab gets noColor and a visible
        // underline, and the other gets colorHint with its underline INVISIBLE, which keeps its
        // layout space.
        switch (view.getId()) {
            case R.id.lin_jxz:
                tvLs.setTextColor(getResources().getColor(R.color.colorHint));
                tvLsxian.setVisibility(View.INVISIBLE);
                tvJinxingzhong.setTextColor(getResources().getColor(R.color.noColor));
                tvJinxingzhongxian.setVisibility(View.VISIBLE);
                switchFragment(fragments.get(0));
                break;
            case R.id.lin_ls:
                tvLs.setTextColor(getResources().getColor(R.color.noColor));
                tvLsxian.setVisibility(View.VISIBLE);
                tvJinxingzhong.setTextColor(getResources().getColor(R.color.colorHint));
                tvJinxingzhongxian.setVisibility(View.INVISIBLE);
                switchFragment(fragments.get(1));
                break;
        }
    }
}

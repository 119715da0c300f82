/*
 * Exercises the order screen DfddActivity, reached from 我的, and the detail screen opened from a
 * past-order row. The screen switches between a current-orders fragment and a past-orders fragment
 * with two tabs. Tests read each list as a flat list of visible texts: five texts per current
 * order, three per past day and four per detail order. api() builds a separate MyAPI client on the
 * OkHttp client from JxzddFrangment.ReceivedCookie(). Through it the tests read places taken and
 * cancel orders behind the screen, then refresh and check what the list shows.
 */
package com.belravia.ykxc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belravia.ykxc.pull.SwipyRefreshLayout;
import com.belravia.ykxc.ui.my.activity.CustomerHistoryDetailActivity;
import com.belravia.ykxc.ui.my.bean.RobbingAdvertyListBean;
import com.belravia.ykxc.ui.my.bean.YzmBean;
import com.belravia.ykxc.ui.my.service.MyAPI;
import com.belravia.ykxc.ui.robbing.activity.DfddActivity;
import com.belravia.ykxc.ui.robbing.fragment.JxzddFrangment;
import com.belravia.ykxc.ui.robbing.fragment.LsddFragment;
import com.belravia.ykxc.util.DateUtil;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Each test logs in to the first account, whose current orders are CAFE and EXPRESS.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends BackendTestBase {

    /**
     * The title texts of the two current orders. CAFE belongs to order 2001, the order that gets
     * cancelled.
     */
    private static final String CAFE = "晨光咖啡(新城店)-咖啡店服务员";
    private static final String EXPRESS = "快达物流-分拣员";

    /** 我的 → 代服订单, as the customer would reach the orders screen. */
    private static DfddActivity openOrders() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigationBar.selectTab(3);
        settle();
        // The 代服订单 row of 我的 must start DfddActivity; the start is read without idling the looper.
        main.findViewById(R.id.liner_dfdd).performClick();
        Intent intent = nextStarted(main);
        assertEquals(DfddActivity.class.getName(), intent.getComponent().getClassName());
        return start(DfddActivity.class, intent);
    }

    private static <T extends Fragment> T fragment(DfddActivity activity, Class<T> type) {
        T found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                // A second fragment of the same type fails the test. This guards against
                // duplicates after tab switches or recreation. null is returned when none was
                // added.
                assertTrue("added once", found == null);
                found = type.cast(f);
            }
        }
        return found;
    }

    /** The visible texts of the rows of that fragment's list. */
    private static List<String> rows(Fragment fragment) {
        View list = fragment.getView().findViewById(R.id.rv_mingren);
        // A hidden list counts as having no rows, so an empty result and a hidden list read the
        // same.
        return list.getVisibility() == View.VISIBLE ? texts(list) : new ArrayList<String>();
    }

    private static boolean emptyShown(Fragment fragment) {
        // Both must hold: the empty view is visible and the list is gone.
        return fragment.getView().findViewById(R.id.ll_kong).getVisibility() == View.VISIBLE
                && fragment.getView().findViewById(R.id.rv_mingren).getVisibility() == View.GONE;
    }

    /** Taps a date field and picks that day in the DatePickerDialog it opens. */
    private static void pick(LsddFragment fragment, int field, LocalDate day) {
        fragment.getView().findViewById(field).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at 0, so month 3 of LocalDate is passed as 2.
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // The positive button confirms the date; idling then runs any work the listener posted
        // before the field is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String shown(LocalDate day) {
        // Without zero padding, month 3 and day 5 come out as 3 and 5, not 03 and 05, which is how
        // the picked date is expected to read.
        return day.getYear() + "-" + day.getMonthValue() + "-" + day.getDayOfMonth();
    }

    private static int seconds(String timer) {
        // For "距开始 01:02:03", the text after the first space splits into 1, 2 and 3, giving 1*3600
        // + 2*60 + 3 = 3723 seconds.
        String[] hms = timer.substring(timer.indexOf(' ') + 1).split(":");
        return Integer.parseInt(hms[0]) * 3600 + Integer.parseInt(hms[1]) * 60 + Integer.parseInt(hms[2]);
    }

    private static MyAPI api() {
        return new Retrofit.Builder()
                .baseUrl("https://api.service.example:8080/yuk-login-service-0.0.1-SNAPSHOT/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(JxzddFrangment.ReceivedCookie())
                .build()
                .create(MyAPI.class);
    }

    private static int placesTaken(String advertyId) throws Exception {
        // Asks for today's order list with the other filters blank, then looks for the row with
        // that id. An id that is missing fails the test.
        RobbingAdvertyListBean list = api().getRobbingAdvertyList("", DateUtil.getmoutianMD(0), "", "", "0").execute().body();
        for (RobbingAdvertyListBean.DataBean row : list.getData()) {
            if (row.getId().equals(advertyId)) {
                return row.getRobbingNum();
            }
        }
        throw new AssertionError("no order " + advertyId);
    }

    @Test
    public void currentOrdersShowTheGrabbedOrdersWithRunningTimers() {
        login("13800000001", "123456");
        DfddActivity orders = openOrders();
        assertEquals("代服订单", text(orders.getWindow().getDecorView(), R.id.tool_bar_title));
        JxzddFrangment current = fragment(orders, JxzddFrangment.class);
        waitUntil(() -> rows(current).size() > 0);
        List<String> rows = rows(current);
        // Two orders of five texts each.
        assertEquals(10, rows.size());
        assertEquals(CAFE, rows.get(0));
        assertEquals("新城广场1层", rows.get(2));
        assertEquals("￥160.0", rows.get(4));
        assertEquals(EXPRESS, rows.get(5));
        // The second order is tomorrow's, shown as its date, two spaces, then the time range.
        assertEquals(DateUtil.getmoutianMD(1) + "  18:00-23:00", rows.get(6));
        assertEquals("物流园B区", rows.get(7));
        assertEquals("￥150.0", rows.get(9));
        // tomorrow's shift counts down to its start, second by second
        String timer = rows.get(8);
        assertTrue(timer, timer.matches("距开始 \\d\\d:\\d\\d:\\d\\d"));
        // The looper clock moves on five seconds. Allowing 4 to 6 seconds absorbs where the
        // one-second ticks fall.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        int elapsed = seconds(timer) - seconds(rows(current).get(8));
        assertTrue("elapsed " + elapsed, elapsed >= 4 && elapsed <= 6);

        // pulling down loads the list afresh, without doubling it
        current.onRefresh(0);
        waitUntil(() -> !rows(current).isEmpty());
        settle();
        assertEquals(10, rows(current).size());
        assertEquals(EXPRESS, rows(current).get(5));
    }

    @Test
    public void pastOrdersFollowTheChosenDates() {
        login("13800000001", "123456");
        DfddActivity orders = openOrders();
        orders.findViewById(R.id.lin_ls).performClick();
        settle();
        LsddFragment past = fragment(orders, LsddFragment.class);
        View root = past.getView();
        waitUntil(() -> !rows(past).isEmpty());
        LocalDate today = LocalDate.now();
        // The default range runs from seven days ago to today.
        assertEquals(DateUtil.getmoutianMD(-7), text(root, R.id.tv_strtime));
        assertEquals(DateUtil.getmoutianMD(0), text(root, R.id.tv_endtime));
        // 507.0 is the sum of the three days: 160 + 197 + 150.
        assertEquals("合计订单：4", text(root, R.id.tv_all_order));
        assertEquals("金额：507.0", text(root, R.id.tv_all_je));
        List<String> rows = rows(past);
        // Three days of three texts each, newest first: one, two and five days ago.
        assertEquals(9, rows.size());
        assertEquals(today.minusDays(1).toString(), rows.get(0));
        assertEquals("订单：1", rows.get(1));
        assertEquals("￥160.0", rows.get(2));
        assertEquals(today.minusDays(2).toString(), rows.get(3));
        assertEquals("订单：2", rows.get(4));
        assertEquals("￥197.0", rows.get(5));
        assertEquals(today.minusDays(5).toString(), rows.get(6));

        // an earlier start, picked in the date dialog, brings in the order of nine days ago
        pick(past, R.id.tv_strtime, today.minusDays(10));
        assertEquals(shown(today.minusDays(10)), text(root, R.id.tv_strtime));
        root.findViewById(R.id.iv_search).performClick();
        waitUntil(() -> text(root, R.id.tv_all_order).equals("合计订单：5"));
        assertEquals("金额：705.0", text(root, R.id.tv_all_je));
        RecyclerView list = root.findViewById(R.id.rv_mingren);
        assertEquals(4, list.getAdapter().getItemCount());
        // The fourth day is scrolled into view so its row is laid out and its texts can be read.
        list.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> last = rows(past);
        // The last row's three texts are date, count and amount, so size-3 is its date and the
        // last one its amount.
        assertEquals(today.minusDays(9).toString(), last.get(last.size() - 3));
        assertEquals("￥198.0", last.get(last.size() - 1));

        // a range with no orders in it
        pick(past, R.id.tv_strtime, today.minusDays(4));
        pick(past, R.id.tv_endtime, today.minusDays(3));
        assertEquals(shown(today.minusDays(3)), text(root, R.id.tv_endtime));
        root.findViewById(R.id.iv_search).performClick();
        waitUntil(() -> text(root, R.id.tv_all_order).equals("合计订单：0"));
        assertEquals("金额：0.0", text(root, R.id.tv_all_je));
        assertTrue(emptyShown(past));
    }

    @Test
    public void pastOrderRowOpensTheOrdersOfThatDay() {
        login("13800000001", "123456");
        DfddActivity orders = openOrders();
        orders.findViewById(R.id.lin_ls).performClick();
        settle();
        LsddFragment past = fragment(orders, LsddFragment.class);
        waitUntil(() -> rows(past).size() == 9);
        RecyclerView list = past.getView().findViewById(R.id.rv_mingren);
        // Child 1 is the second row, two days ago. Its date goes to the detail screen as the time
        // extra.
        list.getChildAt(1).performClick();
        Intent intent = nextStarted(orders);
        String day = LocalDate.now().minusDays(2).toString();
        assertEquals(CustomerHistoryDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(day, intent.getStringExtra("time"));

        CustomerHistoryDetailActivity detail = start(CustomerHistoryDetailActivity.class, intent);
        View shop = detail.findViewById(R.id.rv_shop);
        // Two orders of four texts each, both on that day.
        waitUntil(() -> texts(shop).size() == 8);
        List<String> rows = texts(shop);
        assertEquals("订单详情", text(detail.getWindow().getDecorView(), R.id.tool_bar_title));
        assertTrue(rows.toString(), rows.contains("丰家超市-理货员") && rows.contains("红锅火锅(中心店)-传菜员"));
        assertTrue(rows.toString(), rows.contains("08:00-12:00") && rows.contains("人民路88号") && rows.contains("￥72.0"));
        assertTrue(rows.toString(), rows.contains("17:00-22:00") && rows.contains("中山路12号") && rows.contains("￥125.0"));
    }

    @Test
    public void cancelledOrderFreesItsPlaceAndLeavesTheCurrentOrders() throws Exception {
        login("13800000001", "123456");
        DfddActivity orders = openOrders();
        JxzddFrangment current = fragment(orders, JxzddFrangment.class);
        waitUntil(() -> rows(current).size() == 10);
        // Three places of order 2001 are taken before the cancel and two after, so cancelling
        // frees exactly one.
        assertEquals(3, placesTaken("2001"));

        YzmBean answer = api().cancelRobbing("2001").execute().body();
        assertEquals(1, answer.getCode());
        assertEquals("已取消", answer.getMessage());
        assertEquals(2, placesTaken("2001"));
        current.onRefresh(0);
        // Only EXPRESS is left, as five texts, and it is now first.
        waitUntil(() -> rows(current).size() == 5);
        assertEquals(EXPRESS, rows(current).get(0));
        assertFalse(rows(current).contains(CAFE));

        // with no order left the tab shows its empty view
        assertEquals(1, api().cancelRobbing("2005").execute().body().getCode());
        current.onRefresh(0);
        waitUntil(() -> emptyShown(current));
        assertTrue(rows(current).isEmpty());
    }

    @Test
    public void switchingTabsHidesAndShowsTheSameFragments() {
        login("13800000001", "123456");
        DfddActivity orders = openOrders();
        JxzddFrangment current = fragment(orders, JxzddFrangment.class);
        waitUntil(() -> rows(current).size() == 10);
        orders.findViewById(R.id.lin_ls).performClick();
        settle();
        LsddFragment past = fragment(orders, LsddFragment.class);
        assertNotNull(past);
        assertTrue(current.isHidden());
        assertFalse(past.isHidden());
        pick(past, R.id.tv_strtime, LocalDate.now().minusDays(10));
        past.getView().findViewById(R.id.iv_search).performClick();
        waitUntil(() -> text(past.getView(), R.id.tv_all_order).equals("合计订单：5"));

        // Two rounds check that repeated switching keeps reusing the same two fragments.
        for (int i = 0; i < 2; i++) {
            orders.findViewById(R.id.lin_jxz).performClick();
            settle();
            // The same instance comes back shown, and the other is hidden, not removed.
            assertSame(current, fragment(orders, JxzddFrangment.class));
            assertFalse(current.isHidden());
            assertTrue(past.isHidden());
            assertEquals(10, rows(current).size());
            orders.findViewById(R.id.lin_ls).performClick();
            settle();
            assertSame(past, fragment(orders, LsddFragment.class));
            assertTrue(current.isHidden());
            assertFalse(past.isHidden());
            // the picked range and its result stay as they were
            assertEquals(shown(LocalDate.now().minusDays(10)), text(past.getView(), R.id.tv_strtime));
            assertEquals("合计订单：5", text(past.getView(), R.id.tv_all_order));
            assertEquals(4, ((RecyclerView) past.getView().findViewById(R.id.rv_mingren)).getAdapter().getItemCount());
        }
    }

    private static boolean refreshing(Fragment fragment) {
        return ((SwipyRefreshLayout) fragment.getView().findViewById(R.id.refresh_mingren)).isRefreshing();
    }

    @Test
    public void currentAndPastOrdersStopTheSpinnerWhenTheNetworkFails() {
        login("13800000001", "123456");
        DfddActivity orders = openOrders();
        JxzddFrangment current = fragment(orders, JxzddFrangment.class);
        waitUntil(() -> rows(current).size() == 10);
        // With the backend closed every request fails; the refresh must still end its spinner and
        // show the network toast.
        backend.close();
        current.onRefresh(0);
        waitUntil(() -> !refreshing(current) && "请检查网络".equals(toast()));
        // Clears the first toast so the next wait only passes on a new one from the past tab.
        ShadowToast.reset();
        orders.findViewById(R.id.lin_ls).performClick();
        settle();
        LsddFragment past = fragment(orders, LsddFragment.class);
        waitUntil(() -> !refreshing(past) && "请检查网络".equals(toast()));
    }

    @Test
    public void recreatedScreenKeepsOneFragmentPerTab() {
        login("13800000001", "123456");
        ActivityController<DfddActivity> controller = Robolectric.buildActivity(DfddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DfddActivity.class)).setup();
        controller.get().findViewById(R.id.lin_ls).performClick();
        settle();
        // Recreation rebuilds the fragments from saved state, and fragment() fails if either tab
        // now has two.
        DfddActivity orders = controller.recreate().get();
        settle();
        JxzddFrangment current = fragment(orders, JxzddFrangment.class);
        // After recreation the current tab is shown, even though the past tab was chosen before.
        assertFalse(current.isHidden());
        orders.findViewById(R.id.lin_ls).performClick();
        settle();
        assertTrue(current.isHidden());
        assertFalse(fragment(orders, LsddFragment.class).isHidden());
    }

    @Test
    public void orderDetailRefreshWithoutNetworkStopsTheSpinnerAndClearsTheRows() {
        login("13800000001", "123456");
        CustomerHistoryDetailActivity detail = start(CustomerHistoryDetailActivity.class,
                new Intent().putExtra("time", LocalDate.now().minusDays(2).toString()));
        RecyclerView shop = detail.findViewById(R.id.rv_shop);
        waitUntil(() -> texts(shop).size() == 8);
        refreshOffline(detail, detail.findViewById(R.id.refresh));
        // After the failed refresh no rows are left in the detail list.
        assertEquals(0, shop.getChildCount());
    }
}

/*
 * Robolectric tests follow a customer's money screens opened from the 我的 tab and check each
 * against the backend fixture. Those screens are the rewards list, withdrawal with its history,
 * and the service bounty list. myTab waits for the profile to load, a click on an entry is
 * followed with follow(), and rows reads the texts of the rows currently laid out. Balances and
 * history move with each withdrawal, so a test's steps depend on the ones before. The network
 * failure cases close the backend or use refreshOffline and then check that the spinner stops.
 */
package com.belravia.ykxc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belravia.ykxc.pull.SwipyRefreshLayout;
import com.belravia.ykxc.ui.my.activity.DfsjActivity;
import com.belravia.ykxc.ui.my.activity.TqActivity;
import com.belravia.ykxc.ui.my.activity.TqmxActivity;
import com.belravia.ykxc.ui.my.activity.YdsjActivity;
import com.belravia.ykxc.ui.my.service.MyAPI;
import com.belravia.ykxc.ui.robbing.activity.DfddActivity;
import com.belravia.ykxc.ui.robbing.fragment.RobbingFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class MoneyTest extends BackendTestBase {

    /**
     * Expected amount colours are red for a withdrawal, whose amount starts with a minus, and
     * green for income. They are compared in the #RRGGBB form color() builds.
     */
    private static final String RED = "#E53935";
    private static final String GREEN = "#43A047";

    /** The texts of each shown row of the list, joined by " ". */
    private static List<String> rows(View root, int list) {
        // Reads the children as the window laid them out, so only rows on screen count. Texts are
        // joined with a space.
        RecyclerView view = root.findViewById(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            out.add(String.join(" ", texts(view.getChildAt(i))));
        }
        return out;
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** 我的 tab of a new MainActivity, once the customer's profile shows. */
    private static MainActivity myTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigationBar.selectTab(3);
        // Ready means tv_ydsj exists, the login prompt has been replaced and the reward amount
        // starts with ￥. The null check comes first because the tab's views may not exist yet.
        waitUntil(() -> main.findViewById(R.id.tv_ydsj) != null && !text(root(main), R.id.tv_name).equals("请登录个人账号")
                && text(root(main), R.id.tv_ydsj).startsWith("￥"));
        return main;
    }

    /** Starts the activity the tap on `from` asked for, checking its class. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    private static void withdraw(TqActivity tq, String amount) {
        ((TextView) tq.findViewById(R.id.et_money)).setText(amount);
        tq.findViewById(R.id.rl_queren).performClick();
    }

    private static String color(TextView view) {
        // Drops the alpha byte and prints six upper-case hex digits, e.g. 0xFFE53935 becomes
        // #E53935.
        return String.format("#%06X", view.getCurrentTextColor() & 0xFFFFFF);
    }

    @Test
    public void rewardsShowEachTabWithItsInviteesAndPageOn() {
        login("13800000001", "123456");
        MainActivity main = myTab();
        assertTrue(shown(main, R.id.ll_ydsj));
        // 28.0 matches the sum of the reward rows checked below: 10.0 running, plus 10.0 and 8.0
        // finished.
        assertEquals("￥28.0", text(root(main), R.id.tv_ydsj));
        main.findViewById(R.id.ll_ydsj).performClick();
        YdsjActivity ydsj = follow(main, YdsjActivity.class);
        waitUntil(() -> rows(root(ydsj), R.id.view_qdlb).size() == 1 && rows(root(ydsj), R.id.view_qdlb).get(0).endsWith("小张 +￥10.0"));
        List<String> running = rows(root(ydsj), R.id.view_qdlb);
        // The date is matched only by \S+, so the test does not depend on the day. Parentheses and
        // + are escaped for the regex.
        assertTrue(running.get(0), running.get(0).matches("晨光咖啡\\(新城店\\)-咖啡店服务员 \\S+ 09:00-17:00 \\+￥10.0 邀请  1人 小张 \\+￥10.0"));
        assertEquals("奖励金", text(root(ydsj), R.id.tool_bar_title));

        // pull up: the next page holds nothing more, the rows stay as they were
        SwipyRefreshLayout refresh = ydsj.findViewById(R.id.refreshLayout);
        // onLoad(0) is the pull up. The spinner shows at once and must stop when the empty next
        // page returns.
        ydsj.onLoad(0);
        assertTrue(refresh.isRefreshing());
        waitUntil(() -> !refresh.isRefreshing());
        settle();
        assertEquals(running, rows(root(ydsj), R.id.view_qdlb));

        // tv_yjs switches to the finished tab, which holds two rows: the coffee order, now with
        // 小李, and the 8.0 grocery order.
        ydsj.findViewById(R.id.tv_yjs).performClick();
        waitUntil(() -> rows(root(ydsj), R.id.view_qdlb).size() == 2 && rows(root(ydsj), R.id.view_qdlb).get(1).endsWith("+￥8.0"));
        List<String> finished = rows(root(ydsj), R.id.view_qdlb);
        assertTrue(finished.get(0), finished.get(0).matches("晨光咖啡\\(新城店\\)-咖啡店服务员 \\S+ 09:00-17:00 \\+￥10.0 邀请  1人 小李 \\+￥10.0"));
        assertTrue(finished.get(1), finished.get(1).matches("丰家超市-理货员 \\S+ 08:00-12:00 \\+￥8.0 邀请  1人 小张 \\+￥8.0"));
        assertTrue(shown(ydsj, R.id.iv_yjs_xian));

        // a customer without rewards sees the empty view
        login("13800000002", "123456");
        YdsjActivity none = start(YdsjActivity.class, new Intent());
        waitUntil(() -> shown(none, R.id.ll_kong));
        assertEquals(View.GONE, none.findViewById(R.id.view_qdlb).getVisibility());
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void withdrawLowersTheBalanceByItsAmountAndShowsInHistory() {
        login("13800000001", "123456");
        YdsjActivity ydsj = start(YdsjActivity.class, new Intent().putExtra("sj", "28.0"));
        ydsj.findViewById(R.id.tv_save).performClick();
        TqActivity tq = follow(ydsj, TqActivity.class);
        // 78.0 is the starting balance, separate from the 28.0 passed in the sj extra.
        waitUntil(() -> text(root(tq), R.id.tv_yue).equals("78.0"));

        withdraw(tq, "");
        assertEquals("请输入金额", toast());

        // 100 exceeds 78.0, so the balance must stay 78.0 after the refusal settles.
        withdraw(tq, "100");
        waitUntil(() -> "余额不足".equals(toast()));
        settle();
        assertEquals("78.0", text(root(tq), R.id.tv_yue));

        // 12.5 succeeds: 78.0 - 12.5 = 65.5.
        withdraw(tq, "12.5");
        waitUntil(() -> "提取成功".equals(toast()) && text(root(tq), R.id.tv_yue).equals("65.5"));

        tq.findViewById(R.id.tv_save).performClick();
        TqmxActivity mx = follow(tq, TqmxActivity.class);
        RecyclerView list = mx.findViewById(R.id.rv_shop);
        waitUntil(() -> list.getChildCount() == 5);
        assertEquals("提取明细", text(root(mx), R.id.tool_bar_title));
        List<String> rows = rows(root(mx), R.id.rv_shop);
        // Newest first, each with the balance after it. Read from the bottom: 108.0 + 10.0 =
        // 118.0, - 50.0 = 68.0, + 10.0 = 78.0, - 12.5 = 65.5.
        String[][] deals = {{"-￥12.5", "￥65.5"}, {"+￥10.0", "￥78.0"}, {"-￥50.0", "￥68.0"}, {"+￥10.0", "￥118.0"}, {"+￥8.0", "￥108.0"}};
        for (int i = 0; i < deals.length; i++) {
            // \Q and \E quote the amounts so + and . match literally; the order number and time
            // only need the right shape.
            assertTrue(rows.get(i), rows.get(i).matches("订单号：\\d+ \\Q" + deals[i][0] + "\\E \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d \\Q" + deals[i][1] + "\\E"));
            TextView amount = list.getChildAt(i).findViewById(R.id.tv_money);
            assertEquals(deals[i][0].startsWith("-") ? RED : GREEN, color(amount));
        }
    }

    @Test
    public void rewardsStopTheSpinnerWhenTheNetworkFails() {
        login("13800000001", "123456");
        // The backend closes before the screen starts, so the first load fails, the spinner must
        // stop and the network toast must show.
        backend.close();
        YdsjActivity ydsj = start(YdsjActivity.class, new Intent());
        SwipyRefreshLayout refresh = ydsj.findViewById(R.id.refreshLayout);
        waitUntil(() -> !refresh.isRefreshing());
        assertEquals("请检查网络", toast());
    }

    @Test
    public void historyShowsEachDealOnceAfterTwoPullsAndStopsWhenTheNetworkFails() {
        login("13800000001", "123456");
        TqmxActivity mx = start(TqmxActivity.class, new Intent());
        RecyclerView list = mx.findViewById(R.id.rv_shop);
        SwipyRefreshLayout refresh = mx.findViewById(R.id.refresh);
        // The adapter's item count is used here, not the laid-out children, so the check does not
        // depend on screen height.
        waitUntil(() -> !refresh.isRefreshing() && list.getAdapter().getItemCount() == 4);

        // a pull down and a pull up before the first answer: the deals show once
        mx.onRefresh(0);
        mx.onLoad(0);
        waitUntil(() -> !refresh.isRefreshing());
        settle();
        assertEquals(4, list.getAdapter().getItemCount());

        refreshOffline(mx, refresh);
    }

    @Test
    public void serviceBountyListsTheRewardsOfInviteesOrShowsEmpty() {
        login("13800000002", "123456");
        MainActivity main = myTab();
        main.findViewById(R.id.ll_dfsj).performClick();
        DfsjActivity dfsj = follow(main, DfsjActivity.class);
        // Customer 13800000002 has one bounty row, the coffee order worth 10.0, while 13800000001
        // has none and sees the empty view.
        waitUntil(() -> rows(root(dfsj), R.id.rv_shop).size() == 1);
        assertEquals("代服赏金", text(root(dfsj), R.id.tool_bar_title));
        String row = rows(root(dfsj), R.id.rv_shop).get(0);
        assertTrue(row, row.matches("晨光咖啡\\(新城店\\)-咖啡店服务员 \\+￥10.0 \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d ￥10.0"));

        login("13800000001", "123456");
        DfsjActivity none = start(DfsjActivity.class, new Intent());
        waitUntil(() -> shown(none, R.id.ll_kong));
        assertEquals(View.GONE, none.findViewById(R.id.rv_shop).getVisibility());
    }

    @Test
    public void rewardEarnedThroughAnInviteCodeShowsInTheRewards() throws Exception {
        // A, a provider, gets an invite code for 红锅火锅's order (the share flow's request)
        login("13800000001", "123456");
        MyAPI api = new Retrofit.Builder().baseUrl("https://api.example:8080/yuk-login-service-0.0.1-SNAPSHOT/")
                .addConverterFactory(GsonConverterFactory.create()).client(YdsjActivity.ReceivedCookie()).build()
                .create(MyAPI.class);
        // inviteRobbing("2003") is sent with A logged in, and its data field holds the code B
        // types below.
        String code = api.inviteRobbing("2003").execute().body().getData();

        // B grabs that order with the code on the 抢单 tab
        login("13800000002", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigationBar.selectTab(1);
        settle();
        View robbing = null;
        // Keeps the last RobbingFragment attached; position 1 of the bottom bar holds it.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RobbingFragment) {
                robbing = f.getView();
            }
        }
        RecyclerView list = robbing.findViewById(R.id.view_qdlb);
        waitUntil(() -> list.getChildCount() > 0);
        View row = null;
        // Picks the row whose texts include the 红锅火锅 order; the last match wins, and with no match
        // row stays null and the click ends the test.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("红锅火锅(中心店)-传菜员")) {
                row = list.getChildAt(i);
            }
        }
        row.findViewById(R.id.ll_qiang).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) dialog.findViewById(R.id.et_code)).setText(code);
        dialog.findViewById(R.id.positiveButton).performClick();
        // A one-element array lets the lambda store the intent it finds, since lambdas capture
        // only effectively final locals. The assignment inside the condition both records the
        // intent and tests it.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = nextStarted(main)) != null);
        assertEquals(DfddActivity.class.getName(), started[0].getComponent().getClassName());

        // A's rewards now list the order with B among its invitees
        login("13800000001", "123456");
        YdsjActivity ydsj = start(YdsjActivity.class, new Intent());
        // A's rewards gain the order as the first of two rows, with B shown as 小李 and a reward of
        // 15.0.
        waitUntil(() -> rows(root(ydsj), R.id.view_qdlb).size() == 2 && rows(root(ydsj), R.id.view_qdlb).get(0).endsWith("小李 +￥15.0"));
        assertTrue(rows(root(ydsj), R.id.view_qdlb).get(0).startsWith("红锅火锅(中心店)-传菜员 "));
        assertTrue(rows(root(ydsj), R.id.view_qdlb).get(0).contains(" 17:00-22:00 +￥15.0 邀请  1人 "));
    }

    @Test
    public void serviceBountyRefreshWithoutNetworkStopsTheSpinnerAndClearsTheRows() {
        login("13800000002", "123456");
        DfsjActivity dfsj = start(DfsjActivity.class, new Intent());
        waitUntil(() -> rows(root(dfsj), R.id.rv_shop).size() == 1);
        // After the refresh without network the list is cleared to no rows rather than keeping the
        // old one.
        refreshOffline(dfsj, dfsj.findViewById(R.id.refresh));
        assertEquals(0, rows(root(dfsj), R.id.rv_shop).size());
    }
}

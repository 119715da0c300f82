/*
 * Drives MainActivity's 首页, 抢单 and 商铺 tabs under Robolectric against the backend that
 * BackendTestBase starts, checking the home summary, day tabs, sorting, paging, grabbing orders,
 * sharing and what happens when requests fail. Helpers find the tab fragment that is on screen,
 * read one text from each laid-out row of a RecyclerView, and wait on the main looper until a list
 * reads as expected. reseed rewrites the backend's data file and restarts it, so a test can shape
 * the orders or shops it gets. asOther posts as another customer straight to the backend, changing
 * shared state while the app's list is on screen. The tall screen qualifier gives short lists room
 * to lay out every row, which rows relies on.
 */
package com.belravia.ykxc;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.Backend;

import com.belravia.ykxc.pull.SwipyRefreshLayout;
import com.belravia.ykxc.ui.index.fragment.IndexFragment;
import com.belravia.ykxc.ui.my.activity.LoginActivity;
import com.belravia.ykxc.ui.robbing.activity.DfddActivity;
import com.belravia.ykxc.ui.robbing.fragment.RobbingFragment;
import com.belravia.ykxc.ui.shop.fragment.ShopFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.smtt.sdk.WebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** The 首页, 抢单 and 商铺 tabs of MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class HomeRobbingShopTest extends BackendTestBase {

    /**
     * Indexed by DayOfWeek.getValue() - 1 in day, so Monday, whose value is 1, maps to the first
     * entry.
     */
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    // ---- helpers ----

    private static MainActivity main() {
        // settle lets the tabs' first requests come back before the test looks at any view.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T shown(MainActivity activity, Class<T> type) {
        // Idling first commits a pending tab switch; fragments of other tabs stay added but
        // hidden, so the first unhidden instance of type is the one on screen.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && !f.isHidden()) {
                return (T) f;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static <T extends Fragment> T tab(MainActivity activity, int position, Class<T> type) {
        // Positions as used here: 0 is 首页, 1 is 抢单 and 2 is 商铺.
        activity.bottomNavigationBar.selectTab(position);
        return shown(activity, type);
    }

    /** The text of view id in each row the list shows, in order. */
    private static List<String> rows(View root, int listId, int id) {
        // Only attached children are read, so rows scrolled away or not yet laid out are missing
        // from the result.
        RecyclerView list = root.findViewById(listId);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(text(list.getChildAt(i), id));
        }
        return out;
    }

    private static List<String> orders(View root) {
        // Order rows are named by tv_address_workname, which reads company then work, joined by a
        // dash.
        return rows(root, R.id.view_qdlb, R.id.tv_address_workname);
    }

    private static void waitOrders(View root, String... expected) {
        List<String> want = Arrays.asList(expected);
        // The whole list is compared in order, so a wait also covers sorting and paging, not only
        // content.
        waitUntil(() -> orders(root).equals(want));
    }

    /**
     * Finds a row by its name among the laid-out rows; the test fails if that order is not on
     * screen.
     */
    private static View row(View root, String name) {
        RecyclerView list = root.findViewById(R.id.view_qdlb);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.tv_address_workname).equals(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /** Taps the row's grab button and answers the invite-code dialog with code. */
    private static void grab(View row, String code) {
        // When logged in, ll_qiang opens the invite-code dialog; an empty code grabs the order
        // without a reward.
        row.findViewById(R.id.ll_qiang).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_code)).setText(code);
        dialog.findViewById(R.id.positiveButton).performClick();
    }

    private static Intent waitStarted(Activity activity) {
        // nextStarted pops the intent, so the one-element array keeps what the wait popped instead
        // of asking again and getting the following start.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = nextStarted(activity)) != null);
        return started[0];
    }

    private static PopupWindow popup() {
        // Robolectric tracks popup windows on the application's shadow, so this finds a popup
        // shown from any activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Waits for a popup, letting the clock run for one shown after a delay. */
    private static View waitPopup() {
        waitUntil(() -> {
            // idleFor moves the clock 100 ms each round, so a popup posted with a delay is shown;
            // a plain idle would not advance time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return popup() != null;
        });
        return popup().getContentView();
    }

    /** Restarts the stand-in on data.json as changed by change. */
    private void reseed(Consumer<JsonObject> change) throws Exception {
        // Starts from the file the backend normally loads, read relative to the working directory,
        // so a change only needs to touch what it alters.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), UTF_8))
                .getAsJsonObject();
        change.accept(data);
        Path file = Files.createTempFile("data", ".json");
        file.toFile().deleteOnExit();
        Files.write(file, data.toString().getBytes(UTF_8));
        // The old backend is closed first; the new one starts on port 0, so it gets a free port.
        backend.close();
        System.setProperty("backend.data", file.toString());
        // backend.data is set only while the backend starts and is cleared in finally, so later
        // starts in the JVM read the default file again even if this one throws.
        try {
            backend = Backend.start(0);
        } finally {
            System.clearProperty("backend.data");
        }
        // The new backend listens on another port, so the proxy settings must point at it again.
        backend.proxyThisJvm();
    }

    /** What another customer, on another phone, gets from the stand-in for path after logging in. */
    private JsonObject asOther(String phone, String path, String form) throws Exception {
        // The array carries the session cookie from the login post into the second post; every
        // other customer logs in with password 123456.
        String[] cookie = new String[1];
        post("customer/customerLogin", "userName=" + phone + "&password=123456", cookie);
        return post(path, form, cookie);
    }

    private JsonObject post(String path, String form, String[] cookie) throws Exception {
        URL url = new URL("http://127.0.0.1:" + backend.port() + "/yuk-login-service-0.0.1-SNAPSHOT/" + path);
        // NO_PROXY goes straight to the backend's loopback port, so these calls work even while
        // network(false) has broken the proxy.
        HttpURLConnection c = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (cookie[0] != null) {
            c.setRequestProperty("Cookie", cookie[0]);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(UTF_8));
        }
        if (c.getHeaderField("Set-Cookie") != null) {
            // Keeps only the name=value part before the first semicolon, which is what a Cookie
            // header sends back.
            cookie[0] = c.getHeaderField("Set-Cookie").split(";")[0];
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            // Reads the body to the end before parsing it as UTF-8 JSON.
            for (int b; (b = in.read()) != -1; ) {
                body.write(b);
            }
        }
        return JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject();
    }

    /**
     * Fixed hours and pay with a chosen id, day offset, company and distance; with workRemark 临时工
     * the row reads like 甲-临时工, and a smaller distance sorts the order nearer.
     */
    private static JsonObject order(String id, int day, String name, double distance) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("day", day);
        o.addProperty("companyName", name);
        o.addProperty("workRemark", "临时工");
        o.addProperty("remark", "帮忙");
        o.addProperty("address", "某路");
        o.addProperty("start", "09:00");
        o.addProperty("end", "11:00");
        o.addProperty("hourlyPay", 15);
        o.addProperty("employmentSjNum", 2);
        o.addProperty("distance", distance);
        return o;
    }

    private static String day(int offset) {
        LocalDate d = LocalDate.now().plusDays(offset);
        // Month number with 月, day number with 日, a space, then the weekday: a Monday gives 周一 at
        // the end.
        return d.getMonthValue() + "月" + d.getDayOfMonth() + "日 " + WEEK[d.getDayOfWeek().getValue() - 1];
    }

    // ---- 首页 ----

    @Test
    public void homeShowsBannerDaysMarqueeAndMyOrders() {
        login("13800000001", "123456");
        MainActivity activity = main();
        View home = tab(activity, 0, IndexFragment.class).getView();
        // view_dd lists the user's current orders; the wait covers the reply to the first load.
        waitUntil(() -> rows(home, R.id.view_dd, R.id.tv_address_workname).size() == 2);
        assertEquals(Arrays.asList("晨光咖啡(新城店)-咖啡店服务员", "快达物流-分拣员"),
                rows(home, R.id.view_dd, R.id.tv_address_workname));
        // The first and third day tabs show today and the day two days on.
        assertEquals(day(0), text(home, R.id.tv_qiangdan_time1));
        assertEquals(day(2), text(home, R.id.tv_qiangdan_time3));
        // places left: today 2+0+5, tomorrow 3+5+6, the day after 2+3
        assertEquals(Arrays.asList("剩余7单", "剩余14单", "剩余5单"), Arrays.asList(text(home, R.id.tv_qiangdan_number1),
                text(home, R.id.tv_qiangdan_number2), text(home, R.id.tv_qiangdan_number3)));
        // texts keeps visible views only, so the marquee gives just the item it is showing.
        List<String> marquee = texts(home.findViewById(R.id.marqueeView));
        assertEquals(Arrays.asList("小王刚刚抢单成功", "晨光咖啡(新城店)-咖啡店服务员"), marquee);
        View banner = home.findViewById(R.id.banner);
        // The first banner image is waited for, since it loads asynchronously through Glide.
        waitUntil(() -> ((ImageView) ((ViewGroup) banner).getChildAt(0)).getDrawable() != null);
        assertEquals(4, ((ViewGroup) banner).getChildCount()); // three images and the dots

        ((RecyclerView) home.findViewById(R.id.view_dd)).getChildAt(1).performClick();
        // Tapping one of my orders opens DfddActivity.
        assertEquals(DfddActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        // ll_ksqd switches to the 抢单 tab, which opens on today's orders.
        home.findViewById(R.id.ll_ksqd).performClick();
        View robbing = shown(activity, RobbingFragment.class).getView();
        waitOrders(robbing, "红锅火锅(中心店)-传菜员", "晨光咖啡(新城店)-咖啡店服务员", "丰家超市-理货员");
    }

    @Test
    public void homeShowsEmptyViewWithoutCurrentOrders() {
        login("13800000002", "123456");
        View home = tab(main(), 0, IndexFragment.class).getView();
        // This user has no current orders, so the empty view replaces the list.
        waitUntil(() -> home.findViewById(R.id.ll_kong).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.view_dd).getVisibility());
    }

    // ---- 抢单 ----

    @Test
    public void dayTabsSortsAndPagesReloadTheList() throws Exception {
        // Every order on day 2 is dropped and three are added for today at distances 7, 8 and 9,
        // so today has six orders while the first page holds five and the third day tab has none.
        reseed(data -> {
            JsonArray orders = new JsonArray();
            for (JsonElement o : data.getAsJsonArray("orders")) {
                if (o.getAsJsonObject().get("day").getAsInt() != 2) {
                    orders.add(o);
                }
            }
            orders.add(order("2101", 0, "甲", 7));
            orders.add(order("2102", 0, "乙", 8));
            orders.add(order("2103", 0, "丙", 9));
            data.add("orders", orders);
        });
        MainActivity activity = main();
        RobbingFragment fragment = tab(activity, 1, RobbingFragment.class);
        View root = fragment.getView();
        assertEquals(day(1), text(root, R.id.tv_qiangdan_time2));
        String[] today = {"红锅火锅(中心店)-传菜员", "晨光咖啡(新城店)-咖啡店服务员", "丰家超市-理货员", "甲-临时工", "乙-临时工"};
        waitOrders(root, today);
        // Loading more asks for the next page, which appends the sixth order, 丙.
        fragment.onLoad(0);
        waitUntil(() -> orders(root).size() == 6);
        assertEquals("丙-临时工", orders(root).get(5));
        // Refreshing goes back to the first page of five.
        fragment.onRefresh(0);
        waitOrders(root, today);
        // back to the tab after paging: page 0 again, then the next page is page 1
        fragment.onLoad(0);
        waitUntil(() -> orders(root).size() == 6);
        // Leaving the tab and coming back reloads page 0; the load after that must then bring the
        // sixth order again, so the page count restarts with the list.
        tab(activity, 0, IndexFragment.class);
        tab(activity, 1, RobbingFragment.class);
        waitOrders(root, today);
        fragment.onLoad(0);
        waitUntil(() -> orders(root).size() == 6);
        assertEquals("丙-临时工", orders(root).get(5));

        // The second day tab lists that day's three orders in the default order.
        root.findViewById(R.id.ll_day_2).performClick();
        waitOrders(root, "金鸡快餐(火车站店)-收银员", "会展中心-展会引导", "快达物流-分拣员");
        // Each of tv_danjia, tv_zongjia and tv_fj reloads the day with another sort, and the
        // expected orders are what the backend returns for each.
        root.findViewById(R.id.tv_danjia).performClick();
        waitOrders(root, "快达物流-分拣员", "会展中心-展会引导", "金鸡快餐(火车站店)-收银员");
        root.findViewById(R.id.tv_zongjia).performClick();
        waitOrders(root, "会展中心-展会引导", "快达物流-分拣员", "金鸡快餐(火车站店)-收银员");
        root.findViewById(R.id.tv_fj).performClick();
        waitOrders(root, "金鸡快餐(火车站店)-收银员", "会展中心-展会引导", "快达物流-分拣员");

        // The third day tab is two days on, which the reseed emptied, so the empty view shows and
        // the list is hidden.
        root.findViewById(R.id.ll_day3).performClick();
        waitUntil(() -> root.findViewById(R.id.ll_kong).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root.findViewById(R.id.view_qdlb).getVisibility());
        // Back on today, the list returns and the empty view goes away again.
        root.findViewById(R.id.ll_day1).performClick();
        waitOrders(root, today);
        assertEquals(View.GONE, root.findViewById(R.id.ll_kong).getVisibility());
    }

    @Test
    public void grabWithoutCodeListsTheOrderInMyOrders() {
        // This user's grab goes through with no invite code.
        login("13800000003", "123456");
        MainActivity activity = main();
        View root = tab(activity, 1, RobbingFragment.class).getView();
        waitOrders(root, "红锅火锅(中心店)-传菜员", "晨光咖啡(新城店)-咖啡店服务员", "丰家超市-理货员");
        grab(row(root, "红锅火锅(中心店)-传菜员"), "");
        Intent started = waitStarted(activity);
        assertEquals(DfddActivity.class.getName(), started.getComponent().getClassName());
        // Without an invite code there is no reward, so no money extra is passed.
        assertEquals(null, started.getStringExtra("money"));

        // DfddActivity is started with the intent the grab sent, and its list shows the grabbed
        // order among the user's others.
        DfddActivity orders = start(DfddActivity.class, started);
        View content = orders.findViewById(R.id.fl_content);
        waitUntil(() -> texts(content).contains("红锅火锅(中心店)-传菜员"));
        assertTrue(texts(content).contains("晨光咖啡(新城店)-咖啡店服务员"));
    }

    @Test
    public void grabWithInviteCodeShowsTheReward() throws Exception {
        // Another customer asks for an invite code on order 2003; the reply's data field is the
        // code.
        String code = asOther("13800000001", "advertyInfoReward/inviteRobbing", "advertyId=2003").get("data").getAsString();
        login("13800000002", "123456");
        MainActivity activity = main();
        View root = tab(activity, 1, RobbingFragment.class).getView();
        waitOrders(root, "红锅火锅(中心店)-传菜员", "晨光咖啡(新城店)-咖啡店服务员", "丰家超市-理货员");
        // settle lets the row's share control reach its final state; this user's is hidden.
        settle();
        assertEquals(View.GONE, row(root, "红锅火锅(中心店)-传菜员").findViewById(R.id.ll_fenxiang).getVisibility());
        grab(row(root, "红锅火锅(中心店)-传菜员"), code);
        Intent started = waitStarted(activity);
        // The reward comes back as the money extra, which DfddActivity then shows in a popup.
        assertEquals("15.0", started.getStringExtra("money"));

        DfddActivity orders = start(DfddActivity.class, started);
        View popup = waitPopup();
        assertEquals("获得15.0赏金", text(popup, R.id.tv_jiangjin));
        waitUntil(() -> texts(orders.findViewById(R.id.fl_content)).contains("红锅火锅(中心店)-传菜员"));
    }

    @Test
    public void grabIsRefusedLoggedOutWithAWrongCodeAndWhenFull() throws Exception {
        MainActivity activity = main();
        View root = tab(activity, 1, RobbingFragment.class).getView();
        waitOrders(root, "红锅火锅(中心店)-传菜员", "晨光咖啡(新城店)-咖啡店服务员", "丰家超市-理货员");
        // Logged out, the grab button goes to LoginActivity at once, with no dialog.
        row(root, "红锅火锅(中心店)-传菜员").findViewById(R.id.ll_qiang).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        // Logging in through another activity leaves this list on screen, so the next grab opens
        // the dialog.
        login("13800000002", "123456");
        grab(row(root, "红锅火锅(中心店)-传菜员"), "000000");
        waitUntil(() -> "邀请码错误".equals(toast()));

        root.findViewById(R.id.ll_day3).performClick();
        // The third day has two orders, including 2007.
        waitOrders(root, "新城影城-检票员", "清泉茶饮(东湖店)-饮品制作");
        // the last two places go to others while the list is on screen
        asOther("13800000001", "robbing/customerRobbing", "advertyId=2007");
        asOther("13800000003", "robbing/customerRobbing", "advertyId=2007");
        grab(row(root, "清泉茶饮(东湖店)-饮品制作"), "");
        // The full order is refused with a toast and nothing is started.
        waitUntil(() -> "该订单已抢完".equals(toast()));
        assertEquals(null, nextStarted(activity));
    }

    @Test
    public void shareOpensTheSharePageAndTheChooser() {
        login("13800000001", "123456");
        MainActivity activity = main();
        View root = tab(activity, 1, RobbingFragment.class).getView();
        waitOrders(root, "红锅火锅(中心店)-传菜员", "晨光咖啡(新城店)-咖啡店服务员", "丰家超市-理货员");
        View share = row(root, "红锅火锅(中心店)-传菜员").findViewById(R.id.ll_fenxiang);
        waitUntil(() -> share.getVisibility() == View.VISIBLE);
        ShadowSystemClock.advanceBy(Duration.ofHours(1)); // past the fast-click guard
        share.performClick();
        View content = waitPopup();
        // The share popup's WebView carries the share page with the total wages and a six-digit
        // code at the end.
        String url = ((WebView) content.findViewById(R.id.view_main)).getUrl();
        assertTrue(url, url.startsWith("http://share.example/yuk-andriod/index.html?TotalWages=125.0&"));
        assertTrue(url, url.matches(".*&code=\\d{6}"));

        // btn_yfx opens a chooser wrapping a send intent whose text ends with the same address.
        content.findViewById(R.id.btn_yfx).performClick();
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(send);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(url));
    }

    @Test
    public void homeStopsItsSpinnerWhenTheNetworkFails() {
        // Closing the backend before MainActivity is built makes the home tab's first load fail;
        // its spinner must still stop.
        backend.close();
        View home = tab(main(), 0, IndexFragment.class).getView();
        waitUntil(() -> !((SwipyRefreshLayout) home.findViewById(R.id.refreshLayout)).isRefreshing());
    }

    /**
     * Adds the same three today orders as dayTabsSortsAndPagesReloadTheList without dropping day
     * 2, so today again has six orders.
     */
    private static void threeMoreToday(JsonObject data) {
        data.getAsJsonArray("orders").add(order("2101", 0, "甲", 7));
        data.getAsJsonArray("orders").add(order("2102", 0, "乙", 8));
        data.getAsJsonArray("orders").add(order("2103", 0, "丙", 9));
    }

    @Test
    public void ordersStopTheSpinnerAndKeepThePageWhenTheNetworkFails() throws Exception {
        reseed(HomeRobbingShopTest::threeMoreToday);
        RobbingFragment fragment = tab(main(), 1, RobbingFragment.class);
        View root = fragment.getView();
        // Five rows is the first page.
        waitUntil(() -> orders(root).size() == 5);
        // With the backend closed, loading more fails: the spinner stops and the network toast
        // shows.
        backend.close();
        fragment.onLoad(0);
        waitUntil(() -> !((SwipyRefreshLayout) root.findViewById(R.id.refreshLayout)).isRefreshing()
                && "请检查网络".equals(toast()));
        // The restarted backend has the same data; the next load must fetch the page that failed,
        // so the sixth order appears rather than being skipped.
        reseed(HomeRobbingShopTest::threeMoreToday);
        fragment.onLoad(0);
        waitUntil(() -> orders(root).size() == 6);
        assertEquals("丙-临时工", orders(root).get(5));
    }

    // ---- 商铺 ----

    private static List<String> shops(View root) {
        // Shop rows are named by their tv_name.
        return rows(root, R.id.rv_shop, R.id.tv_name);
    }

    @Test
    public void shopsPageUpAndRefreshFromTheFirstPage() {
        MainActivity activity = main();
        ShopFragment fragment = tab(activity, 2, ShopFragment.class);
        View root = fragment.getView();
        waitUntil(() -> shops(root).size() == 5);
        assertEquals("晨光咖啡(新城店)", shops(root).get(0));
        fragment.onLoad(0);
        waitUntil(() -> shops(root).size() == 8);
        fragment.onRefresh(0);
        waitUntil(() -> shops(root).size() == 5);
        fragment.onLoad(0);
        waitUntil(() -> shops(root).size() == 8);
        // back to the tab: page 0 again, then pulling up asks for page 1
        tab(activity, 0, IndexFragment.class);
        tab(activity, 2, ShopFragment.class);
        waitUntil(() -> shops(root).size() == 5);
        fragment.onLoad(0);
        waitUntil(() -> shops(root).size() == 8);
        assertEquals("晨光咖啡(新城店)", shops(root).get(0));
    }

    @Test
    public void shopsStopTheSpinnerAndKeepThePageWhenTheNetworkFails() throws Exception {
        // With no backend the first load fails; tv_complete shows and the spinner stops.
        backend.close();
        ShopFragment fragment = tab(main(), 2, ShopFragment.class);
        View root = fragment.getView();
        waitUntil(() -> root.findViewById(R.id.tv_complete).getVisibility() == View.VISIBLE
                && !((SwipyRefreshLayout) root.findViewById(R.id.refresh)).isRefreshing());
        // Restarting on unchanged data brings the backend back, and a refresh loads the first
        // page.
        reseed(data -> { });
        fragment.onRefresh(0);
        waitUntil(() -> shops(root).size() == 5);
        backend.close();
        // This load fails; the next one after the restart must still bring the second page,
        // reaching eight.
        fragment.onLoad(0);
        settle();
        reseed(data -> { });
        fragment.onLoad(0);
        waitUntil(() -> shops(root).size() == 8);
    }

    /** A finger drag over the layout, dy pixels down (negative: up). */
    private static void drag(SwipyRefreshLayout layout, float dy) {
        // All events share one down time; ten moves over 100 ms then an up at 110 ms, so -300
        // moves 30 pixels up per step.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /**
     * A short screen lets the list of five scroll, so being at the end and at the top become
     * different states.
     */
    @Test
    @Config(qualifiers = "w360dp-h360dp")
    public void dragUpAtTheEndLoadsAndDragDownRefreshesOnlyAtTheTop() {
        ShopFragment fragment = tab(main(), 2, ShopFragment.class);
        SwipyRefreshLayout refresh = fragment.getView().findViewById(R.id.refresh);
        RecyclerView list = fragment.getView().findViewById(R.id.rv_shop);
        waitUntil(() -> list.getAdapter().getItemCount() == 5);
        // With the last row in view, dragging up loads the next page.
        list.scrollToPosition(4);
        shadowOf(Looper.getMainLooper()).idle();
        drag(refresh, -300);
        waitUntil(() -> list.getAdapter().getItemCount() == 8 && !refresh.isRefreshing());
        // mid-list, dragging down scrolls the list back instead of refreshing
        drag(refresh, 300);
        settle();
        assertFalse(refresh.isRefreshing());
        assertEquals(8, list.getAdapter().getItemCount());
        // Back at the top, dragging down refreshes to the first page of five.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        drag(refresh, 300);
        waitUntil(() -> list.getAdapter().getItemCount() == 5);
    }

    @Test
    public void shopsShowEmptyViewAndNoNetwork() throws Exception {
        // An empty shops array makes the first load return nothing.
        reseed(data -> data.add("shops", new JsonArray()));
        ShopFragment fragment = tab(main(), 2, ShopFragment.class);
        View root = fragment.getView();
        // An empty reply shows ll_kong and keeps tv_complete hidden.
        waitUntil(() -> root.findViewById(R.id.ll_kong).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root.findViewById(R.id.tv_complete).getVisibility());

        backend.close();
        fragment.onRefresh(0);
        // A failed refresh shows tv_complete instead.
        waitUntil(() -> root.findViewById(R.id.tv_complete).getVisibility() == View.VISIBLE);
        // A new backend is started so the @After in BackendTestBase has one to close and check.
        backend = Backend.start(0);
    }
}

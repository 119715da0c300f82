/*
 * Robolectric tests drive the invite-friends, notice and feedback screens opened from the 我的 tab
 * of MainActivity against the backend fixture held by the base class. openFromMy logs in, switches
 * MainActivity to position 3, finds the MyFragment's view and clicks an entry. It checks that the
 * started intent targets the expected class, then starts that screen from the same intent. rows
 * lays the RecyclerView out at a fixed size and joins each row's texts. Login state and backend
 * records carry across the steps within a test, so the order of calls in each test matters.
 */
package com.belravia.ykxc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belravia.ykxc.pull.SwipyRefreshLayout;
import com.belravia.ykxc.ui.my.activity.XxzxActivity;
import com.belravia.ykxc.ui.my.activity.YjfkActivity;
import com.belravia.ykxc.ui.my.activity.YqhyActivity;
import com.belravia.ykxc.ui.my.bean.YzmBean;
import com.belravia.ykxc.ui.my.bean.ZhuceBean;
import com.belravia.ykxc.ui.my.fragment.MyFragment;
import com.belravia.ykxc.ui.my.service.MyAPI;
import com.tencent.smtt.sdk.WebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class InviteNoticeFeedbackTest extends BackendTestBase {

    /** Logs in, opens 我的 in MainActivity, taps the entry and starts the screen it asks for. */
    private static <T extends Activity> T openFromMy(String phone, int entry, Class<T> screen) {
        login(phone, "123456");
        // A fresh MainActivity is built after login; the second overload also accepts an activity
        // a test built earlier, as the session test does.
        return openFromMy(Robolectric.buildActivity(MainActivity.class).setup().get(), entry, screen);
    }

    private static <T extends Activity> T openFromMy(MainActivity main, int entry, Class<T> screen) {
        // Position 3 of the bottom bar holds MyFragment; settle() runs before the fragment list is
        // read so the tab switch has taken effect.
        main.bottomNavigationBar.selectTab(3);
        settle();
        View my = null;
        // Keeps the last MyFragment found; if none is attached, my stays null and the click below
        // throws a NullPointerException, ending the test.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                my = f.getView();
            }
        }
        my.findViewById(entry).performClick();
        // The started intent's component is compared by full class name before start() builds the
        // screen from that same intent.
        Intent next = nextStarted(main);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return start(screen, next);
    }

    /**
     * Returns the invitee total label, e.g. 邀请好友总数：2. It stays empty until the list answer
     * arrives, which is why callers wait for a non-empty length.
     */
    private static String sum(Activity yqhy) {
        return ((TextView) yqhy.findViewById(R.id.tv_sum)).getText().toString();
    }

    /** The texts of the list's rows. */
    private static List<String> rows(Activity activity) {
        // RecyclerView only creates child views for rows inside its bounds, so the list is
        // measured and laid out at exactly 1080 by 1920 pixels first. Rows past that height are
        // not counted.
        RecyclerView list = activity.findViewById(R.id.rv_shop);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row becomes its texts joined by |, so a row whose first text is 小李 starts with
            // 小李|, which the tests check with startsWith.
            out.add(String.join("|", texts(list.getChildAt(i))));
        }
        return out;
    }

    @Test
    public void inviteFriendsShowsInviteesAndSharesTheInvitationPage() {
        // Customer 13800000001 has two invitees, 小李 then 小张. The last test registers a third one
        // with this customer's code A8K3Q2.
        YqhyActivity yqhy = openFromMy("13800000001", R.id.liner_yqhy, YqhyActivity.class);
        waitUntil(() -> sum(yqhy).length() > 0);
        assertEquals("邀请好友总数：2", sum(yqhy));
        List<String> rows = rows(yqhy);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0).startsWith("小李|"));
        assertTrue(rows.get(1).startsWith("小张|"));

        ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
        yqhy.findViewById(R.id.iv_yq).performClick();
        // The share page opens in a PopupWindow, not an activity, so it is read as the
        // application's latest popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View page = popup.getContentView();
        String link = ((WebView) page.findViewById(R.id.view_main)).getUrl();
        // The link carries the customer's invitation code as the code query parameter.
        assertEquals("http://share.example/yuk-andriod/indexT.html?code=A8K3Q2", link);

        page.findViewById(R.id.btn_yfx).performClick();
        // The share button starts a chooser wrapping a send intent whose text ends with the same
        // link, and it also closes the popup.
        Intent chooser = nextStarted(yqhy);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(link));
        assertFalse(popup.isShowing());

        yqhy.findViewById(R.id.iv_return).performClick();
        assertTrue(yqhy.isFinishing());
    }

    @Test
    public void inviteFriendsLogsInAgainWithTheTokenWhenTheSessionHasEnded() throws Exception {
        login("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // a second client logs the customer in and out: every session of the customer ends
        List<Cookie> jar = new ArrayList<>();
        // The second client stores and sends its own cookies, so its login and logout run as a
        // session separate from the app's.
        OkHttpClient client = new OkHttpClient.Builder().cookieJar(new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                jar.addAll(cookies);
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                return jar;
            }
        }).build();
        MyAPI api = new Retrofit.Builder()
                .baseUrl("https://api.example:8080/yuk-login-service-0.0.1-SNAPSHOT/")
                .addConverterFactory(GsonConverterFactory.create()).client(client).build().create(MyAPI.class);
        // Both calls must answer with code 1, the success value these tests expect.
        assertEquals(1, api.businessLogin("13800000001", "123456").execute().body().getCode());
        assertEquals(1, api.customerLoginOut().execute().body().getCode());

        // Reusing the MainActivity built before the logout means the screen opens after the
        // session ended. The same two invitees must still load.
        YqhyActivity yqhy = openFromMy(main, R.id.liner_yqhy, YqhyActivity.class);
        waitUntil(() -> sum(yqhy).length() > 0);
        assertEquals("邀请好友总数：2", sum(yqhy));
        assertEquals(2, rows(yqhy).size());
    }

    @Test
    public void noticesShowTheCustomersNotices() {
        // Customer 13800000002 has three notices. The list shows and the empty view ll_kong stays
        // gone.
        XxzxActivity xxzx = openFromMy("13800000002", R.id.iv_xx, XxzxActivity.class);
        waitUntil(() -> xxzx.findViewById(R.id.rv_shop).getVisibility() == View.VISIBLE && rows(xxzx).size() > 0);
        List<String> rows = rows(xxzx);
        assertEquals(3, rows.size());
        assertTrue(rows.get(0).startsWith("提现说明|余额可随时提取到绑定的支付宝账号。|"));
        assertTrue(rows.get(2).startsWith("欢迎使用|"));
        assertEquals(View.GONE, xxzx.findViewById(R.id.ll_kong).getVisibility());
    }

    @Test
    public void noticesShowOnceAfterTwoPullsAndStopTheSpinnerWhenTheNetworkFails() {
        login("13800000002", "123456");
        // Started directly with an empty intent, skipping the 我的 tab, because only the list's
        // loading is checked.
        XxzxActivity xxzx = start(XxzxActivity.class, new Intent());
        SwipyRefreshLayout refresh = xxzx.findViewById(R.id.refresh);
        waitUntil(() -> !refresh.isRefreshing() && rows(xxzx).size() == 3);
        // A pull down and a pull up are issued back to back, before either answer arrives. The
        // list must still hold three rows afterwards, not six.
        xxzx.onRefresh(0);
        xxzx.onLoad(0);
        waitUntil(() -> !refresh.isRefreshing());
        settle();
        assertEquals(3, rows(xxzx).size());

        // A refresh with the network down must still stop the spinner.
        refreshOffline(xxzx, refresh);
    }

    @Test
    public void feedbackIsSentAndKeptButNotWhenEmpty() {
        YjfkActivity yjfk = openFromMy("13800000003", R.id.ll_yjfk, YjfkActivity.class);
        // An empty content box gives a toast, the screen stays open and no advice reaches the
        // backend.
        yjfk.findViewById(R.id.btn_tijiao).performClick();
        settle();
        assertEquals("提交内容不能为空", toast());
        assertFalse(yjfk.isFinishing());
        assertTrue(backend.advices().isEmpty());

        ((TextView) yjfk.findViewById(R.id.et_content)).setText("希望增加夜班订单");
        yjfk.findViewById(R.id.btn_tijiao).performClick();
        // A successful submit finishes the screen, so finishing is the sign that the answer came
        // back.
        waitUntil(() -> yjfk.isFinishing());
        assertEquals("提交成功，感谢您的反馈", toast());
        assertEquals(1, backend.advices().size());
        // The advice is stored under customerId 1003, the customer logged in as 13800000003, with
        // the content exactly as typed.
        assertEquals("1003", backend.advices().get(0).get("customerId"));
        assertEquals("希望增加夜班订单", backend.advices().get(0).get("content"));
    }

    @Test
    public void customerRegisteredWithAnInvitationCodeIsAmongTheInvitees() throws Exception {
        // No cookie jar is set because getting an SMS code and registering are done without a
        // login.
        MyAPI api = new Retrofit.Builder()
                .baseUrl("https://api.example:8080/yuk-login-service-0.0.1-SNAPSHOT/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(MyAPI.class);
        YzmBean sms = api.yzm("13900000009").execute().body();
        assertEquals(1, sms.getCode());
        // The SMS code is read back from the backend's record for the phone. A8K3Q2 is the code
        // seen in 13800000001's share link.
        ZhuceBean reg = api.registBusines("13900000009", "123456", backend.lastSmsCode("13900000009"), "A8K3Q2")
                .execute().body();
        assertEquals(1, reg.getCode());

        YqhyActivity yqhy = openFromMy("13800000001", R.id.liner_yqhy, YqhyActivity.class);
        waitUntil(() -> sum(yqhy).length() > 0);
        // The count rises from 2 to 3, and the new customer is the third row, shown as 用户0009.
        assertEquals("邀请好友总数：3", sum(yqhy));
        assertTrue(rows(yqhy).get(2).startsWith("用户0009|"));

        // the new customer has no notices yet: the empty view shows
        XxzxActivity xxzx = openFromMy("13900000009", R.id.iv_xx, XxzxActivity.class);
        // For a customer with no notices the views swap: ll_kong is visible, rv_shop is gone and
        // no rows are laid out.
        waitUntil(() -> xxzx.findViewById(R.id.ll_kong).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, xxzx.findViewById(R.id.rv_shop).getVisibility());
        assertTrue(rows(xxzx).isEmpty());
    }
}

/*
 * Robolectric tests of the account screens, driven as a user would drive them against the backend
 * that BackendTestBase starts for each test. They cover login from the 我的 tab, re-login with a
 * stored token, the login gate on settings, forgotten and changed passwords, logout, the web pages
 * behind links, and registration through MyAPI. The main field holds the MainActivity controller.
 * myTab sets it, and my, myText and backToMain read it, so a test must reach the 我的 tab before it
 * uses them. tap idles the main looper after each click. follow pops the next started intent and
 * starts the activity it names.
 */
package com.belravia.ykxc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.belravia.ykxc.app.App;
import com.belravia.ykxc.ui.my.activity.LoginActivity;
import com.belravia.ykxc.ui.my.activity.UpdatePawActivity;
import com.belravia.ykxc.ui.my.activity.WebViewH5Activity;
import com.belravia.ykxc.ui.my.activity.WjNewPassWordActivity;
import com.belravia.ykxc.ui.my.activity.WjPassWordActivity;
import com.belravia.ykxc.ui.my.activity.XtszActivity;
import com.belravia.ykxc.ui.my.activity.ZhaqActivity;
import com.belravia.ykxc.ui.my.bean.ZhuceBean;
import com.belravia.ykxc.ui.my.fragment.MyFragment;
import com.belravia.ykxc.ui.my.service.MyAPI;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Assertions read App.sp directly, so user_id, user_token and id are the stored login state these
 * tests check.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends BackendTestBase {

    /**
     * Set by myTab; my, myText and backToMain dereference it, so they fail with a null pointer if
     * myTab has not run in the current test.
     */
    private ActivityController<MainActivity> main;

    /** Starts MainActivity and selects 我的. */
    private View myTab() {
        // setup runs create, start and resume; tab index 3 is 我的, and settle lets the fragment's
        // first requests come back before its view is read.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().bottomNavigationBar.selectTab(3);
        settle();
        return my().getView();
    }

    /**
     * Fragments of other tabs may be added too, so the type is checked; the test fails if no
     * MyFragment was ever added.
     */
    private MyFragment my() {
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return (MyFragment) f;
            }
        }
        throw new AssertionError("我的 not added");
    }

    private String myText(int id) {
        return text(my().getView(), id);
    }

    /** Back on MainActivity after another screen: the tabs get onResume. */
    private View backToMain() {
        // Pausing and then resuming MainActivity gives the same lifecycle calls as returning from
        // another screen, so the fragments reload in onResume; settle waits for those replies.
        main.pause().resume();
        settle();
        return my().getView();
    }

    /** Taps a view guarded by ButterKnife's debouncing, then lets the guard reset. */
    private static void tap(View root, int id) {
        // Idling runs the tasks the click posted, including the one that re-enables clicks, so the
        // next tap in the same test is not swallowed.
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }

    /**
     * nextStarted pops the intent, so a second call sees the following start. The target is
     * started with that same intent so its extras arrive.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = nextStarted(from);
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /**
     * The decor view roots the whole window, so findViewById reaches every view of the activity's
     * content.
     */
    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Reaching XtszActivity needs both user_id and user_token stored (see
     * loginGateNeedsBothIdAndToken), so callers log in first.
     */
    private XtszActivity settingsFromMyTab() {
        View my = myTab();
        tap(my, R.id.iv_sz);
        return follow(main.get(), XtszActivity.class);
    }

    @Test
    public void logInFromMyTab() {
        View my = myTab();
        // Logged out, the name field shows the login prompt instead of a name.
        assertEquals("请登录个人账号", text(my, R.id.tv_name));
        tap(my, R.id.civ_icon);
        LoginActivity login = follow(main.get(), LoginActivity.class);
        type(root(login), R.id.et_phone, "13800000002");
        type(root(login), R.id.et_password, "wrong1");
        tap(root(login), R.id.btn_login);
        // The reply arrives through a callback on the main looper, so the toast is waited for;
        // afterwards nothing is stored and the screen stays open.
        waitUntil(() -> "密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertEquals("", userId());
        assertEquals("", App.sp.getString("user_token", ""));

        type(root(login), R.id.et_password, "123456");
        tap(root(login), R.id.btn_login);
        // A successful login finishes the activity and stores the phone as user_id, a non-empty
        // token and the backend's id for the user.
        waitUntil(login::isFinishing);
        assertEquals("13800000002", userId());
        assertFalse(App.sp.getString("user_token", "").isEmpty());
        assertEquals("1002", App.sp.getString("id", ""));

        my = backToMain();
        // The profile fills in only after the onResume reload returns, so the name is waited for
        // before the level and amounts are read.
        waitUntil(() -> "小李".equals(myText(R.id.tv_name)));
        assertEquals("Lv1", text(my, R.id.tv_lv1));
        assertEquals("160.0", text(my, R.id.tv_zjje));
        assertEquals("10.0", text(my, R.id.tv_sj));
    }

    @Test
    public void storedTokenLogsInAgainWhenTheSessionIsGone() {
        login("13800000002", "123456");
        String token = App.sp.getString("user_token", "");
        View my = myTab();
        waitUntil(() -> "小李".equals(myText(R.id.tv_name)));

        // the sessions are gone (cookies lost): the next load gets 2000 and logs in with the token
        App.getInstance().getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE).edit().clear().commit();
        // Blanking the name means the wait below can only pass once the reload has put the name
        // back, and not because of the value already shown.
        type(my, R.id.tv_name, "");
        backToMain();
        waitUntil(() -> "小李".equals(myText(R.id.tv_name)));
        // The token is unchanged and cookies are stored again, which shows the lost session was
        // replaced by logging in with the stored token.
        assertEquals(token, App.sp.getString("user_token", ""));
        assertFalse(App.getInstance().getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void loginGateNeedsBothIdAndToken() {
        View my = myTab();
        // Each pair leaves one of user_id and user_token empty; either gap must send the iv_sz tap
        // to LoginActivity.
        String[][] stored = {{"13800000002", ""}, {"", "token"}};
        for (String[] s : stored) {
            // commit writes synchronously, so the gate sees the new values on the very next tap.
            App.editor.putString("user_id", s[0]).putString("user_token", s[1]).commit();
            tap(my, R.id.iv_sz);
            // Popping the intent here keeps each round from seeing the previous round's start.
            assertEquals(LoginActivity.class.getName(), nextStarted(main.get()).getComponent().getClassName());
        }
        App.editor.putString("user_id", "13800000002").putString("user_token", "token").commit();
        tap(my, R.id.iv_sz);
        assertEquals(XtszActivity.class.getName(), nextStarted(main.get()).getComponent().getClassName());
    }

    @Test
    public void forgotPasswordSetsANewOne() {
        // Started directly with an empty intent; no MainActivity is needed for this flow.
        LoginActivity login = start(LoginActivity.class, new Intent());
        tap(root(login), R.id.tv_wjmm);
        WjPassWordActivity step1 = follow(login, WjPassWordActivity.class);
        View v = root(step1);
        String before = text(v, R.id.btn_yzm);
        type(v, R.id.et_phone, "12345678901");
        // A rejected number gives its toast at once, before any request, so no wait is needed.
        tap(v, R.id.btn_yzm);
        assertEquals("请输入正确的手机号", toast());
        // settle gives any request time to reach the backend, so the null that follows shows none
        // was sent.
        settle();
        assertNull(backend.lastSmsCode("12345678901"));
        assertEquals(before, text(v, R.id.btn_yzm));

        type(v, R.id.et_phone, "13800000003");
        tap(v, R.id.btn_yzm);
        waitUntil(() -> "获取成功".equals(toast()));
        // After a code is sent, the button counts down and refuses clicks until the countdown
        // ends.
        assertTrue(text(v, R.id.btn_yzm).startsWith("倒计时("));
        assertFalse(v.findViewById(R.id.btn_yzm).isClickable());
        // The backend keeps the last code it sent to each number, which stands for reading the
        // SMS.
        String code = backend.lastSmsCode("13800000003");
        type(v, R.id.et_yzm, code);
        tap(v, R.id.next);
        // The code check answers asynchronously, so the test waits for the next screen to be
        // started.
        waitUntil(() -> shadowOf(step1).peekNextStartedActivity() != null);
        WjNewPassWordActivity step2 = follow(step1, WjNewPassWordActivity.class);
        type(root(step2), R.id.et_password, "654321");
        tap(root(step2), R.id.next);
        waitUntil(step2::isFinishing);
        assertEquals("密码修改成功", toast());

        // Moving the main looper clock 61 seconds ahead runs the countdown to its end while step1
        // is still alive, so the label and clickability come back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取验证码", text(v, R.id.btn_yzm));
        assertTrue(v.findViewById(R.id.btn_yzm).isClickable());

        LoginActivity again = start(LoginActivity.class, new Intent());
        type(root(again), R.id.et_phone, "13800000003");
        type(root(again), R.id.et_password, "123456");
        tap(root(again), R.id.btn_login);
        // After the reset the old password is refused and only the new one logs in.
        waitUntil(() -> "密码错误".equals(toast()));
        login("13800000003", "654321");
        assertEquals("13800000003", userId());
    }

    @Test
    public void changePasswordFromSettings() {
        login("13800000002", "123456");
        XtszActivity settings = settingsFromMyTab();
        // ZhaqActivity shows the logged-in phone in tv_id, read from the stored user_id.
        tap(root(settings), R.id.ll_zhanghao);
        ZhaqActivity account = follow(settings, ZhaqActivity.class);
        assertEquals("13800000002", text(root(account), R.id.tv_id));
        tap(root(account), R.id.ll_xgmm);
        UpdatePawActivity paw = follow(account, UpdatePawActivity.class);
        View v = root(paw);

        // Empty fields are reported one at a time, original first, then new, then confirmation,
        // each by its own toast shown at once.
        tap(v, R.id.tv_save);
        assertEquals("请输入原密码", toast());
        type(v, R.id.et_password, "000000");
        tap(v, R.id.tv_save);
        assertEquals("请输入新密码", toast());
        type(v, R.id.et_password2, "abcdef");
        tap(v, R.id.tv_save);
        assertEquals("请输入确认密码", toast());

        // Each row pairs an eye button with the field it toggles: one tap shows the text, a second
        // hides it again.
        int[][] eyes = {{R.id.btn_verification, R.id.et_password}, {R.id.btn_verification2, R.id.et_password2},
                {R.id.btn_verification3, R.id.et_password3}};
        for (int[] eye : eyes) {
            TextView field = v.findViewById(eye[1]);
            tap(v, eye[0]);
            assertFalse(field.getTransformationMethod() instanceof PasswordTransformationMethod);
            tap(v, eye[0]);
            assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        }

        // With all three fields filled but a wrong original, the backend refuses it and no
        // activity is started.
        type(v, R.id.et_password3, "abcdef");
        tap(v, R.id.tv_save);
        waitUntil(() -> "原密码错误".equals(toast()));
        assertNull(nextStarted(paw));

        type(v, R.id.et_password, "123456");
        tap(v, R.id.tv_save);
        // With the right original password the change is accepted and the user is sent to
        // LoginActivity, where the new password then works.
        waitUntil(() -> shadowOf(paw).peekNextStartedActivity() != null);
        LoginActivity login = follow(paw, LoginActivity.class);
        type(root(login), R.id.et_phone, "13800000002");
        type(root(login), R.id.et_password, "abcdef");
        tap(root(login), R.id.btn_login);
        waitUntil(login::isFinishing);
    }

    @Test
    public void logOutFromSettings() {
        login("13800000002", "123456");
        XtszActivity settings = settingsFromMyTab();
        // The profile is waited for so the logout below starts from a filled-in 我的 tab.
        waitUntil(() -> "小李".equals(myText(R.id.tv_name)));
        tap(root(settings), R.id.btn_out_login);
        // The logout button first asks for confirmation in a dialog; only its positive button
        // clears the login.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("您确定要退出登录么？", text(dialog.getWindow().getDecorView(), R.id.message));
        dialog.findViewById(R.id.positiveButton).performClick();
        // Clearing happens inside the click, before the looper runs; only the toast comes later.
        assertEquals("", userId());
        assertEquals("", App.sp.getString("user_token", ""));
        assertTrue(settings.isFinishing());
        waitUntil(() -> "已退出登录".equals(toast()));

        // After logout the profile shows its placeholders: the login prompt, 0 in tv_zjje and Lv1
        // in tv_lv.
        View my = backToMain();
        assertEquals("请登录个人账号", text(my, R.id.tv_name));
        assertEquals("0", text(my, R.id.tv_zjje));
        assertEquals("Lv1", text(my, R.id.tv_lv));
        // Switching tabs and back checks that the placeholders also survive a tab change, not only
        // onResume.
        main.get().bottomNavigationBar.selectTab(0);
        settle();
        main.get().bottomNavigationBar.selectTab(3);
        settle();
        assertEquals("请登录个人账号", text(my, R.id.tv_name));
    }

    @Test
    public void termsAboutAndAgreementLinksOpenTheirPages() {
        login("13800000002", "123456");
        XtszActivity settings = settingsFromMyTab();
        assertPage(settings, R.id.ll_fwtk, "http://h5.example/android/personal-service.html");
        assertPage(settings, R.id.ll_gywm, "http://h5.example/android/personal-about.html");
        // The password screens are opened without login; each of their tv_xy links is checked as
        // well.
        assertPage(start(WjPassWordActivity.class, new Intent()), R.id.tv_xy,
                "http://h5.example/android/personal-service.html");
        // The address expected for WjNewPassWordActivity's link is on a different host from the
        // other pages'.
        assertPage(start(WjNewPassWordActivity.class, new Intent()), R.id.tv_xy,
                "http://app.example/yuk-andriod/personal-service.html");
    }

    /**
     * Checks both that the intent carries h5_url and that the WebView actually loaded exactly that
     * address.
     */
    private static void assertPage(Activity from, int link, String url) {
        tap(root(from), link);
        WebViewH5Activity page = follow(from, WebViewH5Activity.class);
        assertEquals(url, page.getIntent().getStringExtra("h5_url"));
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void registerThroughMyApiThenLogIn() throws Exception {
        // A Retrofit client of its own for MyAPI, using LoginActivity's OkHttp client so the
        // session cookie from yzm reaches registBusines; the https request goes through the JVM
        // proxy settings to the test backend.
        MyAPI api = new Retrofit.Builder()
                .baseUrl("https://api.example:8080/yuk-login-service-0.0.1-SNAPSHOT/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(LoginActivity.ReceivedCookie()).build().create(MyAPI.class);
        // A code of 1 marks success for these calls, as for the registration below.
        assertEquals(1, api.yzm("13900000009").execute().body().getCode());
        String code = backend.lastSmsCode("13900000009");
        ZhuceBean answer = api.registBusines("13900000009", "pass99", code, "B7M4T9").execute().body();
        // The backend's message is the assertion text, so a refused registration fails with its
        // reason.
        assertEquals(answer.getMessage(), 1, answer.getCode());

        login("13900000009", "pass99");
        assertEquals("13900000009", userId());
        assertNotEquals("", App.sp.getString("id", ""));
        myTab();
        // A new user with no name shows 用户 followed by the last four digits of the phone:
        // 13900000009 gives 用户0009.
        waitUntil(() -> "用户0009".equals(myText(R.id.tv_name)));
    }
}

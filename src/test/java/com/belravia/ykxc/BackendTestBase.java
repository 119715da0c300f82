package com.belravia.ykxc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;

import com.belravia.ykxc.app.App;
import com.belravia.ykxc.pull.SwipyRefreshLayout;
import com.belravia.ykxc.ui.my.activity.LoginActivity;
import com.bumptech.glide.Glide;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Starts the backend stand-in for each test and reaches it through the JVM proxy settings (http and https). */
public abstract class BackendTestBase {

    protected Backend backend;

    static {
        // as on a device: Retrofit then delivers its callbacks on the main looper
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(0);
        backend.proxyThisJvm();
    }

    @After
    public void stopBackend() {
        // runs what the last tap posted (ButterKnife re-enables clicks, which stay static across tests)
        shadowOf(Looper.getMainLooper()).idle();
        for (String key : new String[] {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"}) {
            System.clearProperty(key);
        }
        backend.close();
        // each test's stand-in names its uploads anew: no image cached by Glide may outlive the test
        Glide.tearDown();
        assertEquals("sent in the clear", new ArrayList<String>(), backend.clearPosts());
    }

    /**
     * The network drops (new connections fail at once) or comes back; the stand-in keeps its state. A screen that
     * keeps one client keeps its open connection too: there, backend.close() is the drop.
     */
    protected void network(boolean up) {
        for (String scheme : new String[] {"http", "https"}) {
            System.setProperty(scheme + ".proxyPort", up ? String.valueOf(backend.port()) : "1");
        }
    }

    /** Pull to refresh with the network down: the spinner stops and the failure shows. */
    protected void refreshOffline(SwipyRefreshLayout.OnRefreshListener screen, SwipyRefreshLayout spinner) {
        network(false);
        screen.onRefresh(0);
        waitUntil(() -> "请检查网络".equals(toast()) && !spinner.isRefreshing());
        settle();
    }

    /** Runs the main looper until the condition holds (Retrofit posts its callbacks there). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            sleep(20);
        }
        fail("condition not reached");
    }

    /** Lets requests in flight finish and their callbacks run. */
    protected static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(30);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs in through LoginActivity as a user would. */
    protected static void login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> login.isFinishing());
    }

    protected static String userId() {
        return App.sp.getString("user_id", "");
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Every visible text under root, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

/*
 * Drives the 我的 tab of MainActivity and the screens it opens, under Robolectric, checking what
 * each test account sees and can change against the backend set up by BackendTestBase. The nested
 * Gallery provider, registered under the media authority, answers picture picks. picture() writes
 * a PNG, records its path in Gallery.paths and returns a content URI ending in that path's index,
 * which query maps back to the path. Most tests log in, call openMy, wait for the profile name,
 * then use tapAndOpen to stop MainActivity and start the next screen, and backToMain to restart
 * it. openMy or closeWhileMyLoads must set main before either helper runs.
 */
package com.belravia.ykxc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.belravia.ykxc.app.App;
import com.belravia.ykxc.ui.my.activity.DjActivity;
import com.belravia.ykxc.ui.my.activity.LoginActivity;
import com.belravia.ykxc.ui.my.activity.SeatchActivity;
import com.belravia.ykxc.ui.my.activity.SqdfActivity;
import com.belravia.ykxc.ui.my.activity.UserInfoActivity;
import com.belravia.ykxc.ui.my.activity.WdfwActivity;
import com.belravia.ykxc.ui.my.fragment.MyFragment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

/** 我的: profile, profile editing, provider application with school search, services, level, customer service. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyProfileTest extends BackendTestBase {

    /** The system gallery: answers the _data column (the file's path) of a picture it handed out. */
    public static class Gallery extends ContentProvider {
        /**
         * The last URI segment that picture() builds is an index into this list. The list is
         * static so the helper and the provider instance Robolectric creates share it.
         * setUpGallery clears it, so indexes start at 0 in every test.
         */
        static final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded; it has no state to prepare.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The columns are whatever the caller asks for, but each row holds a single value, so
            // a projection of other than one column makes addRow throw.
            MatrixCursor cursor = new MatrixCursor(projection);
            // For a URI ending in /1, the segment "1" gives paths.get(1). A segment that is not a
            // number throws, and so does an index past the end of the list.
            cursor.addRow(new Object[] {paths.get(Integer.parseInt(uri.getLastPathSegment()))});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports PNG, which is the format picture() writes.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Nothing is ever stored: insert returns null, and delete and update below report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Set by openMy or closeWhileMyLoads. tapAndOpen pauses and stops it, and backToMain restarts
     * and resumes it, so the calls must come in that order.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUpGallery() {
        // The static list would otherwise keep paths from an earlier test in the same JVM, and
        // picture() indexes would no longer start at 0.
        Gallery.paths.clear();
        Robolectric.setupContentProvider(Gallery.class, "media");
    }

    /** MainActivity on the 我的 tab; returns the tab's view. */
    private View openMy() {
        // setup() takes the activity through create, start and resume, so the bar and fragments
        // exist.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Selecting tab 3 must add a MyFragment; if none is found, the loop below throws.
        main.get().bottomNavigationBar.selectTab(3);
        settle();
        // Returns the root view of the first MyFragment found. All later text and colour lookups
        // on 我的 go through this view.
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no 我的 tab");
    }

    /** Taps a view of 我的 and opens the screen it starts, MainActivity going to the background. */
    private <T extends Activity> T tapAndOpen(View view, Class<T> type) {
        // tap also idles the main looper, so the start request is already recorded when
        // nextStarted reads it.
        tap(view);
        Intent intent = nextStarted(main.get());
        // The tap must have started exactly the expected screen, otherwise the test fails here.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Pausing and stopping MainActivity mirrors a real hand-over to another screen. It also
        // leaves the controller in a state from which backToMain's restart is legal.
        main.pause().stop();
        // The new screen is started with the very intent that MainActivity sent, extras included.
        return start(type, intent);
    }

    /** A tap: the click, then what it posted to the main looper (ButterKnife re-enables clicks that way). */
    private static void tap(View view) {
        view.performClick();
        // Runs what the click posted to the main looper. Without this, posted work would still be
        // pending when the next line looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void backToMain() {
        // Follows tapAndOpen's stop. Callers then wait for 我的 to show what was changed on the
        // other screen.
        main.restart().resume();
    }

    /** A picture file in the app's storage, handed out by the gallery as the result of a pick intent. */
    private static Intent picture(String name, int rgb) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // The picture is 40 by 30 and a single colour, so the middle pixel that color() reads is
        // that colour at any scale.
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[40 * 30];
        Arrays.fill(pixels, rgb);
        // A scansize of 40, one row's width, makes the 1200 values fill every pixel, row by row.
        image.setRGB(0, 0, 40, 30, pixels, 0, 40);
        ImageIO.write(image, "png", file);
        Gallery.paths.add(file.getPath());
        // The index is size minus one after the add. The first picture of a test gets 0 and the
        // second gets 1, which query reads back from the last path segment.
        return new Intent().setData(Uri.parse("content://media/external/images/media/" + (Gallery.paths.size() - 1)));
    }

    /** ID photo: storage and camera granted, tap the image, 相册 in the popup, pick a picture; waits until shown. */
    private static void uploadIdPhoto(SqdfActivity sqdf, int id, String name) throws Exception {
        // All three permissions are granted first, so the tap is expected to show the photo popup
        // at once instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ImageView image = sqdf.findViewById(id);
        tap(image);
        // The app's most recent popup is the one the tap opened; it must be showing.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The album button must lead to an ACTION_PICK started for a result, which is checked
        // next.
        tap(popup.getContentView().findViewById(R.id.btn_pop_album));
        IntentForResult pick = shadowOf(sqdf).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Answers the pick as a successful gallery result. The opaque RGB 0x607D8B is read back by
        // color() as 0xFF607D8B, which later checks on the saved photos use.
        shadowOf(sqdf).receiveResult(pick.intent, Activity.RESULT_OK, picture(name, 0x607D8B));
        // The upload is asynchronous. The photo appears once it is done, and only then is the
        // success toast checked.
        waitUntil(() -> image.getDrawable() != null);
        assertEquals("上传成功", toast());
    }

    /** The colour in the middle of the picture an ImageView shows (0 when none). */
    private static int color(View root, int id) {
        Drawable drawable = ((ImageView) root.findViewById(id)).getDrawable();
        // A null drawable or a non-bitmap drawable yields 0. No opaque colour equals 0, so
        // waitUntil conditions built on color() keep polling until the real picture is shown.
        if (!(drawable instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // For a 40 by 30 picture this reads pixel (20, 15). It is returned as ARGB with alpha FF,
        // such as 0xFF2196F3.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static boolean checked(Activity activity, int id) {
        // The cast throws if the id does not name a CompoundButton, such as one of the radio
        // buttons checked in the tests.
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    /** SqdfActivity's name, school, Alipay and ID number. */
    private static List<String> form(Activity sqdf) {
        // The order is name, school, Alipay, ID number. The expected lists in the tests follow
        // this order.
        return Arrays.asList(text(root(sqdf), R.id.et_name), text(root(sqdf), R.id.tv_school),
                text(root(sqdf), R.id.et_zfb), text(root(sqdf), R.id.et_sfz));
    }

    private static View root(Activity activity) {
        // The decor view is the window's root, so lookups from it also reach views outside the
        // content layout, such as the toolbar title.
        return activity.getWindow().getDecorView();
    }

    /** Alipay account, ID number and both ID photos, then 提交; waits until the form closes. */
    private static void submitRest(SqdfActivity sqdf) throws Exception {
        type(sqdf, R.id.et_zfb, "lilei@example.com");
        type(sqdf, R.id.et_sfz, "110101200001011111");
        // Both sides are uploaded; another test shows that the form refuses to submit with only
        // the front photo.
        uploadIdPhoto(sqdf, R.id.iv_sfzz, "front.png");
        uploadIdPhoto(sqdf, R.id.iv_sfzf, "back.png");
        tap(sqdf.findViewById(R.id.btn_submit));
        // The form finishing is the sign that the submission was accepted. Callers then check the
        // toast.
        waitUntil(() -> sqdf.isFinishing());
    }

    private static SqdfActivity openApplication(String phone) {
        login(phone, "123456");
        // Started directly, without MainActivity. The form must load its review status on its own;
        // the tests wait for that toast.
        return start(SqdfActivity.class, new Intent(RuntimeEnvironment.getApplication(), SqdfActivity.class));
    }

    @Test
    public void myPageShowsDefaultsLoggedOutAndTheProfileOnceLoggedIn() {
        // No login happened yet, so the defaults below are the logged-out values.
        View my = openMy();
        assertEquals(Arrays.asList("请登录个人账号", "请填写个人宣言", "0", "Lv1", "Lv0", "0%", "0", "0", "0"),
                Arrays.asList(text(my, R.id.tv_name), text(my, R.id.tv_grxy), text(my, R.id.tv_jingyan),
                        text(my, R.id.tv_lv), text(my, R.id.tv_lv1), text(my, R.id.tv_baifen),
                        text(my, R.id.tv_zjje), text(my, R.id.tv_djje), text(my, R.id.tv_sj)));
        // This row is hidden while logged out and becomes visible after login, as checked further
        // down.
        assertEquals(View.GONE, my.findViewById(R.id.ll_ydsj).getVisibility());

        // While logged out, the avatar leads to LoginActivity.
        tapAndOpen(my.findViewById(R.id.civ_icon), LoginActivity.class);
        login("13800000001", "123456");
        // After the restart the profile loads asynchronously, hence the wait on both name and
        // avatar.
        backToMain();
        // 0xFF2196F3 is the opaque middle colour of this account's avatar, in the form color()
        // returns.
        waitUntil(() -> text(my, R.id.tv_name).equals("小王") && color(my, R.id.civ_icon) == 0xFF2196F3);
        assertEquals(Arrays.asList("认真负责，准时到岗", "150", "Lv3", "Lv2", "50%", "705.0", "310.0", "0.0", "￥28.0"),
                Arrays.asList(text(my, R.id.tv_grxy), text(my, R.id.tv_jingyan), text(my, R.id.tv_lv),
                        text(my, R.id.tv_lv1), text(my, R.id.tv_baifen), text(my, R.id.tv_zjje),
                        text(my, R.id.tv_djje), text(my, R.id.tv_sj), text(my, R.id.tv_ydsj)));
        // A progress of 50 agrees with the 50% label above.
        assertEquals(50, ((ProgressBar) my.findViewById(R.id.pb_my_package)).getProgress());
        assertEquals(View.VISIBLE, my.findViewById(R.id.ll_ydsj).getVisibility());

        // level 2: the level-up popup, once
        PopupWindow levelUp = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // For this level-2 account a popup is showing once the profile has loaded.
        assertTrue(levelUp.isShowing());
        tap(levelUp.getContentView().findViewById(R.id.iv_zhidaole));
        assertFalse(levelUp.isShowing());
        // Leaving the tab and coming back reruns the profile load. Because the latest popup is
        // still the same instance and it stays hidden, no second level-up popup was made.
        main.get().bottomNavigationBar.selectTab(0);
        main.get().bottomNavigationBar.selectTab(3);
        settle();
        assertSame(levelUp, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertFalse(levelUp.isShowing());
    }

    @Test
    public void closingTheAppWhileMyLoadsLeavesNoResponseBehind() {
        // Logging in before MainActivity exists means the very first load of 我的 already has a
        // session.
        login("13800000002", "123456");
        View my = openMy();
        waitUntil(() -> text(my, R.id.tv_name).equals("小李"));
        closeWhileMyLoads(false);
        // the sessions are gone: 我的 logs in again with the stored token
        App.getInstance().getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE).edit().clear().commit();
        // The second run lets the first answers arrive before the activity is destroyed.
        closeWhileMyLoads(true);
    }

    /** A new MainActivity on 我的, closed before the answers come back, or after the first ones. */
    private void closeWhileMyLoads(boolean afterFirstAnswers) {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().bottomNavigationBar.selectTab(3);
        if (afterFirstAnswers) {
            // Idling runs the posted work, so some of the requests 我的 starts are answered before
            // destroy.
            shadowOf(Looper.getMainLooper()).idle();
        } else {
            // This only attaches the fragment and runs nothing else posted to the looper, so its
            // requests are still unanswered when the activity is destroyed.
            main.get().getSupportFragmentManager().executePendingTransactions();
        }
        // settle comes after destroy, so any late answers reach a destroyed activity. The test
        // passes as long as none of them throws.
        main.pause().stop().destroy();
        settle();
    }

    @Test
    public void editProfileShowsTheNewNicknameAndRemarkOnMy() throws Exception {
        login("13800000002", "123456");
        View my = openMy();
        waitUntil(() -> text(my, R.id.tv_name).equals("小李"));
        UserInfoActivity info = tapAndOpen(my.findViewById(R.id.civ_icon), UserInfoActivity.class);
        // The editor loads the current profile. 0xFFE91E63 is this account's avatar colour as
        // color() reads it.
        waitUntil(() -> text(root(info), R.id.tv_nickname).equals("小李") && color(root(info), R.id.civ_icon) == 0xFFE91E63);
        type(info, R.id.tv_nickname, "李同学");
        type(info, R.id.et_xuanyan, "周末有空，随叫随到");
        type(info, R.id.tv_zfb, "lee@example.com");
        // The avatar row must start an ACTION_PICK, which is answered with a single-colour
        // picture.
        tap(info.findViewById(R.id.ll_touxiang));
        IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // 0xFF5722 is read back as 0xFFFF5722, which is what 我的 must show after saving.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, picture("me.png", 0xFF5722));
        waitUntil(() -> "上传成功".equals(toast()));
        tap(info.findViewById(R.id.iv_bc));
        // Saving closes the editor; the toast is read once it has finished.
        waitUntil(() -> info.isFinishing());
        assertEquals("保存成功", toast());

        backToMain();
        // Only after the restart does 我的 show the new name and avatar. The remark is checked once
        // the wait succeeds.
        waitUntil(() -> text(my, R.id.tv_name).equals("李同学") && color(my, R.id.civ_icon) == 0xFFFF5722);
        assertEquals("周末有空，随叫随到", text(my, R.id.tv_grxy));
        UserInfoActivity again = tapAndOpen(my.findViewById(R.id.civ_icon), UserInfoActivity.class);
        // A fresh editor shows the saved Alipay account, so the value was stored and not just kept
        // on screen.
        waitUntil(() -> text(root(again), R.id.tv_zfb).equals("lee@example.com"));
    }

    @Test
    public void applyAsProviderWithSchoolSearchAndIdPhotos() throws Exception {
        login("13800000002", "123456");
        View my = openMy();
        waitUntil(() -> text(my, R.id.tv_name).equals("小李"));
        SqdfActivity sqdf = tapAndOpen(my.findViewById(R.id.liner_sqdf), SqdfActivity.class);
        // 未审核 is the status toast for an account that has not applied yet.
        waitUntil(() -> "未审核".equals(toast()));
        View school = sqdf.findViewById(R.id.ll_school);
        // One choice hides the school row and the other shows it, so the school is only asked of
        // one applicant type.
        tap(sqdf.findViewById(R.id.btn_shcy));
        assertEquals(View.GONE, school.getVisibility());
        tap(sqdf.findViewById(R.id.btn_xs));
        assertEquals(View.VISIBLE, school.getVisibility());
        type(sqdf, R.id.et_name, "李雷");
        tap(sqdf.findViewById(R.id.btnWoman));

        // school: typing filters the list; the row picked comes back as the activity result
        tap(sqdf.findViewById(R.id.tv_school));
        // The school field starts the search for a result. The test starts SeatchActivity with
        // that intent by hand.
        IntentForResult toSearch = shadowOf(sqdf).getNextStartedActivityForResult();
        SeatchActivity search = start(SeatchActivity.class, toSearch.intent);
        RecyclerView rows = search.findViewById(R.id.city_recyclerview);
        // Five schools are listed before any filtering.
        waitUntil(() -> rows.getAdapter().getItemCount() == 5);
        EditText box = search.findViewById(R.id.edt_search);
        // Each append edits the box separately. After the second character, three rows remain.
        box.append("北");
        box.append("京");
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        // Lets the list finish laying out the filtered rows before their texts are read.
        settle();
        assertEquals(Arrays.asList("北京文理学院", "北京育才学院", "北京工程学院"), texts(rows));
        // Position 2 is the third filtered row, the school the form must then show.
        tap(rows.findViewHolderForAdapterPosition(2).itemView);
        assertTrue(search.isFinishing());
        // The finished search's result code and intent are handed to the form as its activity
        // result, which fills the school field.
        shadowOf(sqdf).receiveResult(toSearch.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("北京工程学院", text(school, R.id.tv_school));

        submitRest(sqdf);
        assertEquals("提交成功，请等待审核", toast());

        // reopened: under review, the form as sent (the school picked included), submit disabled
        backToMain();
        // Reopened from 我的 after the submit, the form shows the 审核中 status.
        SqdfActivity again = tapAndOpen(my.findViewById(R.id.liner_sqdf), SqdfActivity.class);
        waitUntil(() -> "审核中".equals(toast()));
        assertEquals(Arrays.asList("李雷", "北京工程学院", "lilei@example.com", "110101200001011111"), form(again));
        assertTrue(checked(again, R.id.btn_xs) && checked(again, R.id.btnWoman));
        // While under review the submit button no longer takes clicks.
        assertFalse(again.findViewById(R.id.btn_submit).isClickable());
        // Both stored ID photos come back as the uploaded colour, 0xFF607D8B.
        waitUntil(() -> color(root(again), R.id.iv_sfzz) == 0xFF607D8B && color(root(again), R.id.iv_sfzf) == 0xFF607D8B);
    }

    @Test
    public void myServicesShowCountNameAvatarAndListOrTheEmptyView() {
        login("13800000001", "123456");
        View my = openMy();
        waitUntil(() -> text(my, R.id.tv_name).equals("小王"));
        WdfwActivity wdfw = tapAndOpen(my.findViewById(R.id.liner_wdff), WdfwActivity.class);
        // The count text and the avatar colour are loaded together with the list.
        waitUntil(() -> text(root(wdfw), R.id.tv_num).equals("3次") && color(root(wdfw), R.id.civ_icon) == 0xFF2196F3);
        assertEquals("王磊", text(root(wdfw), R.id.name));
        assertEquals(3, ((RecyclerView) wdfw.findViewById(R.id.view_qdlb)).getAdapter().getItemCount());
        assertTrue(texts(wdfw.findViewById(R.id.view_qdlb)).contains("晨光咖啡(新城店)-咖啡店服务员"));
        // With rows present, the empty view stays hidden.
        assertEquals(View.GONE, wdfw.findViewById(R.id.ll_kong).getVisibility());

        login("13800000002", "123456");
        // The second account is opened directly, without 我的. It has no services, so its count is
        // 0次.
        WdfwActivity none = start(WdfwActivity.class, new Intent(RuntimeEnvironment.getApplication(), WdfwActivity.class));
        waitUntil(() -> text(root(none), R.id.tv_num).equals("0次"));
        assertEquals(View.VISIBLE, none.findViewById(R.id.ll_kong).getVisibility());
        // For the empty case the list is gone and the empty view shown.
        assertEquals(View.GONE, none.findViewById(R.id.view_qdlb).getVisibility());
    }

    @Test
    public void levelOpensLevelDetails() {
        login("13800000003", "123456");
        View my = openMy();
        // No wait for the profile here: the level screen opens before anything has loaded.
        DjActivity dj = tapAndOpen(my.findViewById(R.id.iv_dj), DjActivity.class);
        assertEquals("等级详情", text(root(dj), R.id.tool_bar_title));
    }

    @Test
    public void customerServicePhoneAsksThenCalls() {
        View my = openMy();
        tap(my.findViewById(R.id.ll_phone));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog asks before calling and names the number it will dial.
        assertEquals("是否拨打：400-000-0000", text(dialog.getWindow().getDecorView(), R.id.message));
        // The negative button only closes the dialog; nothing is started or requested.
        tap(dialog.findViewById(R.id.negativeButton));
        assertFalse(dialog.isShowing());

        // 拨打 without the permission: the system asks; once granted the call is placed
        tap(my.findViewById(R.id.ll_phone));
        Dialog call = ShadowDialog.getLatestDialog();
        tap(call.findViewById(R.id.positiveButton));
        // With CALL_PHONE not granted, the positive button requests it from MainActivity instead
        // of calling.
        PermissionsRequest asked = shadowOf(main.get()).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CALL_PHONE), Arrays.asList(asked.requestedPermissions));
        assertFalse(call.isShowing());
        // Consumes the started prompt, so the next nextStarted reads the call intent.
        nextStarted(main.get()); // the system's permission prompt
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The permission result is delivered by hand, after the grant, as the system would deliver
        // it.
        main.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        Intent dial = nextStarted(main.get());
        // ACTION_CALL dials at once, unlike ACTION_DIAL, which is why the permission is needed.
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        // granted already: 拨打 calls at once
        tap(my.findViewById(R.id.ll_phone));
        // Now that the permission is held, the positive button calls with no new request.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        assertEquals("tel:400-000-0000", nextStarted(main.get()).getDataString());
    }

    @Test
    public void notReviewedFormNeedsEveryFieldAndPhotoApprovedFormIsFilledAndLocked() throws Exception {
        SqdfActivity sqdf = openApplication("13800000002");
        waitUntil(() -> "未审核".equals(toast()));
        View submit = sqdf.findViewById(R.id.btn_submit);
        // Before any check, the submit button of an unreviewed form takes clicks.
        assertTrue(submit.isClickable());
        assertEquals("", text(root(sqdf), R.id.et_name));
        // An empty form is refused with the fill-everything toast.
        tap(submit);
        assertEquals("请将信息填写完整", toast());
        type(sqdf, R.id.et_name, "李雷");
        type(sqdf, R.id.et_zfb, "lilei@example.com");
        type(sqdf, R.id.et_sfz, "110101200001011111");
        // Every text field is filled, but only the front photo is uploaded, so the form is still
        // refused.
        uploadIdPhoto(sqdf, R.id.iv_sfzz, "front.png");
        tap(submit);
        assertEquals("请将信息填写完整", toast());

        // This account's application was approved. Its form opens filled in and locked.
        SqdfActivity approved = openApplication("13800000001");
        waitUntil(() -> "审核成功".equals(toast()));
        assertFalse(approved.findViewById(R.id.btn_submit).isClickable());
        assertEquals(Arrays.asList("王磊", "北京育才学院", "13800000001", "110101199001011234"), form(approved));
        assertTrue(checked(approved, R.id.btn_xs) && checked(approved, R.id.btnMan));
        assertEquals(View.VISIBLE, approved.findViewById(R.id.ll_school).getVisibility());
        // The two stored photos have different colours, 0xFFB0BEC5 and 0xFF78909C, so each is
        // shown in its own image view.
        waitUntil(() -> color(root(approved), R.id.iv_sfzz) == 0xFFB0BEC5 && color(root(approved), R.id.iv_sfzf) == 0xFF78909C);
    }

    @Test
    public void rejectedApplicationIsResubmittedAndThenUnderReview() throws Exception {
        // This account's application was rejected. The form opens filled in and can be submitted
        // again.
        SqdfActivity sqdf = openApplication("13800000017");
        waitUntil(() -> "审核不通过驳回".equals(toast()));
        assertTrue(sqdf.findViewById(R.id.btn_submit).isClickable());
        assertEquals(Arrays.asList("赵敏", "青山大学", "13800000017", "110101199505052345"), form(sqdf));
        assertTrue(checked(sqdf, R.id.btn_xs) && checked(sqdf, R.id.btnWoman));
        // The ID photos are not restored for a rejected application, so both must be uploaded
        // again below.
        assertNull(((ImageView) sqdf.findViewById(R.id.iv_sfzz)).getDrawable());

        type(sqdf, R.id.et_zfb, "zhaomin@example.com");
        uploadIdPhoto(sqdf, R.id.iv_sfzz, "front.png");
        uploadIdPhoto(sqdf, R.id.iv_sfzf, "back.png");
        tap(sqdf.findViewById(R.id.btn_submit));
        waitUntil(() -> sqdf.isFinishing());
        assertEquals("提交成功，请等待审核", toast());

        // Started again after the resubmission, the form shows 审核中 and keeps the school and the
        // new Alipay account.
        SqdfActivity again = start(SqdfActivity.class, new Intent(RuntimeEnvironment.getApplication(), SqdfActivity.class));
        waitUntil(() -> "审核中".equals(toast()));
        assertFalse(again.findViewById(R.id.btn_submit).isClickable());
        assertEquals("青山大学", text(root(again), R.id.tv_school));
        assertEquals("zhaomin@example.com", text(root(again), R.id.et_zfb));
    }

    @Test
    public void myServicesRefreshWithoutNetworkStopsTheSpinnerAndClearsTheRows() {
        login("13800000001", "123456");
        WdfwActivity wdfw = start(WdfwActivity.class, new Intent(RuntimeEnvironment.getApplication(), WdfwActivity.class));
        RecyclerView list = wdfw.findViewById(R.id.view_qdlb);
        // Three rows are laid out for this account before the refresh goes offline.
        waitUntil(() -> list.getChildCount() == 3);
        refreshOffline(wdfw, wdfw.findViewById(R.id.refreshLayout));
        // After the failed refresh the list has no rows left.
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void studentSubmitsTheApplicationWhenItsStatusDidNotLoad() throws Exception {
        login("13800000002", "123456");
        // With the network off, the status request fails, so the form opens without a known
        // status.
        network(false);
        SqdfActivity sqdf = start(SqdfActivity.class, new Intent(RuntimeEnvironment.getApplication(), SqdfActivity.class));
        settle();
        // The network is back before the form is filled, so the submission reaches the backend
        // even though the status never loaded.
        network(true);
        type(sqdf, R.id.et_name, "李雷");
        submitRest(sqdf);
        assertEquals("提交成功，请等待审核", toast());
    }
}

/*
 * Robolectric tests that drive the home screen through its buttons into the puzzle, splicing,
 * poster and settings flows. Setup writes three solid-colour photos into the public pictures
 * folder. The helpers then click views, follow the activity each click starts, tick album dialog
 * items and wait for toasts. The saved images are checked by reading single pixels whose colours
 * identify the source photo.
 */
package com.prilania.isoftbox;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.prilania.isoftbox.common.App;
import com.prilania.isoftbox.ui.mime.main.MainActivity;
import com.prilania.isoftbox.utils.VtbFileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    private MainActivity home;

    @Before
    public void setUp() throws Exception {
        // Photo i is 100 wide and 50*i tall and filled with colour 0xFF000000 + i. So 1.png is
        // 100x50 in 0xFF000001, 2.png is 100x100 in 0xFF000002, and 3.png is 100x150.
        for (int i = 1; i <= 3; i++) {
            Bitmap photo = Bitmap.createBitmap(100, 50 * i, Bitmap.Config.ARGB_8888);
            photo.eraseColor(0xFF000000 + i);
            photo.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(new File(pictures, i + ".png")));
        }
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Idles the main looper so posted work runs, then builds the activity named by the next intent
     * that Robolectric recorded. If nothing was started, the intent is null and this throws.
     */
    private static Activity started(Activity from) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static Activity tap(Activity from, int view) throws Exception {
        from.findViewById(view).performClick();
        return started(from);
    }

    /**
     * Opens the settings screen through iv_set, taps the given row there, and returns the content
     * view of the screen that row starts.
     */
    private View row(int row) throws Exception {
        return shadowOf(tap(tap(home, R.id.iv_set), row)).getContentView();
    }

    /**
     * The permissions are granted first, so the click reaches the album dialog and not a
     * permission request. The first count items are ticked and the positive button delivers them.
     */
    private void pick(int job, int count) {
        shadowOf(home.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        home.findViewById(job).performClick();
        AlertDialog album = ShadowAlertDialog.getLatestAlertDialog();
        for (int i = 0; i < count; i++) {
            shadowOf(album).clickOnItem(i);
        }
        album.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static String toast() throws InterruptedException {
        // Polls for up to about 10 seconds (1000 tries of 10 ms), idling the main looper each
        // time, because some results are posted back from a worker thread.
        for (int i = 0; i < 1000 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static Bitmap assertSaved(File dir, int x, int y, int dx, int dy) {
        // Reads the first file in dir, so dir must hold just the saved image. The pixel at (x, y)
        // must be photo 1's colour and the pixel at (x+dx, y+dy) must be photo 2's colour.
        Bitmap saved = BitmapFactory.decodeFile(dir.listFiles()[0].getPath());
        assertEquals(0xFF000001, saved.getPixel(x, y));
        assertEquals(0xFF000002, saved.getPixel(x + dx, y + dy));
        return saved;
    }

    @Test
    public void puzzleNeedsStorageAndTwoPhotosAndSavesThemInAGrid() throws Exception {
        home.findViewById(R.id.iv_two).performClick();
        // A result of -1 means the permission was denied, and in that case no album dialog may
        // appear.
        home.onRequestPermissionsResult(1, null, new int[]{-1});
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        pick(R.id.iv_two, 1);
        // With one photo picked, a toast must ask for two or more, and nothing may be written to
        // the folder.
        assertEquals("选择两张及以上的图片", toast());
        assertEquals(0, MainActivity.createFolders().list().length);
        ShadowToast.reset();
        pick(R.id.iv_two, 2);
        assertEquals("图片已保存到相册", toast());
        // Two photos give ceil(sqrt 2) = 2 columns of 480-pixel cells, so the image is 960x480.
        // (240, 240) falls in cell 0 and (720, 240) falls in cell 1.
        assertSaved(MainActivity.createFolders(), 240, 240, 480, 0);
    }

    @Test
    public void splicingStacksPhotosAndSaves() throws Exception {
        pick(R.id.iv_three, 2);
        Activity splicing = started(home);
        assertEquals(2, ((ViewGroup) splicing.findViewById(R.id.ll)).getChildCount());
        File jigsaw = new File(VtbFileUtils.getJigsawBasePath());
        // An ordinary file occupying the jigsaw path makes the save fail; deleting it lets the
        // second save succeed.
        jigsaw.createNewFile();
        splicing.findViewById(R.id.iv_title_right).performClick();
        assertEquals("保存失败", toast());
        jigsaw.delete();
        ShadowToast.reset();
        splicing.findViewById(R.id.iv_title_right).performClick();
        assertEquals("保存成功", toast());
        int width = splicing.getResources().getDisplayMetrics().widthPixels;
        // The photos are 100x50 and 100x100, so at width w they scale to w/2 and w, stacking to
        // w*3/2. (9, 9+w) lies inside the second band, which spans w/2 to 3w/2.
        assertEquals(width * 3 / 2, assertSaved(jigsaw, 9, 9, 0, width).getHeight());
    }

    @Test
    public void posterShowsAndSavesPhotos() throws Exception {
        pick(R.id.iv_one, 2);
        shadowOf(started(home)).getContentView().performClick();
        // Two photos share a 1080-pixel-tall poster in 540-pixel bands, so (9, 549) falls in the
        // second. Clicking the content view saves into pictures/poster.
        assertSaved(new File(pictures, "poster"), 9, 9, 0, 540);
    }

    @Test
    public void personalisedAdSwitchIsStoredAndRestored() throws Exception {
        // Each tap builds a fresh settings screen, so a checked switch there proves the value was
        // stored and read back, not kept in the view.
        tap(home, R.id.iv_set).findViewById(R.id.st_gxh).performClick();
        Switch restored = tap(home, R.id.iv_set).findViewById(R.id.st_gxh);
        assertTrue(restored.isChecked());
        restored.performClick();
        assertTrue(!((Switch) tap(home, R.id.iv_set).findViewById(R.id.st_gxh)).isChecked());
        // With the channel set to huawei, the settings screen must hide the ll_gxh row.
        App.viterbi_app_channel = "huawei";
        assertEquals(View.GONE, tap(home, R.id.iv_set).findViewById(R.id.ll_gxh).getVisibility());
    }

    @Test
    public void settingsRowsOpenTheirScreensAndFeedbackIsKept() throws Exception {
        // The expected texts come from the app label and version and from the extras each row
        // passes to its screen.
        assertEquals("图片拼图制作 1.0", ((TextView) row(R.id.ll_mine_about_us)).getText().toString());
        assertEquals("用户协议：蓝鲸示例工作室《图片拼图制作》", ((TextView) row(R.id.ll_mine_tiaokuan)).getText());
        assertEquals("隐私政策：蓝鲸示例工作室《图片拼图制作》official", ((TextView) row(R.id.ll_mine_yinsi)).getText());
        ViewGroup page = (ViewGroup) row(R.id.ll_mine_message);
        // Child 1 is the submit button. Pressing it with empty input must give a prompt toast and
        // store nothing.
        page.getChildAt(1).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((TextView) page.getChildAt(0)).setText("很好用");
        page.getChildAt(1).performClick();
        assertTrue(page.getContext().getSharedPreferences("feedback", 0).getAll().containsValue("很好用"));
    }

    /** The start command, run only when named: prints the home screen. */
    @RunWith(RobolectricTestRunner.class)
    public static class Start {

        @Test
        public void start() {
            // Prints each direct child of the home screen's content view as its id entry name,
            // followed by its text when it is a TextView.
            ViewGroup screen = (ViewGroup) shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getContentView();
            for (int i = 0; i < screen.getChildCount(); i++) {
                View view = screen.getChildAt(i);
                System.out.println(view.getResources().getResourceEntryName(view.getId()) + " " + (view instanceof TextView ? ((TextView) view).getText() : ""));
            }
        }
    }
}

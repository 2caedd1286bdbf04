/*
 * Covers the settings dialog that each tab opens, and the emoji details screen's save and share
 * actions. Settings tests click a tab, then that tab's own iv_setting, and act on the latest
 * dialog. Music switches are checked against SPUtil preferences, a broadcast and MainActivity's
 * background MediaPlayer; other entries are checked for the screens they open. Save and share
 * tests load an image through EmojiDetailsActivity's static url and type, then check the DCIM
 * file, the MediaStore row or the JPEG sent to the chooser.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.stark.more.MoreUiUtil;
import com.stark.more.about.DefAboutActivity;

import csxm.sfrag.sftaedwq.R;

import flc.ast.activity.EmojiDetailsActivity;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.utils.SPUtil;

// Legacy graphics hands view2Bitmap the drawing cache itself, recycled before the share saves it.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class SettingsAndSaveTest extends AppHost {
    /**
     * Set in setUp because each test runs with its own Application.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private static Dialog openSettings(Activity main, int tab) {
        main.findViewById(tab).performClick();
        // The idle lets the tab switch finish before the settings icon is looked up.
        idleFor(100);
        visibleSetting(main).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** The shown tab's settings icon (each tab fragment has its own iv_setting). */
    private static View visibleSetting(Activity main) {
        // getTouchables returns only visible, enabled and clickable views, so only the shown tab's
        // iv_setting is found.
        for (View v : main.findViewById(R.id.flContainer).getTouchables()) {
            if (v.getId() == R.id.iv_setting) {
                return v;
            }
        }
        throw new AssertionError("no visible iv_setting");
    }

    @Test
    public void musicSwitchPausesAndResumesBackgroundMusic() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Field field = MainActivity.class.getDeclaredField("mBgPlayer");
        field.setAccessible(true);
        // mBgPlayer is private and is read by reflection; it must already be STARTED after setup.
        MediaPlayer player = (MediaPlayer) field.get(main);
        assertEquals(State.STARTED, shadowOf(player).getState());

        openSettings(main, R.id.tvHome).findViewById(R.id.switchOption1).performClick();
        // The first click turns isOpenMusic off and sends ACTION_OPEN_BG_MUSIC. Once that
        // broadcast is delivered, the player is paused.
        assertFalse(SPUtil.getBoolean(app, "isOpenMusic", true));
        assertEquals("ACTION_OPEN_BG_MUSIC", shadowOf(app)
                .getBroadcastIntents().get(0).getAction());
        idleFor(100);
        assertEquals(State.PAUSED, shadowOf(player).getState());

        // Both switches of every tab turn music and sound effects on and off together.
        int[][] flips = {{R.id.tvEmoticon, R.id.switchOption1}, {R.id.tvEasy, R.id.switchOption2},
                {R.id.tvEasy, R.id.switchOption1}, {R.id.tvHome, R.id.switchOption2},
                {R.id.tvHome, R.id.switchOption1}};
        // on starts false because music was just switched off, and each flip toggles it. Reading
        // with the default !on makes a missing key fail the check.
        boolean on = false;
        for (int[] flip : flips) {
            openSettings(main, flip[0]).findViewById(flip[1]).performClick();
            idleFor(100);
            on = !on;
            assertEquals(on, SPUtil.getBoolean(app, "isOpenMusic", !on));
            assertEquals(on, SPUtil.getBoolean(app, "isOpenEffect", !on));
            assertEquals(on ? State.STARTED : State.PAUSED, shadowOf(player).getState());
        }
    }

    @Test
    public void settingsLinksAndPersonalRecommend() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The starting state is read rather than assumed, and each tab's switch2 toggles it once.
        // The icon must be akai when on and aguan when off.
        boolean opened = MoreUiUtil.isPersonalRecommendOpened();
        for (int tab : new int[] {R.id.tvHome, R.id.tvEmoticon, R.id.tvEasy}) {
            Dialog dialog = openSettings(main, tab);
            ImageView switch2 = dialog.findViewById(R.id.switch2);
            switch2.performClick();
            opened = !opened;
            assertEquals(opened, MoreUiUtil.isPersonalRecommendOpened());
            assertEquals(opened ? R.drawable.akai : R.drawable.aguan,
                    shadowOf(switch2.getDrawable()).getCreatedFromResId());

            dialog.findViewById(R.id.ivAbout).performClick();
            assertEquals(DefAboutActivity.class.getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            for (int link : new int[] {R.id.ivOpinions, R.id.ivUser, R.id.ivPrivacy}) {
                dialog.findViewById(link).performClick();
                assertEquals(BaseWebviewActivity.class.getName(),
                        shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            }
            dialog.findViewById(R.id.ivClose).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    private Activity openEmoji() {
        // The statics are set before the screen is built, and the helper waits until Glide has set
        // a drawable.
        EmojiDetailsActivity.type = 1;
        EmojiDetailsActivity.url = System.getProperty("stk.api.base") + "/img/lfo897wX4jI/0.png";
        Activity details = Robolectric.buildActivity(EmojiDetailsActivity.class).setup().get();
        ImageView image = details.findViewById(R.id.iv_emoji);
        idleUntil(() -> image.getDrawable() != null);
        assertTrue(image.getDrawable() != null);
        return details;
    }

    private static void saveAndWaitForToast(Activity details) {
        details.findViewById(R.id.iv_save).performClick();
        // Saving reports its outcome by toast, so waiting for any toast waits for the save to end.
        idleUntil(() -> ShadowToast.shownToastCount() > 0);
    }

    @Test
    public void saveWritesImageToDcim() throws Exception {
        saveAndWaitForToast(openEmoji());
        assertTrue(ShadowToast.showedCustomToast("已保存", android.R.id.message));
        // Exactly one non-empty, decodable image must sit in the DCIM folder named after the
        // package.
        File[] saved = new File(Environment.getExternalStorageDirectory(),
                "DCIM/" + app.getPackageName()).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0 && BitmapFactory.decodeFile(saved[0].getPath()) != null);
        // The images URI depends on whether external storage is mounted, and the row must hold the
        // file's path with is_pending 0.
        Uri images = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        try (Cursor c = app.getContentResolver().query(images, new String[] {"_data", "is_pending"},
                null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(saved[0].getAbsolutePath(), c.getString(0));
            assertEquals(0, c.getInt(1));
        }
    }

    @Test
    public void failedSaveToastsAndCleansUp() {
        // Registering null under the media authority makes the save fail. The save must then toast
        // the failure and delete exactly one URI.
        ShadowContentResolver.registerProviderInternal("media", null);
        saveAndWaitForToast(openEmoji());
        assertTrue(ShadowToast.showedCustomToast("保存失败", android.R.id.message));
        assertEquals(1, shadowOf(app.getContentResolver()).getDeletedUris().size());
    }

    @Test
    public void shareSendsWrittenJpeg() throws Exception {
        Activity details = openEmoji();
        idleFor(600); // FastClickUtil ignores a tap within 500 ms of the last one
        details.findViewById(R.id.iv_share).performClick();
        // The chooser may start later than the tap, so the test idles until an activity start is
        // queued.
        idleUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = app.getContentResolver().openInputStream(stream)) {
            // 0xFF 0xD8 opens every JPEG file, so the shared stream holds JPEG data.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }
}

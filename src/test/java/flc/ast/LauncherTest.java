/*
 * Drives MainActivity's bottom tabs and the joke screens. Each test clicks views by id and then
 * checks which fragment is visible, what reached the clipboard and which activity intent was
 * started. Joke text comes from the API server, so tests wait for it with AppHost.idleUntil before
 * reading it.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.activity.HomeTotalActivity;
import flc.ast.fragment.EasyFragment;
import flc.ast.fragment.EmoticonFragment;
import flc.ast.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import csxm.sfrag.sftaedwq.R;
import stark.common.basic.base.BaseNoModelFragment;

/**
 * The launcher's tabs, the home tab's joke and categories, and the joke list.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest extends AppHost {

    /**
     * Returns the first visible fragment, or null when none is visible, which then fails the
     * instanceof checks. The cast expects every tab fragment to extend BaseNoModelFragment.
     */
    private static BaseNoModelFragment<?> shownTab(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return (BaseNoModelFragment<?>) fragment;
            }
        }
        return null;
    }

    private static String clipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // getPrimaryClip is null before anything has been copied, so callers click a copy icon
        // first or this throws.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void tabPressShowsItsFragment() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home tab is shown on launch, and each tab press swaps the visible fragment, ending
        // back on home.
        assertTrue(shownTab(activity) instanceof HomeFragment);
        activity.findViewById(R.id.tvEmoticon).performClick();
        assertTrue(shownTab(activity) instanceof EmoticonFragment);
        activity.findViewById(R.id.tvEasy).performClick();
        assertTrue(shownTab(activity) instanceof EasyFragment);
        activity.findViewById(R.id.tvHome).performClick();
        assertTrue(shownTab(activity) instanceof HomeFragment);
    }

    @Test
    public void homeTabShowsCopiesAndOpensJokes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView joke = activity.findViewById(R.id.tvJokeGameText);
        String placeholder = activity.getString(R.string.joke_loading);
        // The joke view shows the loading string until the server answers, and the loaded joke
        // must begin with a fixed sentence.
        idleUntil(() -> !placeholder.contentEquals(joke.getText()));
        assertTrue(joke.getText().toString().startsWith("老师问小明"));

        activity.findViewById(R.id.iv_copy).performClick();
        assertEquals(joke.getText().toString(), clipboardText(activity));
        // The copy confirmation is a custom toast with its message in android.R.id.message.
        assertTrue(ShadowToast.showedCustomToast(activity.getString(R.string.copy_suc), android.R.id.message));

        activity.findViewById(R.id.ivhome_mode3).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeTotalActivity.class.getName(), started.getComponent().getClassName());
        // ivhome_mode3 sets the static kind to 2 before starting HomeTotalActivity, and the screen
        // then titles itself with the Campus string.
        assertEquals(2, HomeTotalActivity.kind);
        Activity jokes = Robolectric.buildActivity(HomeTotalActivity.class, started).setup().get();
        assertEquals(activity.getString(R.string.Campus),
                ((TextView) jokes.findViewById(R.id.tvHomeModeTitle)).getText().toString());
    }

    @Test
    public void jokeListRowsCopyAndShare() {
        HomeTotalActivity activity = Robolectric.buildActivity(HomeTotalActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvJokeList);
        // Rows exist only after the joke list arrives, so the test idles until the RecyclerView
        // has a child.
        idleUntil(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        String text = ((TextView) row.findViewById(R.id.tvJokeItemText)).getText().toString();
        assertTrue(text.length() > 0);

        row.findViewById(R.id.iv_copy2).performClick();
        assertEquals(text, clipboardText(activity));

        row.findViewById(R.id.ivShare2).performClick();
        // Sharing opens a chooser titled share_using, and the chooser's wrapped intent carries the
        // row's text as EXTRA_TEXT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.share_using), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}

/*
 * Launches MainActivity under Robolectric, waits for the joke text to leave its loading
 * placeholder, then prints the visible view tree to standard output with one line per view: its
 * class, its resource id name and any text.
 */
package flc.ast;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import csxm.sfrag.sftaedwq.R;

/**
 * The start command (README), not part of the test suite: starts the app under Robolectric, its
 * host, on the stand-in API server, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppHost {

    @Test
    public void start() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView joke = activity.findViewById(R.id.tvJokeGameText);
        String layoutText = activity.getString(R.string.joke_loading);
        // The joke comes from the API server on the main looper, so the dump waits until the text
        // differs from the loading string, within AppHost's five-second limit.
        idleUntil(() -> !layoutText.contentEquals(joke.getText()));
        System.out.println("== " + activity.getClass().getName() + " ==");
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Returning here skips the whole subtree, so children of an INVISIBLE or GONE parent are
        // never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = indent + view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            try {
                line += " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException ignored) {
                // an id made in code
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level adds two spaces, so depth in the tree shows as indentation.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}

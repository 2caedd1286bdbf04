/*
 * Builds each of the ten activities in turn, idles 100 ms so posted startup work runs, and fails
 * with the screen's name if any of them is finishing.
 */
package flc.ast;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import flc.ast.activity.EasyMode1Activity;
import flc.ast.activity.EasyMode2Activity;
import flc.ast.activity.EasyMode3Activity;
import flc.ast.activity.EasyMode4Activity;
import flc.ast.activity.EasyMode5Activity;
import flc.ast.activity.EasyMode6Activity;
import flc.ast.activity.EmojiDetailsActivity;
import flc.ast.activity.HomeTotalActivity;
import flc.ast.activity.MemecollectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppHost {

    @Test
    public void everyScreenOpens() {
        Class<?>[] screens = {MainActivity.class, HomeTotalActivity.class, MemecollectionActivity.class,
                EmojiDetailsActivity.class, EasyMode1Activity.class, EasyMode2Activity.class,
                EasyMode3Activity.class, EasyMode4Activity.class, EasyMode5Activity.class,
                EasyMode6Activity.class};
        for (Class<?> screen : screens) {
            // The cast is unchecked because the array is typed Class<?>; every entry is an
            // Activity subclass.
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen).setup().get();
            idleFor(100);
            // A screen that throws during setup fails before this line, and this check catches a
            // screen that has closed itself.
            assertFalse(screen.getSimpleName(), activity.isFinishing());
        }
    }
}

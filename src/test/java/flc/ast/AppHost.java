package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.ApiServer;
import standin.MediaStoreProvider;

/**
 * The host set-up every test runs on: media info for the raw sounds, the stand-in MediaStore
 * provider, and the stand-in API server on this machine with the setting that points the app at it.
 */
public abstract class AppHost {
    private static ApiServer sServer;

    @Before
    public void setUpHost() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // utilcodex keeps the first Application it sees; each test has a new one.
        Utils.init(RuntimeEnvironment.getApplication());
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        if (sServer == null) {
            sServer = ApiServer.start(0);
        }
        System.setProperty("stk.api.base", sServer.baseUrl());
    }

    /**
     * Runs the main looper until done holds: the server's answers arrive on it. Gives up after 5 s.
     */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}

package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.ApiServer;

/**
 * The host set-up every test runs on: media info for the raw sounds, and the stand-in API server
 * on this machine with the setting that points the app at it.
 */
public abstract class AppHost {
    private static ApiServer sServer;

    @Before
    public void setUpHost() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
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

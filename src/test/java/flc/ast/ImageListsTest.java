/*
 * Checks the image grids on the emoticon tab, the meme collection screen and the emoji details
 * screen. They must fill from the API server, reload on pull-to-refresh, open the details screen,
 * and keep their items when a later answer fails or is empty. Each test drives a real activity and
 * lets the main looper deliver answers through AppHost's idle helpers. It then reads the grid's
 * MarketAdapter data to see which tag's thumbnail URLs the grid holds. The details screen is tied
 * in through EmojiDetailsActivity's static url and type fields, which the tests set or read
 * directly.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.SingleRequest;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sun.net.httpserver.HttpServer;

import csxm.sfrag.sftaedwq.R;

import flc.ast.activity.EmojiDetailsActivity;
import flc.ast.activity.MemecollectionActivity;
import flc.ast.bean.MarketAdapter;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import stark.common.bean.StkResBean;

@RunWith(RobolectricTestRunner.class)
public class ImageListsTest extends AppHost {

    /**
     * Reads the adapter's data rather than the laid-out children, so items that are not on screen
     * count too; rv must be a RecyclerView backed by MarketAdapter.
     */
    private static List<String> thumbs(View rv) {
        List<String> urls = new ArrayList<>();
        for (StkResBean bean : ((MarketAdapter) ((RecyclerView) rv).getAdapter()).getData()) {
            urls.add(bean.getThumbUrl());
        }
        return urls;
    }

    /** Waits for the grid to hold n items, all of the given tag, and lays it out. */
    private static void awaitTag(View rv, int n, String tag) {
        idleFor(2000);
        // The last URL is checked for the tag, so items of a previous tag still in the grid cannot
        // satisfy the wait. Thumbnail URLs carry the tag as a path segment, as in
        // base/img/tag/0.png.
        idleUntil(() -> thumbs(rv).size() == n && thumbs(rv).get(n - 1).contains("/" + tag + "/"));
        idleFor(500);
        assertEquals(n, thumbs(rv).size());
        for (String url : thumbs(rv)) assertTrue(url, url.contains("/" + tag + "/"));
    }

    /** Empties the grid, pulls to refresh and waits for the tag's items to come back. */
    private static void refreshReloads(View refresh, View rv, int n, String tag) {
        ((MarketAdapter) ((RecyclerView) rv).getAdapter()).setList(null);
        ((SmartRefreshLayout) refresh).autoRefresh();
        // Emptying the list first means awaitTag can pass only after the refresh has put n items
        // back.
        awaitTag(rv, n, tag);
    }

    private static Activity emoticonTab() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tvEmoticon).performClick();
        awaitTag(main.findViewById(R.id.rv_market), 12, "lfo897wX4jI");
        return main;
    }

    @Test
    public void emoticonTabFillsGridAndRefreshReloads() {
        Activity main = emoticonTab();
        RecyclerView rv = main.findViewById(R.id.rv_market);
        // The grid is three columns wide, and having children shows it was laid out, not just
        // filled.
        assertEquals(3, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertTrue(rv.getChildCount() > 0);
        refreshReloads(main.findViewById(R.id.refreshTabItem), rv, 12, "lfo897wX4jI");
    }

    @Test
    public void emoticonTabOpensDetailsAndCollection() throws Exception {
        // type is reset to 0 first, so reading 1 afterwards proves the emoticon cell's click set
        // it.
        EmojiDetailsActivity.type = 0;
        Activity main = emoticonTab();
        RecyclerView rv = main.findViewById(R.id.rv_market);
        // The tapped cell's thumbnail URL must become the static url that the details screen
        // reads.
        rv.getChildAt(4).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(EmojiDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(thumbs(rv).get(4), EmojiDetailsActivity.url);
        assertEquals(1, EmojiDetailsActivity.type);

        main.findViewById(R.id.iv_emoticon).performClick();
        started = shadowOf(main).getNextStartedActivity();
        assertEquals(MemecollectionActivity.class.getName(), started.getComponent().getClassName());

        // A tapped meme opens alone: type 0, no strip.
        Activity meme = Robolectric.buildActivity(MemecollectionActivity.class, started).setup().get();
        RecyclerView memes = meme.findViewById(R.id.rv_market);
        awaitTag(memes, 12, "cKek9atra3K");
        memes.getChildAt(1).performClick();
        started = shadowOf(meme).getNextStartedActivity();
        assertEquals(EmojiDetailsActivity.class.getName(), started.getComponent().getClassName());
        // A meme cell sets type 0, where an emoticon cell set 1; with type 0 the details strip
        // stays GONE.
        assertEquals(0, EmojiDetailsActivity.type);
        Activity details = Robolectric.buildActivity(EmojiDetailsActivity.class, started).setup().get();
        assertEquals(thumbs(memes).get(1), bigImageModel(details));
        assertEquals(View.GONE, details.findViewById(R.id.rv).getVisibility());
    }

    @Test
    public void detailsStripShowsTagAndTapLoadsBigImage() throws Exception {
        EmojiDetailsActivity.type = 1;
        // Even with a meme URL, type 1 fills the strip with 10 items of the emoticon tag, and the
        // big image starts on the given URL.
        EmojiDetailsActivity.url = System.getProperty("stk.api.base") + "/img/cKek9atra3K/0.png";
        Activity details = Robolectric.buildActivity(EmojiDetailsActivity.class).setup().get();
        RecyclerView strip = details.findViewById(R.id.rv);
        awaitTag(strip, 10, "lfo897wX4jI");
        assertEquals(EmojiDetailsActivity.url, bigImageModel(details));

        strip.getChildAt(1).performClick();
        assertEquals(thumbs(strip).get(1), bigImageModel(details));
    }

    private static Object bigImageModel(Activity details) throws Exception {
        // Glide keeps a view's current request in the view's tag, so a new target on the same
        // ImageView returns it. SingleRequest's private model field is then read by reflection to
        // get the URL being loaded.
        Object request = new DrawableImageViewTarget(details.findViewById(R.id.iv_emoji)).getRequest();
        Field model = SingleRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    @Test
    public void memeTabsHighlightAndLoadTheirTag() {
        Activity meme = Robolectric.buildActivity(MemecollectionActivity.class).setup().get();
        View rv = meme.findViewById(R.id.rv_market);
        awaitTag(rv, 12, "cKek9atra3K");

        // Clicking tvPanda reloads the grid with another tag. Only that tab gets the axuanzbjk
        // background, and the other four keep the translate colour.
        meme.findViewById(R.id.tvPanda).performClick();
        awaitTag(rv, 12, "ZrzPP0c4jaE");
        for (int id : new int[] {R.id.tvFunny, R.id.tvPanda, R.id.tvMushroomHead, R.id.tvActCute, R.id.tvCharacters}) {
            int bg = shadowOf(meme.findViewById(id).getBackground()).getCreatedFromResId();
            assertEquals(id == R.id.tvPanda ? R.drawable.axuanzbjk : R.color.translate, bg);
        }
        refreshReloads(meme.findViewById(R.id.refreshTabItem), rv, 12, "ZrzPP0c4jaE");
    }

    /** Unreachable server, then an empty list: the grids keep their items. */
    @Test
    public void failedOrEmptyAnswersKeepTheLists() throws Exception {
        // A local server on a free port answers every path with code 0 and an empty data array,
        // which is the empty-answer case.
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/", exchange -> {
            byte[] body = "{\"code\":0,\"msg\":\"ok\",\"data\":[]}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        empty.start();
        Activity main = emoticonTab();
        Activity meme = Robolectric.buildActivity(MemecollectionActivity.class).setup().get();
        View memeRv = meme.findViewById(R.id.rv_market);
        awaitTag(memeRv, 12, "cKek9atra3K");
        try {
            // Port 1 on localhost gives the failed case and the second base gives the empty one.
            // The property is set before each pair of refreshes so their requests use that base.
            for (String base : new String[] {"http://127.0.0.1:1", "http://127.0.0.1:" + empty.getAddress().getPort()}) {
                System.setProperty("stk.api.base", base);
                // The log count is taken first so that the wait can tell the new answer from
                // earlier ones.
                int before = memeAnswers();
                ((SmartRefreshLayout) main.findViewById(R.id.refreshTabItem)).autoRefresh();
                ((SmartRefreshLayout) meme.findViewById(R.id.refreshTabItem)).autoRefresh();
                awaitMemeAnswer(before);
                assertEquals(12, thumbs(main.findViewById(R.id.rv_market)).size());
                assertEquals(12, thumbs(memeRv).size());
            }
            int before = memeAnswers();
            // A tab switch answered with an empty list leaves the grid holding 12 items of the
            // earlier tag.
            meme.findViewById(R.id.tvPanda).performClick();
            awaitMemeAnswer(before);
            assertEquals(12, thumbs(memeRv).size());
            assertTrue(thumbs(memeRv).get(0).contains("/cKek9atra3K/"));
        } finally {
            empty.stop(0);
        }
    }

    private static int memeAnswers() {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MemeCollection")) {
            if (item.msg.startsWith("Request success")) n++;
        }
        return n;
    }

    /** Waits for MemecollectionActivity's next answer, and a little longer for the fragment's. */
    private static void awaitMemeAnswer(int before) {
        idleFor(2000);
        long t0 = System.currentTimeMillis();
        // Besides a new logged answer, at least 300 ms of wall time must pass after the fixed
        // idle; this covers the fragment's answer, which the log count does not see.
        idleUntil(() -> memeAnswers() > before && System.currentTimeMillis() - t0 > 300);
        idleFor(500);
        assertTrue(memeAnswers() > before);
    }
}

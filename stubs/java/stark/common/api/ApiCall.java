// Stands in for the SDK's internal request plumbing: a GET off the main thread, the JSON
// envelope {"code":0,"msg":"...","data":[...]} parsed with Gson, and the result handed back on
// the main thread.
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stark.common.base.a;

public final class ApiCall {
    /** System property holding the stand-in server's base, e.g. http://127.0.0.1:34567. */
    private static final String BASE_PROPERTY = "stk.api.base";

    private static final Gson GSON = new Gson();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "api-call");
        thread.setDaemon(true);
        return thread;
    });

    private ApiCall() {
    }

    /**
     * Requests {@code url} with {@code params} as query and reads the envelope's data array as a
     * list of {@code itemClass}. The callback runs on the main thread with (true, msg, list), or
     * with (false, reason, null) on any failure.
     */
    public static <T> void getList(String url, Map<String, String> params, Class<T> itemClass,
            a<? super List<T>> callback) {
        EXECUTOR.execute(() -> {
            try {
                StringBuilder fullUrl = new StringBuilder(rebase(url));
                char separator = '?';
                for (Map.Entry<String, String> param : params.entrySet()) {
                    fullUrl.append(separator).append(param.getKey()).append('=')
                            .append(param.getValue());
                    separator = '&';
                }
                String body;
                try (InputStream in = new URL(fullUrl.toString()).openStream()) {
                    body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                JsonObject envelope = JsonParser.parseString(body).getAsJsonObject();
                List<T> list = GSON.fromJson(envelope.get("data"),
                        TypeToken.getParameterized(List.class, itemClass).getType());
                deliver(callback, true, envelope.get("msg").getAsString(), list);
            } catch (Exception e) {
                String reason = e.getClass().getSimpleName() + ": " + e.getMessage();
                deliver(callback, false, reason, null);
            }
        });
    }

    /**
     * When {@link #BASE_PROPERTY} is set, replaces the scheme and host[:port] of {@code url} with
     * it, keeping the path; otherwise returns {@code url} unchanged.
     */
    private static String rebase(String url) {
        String base = System.getProperty(BASE_PROPERTY);
        return base == null ? url : base + URI.create(url).getRawPath();
    }

    private static <T> void deliver(a<? super List<T>> callback, boolean success, String msg,
            @Nullable List<T> data) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(success, msg, data));
    }
}

// Stands in for the SDK's internal request plumbing: a GET off the main thread, the JSON
// envelope {"code":0,"msg":"...","data":[...]} parsed with Gson, and the result handed back on
// the main thread.
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stark.common.base.a;

public final class ApiCall {
    /** System property holding the stand-in server's base, e.g. http://127.0.0.1:34567. */
    public static final String BASE_PROPERTY = "stk.api.base";

    private static final int CONNECT_TIMEOUT_MS = 10_000;
    private static final int READ_TIMEOUT_MS = 15_000;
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
     * with (false, reason, null) on any failure. It is dropped if {@code owner} is destroyed by
     * then.
     */
    public static <T> void getList(@Nullable LifecycleOwner owner, String url,
            Map<String, String> params, Class<T> itemClass, a<? super List<T>> callback) {
        EXECUTOR.execute(() -> {
            try {
                String fullUrl = withQuery(rebase(url), params);
                JsonObject envelope = JsonParser.parseString(fetch(fullUrl)).getAsJsonObject();
                int code = envelope.get("code").getAsInt();
                String msg = envelope.has("msg") && !envelope.get("msg").isJsonNull()
                        ? envelope.get("msg").getAsString() : "";
                if (code != 0) {
                    deliver(owner, callback, false, "error code " + code + ": " + msg, null);
                    return;
                }
                JsonElement data = envelope.get("data");
                if (data == null || !data.isJsonArray()) {
                    deliver(owner, callback, false, "response has no data list", null);
                    return;
                }
                List<T> list = GSON.fromJson(data,
                        TypeToken.getParameterized(List.class, itemClass).getType());
                deliver(owner, callback, true, msg, list);
            } catch (Exception e) {
                String reason = e.getClass().getSimpleName() + ": " + e.getMessage();
                deliver(owner, callback, false, reason, null);
            }
        });
    }

    /**
     * When {@link #BASE_PROPERTY} is set, replaces the scheme and host[:port] of {@code url} with
     * it, keeping path and query; otherwise returns {@code url} unchanged.
     */
    static String rebase(String url) {
        String base = System.getProperty(BASE_PROPERTY);
        if (base == null || base.trim().isEmpty()) {
            return url;
        }
        base = base.trim();
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        URI uri = URI.create(url);
        StringBuilder result = new StringBuilder(base);
        if (uri.getRawPath() != null) {
            result.append(uri.getRawPath());
        }
        if (uri.getRawQuery() != null) {
            result.append('?').append(uri.getRawQuery());
        }
        return result.toString();
    }

    private static String withQuery(String url, @Nullable Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder result = new StringBuilder(url);
        char separator = url.contains("?") ? '&' : '?';
        for (Map.Entry<String, String> param : params.entrySet()) {
            result.append(separator)
                    .append(URLEncoder.encode(param.getKey(), StandardCharsets.UTF_8))
                    .append('=')
                    .append(URLEncoder.encode(String.valueOf(param.getValue()),
                            StandardCharsets.UTF_8));
            separator = '&';
        }
        return result.toString();
    }

    private static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            connection.setRequestProperty("Accept", "application/json");
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static <T> void deliver(@Nullable LifecycleOwner owner, a<? super List<T>> callback,
            boolean success, String msg, @Nullable List<T> data) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (owner != null
                    && owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                return;
            }
            callback.onResult(success, msg, data);
        });
    }
}

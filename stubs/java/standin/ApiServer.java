// Stands in for the SDK maker's resource and joke servers: a small local HTTP server that answers
// the same paths from the data in stubs/resources/standin/ and draws the images itself.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Paths:
 * <ul>
 * <li>{@code GET /api/tag/getTagResourceList/<tag>?page=P&pageSize=N} - entries P*N .. P*N+N-1
 * of the tag (page is 0-based); an unknown tag or a page past the end gives an empty list.</li>
 * <li>{@code GET /api/joke/getNewestJoke?page=P&pageSize=N} - N jokes from index P*N, wrapping
 * round the data.</li>
 * <li>{@code GET /img/<tag>/<i>.png} - a solid-colour PNG in entry i's colour.</li>
 * </ul>
 * Lists are answered as {@code {"code":0,"msg":"ok","data":[...]}}; a bad query parameter gets
 * HTTP 400 with a non-zero code.
 */
public final class ApiServer {
    private static final String TAG_LIST_PATH = "/api/tag/getTagResourceList/";
    private static final String JOKE_PATH = "/api/joke/getNewestJoke";
    private static final String IMAGE_PATH = "/img/";
    private static final int IMAGE_SIZE = 96;
    private static final int DEFAULT_PAGE_SIZE = 20;
    private static final Gson GSON = new GsonBuilder()
            .disableHtmlEscaping()
            .serializeNulls()
            .create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, List<ResourceData>> resources;
    private final List<String> jokes;

    private ApiServer(HttpServer server, ExecutorService executor,
            Map<String, List<ResourceData>> resources, List<String> jokes) {
        this.server = server;
        this.executor = executor;
        this.resources = resources;
        this.jokes = jokes;
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static ApiServer start(int port) {
        Map<String, List<ResourceData>> resources = readJson("/standin/resources.json",
                new TypeToken<LinkedHashMap<String, List<ResourceData>>>() { }.getType());
        List<String> jokes = readJson("/standin/jokes.json",
                new TypeToken<List<String>>() { }.getType());
        for (List<ResourceData> entries : resources.values()) {
            for (ResourceData entry : entries) {
                parseColor(entry.color);
            }
        }

        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot listen on port " + port, e);
        }
        ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "api-server");
            thread.setDaemon(true);
            return thread;
        });
        ApiServer apiServer = new ApiServer(http, executor, resources, jokes);
        http.createContext(TAG_LIST_PATH, apiServer.guarded(apiServer::handleTagList));
        http.createContext(JOKE_PATH, apiServer.guarded(apiServer::handleJokes));
        http.createContext(IMAGE_PATH, apiServer.guarded(apiServer::handleImage));
        http.setExecutor(executor);
        http.start();
        return apiServer;
    }

    /** For example {@code http://127.0.0.1:34567}, without a trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Runs the server alone: {@code ApiServer [port]} (default 0, a free port). */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        ApiServer apiServer = start(port);
        System.out.println(apiServer.baseUrl());
    }

    private interface Route {
        void handle(HttpExchange exchange) throws IOException;
    }

    /** Only GET is accepted; an unexpected error becomes a 500 rather than a dropped connection. */
    private HttpHandler guarded(Route route) {
        return exchange -> {
            try {
                if (!"GET".equals(exchange.getRequestMethod())) {
                    sendText(exchange, 405, "method not allowed");
                } else {
                    route.handle(exchange);
                }
            } catch (RuntimeException e) {
                sendText(exchange, 500, "server error: " + e);
            } finally {
                exchange.close();
            }
        };
    }

    private void handleTagList(HttpExchange exchange) throws IOException {
        String tag = exchange.getRequestURI().getPath().substring(TAG_LIST_PATH.length());
        if (tag.isEmpty() || tag.contains("/")) {
            sendText(exchange, 404, "not found");
            return;
        }
        int[] paging = paging(exchange);
        if (paging == null) {
            return;
        }
        int page = paging[0];
        int pageSize = paging[1];

        List<ResourceData> entries = resources.getOrDefault(tag, Collections.emptyList());
        String base = requestBase(exchange);
        List<ResourceItem> items = new ArrayList<>();
        long from = (long) page * pageSize;
        long to = Math.min(from + pageSize, entries.size());
        for (long i = from; i < to; i++) {
            int index = (int) i;
            String imageUrl = base + IMAGE_PATH + tag + "/" + index + ".png";
            items.add(new ResourceItem(tag + "_" + index, entries.get(index).name, imageUrl));
        }
        sendJson(exchange, 200, envelope(0, "ok", items));
    }

    /**
     * The app asks for a random page 0..9 of size 10 while only a dozen jokes are held, so the
     * start index is (page * pageSize) mod count and the page wraps round the data. A page never
     * holds more than count jokes, so none repeats within one answer.
     */
    private void handleJokes(HttpExchange exchange) throws IOException {
        if (!JOKE_PATH.equals(exchange.getRequestURI().getPath())) {
            sendText(exchange, 404, "not found");
            return;
        }
        int[] paging = paging(exchange);
        if (paging == null) {
            return;
        }
        int page = paging[0];
        int pageSize = paging[1];

        List<JokeItem> items = new ArrayList<>();
        int count = jokes.size();
        if (count > 0) {
            int start = (int) (((long) page * pageSize) % count);
            int size = Math.min(pageSize, count);
            for (int k = 0; k < size; k++) {
                int index = (start + k) % count;
                items.add(new JokeItem(index + 1, jokes.get(index)));
            }
        }
        sendJson(exchange, 200, envelope(0, "ok", items));
    }

    private void handleImage(HttpExchange exchange) throws IOException {
        // Expected: /img/<tag>/<i>.png
        String rest = exchange.getRequestURI().getPath().substring(IMAGE_PATH.length());
        String[] parts = rest.split("/");
        ResourceData entry = null;
        if (parts.length == 2 && parts[1].matches("\\d{1,6}\\.png")) {
            List<ResourceData> entries = resources.get(parts[0]);
            int index = Integer.parseInt(parts[1].substring(0, parts[1].length() - 4));
            if (entries != null && index < entries.size()) {
                entry = entries.get(index);
            }
        }
        if (entry == null) {
            sendText(exchange, 404, "not found");
            return;
        }
        byte[] png = solidPng(IMAGE_SIZE, IMAGE_SIZE, parseColor(entry.color));
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        send(exchange, 200, png);
    }

    /** The base the client used to reach us, from the Host header, so image links work for it. */
    private String requestBase(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty() || !host.matches("[A-Za-z0-9.\\-:\\[\\]]+")) {
            return baseUrl();
        }
        return "http://" + host;
    }

    // ---- PNG encoding (no java.awt: this runs inside the Robolectric JVM) ----

    /** An 8-bit RGB PNG of one colour; {@code rgb} is 0xRRGGBB. */
    static byte[] solidPng(int width, int height, int rgb) {
        byte[] row = new byte[1 + width * 3];
        row[0] = 0; // filter type: none
        for (int x = 0; x < width; x++) {
            row[1 + x * 3] = (byte) (rgb >> 16);
            row[2 + x * 3] = (byte) (rgb >> 8);
            row[3 + x * 3] = (byte) rgb;
        }
        byte[] raw = new byte[row.length * height];
        for (int y = 0; y < height; y++) {
            System.arraycopy(row, 0, raw, y * row.length, row.length);
        }

        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            int n = deflater.deflate(buffer);
            compressed.write(buffer, 0, n);
        }
        deflater.end();

        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream headerData = new DataOutputStream(header);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            headerData.writeInt(width);
            headerData.writeInt(height);
            headerData.writeByte(8); // bit depth
            headerData.writeByte(2); // colour type: RGB
            headerData.writeByte(0); // compression
            headerData.writeByte(0); // filter
            headerData.writeByte(0); // interlace: none

            png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            writeChunk(png, "IHDR", header.toByteArray());
            writeChunk(png, "IDAT", compressed.toByteArray());
            writeChunk(png, "IEND", new byte[0]);
        } catch (IOException e) {
            throw new UncheckedIOException(e); // cannot happen with in-memory streams
        }
        return png.toByteArray();
    }

    private static void writeChunk(ByteArrayOutputStream out, String type, byte[] data)
            throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        DataOutputStream chunk = new DataOutputStream(out);
        chunk.writeInt(data.length);
        chunk.write(typeBytes);
        chunk.write(data);
        chunk.writeInt((int) crc.getValue());
        chunk.flush();
    }

    // ---- helpers ----

    private static int parseColor(String color) {
        if (color == null || !color.matches("#[0-9A-Fa-f]{6}")) {
            throw new IllegalStateException("bad colour in resources.json: " + color);
        }
        return Integer.parseInt(color.substring(1), 16);
    }

    private static <T> T readJson(String resource, Type type) {
        InputStream in = ApiServer.class.getResourceAsStream(resource);
        if (in == null) {
            throw new IllegalStateException("missing class path resource " + resource);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            T value = GSON.fromJson(reader, type);
            if (value == null) {
                throw new IllegalStateException("empty class path resource " + resource);
            }
            return value;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    /**
     * The request's page (0-based) and page size, or null after answering 400 when either is not a
     * valid number.
     */
    private static int[] paging(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        Integer page = intParam(query, "page", 0);
        Integer pageSize = intParam(query, "pageSize", DEFAULT_PAGE_SIZE);
        if (page == null || page < 0 || pageSize == null || pageSize < 1) {
            sendJson(exchange, 400, envelope(400, "bad page or pageSize", null));
            return null;
        }
        return new int[] {page, pageSize};
    }

    /** The parameter as an int, {@code fallback} when absent, or null when not a number. */
    private static Integer intParam(Map<String, String> query, String name, int fallback) {
        String value = query.get(name);
        if (value == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data);
        return body;
    }

    private static void sendJson(HttpExchange exchange, int status, Object body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, status, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void sendText(HttpExchange exchange, int status, String text)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        send(exchange, status, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** One entry of resources.json. */
    private static final class ResourceData {
        String name;
        String color;
    }

    /** One image entry as sent to the client. */
    private static final class ResourceItem {
        final String id;
        final String name;
        final String url;
        final String thumbUrl;

        ResourceItem(String id, String name, String imageUrl) {
            this.id = id;
            this.name = name;
            this.url = imageUrl;
            this.thumbUrl = imageUrl;
        }
    }

    /** One joke as sent to the client. */
    private static final class JokeItem {
        final int id;
        final String content;

        JokeItem(int id, String content) {
            this.id = id;
            this.content = content;
        }
    }
}

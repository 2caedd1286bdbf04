// Stands in for the SDK maker's resource and joke servers: a small local HTTP server that answers
// the same paths from the data in stubs/resources/standin/ and draws the images itself.
package standin;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Paths:
 * <ul>
 * <li>{@code GET /api/tag/getTagResourceList/<tag>?page=P&pageSize=N} - entries P*N .. P*N+N-1
 * of the tag (page is 0-based); a page past the end gives an empty list.</li>
 * <li>{@code GET /api/joke/getNewestJoke?page=P&pageSize=N} - N jokes from index P*N, wrapping
 * round the data.</li>
 * <li>{@code GET /img/<tag>/<i>.png} - a solid-colour PNG in entry i's colour.</li>
 * </ul>
 * Lists are answered as {@code {"code":0,"msg":"ok","data":[...]}}.
 */
public final class ApiServer {
    private static final String TAG_LIST_PATH = "/api/tag/getTagResourceList/";
    private static final String JOKE_PATH = "/api/joke/getNewestJoke";
    private static final String IMAGE_PATH = "/img/";
    private static final int IMAGE_SIZE = 96;
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final Map<String, List<ResourceData>> resources;
    private final List<String> jokes;

    private ApiServer(HttpServer server, Map<String, List<ResourceData>> resources,
            List<String> jokes) {
        this.server = server;
        this.resources = resources;
        this.jokes = jokes;
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static ApiServer start(int port) {
        Map<String, List<ResourceData>> resources = readJson("/standin/resources.json",
                new TypeToken<LinkedHashMap<String, List<ResourceData>>>() { }.getType());
        List<String> jokes = readJson("/standin/jokes.json",
                new TypeToken<List<String>>() { }.getType());

        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot listen on port " + port, e);
        }
        ApiServer apiServer = new ApiServer(http, resources, jokes);
        http.createContext(TAG_LIST_PATH, apiServer::handleTagList);
        http.createContext(JOKE_PATH, apiServer::handleJokes);
        http.createContext(IMAGE_PATH, apiServer::handleImage);
        http.start();
        return apiServer;
    }

    /** For example {@code http://127.0.0.1:34567}, without a trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Runs the server alone: {@code ApiServer [port]} (default 0, a free port). */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        ApiServer apiServer = start(port);
        System.out.println(apiServer.baseUrl());
    }

    private void handleTagList(HttpExchange exchange) throws IOException {
        String tag = exchange.getRequestURI().getPath().substring(TAG_LIST_PATH.length());
        Map<String, Integer> query = query(exchange);
        int pageSize = query.get("pageSize");
        int from = query.get("page") * pageSize;

        List<ResourceData> entries = resources.get(tag);
        List<Map<String, String>> items = new ArrayList<>();
        for (int i = from; i < Math.min(from + pageSize, entries.size()); i++) {
            items.add(Map.of("thumbUrl", baseUrl() + IMAGE_PATH + tag + "/" + i + ".png"));
        }
        sendJson(exchange, items);
    }

    /**
     * The app asks for a random page 0..9 of size 10 while only a dozen jokes are held, so the
     * start index is (page * pageSize) mod count and the page wraps round the data. A page never
     * holds more than count jokes, so none repeats within one answer.
     */
    private void handleJokes(HttpExchange exchange) throws IOException {
        Map<String, Integer> query = query(exchange);
        int pageSize = query.get("pageSize");
        int count = jokes.size();
        int start = query.get("page") * pageSize % count;

        List<Map<String, String>> items = new ArrayList<>();
        for (int k = 0; k < Math.min(pageSize, count); k++) {
            items.add(Map.of("content", jokes.get((start + k) % count)));
        }
        sendJson(exchange, items);
    }

    private void handleImage(HttpExchange exchange) throws IOException {
        // Expected: /img/<tag>/<i>.png
        String[] parts = exchange.getRequestURI().getPath().split("/");
        ResourceData entry = resources.get(parts[2])
                .get(Integer.parseInt(parts[3].replace(".png", "")));
        send(exchange, solidPng(IMAGE_SIZE, Integer.parseInt(entry.color.substring(1), 16)));
    }

    // ---- PNG encoding (no java.awt: this runs inside the Robolectric JVM) ----

    /** An 8-bit RGB PNG of size x size pixels in one colour; {@code rgb} is 0xRRGGBB. */
    static byte[] solidPng(int size, int rgb) throws IOException {
        byte[] row = new byte[1 + size * 3]; // row[0] 0: filter type none
        for (int x = 0; x < size; x++) {
            row[1 + x * 3] = (byte) (rgb >> 16);
            row[2 + x * 3] = (byte) (rgb >> 8);
            row[3 + x * 3] = (byte) rgb;
        }
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(compressed)) {
            for (int y = 0; y < size; y++) {
                deflater.write(row);
            }
        }

        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream headerData = new DataOutputStream(header);
        headerData.writeInt(size);
        headerData.writeInt(size);
        headerData.writeByte(8); // bit depth
        headerData.writeByte(2); // colour type: RGB
        headerData.write(new byte[3]); // compression, filter, interlace: all 0

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        writeChunk(png, "IHDR", header.toByteArray());
        writeChunk(png, "IDAT", compressed.toByteArray());
        writeChunk(png, "IEND", new byte[0]);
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
    }

    // ---- helpers ----

    private static <T> T readJson(String resource, Type type) {
        return GSON.fromJson(new InputStreamReader(ApiServer.class.getResourceAsStream(resource),
                StandardCharsets.UTF_8), type);
    }

    /** The request's query parameters, all numbers here (page and pageSize). */
    private static Map<String, Integer> query(HttpExchange exchange) {
        Map<String, Integer> query = new HashMap<>();
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            String[] keyValue = pair.split("=");
            query.put(keyValue[0], Integer.parseInt(keyValue[1]));
        }
        return query;
    }

    private static void sendJson(HttpExchange exchange, Object data) throws IOException {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", 0);
        body.put("msg", "ok");
        body.put("data", data);
        send(exchange, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** One entry of resources.json; its name is not served. */
    private static final class ResourceData {
        String color;
    }
}

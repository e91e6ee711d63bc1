/*
 * Stand-in for the two remote hosts the app talks to, for tests and local runs:
 *  - the JSON API of data/Remote/APIService.kt (the app's RetrofitApiHelper.API_BASE_URL, set
 *    through -Dusaimi.api.base.url=apiBaseUrl()), and
 *  - the media host that AudioItem.getSoundLink() fetches sound files from
 *    (MyConstants.SoundBaseUrl, set through -Dusaimi.sound.base.url=soundBaseUrl()).
 * It binds the loopback address only and serves the catalogue in stubs/data/catalogue.json
 * (relative to the working directory, or the file named by -Dusaimi.stub.catalogue). Lists are
 * paged as {"data": [...], "links": {first,last,prev,next}, "meta": {current_page, from,
 * last_page, path, per_page, to, total}}; single items as {"data": {...}, "success", "message"};
 * unknown paths get 404 {"success": false, "message": "Not found", "data": null}. Every audio
 * item's sound_url is served under /sound/ as the same generated 1 s WAV tone.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MediaApiStub {

    public static final String CATALOGUE_PROPERTY = "usaimi.stub.catalogue";
    public static final String DEFAULT_CATALOGUE = "stubs/data/catalogue.json";

    private static final String SIZE = "([1-9]\\d{0,5})";
    private static final Pattern CATEGORIES = Pattern.compile("pg(sound|clip)categories/([^/]+)/parentCategory/0/" + SIZE);
    private static final Pattern BY_CATEGORY = Pattern.compile("pg(sound|clip)s/([^/]+)/bycategory/([^/]+)/0/" + SIZE);
    private static final Pattern SHOW = Pattern.compile("pg(sound|clip)s/([^/]+)/show/([^/]+)(/1)?");
    private static final Pattern CHOSEN = Pattern.compile("(pgsoundschosen|chosenclips)/" + SIZE);
    private static final Pattern NOTIFICATIONS = Pattern.compile("firebases/" + SIZE);
    private static final Pattern SEARCH = Pattern.compile("pg(sound|clip)ssearchgeneral/([^/]+)/0/" + SIZE);
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d{1,9})-(\\d{0,9})");
    /** Arabic harakat, superscript alef and tatweel: ignored when searching. */
    private static final Pattern DIACRITICS = Pattern.compile("[\\u064B-\\u0652\\u0670\\u0640]");
    private static final Pattern TAGS = Pattern.compile("<[^>]*>");
    private static final DateTimeFormatter DATE =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").withZone(ZoneOffset.UTC);
    private static final byte[] WAV = wav();

    /** One catalogue item: the JSON served plus what the routes filter on. */
    private record Item(JsonObject json, String main, String category, boolean chosen, String text) { }

    /** Audio ("sound") or video ("clip") half of the catalogue. */
    private static final class Kind {
        final String catKey;
        final List<JsonObject> tops = new ArrayList<>();
        final List<Item> items = new ArrayList<>();
        final Map<String, String[]> categories = new HashMap<>(); // id -> {main, title}

        Kind(String catKey) { this.catKey = catKey; }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Kind> kinds = new HashMap<>();
    private final List<JsonObject> notifications = new ArrayList<>();
    private final Set<String> soundPaths = new HashSet<>();
    private final HttpServer server;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "media-api-stub");
        t.setDaemon(true);
        return t;
    });

    private MediaApiStub(int port) throws IOException {
        String file = System.getProperty(CATALOGUE_PROPERTY, DEFAULT_CATALOGUE);
        JsonObject root;
        try (Reader in = Files.newBufferedReader(Path.of(file), StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(in).getAsJsonObject();
        }
        kinds.put("sound", load(root.getAsJsonObject("audio"), new Kind("pgsoundcategories")));
        kinds.put("clip", load(root.getAsJsonObject("video"), new Kind("pgclipcategories")));
        JsonObject n = root.getAsJsonObject("notifications");
        Instant newest = Instant.parse(n.get("newest").getAsString());
        for (int i = 1; i <= n.get("count").getAsInt(); i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(i));
            o.addProperty("title", fill(n, "title", i));
            o.addProperty("body", fill(n, "body", i));
            o.addProperty("created_at", DATE.format(newest.minus(i - 1, ChronoUnit.DAYS)));
            notifications.add(o);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(pool);
        server.createContext("/", this::handle);
    }

    /** Starts a stub on the loopback address; port 0 picks any free port. */
    public static MediaApiStub start(int port) {
        try {
            MediaApiStub stub = new MediaApiStub(port);
            stub.server.start();
            return stub;
        } catch (IOException e) {
            throw new IllegalStateException("media API stub could not start", e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    /** What RetrofitApiHelper.API_BASE_URL must be set to (ends in "/"). */
    public String apiBaseUrl() { return origin() + "/api/"; }

    /** What MyConstants.SoundBaseUrl must be set to, so that it plus a sound_url fetches the file. */
    public String soundBaseUrl() { return origin() + "/sound/"; }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        MediaApiStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("usaimi.api.base.url=" + stub.apiBaseUrl());
        System.out.println("usaimi.sound.base.url=" + stub.soundBaseUrl());
    }

    private String origin() {
        String host = server.getAddress().getAddress().getHostAddress();
        return "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + port();
    }

    // ---- catalogue ----

    private Kind load(JsonObject src, Kind kind) {
        for (JsonElement c : src.getAsJsonArray("categories")) {
            JsonObject top = c.getAsJsonObject();
            kind.tops.add(category(top, top.get("main").getAsString(), kind));
        }
        for (JsonElement e : src.getAsJsonArray("items")) addItem(kind, e.getAsJsonObject().deepCopy());
        return kind;
    }

    private JsonObject category(JsonObject src, String main, Kind kind) {
        String id = src.get("id").getAsString();
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.add("title", src.get("title"));
        c.add("content", src.get("content"));
        c.addProperty("type", main);
        kind.categories.put(id, new String[] {main, src.get("title").getAsString()});
        JsonArray children = new JsonArray();
        if (src.has("children")) {
            for (JsonElement child : src.getAsJsonArray("children")) children.add(category(child.getAsJsonObject(), main, kind));
        }
        c.add("children", children);
        if (src.has("generate")) {
            JsonObject g = src.getAsJsonObject("generate");
            for (int n = 1; n <= g.get("count").getAsInt(); n++) {
                String itemId = String.valueOf(g.get("firstId").getAsInt() + n - 1);
                JsonObject item = new JsonObject();
                item.addProperty("id", itemId);
                item.addProperty("category", id);
                item.addProperty("title", fill(g, "title", n));
                item.addProperty("content", fill(g, "content", n));
                if (kind.catKey.startsWith("pgsound")) item.addProperty("sound_url", "generated/" + itemId + ".wav");
                else item.addProperty("clip_code", "stubgen" + itemId);
                addItem(kind, item);
            }
        }
        return c;
    }

    /** Turns a data-file item into the served JSON: adds type, category fields and defaults. */
    private void addItem(Kind kind, JsonObject json) {
        String category = json.remove("category").getAsString();
        JsonElement chosen = json.remove("chosen");
        String[] cat = kind.categories.get(category);
        if (cat == null) throw new IllegalStateException("item " + json.get("id") + " names unknown category " + category);
        json.addProperty("type", cat[0]);
        json.addProperty(kind.catKey + "_id", category);
        json.addProperty(kind.catKey + "_title", cat[1]);
        if (!json.has("views")) json.addProperty("views", 0);
        if (!json.has("publish_date")) json.addProperty("publish_date", "2024-01-01");
        if (kind.catKey.startsWith("pgsound")) {
            if (json.has("sound_url")) soundPaths.add(json.get("sound_url").getAsString());
            else json.add("sound_url", JsonNull.INSTANCE);
        }
        String text = json.get("title").getAsString() + " " + TAGS.matcher(json.get("content").getAsString()).replaceAll(" ");
        kind.items.add(new Item(json, cat[0], category, chosen != null && chosen.getAsBoolean(), normalize(text)));
    }

    private static String fill(JsonObject template, String key, int n) {
        return template.get(key).getAsString().replace("{n}", String.valueOf(n));
    }

    private static String normalize(String s) {
        return DIACRITICS.matcher(s).replaceAll("").toLowerCase(Locale.ROOT);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath();
            if (!method.equals("GET") && !method.equals("HEAD")) {
                sendJson(ex, 405, gson.toJson(error("Method not allowed")));
            } else if (path.startsWith("/sound/") && soundPaths.contains(decode(path.substring(7)))) {
                sendSound(ex);
            } else if (path.startsWith("/api/")) {
                String rel = path.substring(5);
                int page = page(ex.getRequestURI().getRawQuery());
                JsonObject body;
                String json;
                synchronized (this) { // views change under this lock, so serialise inside it
                    body = route(rel, page);
                    json = gson.toJson(body == null ? error("Not found") : body);
                }
                sendJson(ex, body == null ? 404 : 200, json);
            } else {
                sendJson(ex, 404, gson.toJson(error("Not found")));
            }
        } finally {
            ex.close();
        }
    }

    /** The answer for an API path (raw, after /api/), or null for 404. */
    private JsonObject route(String rel, int page) {
        Matcher m;
        if ((m = CATEGORIES.matcher(rel)).matches()) {
            String main = decode(m.group(2));
            List<JsonElement> tops = new ArrayList<>();
            for (JsonObject c : kinds.get(m.group(1)).tops) if (c.get("type").getAsString().equals(main)) tops.add(c);
            return page(tops, size(m.group(3)), page, rel);
        }
        if ((m = BY_CATEGORY.matcher(rel)).matches()) {
            String main = decode(m.group(2)), category = decode(m.group(3));
            return items(kinds.get(m.group(1)), i -> i.main.equals(main) && i.category.equals(category), size(m.group(4)), page, rel);
        }
        if ((m = SHOW.matcher(rel)).matches()) {
            String main = decode(m.group(2)), id = decode(m.group(3));
            for (Item i : kinds.get(m.group(1)).items) {
                if (i.main.equals(main) && i.json.get("id").getAsString().equals(id)) {
                    if (m.group(4) != null) i.json.addProperty("views", i.json.get("views").getAsInt() + 1);
                    JsonObject o = new JsonObject();
                    o.add("data", i.json);
                    o.addProperty("success", true);
                    o.addProperty("message", "OK");
                    return o;
                }
            }
            return null;
        }
        if ((m = CHOSEN.matcher(rel)).matches()) {
            return items(kinds.get(m.group(1).startsWith("pgsound") ? "sound" : "clip"), i -> i.chosen, size(m.group(2)), page, rel);
        }
        if ((m = NOTIFICATIONS.matcher(rel)).matches()) {
            return page(notifications, size(m.group(1)), page, rel);
        }
        if ((m = SEARCH.matcher(rel)).matches()) {
            String word = normalize(decode(m.group(2)).trim());
            return items(kinds.get(m.group(1)), i -> !word.isEmpty() && i.text.contains(word), size(m.group(3)), page, rel);
        }
        return null;
    }

    private JsonObject items(Kind kind, Predicate<Item> filter, int size, int page, String rel) {
        List<JsonElement> found = new ArrayList<>();
        for (Item i : kind.items) if (filter.test(i)) found.add(i.json);
        return page(found, size, page, rel);
    }

    /** One page of a list, Laravel-paginator style, with 1-based pages. */
    private JsonObject page(List<? extends JsonElement> all, int size, int page, String rel) {
        int total = all.size(), last = Math.max(1, (total + size - 1) / size);
        int from = (int) Math.min(total, (long) (page - 1) * size), to = Math.min(total, from + size);
        JsonArray data = new JsonArray();
        for (JsonElement e : all.subList(from, to)) data.add(e);
        String path = apiBaseUrl() + rel;
        JsonObject links = new JsonObject();
        links.addProperty("first", path + "?page=1");
        links.addProperty("last", path + "?page=" + last);
        links.addProperty("prev", page > 1 ? path + "?page=" + Math.min(page - 1, last) : null);
        links.addProperty("next", page < last ? path + "?page=" + (page + 1) : null);
        JsonObject meta = new JsonObject();
        meta.addProperty("current_page", page);
        meta.addProperty("from", from < to ? from + 1 : null);
        meta.addProperty("last_page", last);
        meta.addProperty("path", path);
        meta.addProperty("per_page", size);
        meta.addProperty("to", from < to ? to : null);
        meta.addProperty("total", total);
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.add("links", links);
        o.add("meta", meta);
        return o;
    }

    private static int size(String s) { return Integer.parseInt(s); }

    /** The "page" query parameter; missing, malformed or below 1 gives 1. */
    private static int page(String rawQuery) {
        if (rawQuery != null) {
            for (String p : rawQuery.split("&")) {
                if (p.startsWith("page=")) {
                    try {
                        return Math.max(1, Integer.parseInt(p.substring(5)));
                    } catch (NumberFormatException e) {
                        return 1;
                    }
                }
            }
        }
        return 1;
    }

    /** Percent-decodes a path segment; a "+" stays a plus sign. */
    private static String decode(String raw) {
        try {
            return URLDecoder.decode(raw.replace("+", "%2B"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return raw;
        }
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("message", message);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    private static void sendJson(HttpExchange ex, int status, String json) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, status, json.getBytes(StandardCharsets.UTF_8), 0, -1);
    }

    /** Sends the WAV, honouring a single "bytes=a-" or "bytes=a-b" range. */
    private void sendSound(HttpExchange ex) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "audio/wav");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        // A suffix range such as "bytes=-500", or a header with several ranges, does not match
        // RANGE and gets the whole file with status 200. HTTP (RFC 7233) allows a server to ignore
        // Range that way, while a server that honours suffix ranges would send only the last
        // bytes.
        Matcher m = range == null ? null : RANGE.matcher(range.trim());
        if (m == null || !m.matches()) {
            send(ex, 200, WAV, 0, WAV.length);
            return;
        }
        int start = Integer.parseInt(m.group(1));
        int end = m.group(2).isEmpty() ? WAV.length - 1 : Math.min(WAV.length - 1, Integer.parseInt(m.group(2)));
        if (start > end) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + WAV.length);
            send(ex, 416, new byte[0], 0, 0);
            return;
        }
        ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + WAV.length);
        send(ex, 206, WAV, start, end + 1 - start);
    }

    /** Writes bytes[offset, offset+length) (length -1 = all); HEAD gets the headers only. */
    private static void send(HttpExchange ex, int status, byte[] bytes, int offset, int length) throws IOException {
        int n = length < 0 ? bytes.length : length;
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(n));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, n == 0 ? -1 : n);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes, offset, n);
        }
    }

    /** A valid WAV file: 1 s of a 440 Hz sine, PCM 16-bit, 8 kHz, mono. */
    private static byte[] wav() {
        int rate = 8000, samples = rate, dataLength = samples * 2;
        ByteBuffer b = ByteBuffer.allocate(44 + dataLength).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataLength).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataLength);
        for (int i = 0; i < samples; i++) b.putShort((short) (Math.sin(2 * Math.PI * 440 * i / rate) * 0.5 * Short.MAX_VALUE));
        return b.array();
    }
}

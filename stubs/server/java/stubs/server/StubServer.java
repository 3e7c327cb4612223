// Stand-in for the shop's server (the real one commands locker machines, so it is not rebuilt): a
// plain HTTP server on 127.0.0.1 that answers the app's Retrofit interface app.net.api.ApiService
// under api/ and serves files (the app update, with HTTP Range) under files/. Tests point the app at
// baseUrl() through the system property zyh.api.baseUrl.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public volatile Shop shop;
    /** The endpoints asked for, in order, so a run can show that the app's requests reach the stand-in. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer http;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        reset();
        http.createContext("/api/", this::api);
        http.createContext("/files/", this::file);
        http.setExecutor(Executors.newCachedThreadPool());
    }

    /** Starts a server with fresh seed state on an ephemeral port. */
    public static StubServer start() {
        return start(0);
    }

    public static StubServer start(int port) {
        try {
            StubServer server = new StubServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Back to the seed's state (no users, orders or uploads), at the same address. */
    public void reset() {
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            shop = new Shop(seed, "http://127.0.0.1:" + http.getAddress().getPort() + "/");
            chunked = ignoreRange = false;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return shop.base;
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop stand-in listening on " + server.baseUrl());
        Thread.currentThread().join();
    }

    // ---- state for tests (each server starts from the seed) -----------------------------------

    /** Marks an unpaid order paid, as the payment provider would report it; false if none is unpaid. */
    public boolean markPaid(String orderNo) {
        synchronized (shop) {
            return shop.pay(order(orderNo));
        }
    }

    /** Gives a signed-in user a usable red envelope and returns its code (its discount_card). */
    public String giveEnvelope(String userId, double price, String conditionPrice, int days) {
        synchronized (shop) {
            return shop.giveEnvelope(shop.users.get(userId), price, conditionPrice, days).discountCard;
        }
    }

    /** The user with this id, or the one signed in with this WeChat code; null if none. */
    public Shop.User user(String userIdOrCode) {
        synchronized (shop) {
            return shop.users.values().stream().filter(u -> u.userId.equals(userIdOrCode) || u.code.equals(userIdOrCode))
                    .findFirst().orElse(null);
        }
    }

    public Shop.Order order(String orderNo) {
        synchronized (shop) {
            return shop.orders.stream().filter(o -> o.orderNo.equals(orderNo)).findFirst().orElse(null);
        }
    }

    /** All orders (goods and envelope packs) in the order they were made; shop.uploads holds the refund images. */
    public List<Shop.Order> orders() {
        synchronized (shop) {
            return new ArrayList<>(shop.orders);
        }
    }

    /** Offers this version from app_version from now on (type 1 optional, 2 forced); its file stays the seed's. */
    public void setVersion(String version, int type) {
        synchronized (shop) {
            shop.seed.getAsJsonObject("version").addProperty("version", version);
            shop.seed.getAsJsonObject("version").addProperty("type", type);
        }
    }

    // ---- HTTP ---------------------------------------------------------------------------------

    private void api(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/api/".length());
        requests.add("api/" + name);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, Object> reply;
        try {
            if ("upload_refund_image".equals(name)) {
                if (type == null || !type.startsWith("multipart/form-data")) throw Shop.error("上传失败");
                Map<String, Part> parts = multipart(type, body);
                Part owner = parts.get("user_id"), file = parts.get("File");
                reply = shop.uploadRefundImage(owner == null ? null : new String(owner.bytes, StandardCharsets.UTF_8),
                        file == null ? null : file.fileName, file == null ? null : file.type, file == null ? null : file.bytes);
            } else {
                String text = new String(body, StandardCharsets.UTF_8);
                JsonObject json = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                reply = shop.handle(name, exchange.getRequestMethod(), json);
            }
        } catch (Shop.Fail fail) {
            reply = Shop.fail(fail);
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            reply = Shop.fail(Shop.error("请求格式错误"));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Shop.fail(Shop.error("服务器错误：" + e));
        }
        byte[] json = GSON.toJson(reply != null ? reply : Shop.fail(Shop.error("接口不存在"))).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply != null ? 200 : 404, json.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(json);
        }
    }

    /** The Range header of the last file request (null when it asked for the whole file). */
    public volatile String lastRange;
    /** Files go out chunked, with no Content-Length; or whole with 200, whatever Range asks: as some servers do. */
    public volatile boolean chunked, ignoreRange;

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    /** A file whole (200), or from a "Range: bytes=a-" or "bytes=a-b" header (206; 416 past its end). */
    private void file(HttpExchange exchange) throws IOException {
        byte[] data = shop.fileBytes(exchange.getRequestURI().getPath().substring("/files/".length()));
        String range = exchange.getRequestHeaders().getFirst("Range");
        lastRange = range;
        Matcher bounds = RANGE.matcher(range == null ? "" : range);
        boolean ranged = bounds.matches() && !ignoreRange;
        int start = ranged ? Integer.parseInt(bounds.group(1)) : 0, end = data == null ? -1 : data.length - 1;
        if (ranged && !bounds.group(2).isEmpty()) end = Math.min(end, Integer.parseInt(bounds.group(2)));
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (data == null || start > end) {
            if (data != null) exchange.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
            exchange.sendResponseHeaders(data == null ? 404 : 416, -1);
            exchange.close();
            return;
        }
        if (ranged) exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + data.length);
        exchange.getResponseHeaders().set("Content-Type", data == Shop.PNG ? "image/png" : "application/octet-stream");
        exchange.sendResponseHeaders(ranged ? 206 : 200, chunked ? 0 : end - start + 1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data, start, end - start + 1);
        }
    }

    static class Part {
        String fileName, type;
        byte[] bytes;
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern TYPE = Pattern.compile("(?im)^content-type:\\s*(\\S+)");

    /** The parts of a multipart/form-data body by name. */
    static Map<String, Part> multipart(String contentType, byte[] body) {
        Map<String, Part> parts = new HashMap<>();
        int at = contentType.indexOf("boundary=");
        if (at < 0) return parts;
        byte[] boundary = ("--" + contentType.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length + 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headerEnd < 0 ? -1 : indexOf(body, boundary, headerEnd);
            if (next < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            Matcher name = NAME.matcher(headers), fileName = FILE_NAME.matcher(headers), type = TYPE.matcher(headers);
            Part part = new Part();
            part.fileName = fileName.find() ? fileName.group(1) : null;
            part.type = type.find() ? type.group(1) : null;
            part.bytes = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            if (name.find()) parts.put(name.group(1), part);
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}

/*
 * Stands in for the shop's servers the app talks to, on this machine:
 * - the shop API server, http://www.shop-api.example/api.php/ (ShopApi does the work), also on
 *   https for the calls that carry passwords or payments (their fields may come as a POST form),
 * - the image host, http://www.shop-images.example/<path> (a plain solid-colour PNG for every
 *   catalogue image, and the avatars uploaded by the profile screens),
 * - the franchise join form, https://www.join-form.example/plus/wxdiy.php/ (TLS with the
 *   self-signed certificate in join-form.p12, which also names www.shop-api.example).
 * The first two share 127.0.0.1:80 and are told apart by the Host header; the join form and the
 * API's https side are on 127.0.0.1:443. The ports can be moved with -Dshop.port and -Djoin.port (e.g. to run as non-root).
 * The host names reach 127.0.0.1 through the JVM's hosts file (-Djdk.net.hosts.file=stubs/hosts).
 */
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ShopServer {

    public static final String IMAGE_BASE = "http://www.shop-images.example/";
    static final String IMAGE_HOST = "www.shop-images.example";
    /** JVM-wide marker: another class loader (e.g. another Robolectric sandbox) already started the server. */
    private static final String RUNNING_KEY = "shopserver.running";
    private static final char[] STORE_PASS = "changeit".toCharArray();
    /** The join form's dede_fieldshash is md5(dede_fields + this secret); 1 is the only form. */
    private static final String JOIN_SECRET = "JoinFormDemoSecret";
    private static final String JOIN_FORM_ID = "1";

    private static ShopServer running;

    private final ShopApi api;
    private final Map<String, byte[]> placeholders = new HashMap<>();
    private final List<Map<String, String>> joinApplications = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        start();
    }

    /** Starts the server once per JVM; later calls return the running instance. */
    public static synchronized ShopServer start() throws Exception {
        if (running == null) {
            running = new ShopServer(System.getProperty(RUNNING_KEY) == null);
        }
        return running;
    }

    private ShopServer(boolean listen) throws Exception {
        api = listen ? new ShopApi() : null;
        if (!listen) {
            return;
        }
        // Listens where the hosts file (-Djdk.net.hosts.file=stubs/hosts) points the app's host names.
        InetAddress shopHost = InetAddress.getByName("www.shop-api.example");
        InetAddress joinHost = InetAddress.getByName("www.join-form.example");
        int shopPort = Integer.getInteger("shop.port", 80);
        int joinPort = Integer.getInteger("join.port", 443);

        HttpServer http = HttpServer.create(new InetSocketAddress(shopHost, shopPort), 0);
        http.createContext("/", this::shop);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(joinHost, joinPort), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/", this::join);
        https.createContext("/api.php", this::shop);
        http.start();
        https.start();
        System.setProperty(RUNNING_KEY, shopPort + "," + joinPort);
        System.out.println("[shopserver] http://www.shop-api.example/api.php/ and " + IMAGE_BASE + " on "
                + shopHost.getHostAddress() + ":" + shopPort + ", https://www.join-form.example/plus/wxdiy.php/ on "
                + joinHost.getHostAddress() + ":" + joinPort);
    }

    /** TLS from join-form.p12 (class path, else stubs/), with the JDK's own provider. */
    private static SSLContext sslContext() throws Exception {
        InputStream in = ShopServer.class.getResourceAsStream("/join-form.p12");
        if (in == null) {
            in = new FileInputStream(new File("stubs/join-form.p12"));
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try {
            ks.load(in, STORE_PASS);
        } finally {
            in.close();
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, STORE_PASS);
        SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    // ---- port 80: API and image host ----
    private void shop(HttpExchange ex) throws IOException {
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            String path = ex.getRequestURI().getPath();
            if (host != null && host.split(":")[0].equalsIgnoreCase(IMAGE_HOST)) {
                image(ex, path.startsWith("/") ? path.substring(1) : path);
            } else if (path.equals("/api.php") || path.equals("/api.php/")) {
                Map<String, String> q = query(ex.getRequestURI().getRawQuery());
                byte[] body = readAll(ex.getRequestBody());
                String[] fileName = new String[1];
                byte[] file = null;
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if ("POST".equals(ex.getRequestMethod()) && type != null && type.startsWith("multipart/")) {
                    file = uploadedFile(body, type, fileName);
                } else if ("POST".equals(ex.getRequestMethod()) && type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    q.putAll(query(new String(body, StandardCharsets.UTF_8)));
                }
                send(ex, 200, "application/json; charset=utf-8", api.handle(q, file, fileName[0]).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8",
                    "{\"result\":\"fail\",\"msg\":\"服务器错误\",\"info\":{}}".getBytes(StandardCharsets.UTF_8));
        }
    }

    private void image(HttpExchange ex, String path) throws IOException {
        byte[] bytes;
        synchronized (api) {
            bytes = api.uploads.get(path);
            if (bytes == null && api.imagePaths.contains(path)) {
                bytes = placeholders.get(path);
                if (bytes == null) {
                    bytes = png(path.hashCode());
                    placeholders.put(path, bytes);
                }
            }
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        boolean isPng = bytes.length > 4 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
        send(ex, 200, isPng ? "image/png" : "image/jpeg", bytes);
    }

    /** A 120x120 PNG of one soft colour picked by the seed. */
    static byte[] png(int seed) {
        int size = 120;
        int r = 150 + (seed & 0x3f), g = 150 + ((seed >> 6) & 0x3f), b = 150 + ((seed >> 12) & 0x3f);
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) r;
                raw[i++] = (byte) g;
                raw[i++] = (byte) b;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) {
            z.write(buf, 0, d.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }

    /**
     * The part of a multipart body that carries a filename (the avatar picture). The other part,
     * also named "avatar", is plain text and is skipped.
     */
    private static byte[] uploadedFile(byte[] body, String contentType, String[] fileName) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        String boundary = contentType.substring(at + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2; // skip CRLF after the boundary line
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd > 0 && headerEnd < next) {
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                int fn = headers.indexOf("filename=\"");
                if (fn >= 0) {
                    fileName[0] = headers.substring(fn + 10, headers.indexOf('"', fn + 10));
                    int from = headerEnd + 4;
                    int to = next - 2; // CRLF before the next boundary
                    byte[] file = new byte[Math.max(0, to - from)];
                    System.arraycopy(body, from, file, 0, file.length);
                    return file;
                }
            }
            pos = next;
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- port 443: the join form (a DedeCMS-style custom form) ----
    private void join(HttpExchange ex) throws IOException {
        readAll(ex.getRequestBody());
        String path = ex.getRequestURI().getPath();
        if (!path.equals("/plus/wxdiy.php") && !path.equals("/plus/wxdiy.php/")) {
            send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String msg;
        String diyid = q.get("diyid");
        String fields = q.get("dede_fields");
        if (diyid == null || !diyid.matches("\\d+")) {
            msg = "非法操作!";
        } else if (fields != null && !fields.isEmpty() && !md5(fields + JOIN_SECRET).equals(q.get("dede_fieldshash"))) {
            msg = "数据校验不对，程序返回";
        } else if (!diyid.equals(JOIN_FORM_ID)) {
            msg = "自定义表单不存在";
        } else if (q.get("name") == null || q.get("name").trim().isEmpty() || q.get("tel") == null || q.get("tel").trim().isEmpty()) {
            msg = "请填写姓名和电话";
        } else {
            Map<String, String> app = new HashMap<>();
            for (String k : new String[]{"name", "tel", "termin", "bereich", "budget"}) {
                app.put(k, q.get(k) == null ? "" : q.get(k).trim());
            }
            synchronized (joinApplications) {
                app.put("id", String.valueOf(joinApplications.size() + 1));
                joinApplications.add(app);
            }
            msg = "发布成功，请等待管理员处理...";
        }
        String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>提示信息</title></head>\n"
                + "<body><div style=\"width:450px;margin:80px auto;border:1px solid #dadada\">"
                + "<div style=\"padding:6px;background:#f2f2f2\"><b>提示信息！</b></div>"
                + "<div style=\"padding:20px;text-align:center\">" + msg + "</div></div></body></html>\n";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- plumbing ----
    /** Query parameters; a parameter without "=" counts as "", an absent one is not in the map. */
    static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                q.put(k, v);
            }
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }
}

// Stand-in for the meeting service's backend (one HTTPS server for all its hosts), for tests and the start command.
package stubs.backend;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

/**
 * Serves every host of the app's backend on 127.0.0.1:443 with one certificate. The app's fixed
 * https URLs reach it through settings only: -Djdk.net.hosts.file=target/stub-hosts maps the hosts
 * to 127.0.0.1 and -Djavax.net.ssl.trustStore=target/stub-truststore.p12 trusts the certificate
 * (both made by build/stub-tls.sh). The server reads its key from the system property
 * stub.keystore (default target/stub-keystore.p12, password stub.storepass, default changeit).
 *
 * <p>Every endpoint is a POST of a JSON body under /api/v1 answered with {code, msg, data}; the
 * uploaded images are served back by GET at the URL the upload returned.
 */
public final class BackendStub {

    public static final String HOST = "127.0.0.1";
    public static final int PORT = 443;
    private static final String PREFIX = "/api/v1";

    private static final BackendService SERVICE = new BackendService();
    private static HttpsServer sServer;

    private BackendStub() {
    }

    /** Starts the server; a second call while it runs does nothing. */
    public static synchronized void start() {
        if (sServer != null) {
            return;
        }
        try {
            HttpsServer server = HttpsServer.create(new InetSocketAddress(HOST, PORT), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            server.createContext("/", BackendStub::handle);
            server.setExecutor(Executors.newFixedThreadPool(8));
            server.start();
            sServer = server;
            BackendService.log("listening on https://" + HOST + ":" + PORT);
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in cannot start: " + e, e);
        }
    }

    /** The last sign-in or password-reset code sent to this mobile number or email address. */
    public static String lastCode(String mobileOrEmail) {
        return SERVICE.lastCode(mobileOrEmail);
    }

    /** Makes /version/check offer this build to older builds; build 0 means no newer version. */
    public static void setNewestVersion(int build, String versionName, String url, String desc) {
        SERVICE.setNewestVersion(build, versionName, url, desc);
    }

    /** A new QR code, as a device showing a login QR code would get it. */
    public static String newQrCode() {
        return SERVICE.newQrCode();
    }

    /** The uid that confirmed this QR code through /udb/login/qrcode/confirm, or 0. */
    public static long qrCodeConfirmedBy(String code) {
        return SERVICE.qrCodeConfirmedBy(code);
    }

    /**
     * Registers a meeting box (user type 1) in a tenant, as the box's own sign-up would; answers
     * its uid. The box has no mobile or email; its serial is its device name and passport.
     */
    public static long addDevice(int tenant, String serial) {
        return SERVICE.addDevice(tenant, serial);
    }

    /** A room (alias) as the meeting servers share it with the backend: what a join checks. */
    public static final class Room {
        /** "" for none. */
        public final String password;
        /** The room's admin (its owner unless one was set). */
        public final long adminUid;
        public final String name;

        Room(String code, String password, long adminUid, String name) {
            this.password = password == null ? "" : password;
            this.adminUid = adminUid;
            this.name = name == null ? "" : name;
        }
    }

    /** The room with this code as it is now, or null; the engine stand-in asks this at a join. */
    public static Room room(String code) {
        return SERVICE.room(code);
    }

    private static SSLContext sslContext() throws Exception {
        String path = System.getProperty("stub.keystore", "target/stub-keystore.p12");
        char[] password = System.getProperty("stub.storepass", "changeit").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(path)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String host = exchange.getRequestHeaders().getFirst("Host");
            host = host == null ? "localhost" : host.replaceFirst(":\\d+$", "");
            byte[] request = readAll(exchange.getRequestBody());
            if ("GET".equals(exchange.getRequestMethod()) && path.matches(PREFIX + "/file/image/\\d+/.*")) {
                long id = Long.parseLong(path.split("/")[5]);
                byte[] file = SERVICE.file(id);
                if (file == null) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, imageType(SERVICE.fileName(id)), file);
                }
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod()) || !path.startsWith(PREFIX + "/")) {
                sendEnvelope(exchange, 404, BackendService.NOT_FOUND, "no such endpoint", null);
                return;
            }
            JsonObject body;
            try {
                String text = new String(request, StandardCharsets.UTF_8).trim();
                body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                sendEnvelope(exchange, 200, BackendService.BAD_REQUEST, "body is not a JSON object", null);
                return;
            }
            BackendService.Reply reply = SERVICE.handle(path.substring(PREFIX.length()), body, host);
            if (reply == null) {
                BackendService.log("no endpoint for POST " + host + path);
                sendEnvelope(exchange, 404, BackendService.NOT_FOUND, "no such endpoint", null);
            } else {
                sendEnvelope(exchange, 200, reply.code, reply.msg, reply.data);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendEnvelope(exchange, 500, 500, "server error", null);
        } finally {
            exchange.close();
        }
    }

    private static void sendEnvelope(HttpExchange exchange, int status, int code, String msg, JsonElement data)
            throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        if (data != null) {
            envelope.add("data", data);
        }
        send(exchange, status, "application/json; charset=utf-8",
                envelope.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String imageType(String name) {
        String lower = name == null ? "" : name.toLowerCase();
        if (lower.endsWith(".png")) {
            return "image/png";
        }
        if (lower.endsWith(".gif")) {
            return "image/gif";
        }
        if (lower.endsWith(".webp")) {
            return "image/webp";
        }
        return "image/jpeg";
    }
}

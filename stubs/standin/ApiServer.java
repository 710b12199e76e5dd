// Stand-in for the app's licence server (the box/iptv API): it serves the same paths on this machine and always
// refuses, with a status from the app's own error list worked out from each request.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class ApiServer {
    static final String PREFIX = "/api/v1/box/iptv/";
    private final HttpServer server;

    private ApiServer(HttpServer server) {
        this.server = server;
    }

    public static ApiServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PREFIX, ApiServer::handle);
        server.start();
        return new ApiServer(server);
    }

    public void stop() {
        server.stop(0);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
        String sn = path.split("/")[0];
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        byte[] answer = ("{\"status\":" + status(sn, body) + "}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** -9997: the payload does not decrypt with the serial's key; -9998: it decrypts to no device of that serial;
     *  -2: no such serial; -4: a known form of serial, but no subscription is active on this server. */
    static int status(String sn, String body) {
        if (!body.isEmpty()) {
            JsonObject device;
            try {
                device = JsonParser.parseString(decrypt(sn, body)).getAsJsonObject();
            } catch (Exception e) {
                return e instanceof IllegalStateException || e.getClass().getName().startsWith("com.google.gson") ? -9998 : -9997;
            }
            if (!device.has("sn") || !sn.equals(device.get("sn").getAsString())) return -9998;
        }
        return sn.matches("[0-9A-Za-z]{16}") ? -4 : -2;
    }

    static String decrypt(String sn, String payload) throws Exception {
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(sn.getBytes(StandardCharsets.ISO_8859_1))) {
            md5.append(String.format("%02x", b & 0xff));
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(md5.substring(0, 16).getBytes(), "AES"),
                new IvParameterSpec(md5.substring(16, 32).getBytes()));
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(payload)), StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 13000);
        System.out.println("licence server stand-in on 127.0.0.1:" + (args.length > 0 ? args[0] : "13000"));
    }
}

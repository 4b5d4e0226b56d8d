/*
 * Runs an HTTP listener on a free loopback port on one daemon thread and handles one connection at
 * a time. handle reads the request line and headers into lastHeaders, then reads Content-Length
 * bytes of body. answer turns that body into a ClearKey JSON licence or a WVLIC text licence built
 * from the key map. A request that is not a POST, a body that fails to parse, or a request with no
 * matching key id gets a 403. close ends the accept loop.
 */
package licenseserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in: a DRM licence server (ClearKey and Widevine), which can't be had here. Serves HTTP on
 * 127.0.0.1 and answers licence requests for the keys it is given (key id -> key, base64url): a
 * ClearKey JSON request ({"kids":[..],"type":..}) gets {"keys":[{"kty":"oct","kid":..,"k":..}],"type":..},
 * a Widevine-style request ("WVREQ" lines, see mediadrm.DeviceMediaDrm) gets "WVLIC" lines with the
 * licence and playback durations it was set to. A request for no known key id is refused (403).
 * The headers of the last request are kept.
 */
public final class DrmLicenseServer implements AutoCloseable {
    private final Map<String, String> keys;
    private final ServerSocket serverSocket;
    private final Thread thread;
    public volatile long licenseSeconds = Long.MAX_VALUE;
    public volatile long playbackSeconds = Long.MAX_VALUE;
    public final Map<String, String> lastHeaders = new ConcurrentHashMap<>();

    public DrmLicenseServer(Map<String, String> keys) throws IOException {
        this.keys = new LinkedHashMap<>(keys);
        this.serverSocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        this.thread = new Thread(this::serve, "licence-server");
        this.thread.setDaemon(true);
        this.thread.start();
    }

    public String url() {
        return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/license";
    }

    private void serve() {
        while (!serverSocket.isClosed()) {
            try (Socket socket = serverSocket.accept()) {
                handle(socket);
            } catch (IOException e) {
                // closed, or a broken request: go on with the next one
            }
        }
    }

    private void handle(Socket socket) throws IOException {
        InputStream in = new BufferedInputStream(socket.getInputStream());
        String requestLine = readLine(in);
        if (requestLine == null) {
            return;
        }
        int length = 0;
        lastHeaders.clear();
        for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                String name = line.substring(0, colon).trim();
                String value = line.substring(colon + 1).trim();
                lastHeaders.put(name.toLowerCase(Locale.ROOT), value);
                if (name.equalsIgnoreCase("Content-Length")) {
                    length = Integer.parseInt(value);
                }
            }
        }
        byte[] body = in.readNBytes(length);
        int status = 200;
        byte[] answer;
        try {
            answer = requestLine.startsWith("POST ") ? answer(new String(body, StandardCharsets.UTF_8)) : null;
        } catch (Exception e) {
            answer = null;
        }
        if (answer == null) {
            status = 403;
            answer = "licence refused".getBytes(StandardCharsets.UTF_8);
        }
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Forbidden") + "\r\nContent-Length: " + answer.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(answer);
        out.flush();
    }

    /** The licence for a request body, or null to refuse it. */
    private byte[] answer(String request) throws Exception {
        if (request.startsWith("WVREQ")) {
            String type = "temporary";
            String[] kids = new String[0];
            for (String line : request.split("\n")) {
                if (line.startsWith("type=")) {
                    type = line.substring(5);
                } else if (line.startsWith("kids=") && line.length() > 5) {
                    kids = line.substring(5).split(",");
                }
            }
            StringBuilder licence = new StringBuilder("WVLIC\ntype=").append(type).append('\n');
            // Long.MAX_VALUE means unlimited, so the line is left out and the reader applies no
            // limit.
            if (licenseSeconds != Long.MAX_VALUE) {
                licence.append("license=").append(licenseSeconds).append('\n');
            }
            if (playbackSeconds != Long.MAX_VALUE) {
                licence.append("playback=").append(playbackSeconds).append('\n');
            }
            int known = 0;
            for (String kid : kids) {
                if (keys.containsKey(kid)) {
                    licence.append(kid).append(':').append(keys.get(kid)).append('\n');
                    known++;
                }
            }
            // A release request gets an answer even when none of its key ids is known.
            if (known == 0 && !type.equals("release")) {
                return null;
            }
            return licence.toString().getBytes(StandardCharsets.UTF_8);
        }
        JSONObject json = new JSONObject(request);
        JSONArray kids = json.getJSONArray("kids");
        JSONArray answerKeys = new JSONArray();
        for (int i = 0; i < kids.length(); i++) {
            String kid = kids.getString(i);
            if (keys.containsKey(kid)) {
                answerKeys.put(new JSONObject().put("kty", "oct").put("kid", kid).put("k", keys.get(kid)));
            }
        }
        if (answerKeys.length() == 0) {
            return null;
        }
        return new JSONObject().put("keys", answerKeys).put("type", json.optString("type", "temporary"))
                .toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.write(c);
            }
        }
        if (c == -1 && line.size() == 0) {
            return null;
        }
        return line.toString(StandardCharsets.US_ASCII.name());
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
    }
}

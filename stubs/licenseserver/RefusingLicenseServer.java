package licenseserver;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in: the licence server the player posts its licence call to. It listens on the loopback
 * address of this machine only, reads each HTTP POST (headers and body) and always answers 200 with
 * a refusal: {"status":"denied","message":...}. It grants nothing, whatever the request holds.
 * Start it with start(port) (0 picks a free port) and point the licensing URL at url().
 */
public final class RefusingLicenseServer implements Closeable {
    /** The message every answer carries. */
    public static final String MESSAGE = "The licence key was refused by the licence server.";

    private final ServerSocket serverSocket;
    private final Thread thread;
    private final List<String> bodies = Collections.synchronizedList(new ArrayList<>());

    private RefusingLicenseServer(ServerSocket serverSocket) {
        this.serverSocket = serverSocket;
        this.thread = new Thread(this::serve, "refusing-license-server");
        this.thread.setDaemon(true);
        this.thread.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port). */
    public static RefusingLicenseServer start(int port) throws IOException {
        return new RefusingLicenseServer(new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1")));
    }

    /** The URL to set as licensing URL. */
    public String url() {
        return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/licensing";
    }

    /** The request bodies received so far, in order. */
    public List<String> bodies() {
        synchronized (bodies) {
            return new ArrayList<>(bodies);
        }
    }

    private void serve() {
        while (!serverSocket.isClosed()) {
            try (Socket socket = serverSocket.accept()) {
                handle(socket);
            } catch (IOException e) {
                // closed, or one broken connection: go on with the next one
            }
        }
    }

    private void handle(Socket socket) throws IOException {
        InputStream in = socket.getInputStream();
        int contentLength = 0;
        String line;
        boolean first = true;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            if (first) {
                first = false;
                continue;
            }
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().toLowerCase(Locale.ROOT).equals("content-length")) {
                contentLength = Integer.parseInt(line.substring(colon + 1).trim());
            }
        }
        byte[] body = in.readNBytes(contentLength);
        bodies.add(new String(body, StandardCharsets.UTF_8));
        byte[] answer = ("{\"status\":\"denied\",\"message\":\"" + MESSAGE + "\"}").getBytes(StandardCharsets.UTF_8);
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + answer.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(answer);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            if (b == '\n') {
                break;
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        return b == -1 && line.size() == 0 ? null : line.toString(StandardCharsets.ISO_8859_1);
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
    }
}

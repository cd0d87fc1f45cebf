/*
 * Stand-in for the app's content server, which is outside code: a small HTTP server on loopback
 * that serves `content_version` and `all_contents` from the data files in stubs/content/, and the
 * lesson videos under `videos/`. `${server}` in all_contents.json becomes this server's address.
 * Run: java -cp target/classes contentserver.ContentServer [port] [data folder]
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class ContentServer {
    private final HttpServer server;
    private final Path data;

    public ContentServer(int port, Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address to give the app as its `content.server.url` setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        String type = "application/json";
        if (path.equals("/content_version") || path.equals("/all_contents")) {
            Path file = data.resolve(path.substring(1) + ".json");
            String text = Files.readString(file).replace("${server}", url().substring(0, url().length() - 1));
            body = text.getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/videos/") && !path.contains("..")) {
            Path file = data.resolve(path.substring(1));
            if (Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
                type = "video/mp4";
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/content");
        System.out.println("Content server at " + new ContentServer(port, data).url());
    }
}

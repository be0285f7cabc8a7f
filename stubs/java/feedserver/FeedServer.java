/*
 * Stand-in for the feed servers the app names (jsonblob.com, next.json-generator.com,
 * media-feed.example): a static file server on 127.0.0.1 that answers GET /HOST/PATH with the file
 * stubs/feeds/HOST/PATH. The app reaches it through AppController's "feed.server" setting, which
 * turns https://HOST/PATH into http://127.0.0.1:PORT/HOST/PATH.
 *
 * Run: java -cp target/classes feedserver.FeedServer stubs/feeds [PORT]
 */
package feedserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class FeedServer {
    private FeedServer() {
    }

    /**
     * Serves root on 127.0.0.1:port (0 picks a free port) until the server is stopped.
     */
    public static HttpServer start(final File root, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // Every request method gets the same file, so writes that jsonblob.com accepts, such as
        // PUT or POST, change nothing here.
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
                boolean found = file.isFile() && file.getPath().startsWith(root.getCanonicalPath() + File.separator);
                byte[] body = found ? Files.readAllBytes(file.toPath()) : "not found".getBytes("UTF-8");
                String name = file.getName();
                exchange.getResponseHeaders().set("Content-Type",
                        !found ? "text/plain" : name.endsWith(".png") ? "image/png" : "application/json");
                exchange.sendResponseHeaders(found ? 200 : 404, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        File root = new File(args.length > 0 ? args[0] : "stubs/feeds");
        HttpServer server = start(root, args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Serving " + root + " on http://127.0.0.1:" + server.getAddress().getPort());
    }
}

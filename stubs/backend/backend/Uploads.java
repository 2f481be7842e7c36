package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the app's backend: GET /uploads/&lt;name&gt; serves back the bytes of a file the
 * app uploaded (Store.uploads, e.g. an avatar from user/updateMyHeadimg); other names get 404.
 */
public class Uploads {
    private final Store store;

    public Uploads(Store store) {
        this.store = store;
    }

    public void serve(HttpExchange exchange) throws IOException {
        byte[] bytes;
        synchronized (store) {
            bytes = store.uploads.get(exchange.getRequestURI().getPath().substring("/uploads/".length()));
        }
        if (bytes == null || !exchange.getRequestMethod().equals("GET")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

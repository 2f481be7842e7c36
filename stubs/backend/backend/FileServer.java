package backend;

import com.sun.net.httpserver.HttpExchange;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the app's backend: the files its answers link to, as real bytes. GET
 * /files/&lt;name&gt;.png is a picture drawn for that name (covers "&lt;uuid&gt;.png", images
 * "&lt;uuid&gt;-N.png", "avatar-N.png", "background-N.png", "banner-N.png", "emoji-X.png"): one colour
 * per name with the name written on it. GET /download/&lt;path&gt; is a small zip archive holding a
 * README.txt that names the path (works to download, the app update); a work's file, under
 * /download/works/, also holds 64 KiB of data and goes out in 8 KiB pieces 40 ms apart, as over a
 * slow link, so that a download shows its progress. Each file is made once.
 */
public class FileServer {
    private final Map<String, byte[]> made = new ConcurrentHashMap<>();

    public void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] bytes = null;
        String type = null;
        if (path.startsWith("files/") && path.endsWith(".png") && path.length() > "files/.png".length()) {
            bytes = made.computeIfAbsent(path, p -> draw(p.substring("files/".length(), p.length() - ".png".length())));
            type = "image/png";
        } else if (path.startsWith("download/") && path.length() > "download/".length()) {
            bytes = made.computeIfAbsent(path, FileServer::zip);
            type = "application/zip";
        }
        if (bytes == null || !exchange.getRequestMethod().equals("GET")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        int piece = path.startsWith("download/works/") ? 8192 : Math.max(1, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            for (int from = 0; from < bytes.length; from += piece) {
                out.write(bytes, from, Math.min(piece, bytes.length - from));
                out.flush();
                if (piece < bytes.length) {
                    try {
                        Thread.sleep(40);
                    } catch (InterruptedException e) {
                        throw new IOException(e);
                    }
                }
            }
        }
    }

    private static byte[] draw(String name) {
        int width = 400, height = 300;
        if (name.startsWith("banner-") || name.startsWith("background-")) {
            width = 750;
        } else if (name.startsWith("avatar-")) {
            width = height = 160;
        } else if (name.startsWith("emoji-")) {
            width = height = 64;
        } else if (name.startsWith("draw-")) {
            height = 533;
        }
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.getHSBColor((name.hashCode() * 0x9E3779B9 >>> 16) / 65536f, 0.45f, name.startsWith("background-") ? 0.45f : 0.85f));//hash spread: near names, far colours; a header background dark under its white nickname
        g.fillRect(0, 0, width, height);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(10, Math.min(36, width / Math.max(6, name.length())))));
        int textWidth = g.getFontMetrics().stringWidth(name);
        g.drawString(name, (width - textWidth) / 2, height / 2 + g.getFont().getSize() / 3);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    private static byte[] zip(String path) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write(("Downloaded from the backend stand-in: " + path + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            if (path.startsWith("download/works/")) {//a work's file also holds its data: 64 KiB, more than one read
                byte[] data = new byte[64 * 1024];
                new Random(path.hashCode()).nextBytes(data);
                zip.putNextEntry(new ZipEntry("data.bin"));
                zip.write(data);
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}

/*
 * Stand-in for the app's content API, which cannot be reached from here: a small HTTP server on this
 * machine that serves the catalog (stories, sounds, goals, videos) from the bundled JSON files, and
 * the media files they name under /media/ from a folder, with the catalog's media addresses pointing
 * at itself. The app is pointed at it with the setting app.api.url (see the README).
 */
package unnamed;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class ContentServer {
    private ContentServer() {
    }

    /** Starts the server on the port (0: any free one) and gives its address, ending in "/". */
    public static String start(File catalog, File media, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        String address = "http://localhost:" + server.getAddress().getPort() + "/";
        String[][] files = {{"stories", "stories.json"}, {"sounds", "sounds.json"}, {"goals", "presets.json"}, {"videos", "videos.json"}};
        for (String[] file : files) {
            server.createContext("/" + file[0], exchange -> {
                String json = new String(Files.readAllBytes(new File(catalog, file[1]).toPath()), StandardCharsets.UTF_8);
                send(exchange, 200, json.replace("https://api.example/", address).getBytes(StandardCharsets.UTF_8));
            });
        }
        server.createContext("/media/", exchange -> {
            File found = new File(media, new File(exchange.getRequestURI().getPath()).getName());
            send(exchange, found.isFile() ? 200 : 404, found.isFile() ? Files.readAllBytes(found.toPath()) : new byte[0]);
        });
        server.start();
        return address;
    }

    private static void send(com.sun.net.httpserver.HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** java -cp target/classes unnamed.ContentServer [port]: serves src/main/res/raw and stubs/media. */
    public static void main(String[] args) throws IOException {
        System.out.println(start(new File("src/main/res/raw"), new File("stubs/media"), args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }
}

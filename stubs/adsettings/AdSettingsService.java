// Stand-in for the remote ad-settings service that Splash asks at launch: a small HTTP service on loopback.
package adsettings;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Answers {"message":[row]} when a value of the request's query names a package that has a file
 * "<package>.json" (the row) in the data folder, else {"message":[]}.
 */
public final class AdSettingsService {
    public static final File DATA = new File("stubs/adsettings");
    public final HttpServer server;

    public AdSettingsService(File dataFolder) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String rows = "";
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String value = URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "UTF-8");
                File row = new File(dataFolder, value + ".json");
                if (!value.isEmpty() && row.isFile()) {
                    rows = new String(Files.readAllBytes(row.toPath()), StandardCharsets.UTF_8).trim();
                }
            }
            byte[] body = ("{\"message\":[" + rows + "]}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        routeHttpsHere(server.getAddress().getPort());
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Sends every https request of this JVM to the given port on loopback, keeping path and query.
     * The JVM takes one stream handler factory only, so the port is read at each connection.
     */
    public static void routeHttpsHere(int port) {
        System.setProperty("adsettings.port", String.valueOf(port));
        try {
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    int to = Integer.parseInt(System.getProperty("adsettings.port"));
                    return new URL("http", "127.0.0.1", to, url.getFile()).openConnection();
                }
            });
        } catch (Error alreadySet) {
            // set by an earlier service of this JVM; it reads the port above
        }
    }
}

/*
 * Stand-in for the outside stats servers (studio.example, appstats.example, reports.example),
 * which cannot be reached from here. It runs on the loopback address, serves /stats/apps1.php
 * from apps1.json beside this file (and the apps' icons from the files beside it) and keeps every
 * URL-encoded form posted to it. start()
 * routes the code's https://*.example/... URLs to it for the run; the URLs themselves stay.
 */
package example.stats;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StatsServer {
    /** The system property that holds the port the .example hosts are sent to. */
    public static final String PORT = "example.stats.port";
    /** The data file the app list is served from. */
    public static final File APP_LIST = new File("stubs/example/stats/apps1.json");

    private final HttpServer server;
    private final List<String[]> posted = new ArrayList<>();
    private volatile String appList;

    private StatsServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on a free port and sends the code's https://*.example URLs to it. */
    public static StatsServer start() {
        try {
            StatsServer stats = new StatsServer(0);
            System.setProperty(PORT, String.valueOf(stats.server.getAddress().getPort()));
            install();
            return stats;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Installs, once per JVM, the URL handler that sends https on *.example hosts to
     * http://127.0.0.1:(property example.stats.port); other https URLs go the usual way.
     */
    public static synchronized void install() throws IOException {
        // Made before the factory is set, so it keeps the JDK's own https handler.
        final URL plain = new URL("https://127.0.0.1/");
        try {
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws IOException {
                    if (!u.getHost().endsWith(".example")) {
                        return new URL(plain, u.toExternalForm()).openConnection();
                    }
                    return new URL("http", "127.0.0.1", Integer.parseInt(System.getProperty(PORT)), u.getFile()).openConnection();
                }
            });
        } catch (Error alreadySet) {
            // Set earlier in this JVM (another test's sandbox): it reads the port property.
        }
    }

    /** The forms posted to path (e.g. "/stats/quote.php"), decoded, oldest first. */
    public List<Map<String, String>> posts(String path) {
        List<Map<String, String>> forms = new ArrayList<>();
        synchronized (posted) {
            for (String[] post : posted) {
                if (!post[0].equals(path)) {
                    continue;
                }
                Map<String, String> form = new LinkedHashMap<>();
                for (String pair : post[1].split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                    }
                }
                forms.add(form);
            }
        }
        return forms;
    }

    /** Serves json as /stats/apps1.php instead of the data file. */
    public void setAppList(String json) {
        appList = json;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        byte[] answer = new byte[0];
        int status = 200;
        if ("POST".equals(exchange.getRequestMethod())) {
            String form = new String(body, StandardCharsets.UTF_8);
            synchronized (posted) {
                posted.add(new String[] {path, form});
            }
            System.out.println("StatsServer: POST " + path + " " + form);
        } else if ("/stats/apps1.php".equals(path)) {
            String json = appList;
            answer = json != null ? json.getBytes(StandardCharsets.UTF_8) : Files.readAllBytes(APP_LIST.toPath());
        } else if (new File(APP_LIST.getParentFile(), new File(path).getName()).isFile()) {
            // Any other file of this folder, by its name (the app list's icons).
            answer = Files.readAllBytes(new File(APP_LIST.getParentFile(), new File(path).getName()).toPath());
        } else {
            status = 404;
        }
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** Starts it by hand: prints the port, then each posted form, until stopped. */
    public static void main(String[] args) {
        start();
        System.out.println("StatsServer on http://127.0.0.1:" + System.getProperty(PORT)
            + " (GET /stats/apps1.php; POST forms are printed)");
    }
}

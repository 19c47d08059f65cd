// Stand-in for the app's own server (RiajuClient's API host, the push-token host of
// GCMRegisterService and the host of the master data's voice and alarm files): a small HTTP
// server on loopback (the JDK's com.sun.net.httpserver) that answers from the files in data/ next
// to this class and keeps what was posted. README.md, "Stand-ins", tells the paths it serves.
package jp.co.norlerio.riaju.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {

    /** API paths and the data file each answers with; "{{server}}" in a file becomes url(). */
    private static final Map<String, String> ANSWERS = new HashMap<>();

    static {
        ANSWERS.put("GET /api/app_data/ad/2/2", "ad.json");
        ANSWERS.put("GET /api/app_data/other_ad/2/2", "other_ad.json");
        ANSWERS.put("GET /api/app_data/timeline_ad", "timeline_ad.json");
        ANSWERS.put("POST /api/installation", "installation.json");
        ANSWERS.put("POST /api/chapters/start", "chapters.json");
        ANSWERS.put("POST /api/chapters/again", "chapters.json");
        ANSWERS.put("POST /api/chapters/clear", "chapters.json");
        ANSWERS.put("POST /api/push_tokens", "push_tokens.json");
    }

    private static StandInServer shared;

    private final HttpServer server;
    private final File data;
    private final List<String> posted = Collections.synchronizedList(new ArrayList<>());

    /** Starts a server on loopback at the port (0: any free one). */
    public StandInServer(int port) throws IOException {
        data = dataDir();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * The server that tests and the app's start share: started once on a free loopback port, with
     * the app's server settings (infra.network.ServerSettings) pointed at it.
     */
    public static synchronized StandInServer start() throws IOException {
        if (shared == null) {
            shared = new StandInServer(0);
        }
        System.setProperty("riaju.base_url", shared.url());
        System.setProperty("riaju.push_token_url", shared.url() + "api/push_tokens");
        return shared;
    }

    /** Runs the server on the port given (default 8080) until the process ends. */
    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Server stand-in at " + server.url()
                + " (run with -Driaju.base_url=" + server.url()
                + " -Driaju.push_token_url=" + server.url() + "api/push_tokens)");
    }

    /** The base URL, "http://127.0.0.1:<port>/". */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    /** Every POST so far, oldest first, as "path body" (the form or JSON body as sent). */
    public List<String> posted() {
        synchronized (posted) {
            return new ArrayList<>(posted);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        if (method.equals("POST")) {
            posted.add(path + " " + new String(body, StandardCharsets.UTF_8));
        }
        String answer = ANSWERS.get(method + " " + path);
        File file = null;
        String type = "application/json; charset=utf-8";
        if (answer != null) {
            file = new File(data, answer);
        } else if (method.equals("GET") && path.matches("/(voice|alarm)/[\\w.-]+\\.ogg")) {
            file = new File(data, path.startsWith("/voice/") ? "voice.ogg" : "alarm.ogg");
            type = "audio/ogg";
        } else if (method.equals("GET") && path.matches("/images/[\\w.-]+\\.png")) {
            file = new File(data, "image.png");
            type = "image/png";
        }
        if (file == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        if (answer != null) {
            bytes = new String(bytes, StandardCharsets.UTF_8).replace("{{server}}", url()).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** stubs/jp/co/norlerio/riaju/server/data of the project whose target/classes holds this class. */
    private static File dataDir() {
        try {
            File file = new File(StandInServer.class.getResource("StandInServer.class").toURI());
            for (int up = 0; up < 8; up++) {
                file = file.getParentFile(); // .../server, riaju, norlerio, co, jp, classes, target, project
            }
            return new File(file, "stubs/jp/co/norlerio/riaju/server/data");
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }
}

// Stand-in for the app's own server (AppController.BASE_URL, AppConfig.installsUrl): settings, more apps and install counts on 127.0.0.1.
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves, from a JSON data file {"settings":{package:{...}}, "apps":[{id, appname, icon, applink}]}
 * whose icons lie beside it: POST my_apps/settings.php (app_packagename), my_apps/moreapp.php,
 * my_apps/icons/NAME and app_installs/installs.php?package_name=, which counts installs.
 */
public class AppServer {
    private final File dataFile;
    private final Map<String, Integer> installs = new HashMap<>();
    private HttpServer server;

    public AppServer(File dataFile) {
        this.dataFile = dataFile;
    }

    /** Starts on a free port and returns the base URL, ending with "/". */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/my_apps/settings.php", this::settings);
        server.createContext("/my_apps/moreapp.php", this::moreApps);
        server.createContext("/my_apps/icons/", this::icon);
        server.createContext("/app_installs/installs.php", this::install);
        server.start();
        return url();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized int installs(String packageName) {
        return installs.getOrDefault(packageName, 0);
    }

    private JSONObject data() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
    }

    private static Map<String, String> form(String query) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (query == null) return params;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                    URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    private void settings(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            String packageName = form(body.toString("UTF-8")).get("app_packagename");
            JSONObject settings = data().getJSONObject("settings").optJSONObject(String.valueOf(packageName));
            if (settings == null) send(exchange, 404, "text/plain", "no settings for " + packageName);
            else send(exchange, 200, "application/json", settings.toString());
        } catch (Exception e) {
            send(exchange, 500, "text/plain", e.toString());
        }
    }

    private void moreApps(HttpExchange exchange) throws IOException {
        try {
            JSONArray apps = data().getJSONArray("apps");
            JSONArray moreapp = new JSONArray();
            for (int i = 0; i < apps.length(); i++) {
                JSONObject app = apps.getJSONObject(i);
                moreapp.put(new JSONObject().put("id", app.getString("id"))
                        .put("appname", app.getString("appname"))
                        .put("appimage", url() + "my_apps/icons/" + app.getString("icon"))
                        .put("applink", app.getString("applink")));
            }
            send(exchange, 200, "application/json", new JSONObject().put("moreapp", moreapp).toString());
        } catch (Exception e) {
            send(exchange, 500, "text/plain", e.toString());
        }
    }

    private void icon(HttpExchange exchange) throws IOException {
        File file = new File(dataFile.getParentFile(), new File(exchange.getRequestURI().getPath()).getName());
        if (!file.isFile()) {
            send(exchange, 404, "text/plain", "no icon");
            return;
        }
        byte[] png = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(png);
        }
    }

    private void install(HttpExchange exchange) throws IOException {
        String packageName = form(exchange.getRequestURI().getRawQuery()).get("package_name");
        int count;
        synchronized (this) {
            count = installs.getOrDefault(packageName, 0) + 1;
            installs.put(packageName, count);
        }
        send(exchange, 200, "text/plain", String.valueOf(count));
    }

    private static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

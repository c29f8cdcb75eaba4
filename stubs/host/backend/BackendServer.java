/*
 * Stand-in for the company's server, which can't be had here. A small HTTP server on 127.0.0.1, at the port and
 * path of APIClient.BASE_URL, that serves every endpoint of APIServices from one seed file (seed.json beside this
 * file): sign-in with tokens, products, doctors, day counts, PWDS, content info and pages, and the reports and
 * emails that the app sends. Lists are those of the MP group in the path.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvaren.it.e_detailing.model.networkModel.APIClient;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {

    public static final String SEED = "stubs/host/backend/seed.json";

    private final JsonObject seed;
    private final HttpServer server;
    private final String apiPath;
    private final String origin;
    private final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final List<JsonObject> outbox = new ArrayList<>();

    private BackendServer() throws IOException {
        seed = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8)).getAsJsonObject();
        URI base = URI.create(APIClient.BASE_URL);
        apiPath = base.getPath();
        origin = "http://" + base.getHost() + ":" + base.getPort();
        server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, wrapper(false, e.toString()));
            }
        });
    }

    public static BackendServer start() throws IOException {
        BackendServer backend = new BackendServer();
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    /* the reports that PostDoctorFeedback stored */
    public synchronized List<JsonObject> reports() {
        return new ArrayList<>(reports);
    }

    /* the emails that PostEmailFromUser recorded */
    public synchronized List<JsonObject> outbox() {
        return new ArrayList<>(outbox);
    }

    /* signs a seed user in as the User endpoint does, and gives back what it answers */
    public JsonObject signIn(String userId) {
        for (JsonElement user : seed.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("Userid").getAsString().equals(userId)) {
                return issueToken(user.getAsJsonObject(), "", "");
            }
        }
        throw new IllegalArgumentException(userId);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/content/")) {
            content(exchange, path.substring("/content/".length()).split("/"));
            return;
        }
        if (!path.startsWith(apiPath)) {
            send(exchange, 404, wrapper(false, "Not found"));
            return;
        }
        String[] p = path.substring(apiPath.length()).split("/");
        String endpoint = p[0].equals("GetPWDS") ? "GetPWDS" : p[p.length - 1];
        if (endpoint.equals("User")) {
            login(exchange);
            return;
        }
        JsonObject user = tokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("userauthtoken")));
        if (user == null) {
            send(exchange, 401, wrapper(false, "User authentication failed"));
            return;
        }
        JsonObject answer = wrapper(true, "Success");
        switch (endpoint) {
            case "ProductList":
            case "GetSupProductList":
                JsonArray products = new JsonArray();
                for (JsonElement product : list("products", p[0])) {
                    JsonObject item = product.getAsJsonObject().deepCopy();
                    item.remove("Page");
                    products.add(item);
                }
                answer.add("Data", products);
                break;
            case "DoctorList":
                answer.add("Data", list("doctors", p[0]));
                break;
            case "GetDoctorCount":
                JsonArray counts = new JsonArray();
                JsonArray perDay = list("doctorCountPerDay", p[0]);
                for (int day = 1; day <= perDay.size(); day++) {
                    JsonObject count = new JsonObject();
                    count.addProperty("DayNumber", String.format("%02d", day));
                    count.addProperty("DoctorCount", perDay.get(day - 1).getAsString());
                    counts.add(count);
                }
                answer.add("Data", counts);
                break;
            case "GetPWDS":
                JsonObject data = new JsonObject();
                data.add("MasterList", list("pwds", p[1]));
                answer.add("Data", data);
                break;
            case "HtmlContent":
                answer.add("Data", contentInfo(p[0], p[1]));
                break;
            case "GetSupHtmlContent":
                answer.add("Data", contentInfo(p[0], p[2]));
                break;
            case "PostDoctorFeedback":
                JsonObject report = body(exchange);
                synchronized (this) {
                    reports.add(report);
                }
                JsonArray stored = new JsonArray();
                stored.add(report);
                answer.add("Data", stored);
                break;
            case "GetDoctorFeedback":
                JsonArray day = new JsonArray();
                for (JsonObject sent : reports()) {
                    if (p[0].equals(text(sent, "MPGoup")) && p[1].equals(text(sent, "Year"))
                            && p[2].equals(text(sent, "MonthNumber")) && p[3].equals(text(sent, "DayNumber"))) {
                        day.add(sent);
                    }
                }
                answer.add("Data", day);
                break;
            case "PostEmailFromUser":
                JsonObject email = body(exchange);
                synchronized (this) {
                    outbox.add(email);
                }
                answer.addProperty("Message", "Email sent to " + text(email, "Recipient"));
                break;
            default:
                send(exchange, 404, wrapper(false, "Not found"));
                return;
        }
        send(exchange, 200, answer);
    }

    private void login(HttpExchange exchange) throws IOException {
        JsonObject body = body(exchange);
        for (JsonElement element : seed.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("Userid").getAsString().equals(text(body, "Userid"))
                    && user.get("Password").getAsString().equals(text(body, "Password"))) {
                JsonObject answer = wrapper(true, "Login successful");
                JsonArray data = new JsonArray();
                data.add(issueToken(user, text(body, "Deviceid"), text(body, "Deviceinfo")));
                answer.add("Data", data);
                send(exchange, 200, answer);
                return;
            }
        }
        send(exchange, 401, wrapper(false, "Invalid User ID or password"));
    }

    private JsonObject issueToken(JsonObject seedUser, String deviceId, String deviceInfo) {
        JsonObject user = seedUser.deepCopy();
        user.remove("Password");
        String token = UUID.randomUUID().toString();
        user.addProperty("Usertoken", token);
        user.addProperty("Deviceid", deviceId);
        user.addProperty("Deviceinfo", deviceInfo);
        user.addProperty("LoginTime", String.valueOf(System.currentTimeMillis()));
        tokens.put(token, user);
        return user;
    }

    private JsonArray contentInfo(String group, String productCode) {
        JsonArray data = new JsonArray();
        JsonObject product = product(group, productCode);
        if (product != null && product.has("Page")) {
            String page = product.get("Page").getAsString();
            JsonObject info = new JsonObject();
            info.addProperty("ProductCode", productCode);
            info.addProperty("ProductName", product.get("ProductName").getAsString());
            info.addProperty("ContentVersion", "1");
            info.addProperty("PageCount", String.valueOf(page.split("class=\"slide\"", -1).length - 1));
            info.addProperty("URL", origin + "/content/" + group + "/" + productCode + "/index.html");
            info.addProperty("URLPdf", origin + "/content/" + group + "/" + productCode + "/brochure.pdf");
            data.add(info);
        }
        return data;
    }

    /* /content/<group>/<productCode>/index.html: the product's presentation page */
    private void content(HttpExchange exchange, String[] p) throws IOException {
        JsonObject product = p.length == 3 && p[2].equals("index.html") ? product(p[0], p[1]) : null;
        if (product == null || !product.has("Page")) {
            send(exchange, 404, wrapper(false, "Not found"));
            return;
        }
        byte[] page = product.get("Page").getAsString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, page.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(page);
        }
    }

    private JsonObject product(String group, String productCode) {
        for (JsonElement product : list("products", group)) {
            if (product.getAsJsonObject().get("ProductCode").getAsString().equals(productCode)) {
                return product.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray list(String name, String group) {
        JsonObject byGroup = seed.getAsJsonObject(name);
        return byGroup.has(group) ? byGroup.getAsJsonArray(group).deepCopy() : new JsonArray();
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    private static JsonObject body(HttpExchange exchange) {
        return new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static JsonObject wrapper(boolean status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Status", status);
        answer.addProperty("Message", message);
        answer.add("Data", new JsonArray());
        return answer;
    }

    private static void send(HttpExchange exchange, int code, JsonObject answer) throws IOException {
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

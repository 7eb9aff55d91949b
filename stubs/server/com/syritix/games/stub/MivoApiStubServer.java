/*
 * Each request goes through handle, which merges the query string and form body into one parameter
 * map, rewrites the app segment of an /apps/ path to a wildcard so that answer can switch on
 * method plus route, and finds the caller by the raw Authorization header. A branch fails by
 * throwing Refusal through require, and handle turns that into the given status with a JSON
 * message body. Users are indexed by email, token and Facebook token, and each new user must pass
 * through add so that token lookups find it. Because handle is synchronized, the in-memory maps
 * see one request at a time.
 */
package com.syritix.games.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's API server, which can't be had: a small working replacement (JDK only)
 * serving every path of MivoUserService and MivoPremiumService on loopback. Users, their tokens,
 * push registrations and payments live in memory; the known apps come from stubs/apps.txt.
 * /premium/register is a purchase: it answers 402 unpaid unless a test's own recordPayment call
 * has recorded a payment for that user and period.
 */
public class MivoApiStubServer implements HttpHandler {

    private static MivoApiStubServer shared;

    /** App name to {latest version, oldest version that need not update}. */
    private final Map<String, String[]> apps = new HashMap<>();
    private final Map<String, User> usersByEmail = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, User> usersByFacebookToken = new HashMap<>();
    /** User token and premium period id to the days paid for. */
    private final Map<String, Integer> payments = new HashMap<>();
    private int premiumCount;
    private HttpServer http;
    private int port;

    private static class User {
        final String email;
        final String password;
        final String token = UUID.randomUUID().toString();
        String snsRegistrationId;

        User(String email, String password) {
            this.email = email;
            this.password = password;
        }
    }

    private static class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public MivoApiStubServer() throws IOException {
        for (String line : Files.readAllLines(Paths.get("stubs/apps.txt"))) {
            String[] fields = line.trim().split("\\s+");
            if (!line.startsWith("#") && fields.length == 3) {
                apps.put(fields[0], new String[]{fields[1], fields[2]});
            }
        }
    }

    /**
     * One server for the whole JVM, since MivoAPICallManager keeps the endpoint it first read:
     * started on a free loopback port, with mivo.api.endpoint pointed at it.
     */
    public static synchronized MivoApiStubServer shared() throws IOException {
        if (shared == null) {
            shared = new MivoApiStubServer().start();
            System.setProperty("mivo.api.endpoint", "http://localhost:" + shared.port);
        }
        return shared;
    }

    /** Listens on the port it had before, or on a free one the first time. */
    public MivoApiStubServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this);
        http.start();
        port = http.getAddress().getPort();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** A test's own call: the user holding this token has paid for the period. */
    public synchronized void recordPayment(String token, int premiumPeriodId, int days) {
        payments.put(token + " " + premiumPeriodId, days);
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        form(exchange.getRequestURI().getRawQuery(), params);
        form(new String(exchange.getRequestBody().readAllBytes(), UTF_8), params);
        String path = exchange.getRequestURI().getPath();
        String route = exchange.getRequestMethod() + " " + path.replaceFirst("^/apps/[^/]+", "/apps/*");
        String app = path.startsWith("/apps/") ? path.split("/")[2] : null;
        User user = usersByToken.get(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
        int status = 200;
        CharSequence body;
        try {
            body = answer(route, app, params, user);
        } catch (Refusal refusal) {
            status = refusal.status;
            body = json("message", refusal.getMessage());
        }
        byte[] bytes = body.toString().getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private CharSequence answer(String route, String app, Map<String, String> params, User user) {
        String email = params.getOrDefault("email", "");
        String password = params.getOrDefault("password", "");
        switch (route) {
            case "GET /apps/*":
                require(apps.containsKey(app), 404, "unknown app");
                return data(json("name", app, "latest_version", apps.get(app)[0]));
            case "GET /apps/*/check-version": {
                require(apps.containsKey(app), 404, "unknown app");
                String version = params.getOrDefault("app_version", "");
                require(version.matches("\\d+(\\.\\d+)*"), 400, "app_version is required");
                String[] versions = apps.get(app);
                return data(json("force_update", compare(version, versions[1]) < 0, "latest_version", versions[0],
                        "is_up_to_date", compare(version, versions[0]) >= 0));
            }
            case "POST /users/register/email":
                require(!email.isEmpty() && !password.isEmpty(), 400, "email and password are required");
                require(!usersByEmail.containsKey(email), 409, "email already registered");
                User registered = add(new User(email, password));
                usersByEmail.put(email, registered);
                return userData(registered);
            case "POST /users/login/email": {
                User found = usersByEmail.get(email);
                require(found != null && found.password.equals(password), 401, "wrong email or password");
                return userData(found);
            }
            case "POST /users/forget-password":
                require(usersByEmail.containsKey(email), 404, "unknown email");
                return json("message", "password reset sent to " + email);
            case "POST /apps/*/login/facebook": {
                String token = params.getOrDefault("token", "");
                require(!token.isEmpty(), 400, "facebook token is required");
                return userData(usersByFacebookToken.computeIfAbsent(token, t -> add(new User(null, null))));
            }
            case "POST /apps/*/sns-register":
                require(user != null, 401, "invalid user token");
                user.snsRegistrationId = params.get("sns_registration_id");
                return data(json("sns_registration_id", user.snsRegistrationId, "device", params.get("device")));
            case "POST /premium/register": {
                require(user != null, 401, "invalid user token");
                String periodId = params.getOrDefault("premium_period_id", "");
                Integer days = payments.get(user.token + " " + periodId);
                require(days != null, 402, "unpaid");
                long now = System.currentTimeMillis() / 1000;
                return data(json("id", ++premiumCount, "start_date", now, "end_date", now + days * 86400L,
                        "premium_period", json("id", Integer.valueOf(periodId)), "created_at", now, "updated_at", now));
            }
        }
        throw new Refusal(404, "no such path");
    }

    private User add(User user) {
        usersByToken.put(user.token, user);
        return user;
    }

    private static StringBuilder userData(User user) {
        return data(json("email", user.email, "token", user.token));
    }

    private static void require(boolean ok, int status, String message) {
        if (!ok) {
            throw new Refusal(status, message);
        }
    }

    /** Compares dotted version numbers part by part, so 1.10 is newer than 1.9. */
    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static void form(String encoded, Map<String, String> into) {
        if (encoded == null) {
            return;
        }
        for (String pair : encoded.split("&")) {
            String[] keyValue = pair.split("=", 2);
            into.put(URLDecoder.decode(keyValue[0], UTF_8), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], UTF_8) : "");
        }
    }

    /** The body every model reads: its entries under "data". */
    private static StringBuilder data(StringBuilder entry) {
        return json("data", new StringBuilder("[").append(entry).append(']'));
    }

    /** A JSON object of keys and values; a StringBuilder value is JSON already. */
    private static StringBuilder json(Object... keysAndValues) {
        StringBuilder json = new StringBuilder("{");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            json.append(i == 0 ? "" : ",").append(quote(keysAndValues[i])).append(':').append(quote(keysAndValues[i + 1]));
        }
        return json.append('}');
    }

    private static Object quote(Object value) {
        return value instanceof String ? "\"" + ((String) value).replace("\\", "\\\\").replace("\"", "\\\"") + "\"" : value;
    }
}

package com.zenvezo.entsearch.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.ApiClient;

/**
 * Stand-in for the company data server (which can't be had): a small HTTP server on this machine that answers
 * enterprise/search, enterprise/query, enterprise/changerecord and enterprise/shareholder from a data file of
 * made-up companies (companies.json beside this class), in the envelope the app reads:
 * {"status":0,"msg":"ok","result":...}; a non-zero status with a message when a required parameter is
 * missing or nothing matches. Every answer is computed from the request.
 */
public final class CompanyDataServer {
    private static final Gson GSON = new Gson();
    private static CompanyDataServer appServer;

    private final HttpServer server;
    private final JsonArray companies;

    private CompanyDataServer(int port) throws IOException {
        try (InputStream in = CompanyDataServer.class.getResourceAsStream("companies.json")) {
            if (in == null) {
                throw new IOException("companies.json is not on the class path");
            }
            companies = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on {@code port} of 127.0.0.1 (0: any free port). */
    public static CompanyDataServer start(int port) throws IOException {
        CompanyDataServer s = new CompanyDataServer(port);
        s.server.start();
        return s;
    }

    /**
     * Starts the stand-in server once on a free local port and points the app's setting
     * ({@link ApiClient#BASE_URL_PROPERTY}) at it; returns the base URL. The start command and tests use it.
     */
    public static synchronized String startForApp() throws IOException {
        if (appServer == null) {
            appServer = start(0);
        }
        System.setProperty(ApiClient.BASE_URL_PROPERTY, appServer.baseUrl());
        return appServer.baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Runs the server on its own: {@code CompanyDataServer [port]} (default: the app's default port). */
    public static void main(String[] args) throws IOException {
        String defaultUrl = ApiClient.DEFAULT_BASE_URL;
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : Integer.parseInt(defaultUrl.replaceAll(".*:(\\d+)/?$", "$1"));
        System.out.println("Company data stand-in server at " + start(port).baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        JsonObject answer;
        try {
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
            if (!"GET".equals(exchange.getRequestMethod())) {
                code = 405;
                answer = envelope(405, "only GET is served", null);
            } else if (path.equals("enterprise/search")) {
                answer = search(query);
            } else if (path.equals("enterprise/query") || path.equals("enterprise/changerecord")
                    || path.equals("enterprise/shareholder")) {
                answer = companyAnswer(path, query);
            } else {
                code = 404;
                answer = envelope(404, "no such endpoint: " + path, null);
            }
        } catch (NumberFormatException e) {
            code = 400;
            answer = envelope(400, "not a number: " + e.getMessage(), null);
        }
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** enterprise/search: companies whose name, legal person or a number contains the keyword, one page of them. */
    private JsonObject search(Map<String, String> query) {
        String keyword = query.getOrDefault("keyword", "").trim();
        if (keyword.isEmpty()) {
            return envelope(201, "keyword is required", null);
        }
        int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        int pageSize = Math.max(1, Integer.parseInt(query.getOrDefault("pagesize", "10")));
        String needle = keyword.toLowerCase(Locale.ROOT);
        JsonArray hits = new JsonArray();
        for (JsonElement e : companies) {
            JsonObject c = e.getAsJsonObject();
            for (String field : new String[]{"name", "legalperson", "creditno", "regno", "orgno"}) {
                if (text(c, field).toLowerCase(Locale.ROOT).contains(needle)) {
                    hits.add(basic(c));
                    break;
                }
            }
        }
        if (hits.isEmpty()) {
            return envelope(202, "no company matches \"" + keyword + "\"", null);
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(hits.size(), page * pageSize); i++) {
            list.add(hits.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", hits.size());
        result.addProperty("keyword", keyword);
        result.add("list", list);
        return envelope(0, "ok", result);
    }

    /** enterprise/query, changerecord, shareholder: one company by company name, creditno, regno or orgno. */
    private JsonObject companyAnswer(String path, Map<String, String> query) {
        String[] keys = {"company", "creditno", "regno", "orgno"};
        String[] fields = {"name", "creditno", "regno", "orgno"};
        JsonObject company = null;
        boolean asked = false;
        for (int i = 0; i < keys.length && company == null; i++) {
            String wanted = query.getOrDefault(keys[i], "").trim();
            if (wanted.isEmpty()) {
                continue;
            }
            asked = true;
            for (JsonElement e : companies) {
                if (text(e.getAsJsonObject(), fields[i]).equalsIgnoreCase(wanted)) {
                    company = e.getAsJsonObject();
                    break;
                }
            }
        }
        if (!asked) {
            return envelope(201, "company, creditno, regno or orgno is required", null);
        }
        if (company == null) {
            return envelope(202, "no company matches the request", null);
        }
        JsonObject result = new JsonObject();
        if (path.endsWith("query")) {
            result.add("basic", basic(company));
        } else if (path.endsWith("changerecord")) {
            result.add("changerecord", array(company, "changerecords"));
        } else {
            result.add("shareholder", array(company, "shareholders"));
            result.add("executive", array(company, "executives"));
        }
        return envelope(0, "ok", result);
    }

    /** A company's registration data: every field but its lists. */
    private static JsonObject basic(JsonObject company) {
        JsonObject basic = new JsonObject();
        for (Map.Entry<String, JsonElement> field : company.entrySet()) {
            if (!field.getValue().isJsonArray()) {
                basic.add(field.getKey(), field.getValue());
            }
        }
        return basic;
    }

    private static JsonArray array(JsonObject company, String field) {
        return company.has(field) ? company.getAsJsonArray(field) : new JsonArray();
    }

    private static String text(JsonObject company, String field) {
        JsonElement value = company.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject envelope(int status, String msg, JsonElement result) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", status);
        envelope.addProperty("msg", msg);
        envelope.add("result", result);
        return envelope;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.put(key, value);
        }
        return query;
    }
}

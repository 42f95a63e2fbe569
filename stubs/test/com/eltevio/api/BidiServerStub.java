/*
 * Stand-in for the app's server, which can't be had here: a plain HTTP server on a loopback port
 * that routes on bidi?action=..., prints each request and answers with the reply envelope. It
 * issues udids and session ids, refuses a session it did not issue, and keeps posted replies.
 */
package com.eltevio.api;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BidiServerStub {
    private final HttpServer server;
    private final Set<String> sessions = new HashSet<>();
    private final List<Map<String, String>> replies = new ArrayList<>();

    public BidiServerStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + getPort() + "/";
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        boolean multipart = contentType != null && contentType.startsWith("multipart/");
        Map<String, String> fields = multipart ? partSizes(body, contentType) : parse(body);
        String path = exchange.getRequestURI().getPath();
        String action = path.equals("/bidi") ? query.get("action") : path;

        StringBuilder line = new StringBuilder(action);
        query.forEach((name, value) -> {
            if (name.startsWith("s_")) {
                line.append(' ').append(name).append('=').append(value);
            }
        });
        line.append(multipart ? " parts " : " fields ").append(fields);
        System.out.println("[server] " + line);

        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("ret", true);
        reply.put("msg", action);
        if (action.equals("comm/get_udid_info")) {
            reply.put("udid", fields.get("imei") + "-" + fields.get("android_id"));
        } else if (action.equals("comm/get_udid_session")) {
            String sessionId = UUID.randomUUID().toString();
            sessions.add(sessionId);
            reply.put("s_id", sessionId);
        } else if (!sessions.contains(query.get("s_id"))) {
            reply.put("ret", false);
            exchange.getResponseHeaders().set("auth_action", "login");
        } else if (action.equals("lbbs/new_reply_plus")) {
            Map<String, String> kept = new LinkedHashMap<>();
            kept.put("post_id", fields.get("post_id"));
            kept.put("uid", fields.get("uid"));
            kept.put("content", fields.get("content"));
            replies.add(kept);
        } else if (action.equals("lbbs/post_replys") || action.equals("lbbs/post_last_replys")) {
            List<Map<String, String>> data = new ArrayList<>();
            for (Map<String, String> kept : replies) {
                if (kept.get("post_id").equals(fields.get("post_id"))) {
                    data.add(kept);
                }
            }
            reply.put("data", data);
        }
        byte[] out = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    /** Name and value pairs of a query string or a form-encoded body. */
    private static Map<String, String> parse(String encoded) {
        Map<String, String> pairs = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return pairs;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            pairs.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return pairs;
    }

    /** Each part's name and its size in bytes. */
    private static Map<String, String> partSizes(String body, String contentType) {
        Map<String, String> sizes = new LinkedHashMap<>();
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        for (String part : body.split(boundary)) {
            int headersEnd = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (headersEnd < 0 || name < 0) {
                continue;
            }
            // The content runs from after the headers to the CRLF before the next boundary.
            sizes.put(part.substring(name + 6, part.indexOf('"', name + 6)), "" + (part.length() - headersEnd - 6));
        }
        return sizes;
    }
}

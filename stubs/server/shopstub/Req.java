// Stands in for the shop app's backend: one parsed request.
package shopstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A request as the handlers see it: the API path it matched, and its fields, read from the query
 * string and from the body whatever its encoding (JSON object as Retrofit's @Body map sends it,
 * form fields, or multipart parts, whose files are kept apart).
 */
public final class Req {

    /** A file part of a multipart body. */
    public static final class Part {
        public final String name, fileName, contentType;
        public final byte[] bytes;

        Part(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** The decoded request path, e.g. "/shopinter/business/accountLogin". */
    public final String path;
    /** The registered API path it matched, e.g. "business/accountLogin"; null when none did. */
    public final String api;
    /** The segments in front of the API path, e.g. "shopinter". */
    public final String prefix;
    /** The log-in token the app sends in the "token" header (LoginData.hander), or "". */
    public final String token;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final List<Part> files = new ArrayList<>();

    private Req(String path, String api, String prefix, String token) {
        this.path = path;
        this.api = api;
        this.prefix = prefix;
        this.token = token == null ? "" : token;
    }

    static Req parse(HttpExchange exchange, Set<String> apis) throws IOException, ApiException {
        String path = exchange.getRequestURI().getPath();
        // Trimmed segments: API.java declares "businessappversion/checkAppVersion " with a space.
        List<String> segments = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.trim().isEmpty()) segments.add(s.trim());
        }
        String api = null, prefix = "";
        for (int i = 0; i < segments.size(); i++) {
            String candidate = String.join("/", segments.subList(i, segments.size()));
            if (apis.contains(candidate)) {
                api = candidate;
                prefix = String.join("/", segments.subList(0, i));
                break;
            }
        }
        Req req = new Req(path, api, prefix, exchange.getRequestHeaders().getFirst("token"));
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) req.readForm(query);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (body.length == 0) {
            return req;
        }
        if (type.startsWith("multipart/")) {
            req.readMultipart(body, type);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            req.readForm(new String(body, StandardCharsets.UTF_8));
        } else {
            req.readJson(new String(body, StandardCharsets.UTF_8));
        }
        return req;
    }

    private void readForm(String form) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void readJson(String text) throws ApiException {
        if (text.trim().isEmpty()) return;
        JsonElement root;
        try {
            root = JsonParser.parseString(text);
        } catch (RuntimeException e) {
            throw new ApiException("请求格式错误");
        }
        if (!root.isJsonObject()) throw new ApiException("请求格式错误");
        for (Map.Entry<String, JsonElement> e : ((JsonObject) root).entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonNull()) continue;
            params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
    }

    private void readMultipart(byte[] body, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = type.substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int end = next - 2; // CRLF before the next delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > end) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, end));
            String name = null, fileName = null, contentType = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    contentType = line.substring(13).trim();
                }
            }
            if (fileName != null) {
                files.add(new Part(name, fileName, contentType, content));
            } else if (name != null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attribute(String header, String key) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** The backend the client's base path names (LoginData.loginType), or -1 when it names none. */
    public int backend() {
        for (String s : prefix.split("/")) {
            Integer kind = ShopServer.BACKENDS.get(s);
            if (kind != null) return kind;
        }
        return -1;
    }

    /** A field, or "" when absent. */
    public String str(String key) {
        String v = params.get(key);
        return v == null ? "" : v.trim();
    }

    /** A field that must be present and not blank. */
    public String need(String key) throws ApiException {
        String v = str(key);
        if (v.isEmpty()) throw new ApiException("缺少参数: " + key);
        return v;
    }

    /** A whole-number field, or def when absent. */
    public int integer(String key, int def) throws ApiException {
        String v = str(key);
        if (v.isEmpty()) return def;
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new ApiException("参数错误: " + key);
        }
    }

    /** The requested page, 1-based: nowPage or pageNum. */
    public int page() throws ApiException {
        int page = integer("nowPage", integer("pageNum", 1));
        return Math.max(page, 1);
    }

    /** The page size: pageSize, else the app's usual 10 rows. */
    public int pageSize() throws ApiException {
        int size = integer("pageSize", 10);
        return size > 0 ? size : 10;
    }
}

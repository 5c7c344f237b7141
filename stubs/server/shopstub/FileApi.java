// Stands in for the shop app's backend: the upload service and the picture host.
package shopstub;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uploads (newFile/uploadImages, file/uploadVoice) keep each file in memory under a new name
 * ("upload/3.png"), which the app later puts behind its picture host (…/images/NAME). GET
 * /images/NAME answers an uploaded file, or a picture of the seed shipped in stubs/server/images/.
 */
final class FileApi {
    private final ShopServer server;
    private final Map<String, byte[]> files = new HashMap<>();
    private int next = 1;

    FileApi(ShopServer server) {
        this.server = server;
    }

    void register() {
        server.route("newFile/uploadImages", this::uploadImages);
        server.route("file/uploadVoice", this::uploadVideo);
    }

    private String keep(Req.Part part) {
        String fileName = part.fileName == null ? "" : part.fileName;
        int dot = fileName.lastIndexOf('.');
        String name = "upload/" + (next++) + (dot >= 0 ? fileName.substring(dot).toLowerCase() : "");
        synchronized (files) {
            files.put(name, part.bytes);
        }
        return name;
    }

    private Object uploadImages(Req req) throws ApiException {
        if (req.files.isEmpty()) throw new ApiException("请选择图片");
        List<String> names = new ArrayList<>();
        for (Req.Part part : req.files) names.add(keep(part));
        return names;
    }

    private Object uploadVideo(Req req) throws ApiException {
        if (req.files.isEmpty()) throw new ApiException("请选择视频");
        List<Obj> list = new ArrayList<>();
        for (Req.Part part : req.files) {
            String name = keep(part);
            list.add(new Obj().with("path", name).with("name", part.fileName).with("state", "SUCCESS").with("msg", "上传成功"));
        }
        return list;
    }

    /** GET /images/NAME. */
    void servePicture(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().replaceFirst("^.*?/images/", "");
        byte[] bytes;
        synchronized (files) {
            bytes = files.get(name);
        }
        Path shipped = Path.of("stubs", "server", "images").resolve(name).normalize();
        if (bytes == null && shipped.startsWith(Path.of("stubs", "server", "images")) && Files.isRegularFile(shipped)) {
            bytes = Files.readAllBytes(shipped);
        }
        exchange.getRequestBody().readAllBytes();
        if (bytes == null) {
            server.log("GET /images/" + name + " -> not found");
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4" : "image/jpeg";
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

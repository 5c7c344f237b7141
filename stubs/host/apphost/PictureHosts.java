package apphost;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * Part of the Android host (not a test): the phone's way to the picture hosts that the code names
 * (http://oss.shop.example/ and the others, all under .example), which don't answer here. With the
 * setting picture.server (a base URL, e.g. http://127.0.0.1:8089/images/), a URL connection (Glide,
 * the app's own downloads) to such a host goes to that base plus the picture's path (a host that
 * keeps its pictures under /images/ by the path below it). The app's API clients go through OkHttp
 * and the shop.server setting instead.
 */
final class PictureHosts extends URLStreamHandler {
    static final String PROPERTY = "picture.server";

    /** URLs made before this handler is installed: new URLs made against them keep the JDK's own handler. */
    private final URL plainHttp;
    private final URL plainHttps;

    private PictureHosts() throws MalformedURLException {
        plainHttp = new URL("http://localhost/");
        plainHttps = new URL("https://localhost/");
    }

    /** Installs the handler for http and https in this JVM (once: a later call keeps the first). */
    static void install() throws MalformedURLException {
        PictureHosts handler = new PictureHosts();
        try {
            URL.setURLStreamHandlerFactory(protocol -> protocol.equals("http") || protocol.equals("https") ? handler : null);
        } catch (Error alreadySet) {
            // set by an earlier host in this JVM, which reads the same setting
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    protected URLConnection openConnection(URL u) throws IOException {
        String server = System.getProperty(PROPERTY);
        if (server != null && !server.isEmpty() && u.getHost().endsWith(".example")) {
            String path = u.getFile().startsWith("/images/") ? u.getFile().substring("/images".length()) : u.getFile();
            return new URL(plainHttp, server.replaceAll("/+$", "") + path).openConnection();
        }
        return new URL(u.getProtocol().equals("https") ? plainHttps : plainHttp, u.toString()).openConnection();
    }
}

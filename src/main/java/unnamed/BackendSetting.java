/*
 * Redirects HTTP and HTTPS traffic by installing a JVM-wide URL stream handler factory once at
 * startup. After that, every http or https URL created gets a Handler. Each connection it opens is
 * resolved by target, which reads the property at connection time. Backend hosts are rewritten
 * onto the configured base; all other URLs are rebuilt on the JDK handlers captured before
 * installation. URL objects made before install keep their JDK handlers and are never redirected.
 */
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.util.Locale;

/**
 * The one place that points the app at the backend replacement (stubs/server/BackendServer.java). When the
 * system property "talrotor.backend" is set (for example http://127.0.0.1:8089), every URL the code
 * opens on a backend host (any *.example host and api.postalpincode.in) is sent to that address with
 * its path and query kept. Unset, nothing is installed and the code's own URLs stand.
 */
public final class BackendSetting {
    public static final String PROPERTY = "talrotor.backend";

    private BackendSetting() {
    }

    public static void install() {
        String base = System.getProperty(PROPERTY);
        // A missing or blank property leaves URL handling untouched for the whole process.
        if (base == null || base.trim().isEmpty()) {
            return;
        }
        try {
            // Made before the factory exists, so they carry the JDK's own handlers.
            URL plainHttp = new URL("http://backend.invalid/");
            URL plainHttps = new URL("https://backend.invalid/");
            URL.setURLStreamHandlerFactory(new Factory(plainHttp, plainHttps));
        } catch (Error alreadyInstalled) {
            // A factory can be set once per JVM; a later Application in the same JVM keeps the first.
        } catch (IOException malformed) {
            // Cannot happen for the fixed probe URLs.
        }
    }

    /**
     * The host is lowercased first, so "shop.Example" matches. A null host becomes "" and never
     * matches.
     */
    static boolean isBackendHost(String host) {
        String h = host == null ? "" : host.toLowerCase(Locale.US);
        return h.endsWith(".example") || h.equals("api.postalpincode.in");
    }

    static final class Factory implements URLStreamHandlerFactory {
        final URL plainHttp;
        final URL plainHttps;

        Factory(URL plainHttp, URL plainHttps) {
            this.plainHttp = plainHttp;
            this.plainHttps = plainHttps;
        }

        @Override
        public URLStreamHandler createURLStreamHandler(String protocol) {
            // Returning null for other protocols lets Java fall back to its default handlers for
            // them.
            if ("http".equalsIgnoreCase(protocol) || "https".equalsIgnoreCase(protocol)) {
                return new Handler(this, protocol.toLowerCase(Locale.US));
            }
            return null;
        }
    }

    static final class Handler extends URLStreamHandler {
        final Factory factory;
        final String protocol;

        Handler(Factory factory, String protocol) {
            this.factory = factory;
            this.protocol = protocol;
        }

        // The replacement's address for a backend URL, else the URL itself on the JDK's handler.
        URL target(URL u) throws IOException {
            String base = System.getProperty(PROPERTY);
            // The property is read on every connection, so changing it at run time affects later
            // connections without reinstalling anything.
            if (base != null && !base.trim().isEmpty() && isBackendHost(u.getHost())) {
                String b = base.trim();
                while (b.endsWith("/")) {
                    b = b.substring(0, b.length() - 1);
                }
                String spec = b + u.getFile();
                // The base's scheme, not the original URL's, picks the context URL. When the
                // context has the same scheme as the spec, the new URL inherits that context's JDK
                // handler instead of going back through this factory and looping.
                return new URL(spec.regionMatches(true, 0, "https:", 0, 6) ? factory.plainHttps : factory.plainHttp, spec);
            }
            // Non-backend URLs are rebuilt on the JDK handler for their own scheme, so they
            // connect exactly as they would without the factory.
            return new URL("https".equals(protocol) ? factory.plainHttps : factory.plainHttp, u.toExternalForm());
        }

        @Override
        protected URLConnection openConnection(URL u) throws IOException {
            return target(u).openConnection();
        }

        @Override
        protected URLConnection openConnection(URL u, Proxy p) throws IOException {
            return target(u).openConnection(p);
        }

        @Override
        protected int getDefaultPort() {
            // Supplies the usual port for URLs that name none.
            return "https".equals(protocol) ? 443 : 80;
        }
    }
}

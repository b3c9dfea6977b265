// Stand-in for the payment host: an HTTPS server (TLS 1.2, its own certificate) on this machine.
package paymenthost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The payment host on this machine. The SDK's host names (mpos.site1.vendor.example, ...) reach it
 * through the JVM setting -Djdk.net.hosts.file=stubs/paymenthost/hosts (surefire, tools/start.sh);
 * its endpoints are those of the SDK's default configuration: site1 on port 8443, site2 on 8444.
 * It presents the certificate of a PKCS12 file beside this class (make-certs.sh): host.p12, the one
 * the app pins, or other.p12, one it does not.
 * <p>
 * Paths, all under /pos/ as the SDK's host templates build them:
 * <ul>
 * <li>GET getsdkconfig: the SDK endpoint configuration (both endpoints and the SHA-1 fingerprint
 * of this server's certificate).</li>
 * <li>POST any other path: answered by the {@link Route} registered for it, 404 when there is none,
 * 500 when the route throws.</li>
 * </ul>
 * Every 200 answer carries the header SIBS-SDKCONFIG-HASH, the SHA-256 (hex) of the configuration.
 * <p>
 * Another class adds the host's requests by registering a route for the path the native core
 * passes to callbackhost, before or while a server runs (routes are shared by all servers):
 * <pre>
 *     HostServer.route("somepath", (contentType, body) -&gt; answerBytes);
 * </pre>
 * The route gets the request's Content-Type and raw body (an octet-stream body is the binary
 * message) and returns the raw answer, sent back with the same Content-Type.
 * <p>
 * It runs in the process that starts it (paths from the working directory, the repository root);
 * a test or com.pos.mpos.Start starts it inside Robolectric, where its routes are registered too.
 * A test starts and stops it around its requests:
 * <pre>
 *     try (HostServer host = HostServer.start()) { ... }          // both endpoints, host.p12
 *     try (HostServer host = HostServer.start("other.p12", 8444)) { ... }
 * </pre>
 */
public final class HostServer implements AutoCloseable {

    /** Answers one POST path. */
    public interface Route {
        byte[] answer(String contentType, byte[] body) throws IOException;
    }

    public static final int[] PORTS = {8443, 8444};

    private static final Map<String, Route> ROUTES = new ConcurrentHashMap<>();

    private final List<HttpsServer> servers = new ArrayList<>();
    private final String config;
    private final String configHash;

    public static void route(String path, Route route) {
        ROUTES.put(path, route);
    }

    /** Both endpoints, with the pinned certificate. */
    public static HostServer start() throws Exception {
        return start("host.p12", PORTS);
    }

    /** The endpoints on the given ports, with the certificate of the given file beside this class. */
    public static HostServer start(String keyStoreFile, int... ports) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        char[] password = "paymenthost".toCharArray();
        try (InputStream in = new FileInputStream(new File("stubs/paymenthost", keyStoreFile))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        // The first provider's (Conscrypt under Robolectric, beside which the JDK's TLS can't start).
        SSLContext tls = SSLContext.getInstance("TLSv1.2");
        tls.init(keys.getKeyManagers(), null, null);
        byte[] certificate = keyStore.getCertificate("host").getEncoded();
        return new HostServer(tls, certificate, ports);
    }

    private HostServer(SSLContext tls, byte[] certificate, int[] ports) throws Exception {
        String fingerprint = HexFormat.ofDelimiter(":")
                .formatHex(MessageDigest.getInstance("SHA-1").digest(certificate));
        StringBuilder sites = new StringBuilder();
        for (int i = 0; i < PORTS.length; i++) {
            sites.append(i == 0 ? "" : ", ").append("{\"site\": \"site").append(i + 1)
                    .append("\", \"endpoints\": [{\"alias\": \"site").append(i + 1)
                    .append("\", \"weight\": \"1\", \"ports\": [{\"port\": \"").append(PORTS[i])
                    .append("\", \"weight\": \"1\"}]}]}");
        }
        config = "{\"serviceEndpoints\": {\"fingerprintList\": [\"" + fingerprint + "\"], \"siteList\": ["
                + sites + "]}}";
        configHash = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256")
                .digest(config.getBytes(StandardCharsets.UTF_8)));
        try {
            for (int port : ports) {
                HttpsServer server = HttpsServer.create(
                        new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
                server.setHttpsConfigurator(new HttpsConfigurator(tls) {
                    @Override
                    public void configure(HttpsParameters params) {
                        params.setProtocols(new String[]{"TLSv1.2"});
                    }
                });
                server.createContext("/pos/", this::handle);
                server.setExecutor(Executors.newCachedThreadPool(runnable -> {
                    Thread thread = new Thread(runnable, "payment-host-" + port);
                    thread.setDaemon(true);
                    return thread;
                }));
                server.start();
                servers.add(server);
            }
        } catch (IOException e) {
            close();
            throw e;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/pos/".length());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = exchange.getRequestBody().readAllBytes();
        byte[] answer;
        if (path.equals("getsdkconfig") && exchange.getRequestMethod().equals("GET")) {
            contentType = "application/json; charset=UTF-8";
            answer = config.getBytes(StandardCharsets.UTF_8);
        } else if (ROUTES.containsKey(path) && exchange.getRequestMethod().equals("POST")) {
            try {
                answer = ROUTES.get(path).answer(contentType, body);
            } catch (Exception e) {
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
                return;
            }
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        exchange.getResponseHeaders().set("SIBS-SDKCONFIG-HASH", configHash);
        exchange.sendResponseHeaders(200, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** The SDK endpoint configuration it serves. */
    public String configuration() {
        return config;
    }

    @Override
    public void close() {
        for (HttpsServer server : servers) {
            server.stop(0);
            ((ExecutorService) server.getExecutor()).shutdownNow();
        }
        servers.clear();
    }
}

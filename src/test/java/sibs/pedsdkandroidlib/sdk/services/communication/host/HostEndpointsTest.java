/*
 * Reaches HostServer instances started per test through AbstractPaymentProvider.callbackhost. It
 * posts via post, which registers a hosttest route that counts each served request and answers
 * with the body after answer to. The failover test starts only the port that RoundRobinManager
 * does not hold as current and expects the first post to fail and switch ports. The others check
 * that a damaged configuration file is replaced by the defaults, and that a server using other.p12
 * gets no request.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import mpos.core.FileStorage;
import paymenthost.HostServer;
import sibs.pedsdkandroidlib.framework.managers.HostConfigurationManager;
import sibs.pedsdkandroidlib.framework.payment.AbstractPaymentProvider;
import sibs.pedsdkandroidlib.framework.ped.Events.EventCode;

/**
 * The payment host as the started SDK reaches it (callbackhost, the host stand-in on this machine):
 * endpoint configuration, failover to the next endpoint, certificate pinning.
 */
@RunWith(RobolectricTestRunner.class)
public class HostEndpointsTest {

    private final AtomicInteger served = new AtomicInteger();

    private String post(String request) {
        HostServer.route("hosttest", (contentType, body) -> {
            served.incrementAndGet();
            return ("answer to " + new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
        });
        return AbstractPaymentProvider.callbackhost("hosttest", request, 5_000, "application/json");
    }

    @Test
    public void requestFailsOverToNextEndpointAndCompletionLoadsItsConfiguration() throws Exception {
        String current = RoundRobinManager.getPort();
        // The two ports are 8443 and 8444: current 8443 gives next 8444, and any other value gives
        // 8443.
        int next = current.equals("8443") ? 8444 : 8443;
        String hostConfig;
        // Only the other endpoint is up: a request fails on the current one and moves to the next.
        try (HostServer host = HostServer.start("host.p12", next)) {
            assertNotEquals("answer to ping", post("ping"));
            assertEquals(String.valueOf(next), RoundRobinManager.getPort());
            assertEquals("answer to ping", post("ping"));
            // The non-ASCII body café must come back unchanged, so request and answer both keep
            // UTF-8.
            assertEquals("answer to caf\u00e9", post("caf\u00e9"));

            // A payment's completion fetches getsdkconfig, the host's hash differing from the SDK's.
            AbstractPaymentProvider.callbackpayment(EventCode.COMPLETION, "{}");
            hostConfig = host.configuration();
        }
        // The stored configuration must not show serviceEndpoints in plain text, yet it must
        // decrypt to exactly what the host served.
        String saved = FileStorage.instance.loadFile("1N737tpjoENxNqw2");
        assertTrue(saved.length() > 0 && !saved.contains("serviceEndpoints"));
        assertEquals(hostConfig, HostConfigurationManager.getInstance().AESDecrypt(saved));
    }

    @Test
    public void damagedConfigurationFileGivesWayToTheDefaultEndpoints() {
        // The same file as above; damaged cannot be decrypted, so loading must fall back to the
        // default ports and rewrite the file with them.
        FileStorage.instance.saveFile("1N737tpjoENxNqw2", "damaged");
        HostConfigurationManager.startLoadingFirstSDKConfig();

        assertTrue(HostConfigurationManager.getHostPort().matches("8443|8444"));
        assertTrue(HostConfigurationManager.getInstance().AESDecrypt(
                FileStorage.instance.loadFile("1N737tpjoENxNqw2")).contains("serviceEndpoints"));
    }

    @Test
    public void certificateWhoseFingerprintIsNotPinnedIsRefused() throws Exception {
        try (HostServer host = HostServer.start("other.p12", HostServer.PORTS)) {
            assertNotEquals("answer to ping", post("ping"));
        }
        // served stays 0: no request ever reached the route.
        assertEquals(0, served.get());
    }
}

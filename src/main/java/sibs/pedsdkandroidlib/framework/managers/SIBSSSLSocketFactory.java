/*
 * Builds one process-wide TLS socket factory whose trust decision pins server certificates by
 * fingerprint. getInstance creates it once, reading the allowed fingerprints from
 * RoundRobinManager and installing an instance of this class as the only trust manager. Later
 * calls return the cached factory, so the fingerprint list is fixed at first use.
 * checkServerTrusted first tries to validate the chain against a keystore holding one bundled root
 * certificate, then accepts the connection only if a candidate certificate's SHA-1 fingerprint is
 * in the list. Client checks go to the platform's default trust managers.
 */
package sibs.pedsdkandroidlib.framework.managers;

import mpos.core.TlsOnlySocketFactory;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import sibs.pedsdkandroidlib.ApplicationLib;
import sibs.pedsdkandroidlib.R;
import sibs.pedsdkandroidlib.sdk.services.communication.host.RoundRobinManager;

public class SIBSSSLSocketFactory implements X509TrustManager {

    /**
     * Cached after the first successful getInstance; stays null if SSLContext setup throws, so the
     * next call tries again.
     */
    private static SSLSocketFactory sslSocketFactory = null;
    /**
     * Read by validateFingerprint on every handshake, but assigned only when the factory is built.
     */
    private static List<String> trustedFingerprintList = null;

    public static SSLSocketFactory getInstance() throws CertificateException {
        if (sslSocketFactory != null) {
            return sslSocketFactory;
        }

        trustedFingerprintList = RoundRobinManager.getFingerprintList();

        TrustManager[] trustManagers = {new SIBSSSLSocketFactory()};

        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered; a null SecureRandom selects
            // the default source.
            sslContext.init(null, trustManagers, null);
            sslSocketFactory = new TlsOnlySocketFactory(sslContext.getSocketFactory());
            return sslSocketFactory;
        } catch (KeyManagementException | NoSuchAlgorithmException e) {
            // Setup failures are wrapped so callers handle a single checked exception type.
            throw new CertificateException(e);
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {

        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance("X509");

            // A null KeyStore makes the factory use the platform's default trusted CAs.
            factory.init((KeyStore) null);

            // Every returned manager must accept the chain; the first rejection is rethrown as a
            // CertificateException.
            for (TrustManager manager : factory.getTrustManagers()) {
                ((X509TrustManager) manager).checkClientTrusted(chain, authType);
            }
        } catch (Exception e) {
            throw new CertificateException(e);
        }
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (chain == null) {
            throw new IllegalArgumentException("checkServerTrusted: X509Certificate array is null");
        }

        if (chain.length <= 0) {
            throw new IllegalArgumentException("checkServerTrusted: X509Certificate is empty");
        }

        boolean validFingerprint = false;
        boolean validChain = false;
        // Holds the last failure text, which is reported only if no fingerprint matches.
        String exceptionMessage = null;

        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance("X509");

            // The keystore holds only the bundled root, so chain validation succeeds only for
            // chains that lead to it.
            factory.init(loadLocalCertificatesKeyStore());

            TrustManager[] trustManagers = factory.getTrustManagers();

            for (TrustManager trustManager : trustManagers) {
                ((X509TrustManager) trustManager).checkServerTrusted(chain, authType);
            }
            // Reached only when all trust managers accepted the chain. A failure leaves it false
            // and records the message without rejecting the connection.
            validChain = true;
        } catch (Exception e) {
            exceptionMessage = e.toString();
        }

        // Without a chain to the local root CA only the presented server certificate itself can be pinned
        X509Certificate[] pinCandidates = validChain ? chain : new X509Certificate[]{chain[0]};

        // Stops at the first match. With a valid chain, a listed intermediate or root fingerprint
        // is enough; otherwise only the leaf is checked.
        for (X509Certificate cert : pinCandidates) {
            try {
                String fingerprint = generateFingerPrint(cert.getEncoded());
                validFingerprint = validateFingerprint(fingerprint);

                if (validFingerprint) {
                    break;
                }
            } catch (NoSuchAlgorithmException e) {
                exceptionMessage = e.toString();
            }
        }

        if (!validFingerprint) {
            // When the chain passed but no fingerprint matched, exceptionMessage is still null
            // here.
            throw new CertificateException(exceptionMessage);
        }
    }

    private String generateFingerPrint(byte[] bytes) throws NoSuchAlgorithmException {

        MessageDigest digest = MessageDigest.getInstance("SHA-1");
        byte[] der = digest.digest(bytes);

        // Room for two hex digits per byte plus one colon between bytes: a 20-byte SHA-1 digest
        // gives 20*2 + 19 = 59 characters.
        int sb_size = der.length * 2 + der.length - 1;
        StringBuilder sb = new StringBuilder(sb_size);

        for (int i = 0; i < der.length; i++) {
            der[i] = (byte) (der[i] & 0xFF);
            // %02x gives lowercase, zero-padded pairs, e.g. byte 0x0A becomes "0a", so the result
            // reads like "0a:1f:...".
            sb.append(String.format("%02x", der[i]));
            if (i < der.length - 1) {
                sb.append(':');
            }
        }

        return sb.toString();
    }

    private boolean validateFingerprint(String fingerprint) {
        return containsIgnoreCase(trustedFingerprintList, fingerprint);
    }

    private boolean containsIgnoreCase(List<String> list, String str) {
        for (String item : list) {
            // The match ignores case, so uppercase hex entries in the list still match the
            // lowercase output of generateFingerPrint.
            if (item.equalsIgnoreCase(str)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // No issuers are advertised; acceptance is decided entirely in the check methods.
        return new X509Certificate[0];
    }

    private KeyStore loadLocalCertificatesKeyStore() throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException {

        KeyStore keyStore = KeyStore.getInstance("BKS");
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        InputStream inputStream = ApplicationLib.getContext().getResources().openRawResource(R.raw.sbsrootca2);
        Certificate cert = certificateFactory.generateCertificate(inputStream);

        inputStream.close();
        // Loading with a null stream initialises an empty keystore, which must happen before
        // setCertificateEntry.
        keyStore.load(null, null);
        keyStore.setCertificateEntry("sbsrootca2", cert);
        return keyStore;
    }
}

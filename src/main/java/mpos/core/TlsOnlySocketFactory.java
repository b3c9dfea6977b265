/*
 * Wraps another SSLSocketFactory and limits each socket it returns to TLSv1.2. Every createSocket
 * overload asks the delegate for a socket and passes it through enableTls12, and cipher-suite
 * queries are answered by the delegate unchanged.
 */
package mpos.core;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TlsOnlySocketFactory extends SSLSocketFactory {

    /**
     * Performs the actual socket creation and supplies the cipher suites.
     */
    public final SSLSocketFactory delegate;

    public TlsOnlySocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    /**
     * Força TLSv1.2 em qualquer SSLSocket criado por este factory.
     */
    public static Socket enableTls12(Socket socket) {
        // A socket that is not an SSLSocket is returned unchanged.
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            // The array replaces the whole enabled list, so TLSv1.3 and older versions are turned
            // off as well.
            sslSocket.setEnabledProtocols(new String[]{"TLSv1.2"});
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over the existing socket s; autoClose decides whether closing the result also
        // closes s.
        return enableTls12(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTls12(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localAddress, int localPort)
            throws IOException {
        return enableTls12(delegate.createSocket(host, port, localAddress, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls12(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port,
                               InetAddress localAddress, int localPort) throws IOException {
        return enableTls12(delegate.createSocket(address, port, localAddress, localPort));
    }

    @Override
    public Socket createSocket() throws IOException {
        // Returns an unconnected socket; the protocol limit is set before it connects and
        // handshakes.
        return enableTls12(delegate.createSocket());
    }
}

// Stand-in for an external PED reached over TCP (a Wi-Fi PED), a device that can't be had: it
// listens on a free port of this machine's loopback address and answers each frame with its bytes.
package externalped;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class TcpPed implements Closeable {

    private final ServerSocket server;

    public TcpPed() throws IOException {
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "TcpPed");
        thread.setDaemon(true);
        thread.start();
    }

    public String getAddress() {
        return server.getInetAddress().getHostAddress();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** One link at a time, as a PED takes one terminal. */
    private void serve() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                InputStream in = socket.getInputStream();
                byte[] frame = new byte[2048];
                for (int n; (n = in.read(frame)) > 0; ) {
                    socket.getOutputStream().write(frame, 0, n);
                    socket.getOutputStream().flush();
                }
            } catch (IOException e) {
                // the link or the PED closed
            }
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}

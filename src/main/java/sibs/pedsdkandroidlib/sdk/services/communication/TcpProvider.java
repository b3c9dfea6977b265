/*
 * Connects to a network terminal over a plain TCP socket on a background thread and then moves raw
 * bytes over it. connect() starts a ConnectionThread that tries the stored address, then the
 * address with the network domain name appended, and reports through the ConnectionInterface
 * callbacks. read(), write(), disconnect() and isConnected() all act on the socket field that this
 * thread last assigned. Address and port come from the constructor or setDevice() and must be set
 * before connect().
 */
package sibs.pedsdkandroidlib.sdk.services.communication;

import connection.TcpConnection;

import device.PairedDevice;

import android.content.Context;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sibs.pedsdkandroidlib.ApplicationLib;
import sibs.pedsdkandroidlib.framework.helpers.modifiers.Transform;
import sibs.pedsdkandroidlib.framework.utils.Logging;
import sibs.pedsdkandroidlib.sdk.services.communication.host.WifiSearch;

public class TcpProvider implements TcpConnection {
    private String address;
    private int port;
    /**
     * volatile because the connection thread assigns it while caller threads read it in read,
     * write, disconnect and isConnected.
     */
    private volatile Socket socket;
    /**
     * Connect timeout in milliseconds, applied separately to each of the two connect attempts.
     */
    private static final int SOCKET_TIMEOUT = 2500;
    public TcpProvider(String address, int port) {
        this.address = address;
        this.port = port;
    }
    /**
     * Leaves address null and port 0; setDevice() must fill them before connect().
     */
    public TcpProvider() {

    }
    /**
     * Returns at once; the outcome arrives later through Connected or ConnectionError, called on
     * the new thread.
     */
    @Override
    public void connect(ConnectionInterface connection) {
        Logging.logw("MPOS", "connect " + this.address + ":" + this.port);
        new ConnectionThread(connection).start();
    }

    @Override
    public void disconnect() {
        try {
            Logging.logw("MPOS", "disconnect tcp socket");
            // Closing also makes a read blocked on another thread throw, which read() turns into
            // an empty array.
            if (this.socket != null) this.socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exception from the WifiSearch lookup is logged and an empty list is returned.
     */
    public List<PairedDevice> getDevices() {
        List<PairedDevice> list = new ArrayList<>();
        try {
            Context context = ApplicationLib.getContext();
            WifiSearch wp = WifiSearch.getInstance(context);
            list = wp.getListOfDevicesOnNetwork();
        } catch (Exception e) {
            Logging.logw("Ex TcpProvider", "getDevices\n " + e.getMessage());
        }
        return list;
    }

    /**
     * Socket.isConnected stays true once a socket has connected, even after close, so this can
     * report true after disconnect(); read and write also check isClosed.
     */
    public boolean isConnected() {
        return this.socket != null && this.socket.isConnected();
    }

    /**
     * size only goes to the log: a single InputStream.read fills at most 2048 bytes, blocking
     * until some data arrives, and returns exactly what came, so 37 received bytes give a 37-byte
     * array.
     */
    @Override
    public byte[] read(int size) {
        try {
            if (this.socket != null && !this.socket.isClosed() && this.socket.isConnected()) {
                Logging.logw("(MPOS) read", String.valueOf(size));
                InputStream input = this.socket.getInputStream();
                byte[] buffer = new byte[2048];
                int bytesRead = input.read(buffer);
                // At end of stream read returns -1, and Math.max turns that into an empty array
                // instead of a negative copy length.
                byte[] received = Arrays.copyOf(buffer, Math.max(bytesRead, 0));
                Logging.logw("MPOS", "(MPOS PED READ)" + Transform.toVaxFormat(received));
                return received;
            } else {
                Logging.logw("(MPOS) read", "Socket Closed");
                return new byte[0];
            }
        } catch (IOException | NullPointerException e) {
            Logging.logw("(MPOS) read", e.getMessage());
            e.printStackTrace();
        }
        // Reached after a logged IOException or NullPointerException, so errors also yield an
        // empty array.
        return new byte[0];
    }

    /**
     * Only copies the fields; the next connect() uses them, because the thread reads address and
     * port when it runs.
     */
    public void setDevice(PairedDevice device) {
        this.address = device.getAddress();
        this.port = device.getPort();
    }

    @Override
    public void changeContext(Context context) {
    }

    /**
     * Returns the full length once the bytes are flushed, or 0 if the socket is not open or any
     * exception occurs, null data included.
     */
    @Override
    public int write(byte[] data, int timeout) {
        try {
            if (this.socket != null && !this.socket.isClosed() && this.socket.isConnected()) {
                Logging.logw("(MPOS) write", Transform.toVaxFormat(data));
                // A fresh buffer wraps the socket stream on each call, and the flush below pushes
                // everything out before returning.
                BufferedOutputStream bis = new BufferedOutputStream(this.socket.getOutputStream());

                bis.write(data, 0, data.length);
                bis.flush();
                return data.length;
            } else {
                Logging.logw("(MPOS) write", "Socket Closed");
            }
        } catch (Exception e) {
            Logging.logw("(MPOS) write", e.getMessage());
            e.printStackTrace();
        }
        return 0;
    }



    /**
     * Runs one two-attempt sequence per connect(), assigning a new Socket to the outer field on
     * each attempt.
     */
    public class ConnectionThread extends Thread {
        public ConnectionInterface connection;
        public ConnectionThread(ConnectionInterface connection) {
            this.connection = connection;
        }
        @Override
        public void run() {
            try {
                Logging.logw("CONNECTION ATTEMPT 1 TO:", TcpProvider.this.address);
                // A name lookup failure here is an IOException too, so it also falls through to
                // the domain-name retry.
                InetAddress ip = InetAddress.getByName(TcpProvider.this.address);
                TcpProvider.this.socket = new Socket();
                TcpProvider.this.socket.connect(new InetSocketAddress(ip, TcpProvider.this.port), SOCKET_TIMEOUT);
                Logging.logw("MPOS", "socket connected");
                try {
                    // Waits 1500 ms after the connect succeeds before reporting Connected.
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    this.connection.ConnectionError();
                }
                this.connection.Connected();
            } catch (IOException e) {
                Logging.logw("ConnectThread", "Ex " + e.getMessage());
                // Retry with the network's domain name appended to the address
                try {
                    // The domain text is appended directly to the address, with no separator added
                    // here.
                    String newAddress = TcpProvider.this.address + WifiSearch.getDomainName();
                    Logging.logw("CONNECTION ATTEMPT 2 TO:", newAddress);
                    InetAddress ip2 = InetAddress.getByName(newAddress);
                    TcpProvider.this.socket = new Socket();
                    TcpProvider.this.socket.connect(new InetSocketAddress(ip2, TcpProvider.this.port), SOCKET_TIMEOUT);
                    Logging.logw("MPOS", "socket connected");
                    try {
                        Thread.sleep(1500);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                        this.connection.ConnectionError();
                    }
                    this.connection.Connected();
                } catch (IOException es) {
                    try {
                        // Only a socket that got connected is closed before ConnectionError is
                        // reported.
                        if (TcpProvider.this.socket != null && TcpProvider.this.socket.isConnected()) {
                            TcpProvider.this.socket.close();
                            Logging.logw("MPOS", "socket was closed");
                        }
                    } catch (Exception ex) {
                        Logging.logw("MPOS", ex.getMessage());
                    }
                    this.connection.ConnectionError();
                }
            }
        }
    }
}

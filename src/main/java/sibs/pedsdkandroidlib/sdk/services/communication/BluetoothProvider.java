package sibs.pedsdkandroidlib.sdk.services.communication;

import channel.CommunicationChannel;

import errors.BluetoothUnavailableException;
import errors.CommunicationException;

import device.ConnectionType;
import device.PairedDevice;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import sibs.pedsdkandroidlib.ApplicationLib;
import sibs.pedsdkandroidlib.framework.helpers.logs.Log;
import sibs.pedsdkandroidlib.framework.helpers.modifiers.HexHelper;
import sibs.pedsdkandroidlib.framework.helpers.modifiers.Transform;
import sibs.pedsdkandroidlib.framework.utils.Logging;
import sibs.pedsdkandroidlib.sdk.ped.PedFactory;

/**
 * Bluetooth channel to a paired PED. It lists the paired known PEDs, opens an RFCOMM socket with
 * up to three attempts, and moves raw bytes over it.
 */
public class BluetoothProvider implements CommunicationChannel {

    /**
     * Serial Port Profile UUID, used for the RFCOMM socket.
     */
    private static final UUID RFCOMM_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothDevice btDevice;
    private boolean connected = false;
    private PairedDevice device;
    private final List<PairedDevice> devices = new ArrayList<>();
    private BluetoothSocket socket;
    private BluetoothA2dp mProxy;
    private volatile ConnectThread mConnectThread;
    private ConnectedThread mConnectedThread;
    private ConnectionInterface mBluetoothConnected;
    private BluetoothDevice mmDevice;
    private BluetoothGatt gatt;
    private int mState;
    private int retries = 0;
    private static final int STATE_CONNECTING = 2; // now initiating an outgoing connection

    /**
     * Static, so a cancel through any instance stops the retry loop of every ConnectThread.
     */
    private static boolean forceCancel;

    public BluetoothProvider() {
        this.mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (this.mBluetoothAdapter != null) {
            // Field initialisers run before this body, so mProfileListener is already set here.
            // The A2DP proxy arrives later through that listener, and mProxy stays null until
            // then.
            this.mBluetoothAdapter.getProfileProxy(ApplicationLib.getContext(), mProfileListener, BluetoothProfile.A2DP);
        }
    }

    /**
     * Listener que detecta a coneção do Bluetooth
     */
    private final BluetoothProfile.ServiceListener mProfileListener = new BluetoothProfile.ServiceListener() {

        /**
         * Assim que se conecta o serviço guarda o perfil
         */
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            if (profile == BluetoothProfile.A2DP) {
                mProxy = (BluetoothA2dp) proxy;
            }
        }

        /**
         * Assim que o Bluetooth se desliga o perfil é
         * passado para nullo
         **/
        @Override
        public void onServiceDisconnected(int profile) {
            if (profile == BluetoothProfile.A2DP) {
                mProxy = null;
            }
        }
    };

    /**
     * Reinicia o adaptador bluetooth e abre uma thread de conexão com o dispositivo
     */
    private synchronized void connectDevice(BluetoothDevice device, ConnectionInterface device_connection)
    {

        Logging.logw("--connectDevice", "connectDeviceconnectDeviceconnectDeviceconnectDevice");
        // Drop any thread attempting to make a connection
        if(mState == STATE_CONNECTING) {
            if (mConnectThread != null) {
                mConnectThread = null;
            }
        }

        // The adapter is cycled off and then on, each step the system accepts waited for by
        // polling its state, before the new thread is built. Both waits block the caller.
        if (mBluetoothAdapter.disable()) {
            while (mBluetoothAdapter.getState() != BluetoothAdapter.STATE_OFF) {
            }
        }
        if (mBluetoothAdapter.enable()) {
            while (mBluetoothAdapter.getState() != BluetoothAdapter.STATE_ON) {
            }
        }


        // Start the thread to connect with the given device
        mConnectThread = new ConnectThread(device, device_connection);
        mConnectThread.start();
        // The state is set after start, so the new thread may already be running when the state
        // reads connecting.
        setState(STATE_CONNECTING);

    }

    /**
     * Log.
     *
     * @param prefix the prefix
     * @param msg    the msg
     */
    private void log(String prefix, byte[] msg) {
        log(prefix, HexHelper.toHexString(msg));
    }

    /**
     * Log.
     *
     * @param prefix the prefix
     * @param msg    the msg
     */
    private void log(String prefix, String msg) {
        boolean translate = false;

        // Hex messages are marked for translation only when the device name contains "Spire",
        // matched case-sensitively here.
        if (HexHelper.isHex(msg)) {
            translate = btDevice.getName().contains("Spire");
        }

        Log.log(prefix, btDevice.getName(), msg, translate);
    }


    /**
     * Serve apenas para setar o estado no processo de conexão bluetooth
     *
     * @param state the state
     **/
    private synchronized void setState(int state) {
        mState = state;
    }

    /**
     * My connected thread.
     */
    public class ConnectedThread extends Thread {

    }

    /**
     * Thread que tenta estabelecer a conexão bluetooth com o dispositivo,
     * repetindo a tentativa enquanto não for cancelada.
     * Serve para comunicação bluetooth
     */
    public class ConnectThread extends Thread {
        /**
         * On the first connection state change while active, a reliable write is begun and
         * executed. Active is then cleared, so later changes do nothing.
         */
        public final BluetoothGattCallback gattCallback =
                new BluetoothGattCallback() {
                    @Override
                    public void onConnectionStateChange(BluetoothGatt gatt, int status,
                                                        int newState) {
                        super.onConnectionStateChange(gatt, status, newState);
                        if (isActive()) {
                            gatt.connect();
                            gatt.beginReliableWrite();
                            gatt.executeReliableWrite();
                            setActive(false);
                        }
                    }
                };

        public boolean active;

        /**
         * Instancia uma thread para a conexão bluetooth
         *
         * @param mmDevice set do device selecionado pelo utilizador
         * @param c        interface de callback da conexão
         */

        public ConnectThread(BluetoothDevice mmDevice, ConnectionInterface c) {
            // This setup runs on the caller's thread. It clears forceCancel, stops discovery,
            // waits 500 ms, closes any old socket, builds a new one and starts GATT with
            // autoConnect.
            active = true;
            forceCancel = false;
            Logging.logw("forceCancel", "falsefalsefalsefalsefalsefalsefalsefalse");
            BluetoothProvider.this.mmDevice = mmDevice;
            mBluetoothConnected = c;

            mBluetoothAdapter.cancelDiscovery();
            try {
                Thread.sleep(500);
                if (socket != null) {
                    socket.close();
                    socket = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If socket creation fails, socket stays null. The connect in run then throws and
            // counts as a failed attempt.
            createSocket();

            gatt = mmDevice.connectGatt(ApplicationLib.getContext(), true, gattCallback);
        }

        /**
         * Instancia socket cliente
         */
        public final void createSocket() {
            try {
                socket = mmDevice.createInsecureRfcommSocketToServiceRecord(RFCOMM_UUID);
            } catch (IOException e) {
                Logging.logw("MPOS 10", e.getMessage());
                // A creation failure reports ConnectionError at once, and run may report again
                // later.
                mBluetoothConnected.ConnectionError();
            }
        }

        /**
         * Run.
         */
        @Override
        public void run() {

            // Ends on success, on a non-bonded or unconnected result, on the third failure, when
            // forceCancel is set, or when a later connect has dropped this thread. With retries
            // starting at 0 there are at most three attempts, with 2 s between them.
            while (mConnectThread == this) {
                try {
                    Logging.logw("MPOS 11", "  " + forceCancel);
                    socket.connect();


                    // Success needs the remote device to be bonded and the socket to be connected.
                    // Anything else reports an error and ends the loop without a retry.
                    if (socket != null && socket.getRemoteDevice().getBondState() == BluetoothDevice.BOND_BONDED && socket.isConnected()) {
                        connected = true;
                        if (mmDevice != null) {
                            Logging.logw("MPOS 12", "(ConnectThread - RUN)Init thread connected to device " + mmDevice.getAddress());
                        }
                        mBluetoothConnected.Connected();
                    } else {
                        mBluetoothConnected.ConnectionError();
                    }
                    break;


                } catch (Exception e) {
                    if (e.getMessage() != null) {
                        Logging.logw("MPOS 13", e.getMessage());
                    }
                    // A dropped thread leaves the shared socket to the thread that replaced it.
                    if (mConnectThread != this) {
                        break;
                    }

                    // On the third failure the channel is torn down and the error is reported, but
                    // only if the socket is not connected.
                    if (retries == 2) {
                        try {
                            if (socket != null) {
                                if (!socket.isConnected()) {
                                    disconnect();
                                    BluetoothProvider.this.mBluetoothConnected.ConnectionError();
                                }
                            }


                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        break;
                    } else {

                        // Before a retry, any GATT link and the old socket with its streams are
                        // closed, then a fresh socket is created.
                        try {
                            if (gatt != null) {
                                gatt.abortReliableWrite();
                                gatt.close();
                                gatt.disconnect();
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }


                        try {
                            if (socket != null) {
                                if (socket.getOutputStream() != null)
                                    socket.getOutputStream().close();
                                if (socket.getInputStream() != null)
                                    socket.getInputStream().close();
                                socket.close();
                                socket = null;
                            }
                            createSocket();
                            retries++;
                            // The 2 s wait is skipped if the thread was interrupted.
                            if (!isInterrupted()) {
                                Thread.sleep(2000);
                            }

                            // A disconnect during the wait sets forceCancel and ends the loop
                            // here.
                            if (forceCancel)
                                break;

                        } catch (Exception e1) {
                            e1.printStackTrace();
                            if (forceCancel)
                                break;
                        }
                    }
                }
            }

            Logging.logw("MPOS 11.5", " after while " + forceCancel);
        }


        /**
         * Does nothing. The loop stops only through forceCancel or its own exits.
         */
        public void cancel() {
        }

        /**
         * Is active boolean.
         *
         * @return the boolean
         */
        public boolean isActive() {
            return active;
        }

        /**
         * Sets active.
         *
         * @param active the active
         */
        public boolean setActive(boolean active) {
            this.active = active;
            return active;
        }
    }


    /**
     ****************************************************************************************************
     * Chamando este método é efetuada a conexão com o PED bluetooth
     *
     * @param c callback da conexão
     ****************************************************************************************************
     */
    @Override
    public void connect(ConnectionInterface c) {
        Logging.logw("MPOS 0", (new Date()).toString());

        //associação da variavel local com a variavel global, serve de callback no ConnectThread
        retries = 0;
        mBluetoothConnected = c;
        mBluetoothAdapter.cancelDiscovery();

        // setDevice must be called first, or this reports ConnectionError.
        if (devices == null || device == null) {
            Logging.logw("MPOS 1", "(CONNECT)Don't have remotedevice");
            c.ConnectionError();
            return;
        }

        try {
            // Waits 200 ms after cancelling discovery. An interrupt is only printed and the
            // connect goes on.
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // btDevice is also where log() reads the device name.
        btDevice = mBluetoothAdapter.getRemoteDevice(device.getAddress());

        if (btDevice != null) {
            connectDevice(btDevice, c);
            Logging.logw("MPOS 2", "(CONNECT)Get remote device " + btDevice.getAddress());
        } else {
            c.ConnectionError();
            Logging.logw("MPOS 3", "(CONNECT)Don't have remotedevice");
        }
    }

    /**
     ****************************************************************************************************
     * Termina a conexão bluetooth e cancela novas tentativas de conexão
     ****************************************************************************************************
     */
    @Override
    public void disconnect() {
        Logging.logw("DISCONNECT", "DISCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCC");

        // Marks the channel down and sets forceCancel before closing, so a running connect thread
        // stops at its next check.
        connected = false;

        setForceCancel(true);
        retries = 3;
        if (socket != null) {
            try {
                //flush and close OutputStream
                socket.getOutputStream().flush();
                //close input and output stream
                socket.getOutputStream().close();
                socket.getInputStream().close();

                socket.close();

                // Polls until the socket no longer reports connected.
                while (socket.isConnected()) {
                }
                Logging.logw("socket ", "after isconnected while");
                socket = null;

                // Any exception here, including a null gatt, is caught and logged, and socket has
                // already been cleared.
                gatt.abortReliableWrite();
                gatt.close();
                gatt.disconnect();
                gatt = null;

            } catch (Exception e) {
                Logging.logw("MPOS 4", e.getMessage());
            }
        }


        if (mConnectThread != null) {
            mConnectThread.cancel();
        }
    }

    /**
     * Sets force cancel.
     *
     * @param forceCancel the force cancel
     */
    public void setForceCancel(boolean forceCancel) {
        // Writes the static flag, so the change affects all instances.
        this.forceCancel = forceCancel;
        Logging.logw("forceCancel", "truetruetruetruetruetrue");
    }

    /**
     * Write int.
     *
     * @param buffer  the buffer
     * @param timeout the timeout
     * @return the int
     */
    @Override
    public int write(byte[] buffer, int timeout) {
        OutputStream outputStream;

        // Returns 0 with no socket or buffer. Otherwise it returns the full length once written
        // and flushed, or 0 on an IOException.
        if (socket == null || buffer == null)
            return 0;

        try {

            Logging.logw("MPOS 5", "(MPOS PED WRITE)"+Transform.toVaxFormat(buffer));

            outputStream = socket.getOutputStream();
            if (outputStream != null) {
                outputStream.write(buffer);
                outputStream.flush();
                return buffer.length;
            } else {
                return 0;
            }
        } catch (IOException e) {
            if(e.getMessage().equalsIgnoreCase("Broken pipe")){
                Logging.logw("MPOS 6","houve uma alteração de chaves, necessário fazer o pair e unpair do device, reiniciando assim a compra quando isto acontece, devolve um errocoloque o ped visivel para ser possivel fazer o pair e unpair do mesmo, reinice a compra apos esse processo");
            }
            Logging.logw("MPOS 7", "(WRITE)ERROR Get outputStream to write connection with device");
        }

        return 0;
    }

    /**
     ****************************************************************************************************
     * Lista os dispositivos emparelhados que são PEDs conhecidos
     *
     * @return lista de dispositivos
     ****************************************************************************************************
     */
    public List<PairedDevice> getDevices() throws BluetoothUnavailableException, CommunicationException {
        if (mBluetoothAdapter == null) {
            throw new BluetoothUnavailableException();
        }

        // Bluetooth is turned on and, if the system accepts, polled until enabled before the
        // bonded devices are read.
        if (!mBluetoothAdapter.isEnabled()) {
            if (mBluetoothAdapter.enable()) {
                while (!mBluetoothAdapter.isEnabled()) {
                }
            }

            Logging.logw("mBluetoothAdapter", "Enabled");
        }

        // The same list object is cleared and refilled on every call, so a list returned earlier
        // changes as well.
        devices.clear();

        PairedDevice pairedDevice;
        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();

        for (BluetoothDevice dev : pairedDevices) {
            boolean isPed = false;
            for (int i = 0; i < PedFactory.knownDevices.size(); i++) {
                // A bonded device counts as a PED when its upper-cased name contains any known
                // name.
                if (dev.getName() != null && dev.getName().toUpperCase().contains(PedFactory.knownDevices.get(i))) {
                    isPed = true;
                }
            }
            if (!isPed) continue;
            Object alias = null;
            try {
                // The alias is fetched by reflection. If that fails or yields null, the device
                // name is used instead.
                alias = dev.getClass().getMethod("getAlias").invoke(dev);
                if (alias != null) {
                    alias = alias.toString();
                }
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                e.printStackTrace();
            }

            if (alias == null) {
                alias = dev.getName();
            }

            // Devices without a name are skipped.
            if (dev.getName() != null) {
                pairedDevice = PairedDevice.create(dev.getName(), dev.getName(), (String) alias, dev.getAddress(), true);
            } else {
                continue;
            }
            pairedDevice.setConnectionType(ConnectionType.BLUETOOTH);
            devices.add(pairedDevice);
        }

        return devices;
    }

    /**
     ****************************************************************************************************
     * Lê até 2048 bytes do socket
     ****************************************************************************************************
     */
    @Override
    public byte[] read(int length) {

        // Returns an empty array when there is no socket or when any read error occurs.
        if (socket == null) {
            return new byte[0];
        }


        try {

            InputStream input = socket.getInputStream();
            // A single read returns at most 2048 bytes, and the length argument is not used.
            byte[] output = new byte[2048];
            int readedBytes = input.read(output);

            // At end of stream read returns -1, so copyOf throws. The catch below then returns an
            // empty array.
            byte[] buff = Arrays.copyOf(output, readedBytes);

            Logging.logw("MPOS 8", "(MPOS PED READ)"+Transform.toVaxFormat(buff));


            return buff;

        } catch (Exception e) {
            Logging.logw("MPOS 9", "(MPOS PED READ ERROR)" + e.getMessage());
        }
        return new byte[0];

    }

    @Override
    public void changeContext(Context context) {
    }

    /**
     ****************************************************************************************************
     * Verifica o status de conecção bluetooth
     *
     * @return true se estiver conectado
     ****************************************************************************************************
     */
    public boolean isConnected() {
        // True only after a successful connect and before disconnect, while a socket is held.
        return connected && socket != null;
    }

    /**
     * Sets device.
     *
     * @param device the device
     */
    public void setDevice(PairedDevice device) {
        this.device = device;
    }

}

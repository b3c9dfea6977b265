/*
 * Exercises the PED links of the started application with Robolectric's Bluetooth shadows and a
 * TcpPed on this machine. The first test narrows the bonded Bluetooth devices to PEDs, stores a
 * default device, and reads it back through a fresh PaymentProviderLive. The second lists and
 * connects a Bluetooth PED while RefusingAdapter makes enable and disable fail. The third sends a
 * frame over TCP and gets it back. Connections go through connect and start, which run the
 * blocking calls on daemon threads and wait on a queue for at most 10 s, so a hang gives null
 * rather than a stuck test.
 */
package sibs.pedsdkandroidlib.sdk.services.communication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import channel.Communication;
import channel.CommunicationChannel;
import device.ConnectionType;
import device.Device;
import device.DeviceInfo2;
import device.PairedDevice;
import externalped.TcpPed;
import locator.ServiceLocator;
import pos.core.ProviderManager;
import sibs.pedsdkandroidlib.framework.payment.AbstractPaymentProvider;
import sibs.pedsdkandroidlib.framework.payment.PaymentProvider;
import sibs.pedsdkandroidlib.framework.payment.PaymentProviderLive;

/** External PEDs, from the SDK the application started: the PED list, the default device and the TCP link. */
@RunWith(RobolectricTestRunner.class)
public class PedLinkTest {

    @Test
    public void pedListAndDefaultDevice() throws Exception {
        BluetoothDevice miura = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(miura).setName("Miura 010");
        BluetoothDevice headset = ShadowBluetoothDevice.newInstance("00:11:22:33:44:66");
        shadowOf(headset).setName("Headset");
        BluetoothDevice unnamed = ShadowBluetoothDevice.newInstance("00:11:22:33:44:77");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new HashSet<>(Arrays.asList(miura, headset, unnamed)));
        // Of the three bonded devices only the one at 00:11:22:33:44:55 is kept, as the address
        // read at the end shows; the headset and the device with no name are dropped.
        List<PairedDevice> bonded = ((BluetoothProvider) Connectivity.bluetooth()).getDevices();
        assertEquals(1, bonded.size());
        PairedDevice bluetoothPed = bonded.get(0);
        assertEquals(ConnectionType.BLUETOOTH, bluetoothPed.getConnectionType());

        // The Wi-Fi type is set after create, and it is this type that must survive the restart
        // below.
        PairedDevice wifiPed = PairedDevice.create("ped1", "ped1", "Counter", "127.0.0.1", false);
        wifiPed.setConnectionType(ConnectionType.WIFI);
        PaymentProvider provider = ProviderManager.getInstance().provider.get();
        provider.setPedList(Arrays.asList(wifiPed, bluetoothPed));
        provider.setDefaultDevice(wifiPed);
        // A provider built afresh, as after a restart, reads the default back from the preferences.
        PairedDevice restored = new PaymentProviderLive(false).getDefaultDevice();
        assertEquals("127.0.0.1", restored.getAddress());
        assertEquals(ConnectionType.WIFI, restored.getConnectionType());

        // setPedList(null) empties the static pedList and here also clears the default; a default
        // set afterwards survives a second setPedList(null).
        provider.setPedList(null);
        assertTrue(AbstractPaymentProvider.pedList.isEmpty());
        assertNull(provider.getDefaultDevice());
        provider.setDefaultDevice(bluetoothPed);
        provider.setPedList(null);
        assertEquals("00:11:22:33:44:55", provider.getDefaultDevice().getAddress());
    }

    /** Android 13 and later refuse an app's request to switch Bluetooth off or on. */
    @Implements(BluetoothAdapter.class)
    public static class RefusingAdapter extends ShadowBluetoothAdapter {
        /**
         * Both report refusal and never change the adapter's state, so the state stays exactly as
         * the test sets it.
         */
        @Implementation
        protected boolean enable() {
            return false;
        }

        @Implementation
        protected boolean disable() {
            return false;
        }
    }

    /**
     * RefusingAdapter replaces the Bluetooth adapter shadow for this test only.
     */
    @Test
    @Config(shadows = RefusingAdapter.class)
    public void bluetoothPedIsListedAndConnectedWhenTheSystemRefusesToSwitchBluetooth() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Unlike the first test, the device comes from getRemoteDevice, and its own bond state is
        // set to BOND_BONDED as well as putting it in the bonded set.
        BluetoothDevice miura = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(miura).setName("Miura 010");
        shadowOf(miura).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(new HashSet<>(Arrays.asList(miura)));
        BluetoothProvider link = new BluetoothProvider();

        // Bluetooth off: the list is read without waiting for an adapter that stays off.
        shadowOf(adapter).setState(BluetoothAdapter.STATE_OFF);
        // getDevices runs as a FutureTask on a daemon thread, so if it waited for the adapter to
        // come on, get would time out after 10 s instead of hanging the test.
        FutureTask<List<PairedDevice>> listing = new FutureTask<>(link::getDevices);
        start(listing);
        List<PairedDevice> bonded;
        try {
            bonded = listing.get(10, TimeUnit.SECONDS);
        } finally {
            // In finally, so Bluetooth is back on for the connect below even when listing timed
            // out.
            shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        }

        link.setDevice(bonded.get(0));
        // The connect also runs under the refusing shadow, so connecting must not depend on
        // switching Bluetooth on either.
        assertEquals("connected", connect(link));
        link.disconnect();
    }

    @Test
    public void tcpLinkToPed() throws Exception {
        TcpPed ped = new TcpPed();
        Communication link = Connectivity.tcp(ped.getAddress(), ped.getPort());
        assertEquals("connected", connect(link));
        byte[] frame = {0x02, 0x00, 0x03, 'A', 'B', 'C', 0x03};
        // write returns the count of bytes sent, all seven, and read, with a 2048-byte limit, must
        // return the same seven bytes.
        assertEquals(frame.length, link.write(frame, 1000));
        assertArrayEquals(frame, link.read(2048));
        Device device = ServiceLocator.create(Device.class, "ped1", link, null, new DeviceInfo2());
        assertEquals(0, device.type);
        link.disconnect();
        // After disconnect, read gives an empty array rather than throwing or blocking.
        assertEquals(0, link.read(2048).length);

        // With the PED closed, a new link to the same address and port must report
        // ConnectionError.
        ped.close();
        assertEquals("error", connect(Connectivity.tcp(ped.getAddress(), ped.getPort())));
    }

    /**
     * Returns connected or error, whichever callback fires first, or null if neither fires within
     * 10 s; connect itself runs on a daemon thread because it may block.
     */
    private static String connect(Communication link) throws InterruptedException {
        BlockingQueue<String> outcome = new LinkedBlockingQueue<>();
        start(() -> ((CommunicationChannel) link).connect(new ConnectionInterface() {
            @Override
            public void Connected() {
                outcome.add("connected");
            }

            @Override
            public void ConnectionError() {
                outcome.add("error");
            }
        }));
        return outcome.poll(10, TimeUnit.SECONDS);
    }

    /** Runs a call that may never return on a thread of its own, which does not keep the JVM alive. */
    private static void start(Runnable call) {
        Thread thread = new Thread(call);
        // setDaemon must come before start, or Thread throws IllegalThreadStateException.
        thread.setDaemon(true);
        thread.start();
    }
}

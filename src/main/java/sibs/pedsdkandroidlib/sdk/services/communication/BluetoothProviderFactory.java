/*
 * Factory for the Bluetooth communication channel: create() returns a new BluetoothProvider on
 * each call, while the argument form returns null.
 */
package sibs.pedsdkandroidlib.sdk.services.communication;

import factory.ServiceFactory;

import channel.CommunicationChannel;

public class BluetoothProviderFactory implements ServiceFactory<CommunicationChannel> {
    @Override
    public CommunicationChannel create() {
        return new BluetoothProvider();
    }

    @Override
    public CommunicationChannel create(Object... args) {
        return null;
    }
}

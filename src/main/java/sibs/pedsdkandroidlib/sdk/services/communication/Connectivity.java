/*
 * Static shortcuts that get communication channels from the service locator: TCP connections are
 * created per call with the given host and port, while the device-SDK and Bluetooth channels are
 * fetched with get.
 */
package sibs.pedsdkandroidlib.sdk.services.communication;

import locator.ServiceLocator;

import channel.CommunicationChannel;
import channel.Communication;

import connection.DeviceSdkConnection;
import connection.TcpConnection;

public class Connectivity {
    private Connectivity() {}

    public static Communication tcp(String ip, int port){
        return ServiceLocator.create(TcpConnection.class, ip, port);
    }

    public static Communication tcp(){
        return ServiceLocator.create(TcpConnection.class, "", 0);
    }

    public static Communication devicesdk(){
        return ServiceLocator.get(DeviceSdkConnection.class);
    }

    public static Communication bluetooth(){
        return ServiceLocator.get(CommunicationChannel.class);
    }
}

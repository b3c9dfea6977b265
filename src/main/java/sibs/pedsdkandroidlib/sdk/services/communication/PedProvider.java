/*
 * Exposes the PED as a DeviceSdkConnection. The constructor picks Hal2Services when the second HAL
 * package is available and PedServices otherwise, and each later call is forwarded to that choice.
 * connect enables messages to the core and starts the response queue. write passes request bytes
 * in and read polls for responses.
 */
package sibs.pedsdkandroidlib.sdk.services.communication;

import connection.DeviceSdkConnection;
import connection.PedServiceApi;

import android.content.Context;

import sibs.pedsdkandroidlib.framework.utils.Logging;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.PedServices;

public class PedProvider implements DeviceSdkConnection {
    private PedServiceApi pedServices;

    public PedProvider(final Context context) {
        if(HardwareUtil.isHal2Available()){
            Logging.log("PED_PROVIDER", "PedProvider::createService: using provider HAL2");
            pedServices = new Hal2Services(context);
        } else {
            pedServices = new PedServices(context);
        }
    }

    @Override
    public void connect() {
        pedServices.enableMessagesToCore(true);
        pedServices.startResponseQueue();
    }

    @Override
    public void disconnect() {
        Logging.logw("PedProvider", "disconnect [" + Thread.currentThread() + "]");
        pedServices.clean();
    }

    public boolean isConnected() {
        return false;
    }

    @Override
    public void changeContext(Context context) {
        pedServices.setContext(context);
    }

    public String getSubType(){
        return pedServices.getSubType();
    }

    public int getType(){
       return pedServices.getType();
    }

    public int print(String data) {
        return pedServices.print(data);
    }

    @Override
    public byte[] read(int timeout) {
        // A zero timeout cleans the services before polling. A null response is turned into an
        // empty array, so read never returns null.
        if(timeout == 0){
            pedServices.clean();
        }
        byte[] ret = pedServices.getResponse(timeout);
        return ret == null ? (new byte[0]) : ret;
    }

    @Override
    public int write(byte[] bytes, int timeout) {
        // Returns the int result of processMessage unchanged.
        return pedServices.processMessage(bytes, timeout);
    }

}

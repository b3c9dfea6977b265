/*
 * Creates TcpProvider instances, either unconfigured or from an address and port.
 */
package sibs.pedsdkandroidlib.sdk.services.communication;

import factory.ServiceFactory;

import connection.TcpConnection;

import java.security.InvalidParameterException;

public class TcpProviderFactory implements ServiceFactory<TcpConnection> {

    public TcpProviderFactory() {

    }

    @Override
    public TcpConnection create() {
        return new TcpProvider();
    }

    @Override
    public TcpConnection create(Object... args) {
        // args[0] must be a String and args[1] an Integer; extra arguments are ignored.
        if (args == null || args.length < 2) throw new InvalidParameterException("wrong parameters");
        return new TcpProvider((String)args[0], (Integer)args[1]);
    }
}

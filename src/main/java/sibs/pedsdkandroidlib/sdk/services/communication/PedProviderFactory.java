/*
 * Builds PedProvider connections, either from the application context or from a Context passed as
 * the first parameter.
 */
package sibs.pedsdkandroidlib.sdk.services.communication;

import factory.ServiceFactory;

import connection.DeviceSdkConnection;

import android.content.Context;

import java.security.InvalidParameterException;

import sibs.pedsdkandroidlib.ApplicationLib;

public class PedProviderFactory implements ServiceFactory<DeviceSdkConnection> {

    @Override
    public DeviceSdkConnection create() {
        return new PedProvider(ApplicationLib.getContext());
    }

    @Override
    public DeviceSdkConnection create(Object... parameters) {
        // Null or empty parameters throw InvalidParameterException. Only the first element is
        // used, and it must be a Context, or the cast throws ClassCastException.
        if (parameters == null || parameters.length == 0) {
            throw new InvalidParameterException("wrong parameters");
        }
        return new PedProvider((Context) parameters[0]);
    }

}

package locator;

import factory.ServiceFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide registry of services by type. create builds a new service from the arguments and
 * keeps it as the current one of its type; get returns the current one, built with no arguments
 * on first use. Kept services stay reachable for the life of the process, so callers may hold
 * them weakly.
 */
public final class ServiceLocator {

    private static final Map<Class<?>, ServiceFactory<?>> factories = new HashMap<>();
    private static final Map<Class<?>, Object> services = new HashMap<>();

    private ServiceLocator() {
    }

    public static synchronized <T> void register(Class<T> type, ServiceFactory<? extends T> factory) {
        factories.put(type, factory);
        services.remove(type);
    }

    public static <T> T create(Class<T> type, Object... args) {
        T service = type.cast(getFactory(type).create(args));
        synchronized (ServiceLocator.class) {
            services.put(type, service);
        }
        return service;
    }

    public static synchronized <T> T get(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            service = getFactory(type).create();
            services.put(type, service);
        }
        return type.cast(service);
    }

    private static synchronized ServiceFactory<?> getFactory(Class<?> type) {
        ServiceFactory<?> factory = factories.get(type);
        if (factory == null) {
            throw new IllegalStateException("no factory registered for " + type.getName());
        }
        return factory;
    }
}

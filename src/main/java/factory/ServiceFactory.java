package factory;

/**
 * Builds the service registered for a type in ServiceLocator.
 */
public interface ServiceFactory<T> {
    T create();

    T create(Object... args);
}

package app;

/**
 * Ids of the bindable properties and binding variables. 0 stands for all properties at once.
 */
public class BR {
    public static final int _all = 0;

    public static final int spotViewModel = 1;
}

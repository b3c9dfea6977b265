package storage;

/**
 * The data directory the payment core works in.
 */
public final class StoragePaths {

    private static String dataDirectory;

    private StoragePaths() {
    }

    public static void setDataDirectory(String path) {
        dataDirectory = path;
    }
}

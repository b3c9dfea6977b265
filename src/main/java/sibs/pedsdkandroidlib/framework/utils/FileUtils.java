/*
 * Loads a whole text asset of the application into a String: the bytes are read through a 4 KB
 * buffer into memory, then decoded as UTF-8.
 */
package sibs.pedsdkandroidlib.framework.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import sibs.pedsdkandroidlib.ApplicationLib;

public class FileUtils {

    /**
     * Reads a UTF-8 text asset of the application. Returns null when it cannot be read.
     */
    public static String loadJSONFromAsset(String assetFileName) {
        // ApplicationLib.initApplication must have run first. Try-with-resources closes the stream
        // on every path, including an IOException for a missing asset.
        try (InputStream inputStream = ApplicationLib.getContext().getAssets().open(assetFileName)) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            // Decoding only after all bytes are in keeps a multi-byte UTF-8 character from being
            // split across two reads.
            return new String(outputStream.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException ex) {
            Logging.logw("FileUtils", "loadJSONFromAsset " + assetFileName + ": " + ex.getMessage());
            return null;
        }
    }
}

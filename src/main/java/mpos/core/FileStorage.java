/*
 * Reads, writes and deletes text files in the app's private internal storage through the library's
 * shared Context, and reports failures as false or an empty string instead of throwing them.
 * writeFile and readFile do the work, and saveFile and loadFile delegate to them; writing empty
 * content deletes the file.
 */
package mpos.core;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import sibs.pedsdkandroidlib.ApplicationLib;

public class FileStorage {

    public final Context context = ApplicationLib.getContext();

    /**
     * Created eagerly when the class loads, so the context field is captured at that moment and
     * never refreshed.
     */
    public static FileStorage instance = new FileStorage();


    public final boolean deleteFile(String filename) {
        try {
            return context.deleteFile(filename);
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Null or empty content removes the file and counts as success, even when there was nothing to
     * delete.
     */
    public final boolean writeFile(String filename, String content) {
        if ((content == null) || content.isEmpty()) {
            deleteFile(filename);
            return true;
        }
        FileOutputStream outputStream = null;
        try {
            // MODE_PRIVATE replaces any existing content instead of appending; the bytes use the
            // platform default charset.
            outputStream = context.openFileOutput(filename, Context.MODE_PRIVATE);
            outputStream.write(content.getBytes());
            outputStream.close();
        } catch (IOException ex) {
            return false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignore) { }
            }
        }
        return true;
    }

    /**
     * Rebuilds the text line by line with "\n" after every line, so "a\r\nb" comes back as
     * "a\nb\n"; a missing file or any read error yields "".
     */
    public final String readFile(String filename) {
        FileInputStream inputStream = null;
        try {
            inputStream = context.openFileInput(filename);
            StringBuilder stringBuilder = new StringBuilder();
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader reader = new BufferedReader(inputStreamReader);
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line).append("\n");
            }
            reader.close();
            inputStreamReader.close();
            inputStream.close();
            return stringBuilder.toString();
        } catch (Exception ignore) {
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignore) { }
            }
        }
        return "";
    }


    public boolean saveFile(String filename, String content) {
        return writeFile(filename, content);
    }

    public String loadFile(String filename) {
        return readFile(filename);
    }
}

// Stand-in for Redsys' peripherals SDK (the BBVA terminal's printer), a device that can't be had:
// each printed bitmap is written as a PNG file to the printer output folder (system property
// printer.output.dir, default target/printer-output).
package redsys.es.extralibrary;

import android.app.Activity;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PeripheralsManager {

    private static int printed;

    public PeripheralsManager(Activity activity) {
    }

    public boolean printBitmap(Bitmap bitmap) {
        File dir = new File(System.getProperty("printer.output.dir", "target/printer-output"));
        dir.mkdirs();
        File file = new File(dir, "bbva-" + (++printed) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}

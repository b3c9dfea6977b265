/*
 * Converts between encoded image bytes and Bitmap: fromBytes decodes with BitmapFactory and
 * toBytes writes PNG.
 */
package sibs.pedsdkandroidlib.framework.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {
    /**
     * A null array throws on image.length; bytes BitmapFactory cannot decode yield null.
     */
    public static Bitmap fromBytes(byte[] image) {
        return BitmapFactory.decodeByteArray(image, 0, image.length);
    }


    /**
     * Compresses a mutable copy and recycles only that copy, so the caller's bitmap stays usable
     * afterwards.
     */
    public static byte[] toBytes(Bitmap bmp) {

        Bitmap res = bmp.copy(bmp.getConfig(), true);


        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        res.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        res.recycle();
        return byteArray;
    }
}

// Stand-in for the Dorvovan SDK's obfuscated zbar ImageScanner (q.b_2), decoding with ZXing; symbols are zbar symbol numbers (0 = all).
package q;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class b_2 {
    private final Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
    private final List<c_2> results = new ArrayList<>();

    /**
     * Sets a scanner option; option 0 with value 1 enables the symbol, other options are ignored.
     */
    public void a(int symbol, int option, int value) {
        // A value of 0 returns here, so a symbol once enabled stays enabled in this stub, whereas
        // zbar's enable option with 0 disables it.
        if (option != 0 || value == 0) {
            return;
        }
        switch (symbol) {
            case 0:
                formats.addAll(EnumSet.allOf(BarcodeFormat.class));
                break;
            case 8:
                formats.add(BarcodeFormat.EAN_8);
                break;
            case 9:
                formats.add(BarcodeFormat.UPC_E);
                break;
            case 10:
            case 13:
            case 14:
                formats.add(BarcodeFormat.EAN_13);
                break;
            case 12:
                formats.add(BarcodeFormat.UPC_A);
                break;
            case 25:
                formats.add(BarcodeFormat.ITF);
                break;
            case 34:
                formats.add(BarcodeFormat.RSS_14);
                break;
            case 35:
                formats.add(BarcodeFormat.RSS_EXPANDED);
                break;
            case 38:
                formats.add(BarcodeFormat.CODABAR);
                break;
            case 39:
                formats.add(BarcodeFormat.CODE_39);
                break;
            case 93:
                formats.add(BarcodeFormat.CODE_93);
                break;
            case 57:
                formats.add(BarcodeFormat.PDF_417);
                break;
            case 64:
                formats.add(BarcodeFormat.QR_CODE);
                break;
            case 128:
                formats.add(BarcodeFormat.CODE_128);
                break;
            default:
                break;
        }
    }

    /**
     * @return the number of barcodes found in the image
     */
    public int a(a_2 image) {
        results.clear();
        if (image.data == null || formats.isEmpty()) {
            return 0;
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.copyOf(formats));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(image.data, image.width, image.height,
                    0, 0, image.width, image.height, false);
            // ZXing's decode yields a single barcode, so this stub counts at most one, unlike
            // zbar, which reports every symbol it finds in the image.
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            results.add(new c_2(result.getText()));
        } catch (NotFoundException | IllegalArgumentException e) {
            return 0;
        }
        return results.size();
    }

    /**
     * Releases the scanner.
     */
    public void b() {
        results.clear();
    }

    /**
     * @return the barcodes found by the last scan
     */
    public Iterable<c_2> c() {
        return new ArrayList<>(results);
    }
}

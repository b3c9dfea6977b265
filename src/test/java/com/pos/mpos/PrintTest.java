/*
 * Drives the printing methods of MainActivity's channel through DartSide.call and checks both the
 * replies and what reaches a printer. setUp points the system property printer.output.dir at a
 * fresh temporary folder before the activity is built, so printed tickets land there as PNG files.
 * printedQrCode polls that folder by file-name prefix, pumps the main looper while it waits, and
 * decodes the QR code with ZXing. adyenBitmap returns the image itself as Base64, so its test
 * decodes the reply directly. Calls that fail come back as the text of the thrown exception, which
 * the tests match by prefix.
 */
package com.pos.mpos;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.Code128Reader;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;

import javax.imageio.ImageIO;

/** The printing calls of MainActivity's channel, each ending at its printer (a stand-in that writes PNG files). */
@RunWith(RobolectricTestRunner.class)
public class PrintTest {

    /**
     * A two-line ticket: a centred text line and a left-aligned QR code whose text equals URL.
     * Each print test reads that text back out of the image.
     */
    private static final String TICKET = "{\"ticket\":[{\"text\":\"TOTAL 12,50 EUR\",\"type\":\"text\",\"alignment\":\"Center\"},"
            + "{\"text\":\"https://example.org/r/1\",\"type\":\"qrcode\",\"alignment\":\"Left\"}]}";
    private static final String URL = "https://example.org/r/1";
    /**
     * A QR line with empty text, which every printer path here refuses: an
     * IllegalArgumentException text, or a null bitmap.
     */
    private static final String EMPTY_QR = "{\"ticket\":[{\"text\":\"\",\"type\":\"qrcode\"}]}";

    private File out;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        out = Files.createTempDirectory("printer-output").toFile();
        // Set before the activity is built, so this test's printer output lands in its own new
        // folder.
        System.setProperty("printer.output.dir", out.getPath());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Both properties are process-wide, so they are cleared to keep them out of later tests.
        System.clearProperty("printer.output.dir");
        System.clearProperty("printer.blovedream.status");
    }

    @Test
    public void sibsPrintSendsTheTicketThroughTheSdkToTheTerminalPrinter() throws Exception {
        // Printing follows the connect call, whose answer is "Connected".
        assertEquals("Connected", DartSide.call(activity, "sIBSConnect", null, 5_000).toString());
        assertEquals("printed", DartSide.call(activity, "sIBSPrint", DartSide.arguments(TICKET), 10_000).toString());

        // The receipt- prefix picks this printer's file among any others in the folder.
        assertEquals(URL, printedQrCode("receipt-"));

        assertTrue(DartSide.call(activity, "sIBSPrint", DartSide.arguments(EMPTY_QR), 10_000).toString()
                .startsWith("java.lang.IllegalArgumentException"));
    }

    @Test
    public void adyenBitmapAnswersTheTicketAsBase64PngWithItsCodes() throws Exception {
        // value is the raw reply object, here a Base64 string of a PNG. The MIME decoder skips any
        // line breaks in it.
        Object reply = DartSide.call(activity, "adyenBitmap", DartSide.arguments(TICKET), 10_000).value;

        assertEquals(URL, qrCode(Base64.getMimeDecoder().decode((String) reply)));

        reply = DartSide.call(activity, "adyenBitmap",
                DartSide.arguments("{\"ticket\":[{\"text\":\"RECEIPT-ABCDEFGHIJKLMNOPQRS\",\"type\":\"barcode\"}]}"), 10_000).value;
        // A 27-character text on a barcode line is drawn as Code 128 and read back whole.
        assertEquals("RECEIPT-ABCDEFGHIJKLMNOPQRS", new Code128Reader().decode(binary(Base64.getMimeDecoder().decode((String) reply))).getText());

        // For the empty QR the reply is null, which the reply's toString renders as "null".
        assertEquals("null", DartSide.call(activity, "adyenBitmap", DartSide.arguments(EMPTY_QR), 10_000).toString());
    }

    @Test
    public void bbvaPrintsTheTicketAndAnswersWhatTheArgumentsBreak() throws Exception {
        // Before bBVAConnect the print answers a NullPointerException text, so connecting first is
        // a precondition.
        assertTrue(DartSide.call(activity, "bBVAPrint", DartSide.arguments(TICKET), 5_000).toString()
                .startsWith("java.lang.NullPointerException"));
        assertEquals("Connected", DartSide.call(activity, "bBVAConnect", null, 5_000).toString());
        assertEquals("printed", DartSide.call(activity, "bBVAPrint", DartSide.arguments(TICKET), 10_000).toString());
        assertEquals(URL, printedQrCode("bbva-"));

        // A JSON array in place of the ticket object breaks the argument cast, and the reply is
        // the ClassCastException text.
        assertTrue(DartSide.call(activity, "bBVAPrint", DartSide.arguments("[1,2]"), 5_000).toString()
                .startsWith("java.lang.ClassCastException"));
    }

    @Test
    public void blovedreamAnswersThePrinterStatusText() throws Exception {
        assertEquals("Print successful", DartSide.call(activity, "blovedreamConnect", null, 5_000).toString());

        // With printer.blovedream.status set to none, the call answers the timeout text, yet the
        // ticket is still written to a file. The 20 s wait leaves room for that timeout.
        System.setProperty("printer.blovedream.status", "none");
        assertEquals("[Timeout] No callback received from printer.",
                DartSide.call(activity, "blovedreamPrint", DartSide.arguments(TICKET), 20_000).toString());
        assertEquals(URL, printedQrCode("blovedream-"));

        // Wrongly shaped arguments get a fixed error text here, not an exception text.
        assertEquals("Invalid arguments: Expected HashMap<String, ArrayList<HashMap<String, Any>>>",
                DartSide.call(activity, "blovedreamPrint", DartSide.arguments("[1,2]"), 5_000).toString());
    }

    /** Waits (10 s at most) for a file named prefix... holding a readable QR code, and returns its text. */
    private String printedQrCode(String prefix) throws InterruptedException {
        // Deadline 10 s from now; null is returned if no file decodes by then.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Only names with the prefix are listed. A file that cannot yet be read or decoded is
            // retried on the next round.
            for (File file : out.listFiles((dir, name) -> name.startsWith(prefix))) {
                try {
                    return qrCode(Files.readAllBytes(file.toPath()));
                } catch (Exception e) {
                    // not this file, or not written yet
                }
            }
            // Runs main-looper tasks due within 100 ms of Robolectric time, then sleeps 10 ms of
            // real time so background threads can progress.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        return null;
    }

    private static String qrCode(byte[] png) throws Exception {
        return new QRCodeReader().decode(binary(png)).getText();
    }

    private static BinaryBitmap binary(byte[] png) throws Exception {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(png));
        // Reads every pixel as an ARGB int, row by row, with a scanline stride equal to the width.
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        // Where nothing was drawn the paper is white (Robolectric's legacy canvas leaves it transparent).
        for (int i = 0; i < pixels.length; i++) {
            // Alpha 0 is fully transparent. For example, 0x00000000 has black RGB and would
            // binarize as ink, so it becomes opaque white 0xFFFFFFFF.
            if (pixels[i] >>> 24 == 0) {
                pixels[i] = 0xFFFFFFFF;
            }
        }
        // HybridBinarizer turns the luminance into black and white for both the QR and the Code
        // 128 reader.
        return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)));
    }
}

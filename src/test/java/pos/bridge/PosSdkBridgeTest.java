/*
 * Calls print on the SmartposSDKApi singleton with a single text line and checks which result type
 * ends up in the returned LiveData. A writable output folder gives SUCCESS, PrinterImpl's
 * paper-out flag gives PAPER_OUT, and an output path that is a file rather than a folder gives
 * ERROR. The print helper waits up to 10 s for the value, idling the main looper meanwhile.
 */
package pos.bridge;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.lifecycle.MutableLiveData;

import com.dorvovan.oaf.apiv3.device.printer.PrinterImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import pt.sibs.digitalpos.sdk.SmartposSDKApi;
import pt.sibs.digitalpos.sdk.model.PrinterSDKResult;
import pt.sibs.digitalpos.sdk.model.PrinterSDKResult.PrinterSDKResultType;
import sibs.pedsdkandroidlib.sdk.services.communication.dorvovan.model.PrinterLine;

/** The SDK's print (started by the manifest's PosApplication) reports the terminal printer's result code in its LiveData. */
@RunWith(RobolectricTestRunner.class)
public class PosSdkBridgeTest {

    @After
    public void tearDown() {
        // The paper-out flag is static and the output property is process-wide, so both are reset
        // even when an assertion failed midway.
        PrinterImpl.setPaperOut(false);
        System.clearProperty("printer.output.dir");
    }

    @Test
    public void printResultCodeBecomesSuccessPaperOutOrError() throws Exception {
        System.setProperty("printer.output.dir", Files.createTempDirectory("printer-output").toString());
        assertEquals(PrinterSDKResultType.SUCCESS, print());

        PrinterImpl.setPaperOut(true);
        assertEquals(PrinterSDKResultType.PAPER_OUT, print());

        PrinterImpl.setPaperOut(false);
        // createTempFile makes a real file, so the path exists but is not a folder the printer can
        // write into.
        System.setProperty("printer.output.dir", File.createTempFile("not-a-folder", ".png").getPath());
        assertEquals(PrinterSDKResultType.ERROR, print());
    }

    private static PrinterSDKResultType print() throws InterruptedException {
        PrinterLine line = new PrinterLine();
        line.setvalueLeft("");
        line.setValueRight("TOTAL 12,50 EUR");
        line.setFontsize(24);
        line.setType(0);
        line.setAlignment(1);
        // Each call returns a new LiveData whose value starts empty and is filled once the printer
        // reports.
        MutableLiveData<PrinterSDKResult> result = SmartposSDKApi.getSmartposSDK().print(Collections.singletonList(line));
        long end = System.currentTimeMillis() + 10_000;
        // Idles the main looper so queued work can set the value, stopping once it is set or after
        // 10 s.
        while (result.getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        return result.getValue().getPrinterSDKResultType();
    }
}

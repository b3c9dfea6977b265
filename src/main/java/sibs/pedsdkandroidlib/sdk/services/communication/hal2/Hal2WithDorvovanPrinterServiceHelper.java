/*
 * Prints receipts on the device Printer from a filled JSON template and reports the outcome
 * through SdkConfigStore. printFromFilledTemplate resets the printer, turns each template entry
 * into a text line or image, and starts an asynchronous print. Its callback then sends a
 * PrintReceiptResponse as JSON through sendResponse and raises events through notifyEvent. Parse
 * or field errors skip printing and send the error response at once.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import emulator.SdkConfigStore;

import com.google.android.gms.common.util.Base64Utils;
import com.dorvovan.oaf.apiv3.DeviceEngine;
import com.dorvovan.oaf.apiv3.device.printer.AlignEnum;
import com.dorvovan.oaf.apiv3.device.printer.Printer;

import org.json.JSONArray;
import org.json.JSONObject;

import pt.sibs.android.hal2.response.PrintReceiptResponse;

import sibs.pedsdkandroidlib.framework.helpers.JsonBuilder;
import sibs.pedsdkandroidlib.framework.utils.BitmapUtils;
import sibs.pedsdkandroidlib.framework.utils.Logging;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.PedMessage2App;
import sibs.pedsdkandroidlib.sdk.services.communication.dorvovan.TextInfoAppIdManager;

public class Hal2WithDorvovanPrinterServiceHelper {

    //region static data
    public static final int EVENT_PAPER_OUT = 1;
    /**
     * Event codes for notifyEvent: PRINTING when the print starts, PAPER_OUT for callback code
     * -1005, PAPER_JAM for any other nonzero code.
     */
    public static final int EVENT_PAPER_JAM = 2;
    public static final int EVENT_PRINTING = 3;
    
    public static final int RESPONSE_SUCCESS = 0;
    /**
     * Result values placed in the PrintReceiptResponse sent back.
     */
    public static final int RESPONSE_ERROR = 0xFFFF;
    //endregion

    //region Fields
    private Printer printer;

    /**
     * Receives both the JSON responses and the printer events.
     */
    private SdkConfigStore halDorvovanEmulatorInterface;
    //endregion

    //region Constructor
    public Hal2WithDorvovanPrinterServiceHelper(DeviceEngine deviceEngine, SdkConfigStore htoCore) {
        this.printer = deviceEngine.getPrinter();
        this.printer.setTypeface(Typeface.DEFAULT);
        this.halDorvovanEmulatorInterface = htoCore;
    }
    //endregion

    private void printLine() {
        // Fills a 464 by 2 pixel bitmap with a default-paint rectangle and appends it centered as
        // a separator line.
        Bitmap bitmap = Bitmap.createBitmap(464, 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawRect(0f, 0f, bitmap.getWidth(), 2f, paint);

        this.printer.appendImage(bitmap, AlignEnum.CENTER);
    }
    private String resolveInfoTextByAppID(String appIn) {
        return TextInfoAppIdManager.getInstance().resolveInfoTextByAppId(appIn);
    }

    //region Types
    public enum Type {
        TEXT(0),
        IMAGE(1);

        public int toValue() {
            return this.ordinal();
        }


        private int value;
        Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }
    //endregion

    private void responsePrinterRequest(int response) {
        // Wraps the code in a PrintReceiptResponse, serializes it to JSON and sends it through the
        // store.
        PrintReceiptResponse printReceiptResponse = new PrintReceiptResponse();
        printReceiptResponse.setResult(response);
        String jsonPrinterResp = JsonBuilder.toJson(printReceiptResponse);
        halDorvovanEmulatorInterface.sendResponse(jsonPrinterResp);
    }

    public int printFromFilledTemplate(String filledTemplate) {
        new PedMessage2App().setType(PedMessage2App.PRINT_RESULT);
        // Stays -1 unless startPrint returns, so any exception before it yields -1.
        int ret = -1;

        try {
            printer.initPrinter();
            this.printer.setTypeface(Typeface.DEFAULT);
            this.printer.setLetterSpacing(2);

            JSONArray jsonArray = null;
            try {
                // An unparseable template goes to the outer catch, so startPrint below does not run.
                jsonArray = new JSONArray(filledTemplate);
            } catch (Exception ex) {
                ex.printStackTrace();
                throw ex;
            }

            if(jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // getString and getInt throw when a field is missing, which jumps to the outer
                    // catch: nothing prints and the error response is sent.
                    String valueLeft = jsonObject.getString("valueLeft");
                    String valueRight = jsonObject.getString("valueRight");
                    int fontSize = jsonObject.getInt("fontsize");
                    int type = jsonObject.getInt("type");
                    int alignment = jsonObject.getInt("alignment");

                    // An empty valueRight skips the entry whatever its type, images included.
                    if(valueRight == null || valueRight.isEmpty())
                        continue;

                    AlignEnum alignEnum;
                    // Template codes 0, 1, 2 map to left, center, right; any other value, such as
                    // 5, falls back to LEFT.
                    switch (alignment) {
                        case 0:
                            alignEnum = AlignEnum.LEFT;
                            break;
                        case 1:
                            alignEnum = AlignEnum.CENTER;
                            break;
                        case 2:
                            alignEnum = AlignEnum.RIGHT;
                            break;
                        default:
                            alignEnum = AlignEnum.LEFT;
                            break;
                    }

                    // With valueLeft "Total" and valueRight "10.00" a two-column line is added and
                    // alignment is ignored; with valueLeft "" and valueRight "Thanks" a single
                    // line uses the mapped alignment. A valueRight starting with "%" adds nothing.
                    if(type == Type.TEXT.value && !valueRight.startsWith("%")) {
                        if(!valueLeft.isEmpty() && !valueLeft.startsWith("%")) {
                            // Key value format; the right value is left blank when it contains -999
                            if (valueRight.contains("-999")) {
                                printer.appendPrnStr(valueLeft, "", fontSize, false);
                            }else {
                                printer.appendPrnStr(valueLeft, valueRight, fontSize, false);
                            }
                        }
                        else if(!valueRight.contains("-999")) {
                            printer.appendPrnStr(valueRight, fontSize, alignEnum, false);
                        }
                    }
                    else if(type == Type.IMAGE.value) {
                        try {
                            // The image is Base64 text; a bad decode or bitmap silently drops only
                            // this entry.
                            Bitmap bitmap = BitmapUtils.fromBytes(Base64Utils.decode(valueRight));
                            printer.appendImage(bitmap, alignEnum);
                        } catch (Exception ignored) {}
                    }
                }
            }

            // The return value only says whether printing started; the final success or error
            // response is sent from the callback once printing ends.
            ret = printer.startPrint(true, retCode -> {
                Logging.logw("PRINT retCode ", retCode+"");// Handle event ocurred callback
                if(retCode == 0) {
                    responsePrinterRequest(RESPONSE_SUCCESS);
                }
                else {
                    // -1005 is reported as paper out, and every other nonzero code as a paper jam,
                    // before the error response.
                    int event = retCode == -1005 ? EVENT_PAPER_OUT : EVENT_PAPER_JAM;
                    this.halDorvovanEmulatorInterface.notifyEvent(event, 0, HAL2CommandEnum._printReceipt.name(), false, 0);
                    responsePrinterRequest(RESPONSE_ERROR);
                }
            });

            if(ret == 0) {
                // The PRINTING event is raised only when startPrint accepted the job.
                this.halDorvovanEmulatorInterface.notifyEvent(EVENT_PRINTING, 0, HAL2CommandEnum._printReceipt.name(), false, 0);
            }

        } catch (Exception ex) {
            Logging.logw("Ex printFromTemplate", ex.getMessage());
            responsePrinterRequest(RESPONSE_ERROR);
            ret = -1;
        }

        return ret;
    }
}

/*
 * Builds a receipt on the terminal printer from a JSON template and reports the print outcome
 * through ProviderManager under CallbackType.ResponsePrinter. printFromFilledTemplate resets the
 * printer and switches it to a monospace typeface. It then appends one text line or image per
 * template row and starts printing. The printer callback forwards the final return code, and any
 * exception forwards -1 instead. The Type enum supplies the row type codes the template is
 * compared against, and every call shares the Printer taken in the constructor.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.dorvovan;

import pos.core.ProviderManager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.google.android.gms.common.util.Base64Utils;
import com.dorvovan.oaf.apiv3.DeviceEngine;
import com.dorvovan.oaf.apiv3.device.printer.AlignEnum;
import com.dorvovan.oaf.apiv3.device.printer.DotMatrixFontEnum;
import com.dorvovan.oaf.apiv3.device.printer.FontEntity;
import com.dorvovan.oaf.apiv3.device.printer.Printer;

import org.json.JSONArray;
import org.json.JSONObject;

import sibs.pedsdkandroidlib.framework.payment.wrapper.callback.CallbackType;
import sibs.pedsdkandroidlib.framework.utils.BitmapUtils;
import sibs.pedsdkandroidlib.framework.utils.Logging;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.CallbacksResponse;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.PedMessage2App;

public class PrinterService {

  private final FontEntity fontNormal;
  private final FontEntity fontBold;
  private final FontEntity fontSmall;
  private final FontEntity fontBig;

  private final int FONT_SIZE_SMALL = 20;
  private final int FONT_SIZE_NORMAL = 24;
  private final int FONT_SIZE_BIG = 28;

  private final Printer printer;
  private final CallbacksResponse mCallbacksResponse;

  /**
   * Takes the printer from the device engine once. The DEFAULT typeface set here is replaced by
   * MONOSPACE at the start of each print call.
   */
  public PrinterService(DeviceEngine deviceEngine, CallbacksResponse callbacksResponse) {

    fontSmall = new FontEntity(DotMatrixFontEnum.CH_SONG_20X20, DotMatrixFontEnum.ASC_SONG_8X16);
    fontNormal = new FontEntity(DotMatrixFontEnum.CH_SONG_24X24, DotMatrixFontEnum.ASC_SONG_12X24);
    fontBold = new FontEntity(DotMatrixFontEnum.CH_SONG_24X24, DotMatrixFontEnum.ASC_SONG_BOLD_16X24);
    fontBig = new FontEntity(DotMatrixFontEnum.CH_SONG_24X24, DotMatrixFontEnum.ASC_SONG_12X24, false, true);

    mCallbacksResponse = callbacksResponse;
    printer = deviceEngine.getPrinter();

    printer.setTypeface(Typeface.DEFAULT);
  }

  private void printLine(){

    Bitmap line = Bitmap.createBitmap(464, 2, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(line);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    canvas.drawRect(0,0, line.getWidth(), 2, paint);

    printer.appendImage(line, AlignEnum.CENTER);
  }

  private String resolveInfoTextByAppID(String appID){
    /* Get the info text of specific AppID*/
    TextInfoAppIdManager textInfoAppIdManager = TextInfoAppIdManager.getInstance();
    return textInfoAppIdManager.resolveInfoTextByAppId(appID);
  }



  @SuppressWarnings({"UnusedReturnValue", "unused"})
  public int printFromFilledTemplate(String printTemplate) {
    int prepareTemplateRet = -1;

    PedMessage2App message2app = new PedMessage2App();
    message2app.setType(PedMessage2App.PRINT_RESULT);

    try {



      printer.initPrinter();
      printer.setTypeface(Typeface.MONOSPACE);

      JSONArray jsonArray = null;
      try {
        jsonArray = new JSONArray(printTemplate);
      } catch (Exception e){
        e.printStackTrace();
        // Rethrown so the outer catch logs it, forwards -1 and never reaches startPrint.
        throw e;
      }

      if (jsonArray != null) {
        for (int i = 0; i < jsonArray.length(); i++) {

          JSONObject jsonObject = jsonArray.getJSONObject(i);
          String valueLeft = jsonObject.getString("valueLeft");
          String valueRight = jsonObject.getString("valueRight");
          int fontsize = jsonObject.getInt("fontsize");
          int type = jsonObject.getInt("type");
          int alignment = jsonObject.getInt("alignment");

          // Rows with an empty valueRight print nothing, whatever their type.
          if (valueRight != null && !valueRight.isEmpty()) {
            AlignEnum align;
            // Maps 1 to CENTER and 2 to RIGHT; every other value, such as 0 or 7, gives LEFT.
            switch (alignment) {
              case 1:
                align = AlignEnum.CENTER;
                break;
              case 2:
                align = AlignEnum.RIGHT;
                break;
              case 0:
              default:
                align = AlignEnum.LEFT;
                break;
            }
            // Text rows whose valueRight begins with % are dropped, e.g. valueRight "%X" prints
            // nothing.
            if (type == Type.TEXT.getValue() && !valueRight.startsWith("%")) {
              // With an empty left value, or one starting with %, valueRight prints alone at the
              // chosen alignment unless it contains -999.
              if (valueLeft.isEmpty() || valueLeft.startsWith("%")) {
                if (!valueRight.contains("-999"))
                  printer.appendPrnStr(valueRight,fontsize,align,false);
              } else {
                // Two-column form, which takes no alignment. Example: left "Total" and right
                // "10.00" print both; right "-999" keeps "Total" with an empty right side.
                if (valueRight.contains("-999"))
                  printer.appendPrnStr(valueLeft, "", fontsize, false);
                else
                  printer.appendPrnStr(valueLeft, valueRight, fontsize, false);
              }
            }
            else if (type == Type.IMAGE.getValue()) {
              try {
                // valueRight carries the image as Base64. A decode or bitmap failure drops only
                // this row, and the loop goes on.
                byte[] imageBase64toBytes = Base64Utils.decode(valueRight);
                Bitmap bitmap = BitmapUtils.fromBytes(imageBase64toBytes);

                printer.appendImage(bitmap, align);
              }
              catch (Exception e){
                // an image that cannot be decoded is skipped
              }
            }
          }
        }
      }

      // The callback forwards the printer's result code as a string, so callers get both this
      // return value and a later ResponsePrinter message.
      prepareTemplateRet = printer.startPrint(true, retCode -> {
        Logging.logw("PRINT retCode ", retCode+"");
        ProviderManager.forwardMessage(CallbackType.ResponsePrinter, String.valueOf(retCode));
      });
    } catch (Exception e) {
      Logging.logw("Ex printFromTemplate", e.getMessage());
      // On failure the same callback type receives -1, and the method returns -1 because
      // prepareTemplateRet was never assigned.
      ProviderManager.forwardMessage(CallbackType.ResponsePrinter, String.valueOf(-1));
    }
    return prepareTemplateRet;
  }

  /**
   * Row type codes, matched against the template's type field through getValue.
   */
  public enum Type {
    TEXT(0),
    IMAGE(1);

    private final int value;

    Type(final int newValue) {
      value = newValue;
    }

    /**
     * Returns the declaration position, not the declared value. The two agree only while TEXT and
     * IMAGE keep this order with values 0 and 1.
     */
    public int toValue() {return ordinal();}

    public int getValue() {return value; }
  }
}

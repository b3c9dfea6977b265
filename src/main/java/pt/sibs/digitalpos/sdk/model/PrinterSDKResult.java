/*
 * Reports the outcome of a print request as a boolean flag and a result type.
 */
package pt.sibs.digitalpos.sdk.model;

public class PrinterSDKResult {
    /**
     * Gives three outcomes, so a caller can tell running out of paper apart from other errors.
     */
    public enum PrinterSDKResultType{
        SUCCESS,
        PAPER_OUT,
        ERROR
    }
    /**
     * The flag defaults to false and the type to null, and each is set on its own. The class does
     * not keep the flag in step with the type, so callers must set both.
     */
    private  boolean result;
    private  PrinterSDKResultType printerSDKResultType;

    public PrinterSDKResultType getPrinterSDKResultType() {
        return printerSDKResultType;
    }

    public boolean isResult() {
        return result;
    }

    public void setPrinterSDKResultType(PrinterSDKResultType printerSDKResultType) {
        this.printerSDKResultType = printerSDKResultType;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}

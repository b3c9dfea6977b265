package pt.sibs.android.hal2.response;

/**
 * Class with the printer characteristics.
 *
 */
public class PrinterCharacteristics {

    /**
     * paperWidth is 0 until set, with no unit fixed here. Both sensor flags default to false.
     */
    private int paperWidth;
    private boolean paperOutSensor;
    private boolean openPaperCaseSensor;

    /**
     * Gets the paper width.
     *
     * @return the paper width
     */
    public int getPaperWidth() {
        return paperWidth;
    }

    /**
     * Checks if is open paper case sensor.
     *
     * @return true, if is open paper case sensor
     */
    public boolean isOpenPaperCaseSensor() {
        return openPaperCaseSensor;
    }

    /**
     * Checks if is paper out sensor.
     *
     * @return true, if is paper out sensor
     */
    public boolean isPaperOutSensor() {
        return paperOutSensor;
    }

    /**
     * Sets the open paper case sensor.
     *
     * @param openPaperCaseSensor
     *            the new open paper case sensor
     */
    public void setOpenPaperCaseSensor(boolean openPaperCaseSensor) {
        this.openPaperCaseSensor = openPaperCaseSensor;
    }

    /**
     * Sets the paper out sensor.
     *
     * @param paperOutSensor
     *            the new paper out sensor
     */
    public void setPaperOutSensor(boolean paperOutSensor) {
        this.paperOutSensor = paperOutSensor;
    }

    /**
     * Sets the paper width.
     *
     * @param paperWidth
     *            the new paper width
     */
    public void setPaperWidth(int paperWidth) {
        this.paperWidth = paperWidth;
    }

}

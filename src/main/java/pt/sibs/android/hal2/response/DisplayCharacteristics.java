package pt.sibs.android.hal2.response;

/**
 * Class with the display characteristics.
 *
 */
public class DisplayCharacteristics {

    /**
     * Four ints, all 0 until set. Nothing checks that they are positive or that pixel counts agree
     * with width_X and length_Y, and no unit is fixed here.
     */
    private int nbrPixels_X;
    private int nbrPixels_Y;
    private int width_X;
    private int length_Y;

    /**
     * Gets the length_ y.
     *
     * @return the length_ y
     */
    public int getLength_Y() {
        return length_Y;
    }

    /**
     * Gets the nbr pixels_ x.
     *
     * @return the nbr pixels_ x
     */
    public int getNbrPixels_X() {
        return nbrPixels_X;
    }

    /**
     * Gets the nbr pixels_ y.
     *
     * @return the nbr pixels_ y
     */
    public int getNbrPixels_Y() {
        return nbrPixels_Y;
    }

    /**
     * Gets the width_ x.
     *
     * @return the width_ x
     */
    public int getWidth_X() {
        return width_X;
    }

    /**
     * Sets the length_ y.
     *
     * @param length_Y
     *            the new length_ y
     */
    public void setLength_Y(int length_Y) {
        this.length_Y = length_Y;
    }

    /**
     * Sets the nbr pixels_ x.
     *
     * @param nbrPixels_X
     *            the new nbr pixels_ x
     */
    public void setNbrPixels_X(int nbrPixels_X) {
        this.nbrPixels_X = nbrPixels_X;
    }

    /**
     * Sets the nbr pixels_ y.
     *
     * @param nbrPixels_Y
     *            the new nbr pixels_ y
     */
    public void setNbrPixels_Y(int nbrPixels_Y) {
        this.nbrPixels_Y = nbrPixels_Y;
    }

    /**
     * Sets the width_ x.
     *
     * @param width_X
     *            the new width_ x
     */
    public void setWidth_X(int width_X) {
        this.width_X = width_X;
    }
}

// Stand-in for the Dorvovan SDK's obfuscated zbar Image (q.a_2): a grey-scale ("Y800") camera frame.
package q;

public class a_2 {
    final int width;
    final int height;
    final String format;
    byte[] data;

    public a_2(int width, int height, String format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    /**
     * Sets the pixel data.
     */
    public void a(byte[] data) {
        this.data = data;
    }

    /**
     * Releases the image.
     */
    public void b() {
        data = null;
    }
}

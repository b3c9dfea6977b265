// Stand-in for the Dorvovan SDK's obfuscated zbar Symbol (q.c_2): one decoded barcode.
package q;

public class c_2 {
    private final String text;

    c_2(String text) {
        this.text = text;
    }

    /**
     * @return the decoded text
     */
    public String b() {
        return text;
    }
}

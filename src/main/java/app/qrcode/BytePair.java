/*
 * Pairs two byte arrays, kept by reference without copying, and exposes them both as public final
 * fields and through getters.
 */
package app.qrcode;

public final class BytePair
{
    public final byte[] first;
    public final byte[] second;
    
    public BytePair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
    
    public byte[] getFirst() {
        return this.first;
    }
    
    public byte[] getSecond() {
        return this.second;
    }
}

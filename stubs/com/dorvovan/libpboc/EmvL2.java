// Stand-in for the Dorvovan EMV level 2 library's EmvL2: holds the enciphered offline PIN for the kernel.
package com.dorvovan.libpboc;

public class EmvL2 {
    private static final EmvL2 instance = new EmvL2();
    private byte[] random;
    private byte[] cipher;

    public static EmvL2 getInstance() {
        return instance;
    }

    public synchronized void setEmvOfflineCipher(byte[] random, byte[] cipher) {
        this.random = random;
        this.cipher = cipher;
    }
}

// Stand-in for the Dorvovan SDK's Des: single DES (ECB, no padding) through javax.crypto.
package com.dorvovan.common;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Des {

    /**
     * @return the decrypted data, or null when the key or data length is wrong
     */
    public static byte[] des_decrypt(byte[] key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "DES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            LogUtils.error("des_decrypt: {}", e.getMessage());
            return null;
        }
    }
}

/*
 * Encrypts and decrypts text with AES in CBC mode and PKCS5 padding, carrying ciphertext as
 * Base64, and hashes text with SHA-256 into hex. In the AES methods, empty input and any failure
 * both return an empty string, so callers cannot tell them apart.
 */
package sibs.pedsdkandroidlib.framework.helpers.modifiers;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Crypto utils
 */
public class CryptoHelper {

    public static String DecryptAES(String input, String key) {
        if(input.isEmpty()){
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            // key.getBytes() uses the platform default charset and must give 16, 24 or 32 bytes;
            // any other length makes init throw, and the method returns "".
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"), new IvParameterSpec(new byte[16]));
            byte[] original = cipher.doFinal(Base64.decode(input.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));
            return StringHelper.toString(original);
        } catch (Exception ex) {
            System.out.println("Error while decrypting: " + ex);
        }
        return "";
    }

    public static String EncryptAES(String text, String key) {
        if(text.isEmpty()){
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"), new IvParameterSpec(new byte[16]));
            byte[] cipherText = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(cipherText, Base64.DEFAULT);
        } catch (Exception ex) {
            System.out.println("Error while encrypting: " + ex);
        }
        return "";
    }

    public static String SHA256(String input) {
        try {
            // The digest is taken over the UTF-8 bytes of input and the 32-byte result is turned
            // into text by HexHelper.
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(input.getBytes(StandardCharsets.UTF_8));
            return HexHelper.toHexString(hash);
        } catch (Exception e) {
            return "";
        }
    }
}

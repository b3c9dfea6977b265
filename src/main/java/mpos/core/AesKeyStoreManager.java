package mpos.core;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import sibs.pedsdkandroidlib.ApplicationLib;
import sibs.pedsdkandroidlib.framework.managers.KeyStoreManager;
import sibs.pedsdkandroidlib.framework.utils.Logging;

/**
 * Same storage scheme as the RSA manager, using an AES key in AndroidKeyStore. Each storage key is
 * also the key alias.
 */
public class AesKeyStoreManager extends KeyStoreManager {

    public KeyStore androidKeyStore;
    public final Context context = ApplicationLib.getContext();
    public static AesKeyStoreManager instance = null;



    /***************************************/
    /*          Public methods.            */
    /***************************************/

    public AesKeyStoreManager() {
        // Failures are only logged, which leaves androidKeyStore null or unloaded for later calls.
        try {
            if (this.androidKeyStore == null) {
                this.androidKeyStore = KeyStore.getInstance("AndroidKeyStore");
                androidKeyStore.load(null);
            }
        } catch (IOException | NoSuchAlgorithmException | CertificateException | KeyStoreException e) {
            Logging.logw("HCE KeyStoreManager", "construtor :" + e.getMessage());
        }
    }



    public static AesKeyStoreManager getInstance(){
        if(instance == null){
            instance = new AesKeyStoreManager();
        }
        return instance;
    }

    /**
     * Writes a value to the internal storage of the application
     * ciphered with a key of the AndroidKeyStore.
     *
     * @param key   String with the location to store.
     * @param value String with the value to store.
     */
    @Override
    public String writeValue(String key, String value){
        return encryptAndStore(key, value);
    }

    /**
     * Gets the value stored in the internal storage
     * of the application, decipher it with the AndroidKeyStore
     * key asociated with the location.
     *
     * @param key   String with the location to get the value.
     * @return stored value
     */
    @Override
    public String readValue(String key) {
        return decryptStored(key);
    }



    /**
     * Encrypts the data then stores the encrypted data in the shared Android private data storage.
     * Generates a key in the AndroidKeyStore if it doesn't exist already.
     *
     * @param storageKey storage identifier
     * @param value      value to be encrypted and stored
     * @return Encrypted data if the operation was successful or empty if an error occurred
     */
    public final String encryptAndStore(String storageKey, String value) {

        // Generate key for encrypting data if it doesn't exist
        if (storageKey == null || androidKeyStore == null) {
            // Nothing is written when the storage key is null or the key store could not be
            // created.
            return "";
        }

        // Creates a key on the first write for a storage key. If creation fails, encryptAes tries
        // to regenerate it.
        if (!keyExists(storageKey)) {
            createKey(storageKey);
        }

        String encryptedData = encryptAes(storageKey, value);
        if (encryptedData.isEmpty()) {
            return encryptedData;
        }
        boolean success = PreferencesHelper.putValue(context, storageKey, encryptedData);

        if (!success) {
            encryptedData = "";
        }

        return encryptedData;
    }

    /**
     * Decrypts the stored data with the key related to it.
     *
     * @param storageKey storage identifier
     * @return String, the decrypted data stored
     */
    public final String decryptStored(String storageKey) {
        String decryptedValue = "";
        if (!keyExists(storageKey)) {
            // no key created yet, no need to retrieve the stored value
            return decryptedValue;
        }

        // A null or empty stored value returns "" without decrypting.
        if (PreferencesHelper.getValue(context, storageKey) == null || ((String) Objects.requireNonNull(PreferencesHelper.getValue(context, storageKey))).isEmpty()) {
            return decryptedValue;
        }

        String encryptedData = (String) PreferencesHelper.getValue(context, storageKey);
        decryptedValue = decryptAes(storageKey, encryptedData);
        return decryptedValue;
    }

    /**
     * Creates a key in the AndroidKeyStore, with the parameters set.
     *
     * @param keyAlias alias of the key
     * @return boolean indicating if the operation was successful
     */
    public final boolean createKey(String keyAlias) {
        try {
            // Deleting the alias drops the old key, so data encrypted with it can no longer be
            // decrypted.
            if (androidKeyStore.containsAlias(keyAlias)) {
                // key already exists
                androidKeyStore.deleteEntry(keyAlias);
            }

            KeyGenerator keyGenerator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES,
                    "AndroidKeyStore");

            // The key is restricted to ECB with PKCS7 padding, so the Cipher transformation must
            // stay "AES/ECB/PKCS7Padding". AndroidKeyStore refuses ECB encryption unless
            // randomized encryption is turned off.
            keyGenerator.init(new KeyGenParameterSpec.Builder(
                    keyAlias,
                    KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)

                    .setRandomizedEncryptionRequired(false)
                    .setUserAuthenticationRequired(false)
                    .build());

            keyGenerator.generateKey();
        } catch (KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException e) {
            Logging.logw("MPOS KeyStoreManager", "createKey: " + e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * Verifies if the key is present in the AndroidKeyStore.
     *
     * @param keyAlias alias of the key
     * @return boolean indicating if the key exists
     */
    public final boolean keyExists(String keyAlias) {
        try {
            return androidKeyStore.containsAlias(keyAlias);
        } catch (KeyStoreException e) {
            Logging.logw("MPOS KeyStoreManager", "existKey: " + e.getMessage());
            return false;
        }
    }

    /**
     * Decrypts the data with the key related to it.
     *
     * @param keyAlias      alias of the key encrypt
     * @param encryptedData encrypted data to be decrypted
     * @return String, the decrypted data or an empty string
     */
    public final String decryptAes(String keyAlias, String encryptedData) {
        try {

            SecretKey secretKey = getSecretKey(keyAlias);

            // An unreadable key is replaced with a new one. Old ciphertext then normally fails to
            // decrypt, and "" is returned.
            if (secretKey == null) {
                //regenerate key
                androidKeyStore.deleteEntry(keyAlias);
                createKey(keyAlias);
                secretKey = getSecretKey(keyAlias);
            }

            if (secretKey != null) {
                final Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");

                cipher.init(Cipher.DECRYPT_MODE, secretKey);

                byte[] buffer = Base64.decode(encryptedData, Base64.NO_WRAP);

                final byte[] decodedData = cipher.doFinal(buffer);

                // ISO-8859-1 maps each byte to one char, matching encryptAes.
                return new String(decodedData, StandardCharsets.ISO_8859_1);
            }

        } catch (Exception e) {
            Logging.logw("MPOS KeyStoreManager", "decryptValue: " + e.getMessage());
        }
        return "";
    }

    /**
     * Encrypts the data with the key related to it.
     *
     * @param keyAlias alias of the key encrypt
     * @param value    data to be encrypted
     * @return String, the encrypted data or an empty string
     */
    public final String encryptAes(String keyAlias, String value) {
        try {
            SecretKey secretKey = getSecretKey(keyAlias);

            // If the key is unreadable, a new key is generated and the value is encrypted with it.
            if (secretKey == null) {
                //regenerate key
                androidKeyStore.deleteEntry(keyAlias);
                createKey(keyAlias);
                secretKey = getSecretKey(keyAlias);
            }

            if (secretKey != null) {
                final Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");

                cipher.init(Cipher.ENCRYPT_MODE, secretKey);

                // Characters above U+00FF become '?' here, so they do not round-trip. PKCS7 pads
                // to 16-byte blocks, so 5 bytes encrypt to 16 and 16 bytes to 32.
                byte[] encodedData = cipher.doFinal(value.getBytes(StandardCharsets.ISO_8859_1));

                return Base64.encodeToString(encodedData, Base64.NO_WRAP);
            }

        } catch (Exception e) {

            Logging.logw("MPOS KeyStoreManager", "encryptValue: " + e.getMessage());
        }
        return "";
    }

    /**
     * Gets the secret key stored under the alias.
     *
     * @param keyAlias alias of the key
     * @return SecretKey, the key or null if it could not be read
     */
    public final SecretKey getSecretKey(String keyAlias) {

        SecretKey secretKey = null;
        try {
            // If the alias holds a non-secret entry, the cast fails; the exception is logged and
            // null is returned.
            secretKey = (SecretKey) androidKeyStore.getKey(keyAlias, null);
        } catch (Exception e) {
            Logging.logw("MPOS KeyStoreManager", "getSecretKey: " + e.getMessage());
        }
        return secretKey;
    }

}

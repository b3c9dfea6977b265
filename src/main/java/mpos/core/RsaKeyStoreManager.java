package mpos.core;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.RSAKeyGenParameterSpec;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.security.auth.x500.X500Principal;

import sibs.pedsdkandroidlib.ApplicationLib;
import sibs.pedsdkandroidlib.framework.managers.KeyStoreManager;
import sibs.pedsdkandroidlib.framework.utils.Logging;

/**
 * Stores values in preferences, encrypted with an RSA key pair in AndroidKeyStore. Each storage
 * key is also the key alias.
 */
public class RsaKeyStoreManager  extends KeyStoreManager {

    public KeyStore      androidKeyStore;

    /**
     * Lazy singleton, created on the first getInstance call.
     */
    public static RsaKeyStoreManager instance = null;

    public final Context context = ApplicationLib.getContext();



    /***************************************/
    /*          Public methods.            */
    /***************************************/

    public RsaKeyStoreManager() {
        // Failures are only logged, which leaves androidKeyStore null or unloaded for later calls.
        try {
            if (this.androidKeyStore == null) {
                this.androidKeyStore = KeyStore.getInstance("AndroidKeyStore");
                androidKeyStore.load(null);
            }
        } catch (IOException | NoSuchAlgorithmException | CertificateException | KeyStoreException e) {
            Logging.logw("MPOS KeyStoreManager", "construtor :" + e.getMessage());
        }
    }



    public static RsaKeyStoreManager getInstance(){
        if(instance == null){
            instance = new RsaKeyStoreManager();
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
        if (storageKey == null) {
            // A null storage key stores nothing and returns "".
            return "";
        }

        // Creates a key pair on the first write for a storage key. If creation fails, encryptRsa
        // returns "".
        if (!keyExists(storageKey)) {
            createKey(storageKey);
        }

        String encryptedData = encryptRsa(storageKey, value);
        // When encryption produced "", nothing is saved and "" is returned. A failed save also returns "".
        if (encryptedData.isEmpty()) {
            return encryptedData;
        }
        boolean success = PreferencesHelper.putValue(context, storageKey, encryptedData);

        if (!success) {
            encryptedData =  "";
        }

        return encryptedData;
    }

    /**
     * Creates a key in the AndroidKeyStore, with the parameters set.
     *
     * @param keyAlias alias of the key
     * @return boolean indicating if the operation was successful
     */
    public final boolean createKey(String keyAlias) {
        try {
            // Replacing an alias discards the old pair, so values encrypted with it can no longer
            // be decrypted.
            if (androidKeyStore.containsAlias(keyAlias)) {
                // key already exists
                androidKeyStore.deleteEntry(keyAlias);
            }

            GregorianCalendar start = new GregorianCalendar();
            GregorianCalendar end = new GregorianCalendar();
            // The self-signed certificate is valid for 30 years from now.
            end.add(Calendar.YEAR, 30);

            // A 2048-bit RSA key with public exponent F4, which is 65537.
            KeyPairGeneratorSpec keySpec = new KeyPairGeneratorSpec.Builder(context)
                    .setAlias(keyAlias)
                    .setSubject(new X500Principal("CN=" + "HCE"))
                    .setSerialNumber(BigInteger.ONE)
                    .setAlgorithmParameterSpec(new RSAKeyGenParameterSpec(2048, RSAKeyGenParameterSpec.F4))
                    .setStartDate(start.getTime())
                    .setEndDate(end.getTime())
                    .build();

            KeyPairGenerator keyGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
            keyGenerator.initialize(keySpec);

            KeyPair keyPair = keyGenerator.generateKeyPair();
            Logging.logw("MPOS KeyStoreManager", "createkey Public Key is: " + keyPair.getPublic().toString());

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
    public final String decryptRsa(String keyAlias, String encryptedData) {

        try {

            final PrivateKey privateKey;

            // requireNonNull turns a missing entry into an exception. The catch below then returns
            // "".
            privateKey = Objects.requireNonNull(getPrivateKeyEntry(keyAlias)).getPrivateKey();

            androidKeyStore.getEntry(keyAlias, null);

            // PKCS#1 v1.5 padding with a 2048-bit key allows at most 256 - 11 = 245 plaintext
            // bytes. Longer input fails in encryptRsa and yields "".
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");

            cipher.init(Cipher.DECRYPT_MODE, privateKey);

            byte[] encryptedBytes = Base64.decode(encryptedData, Base64.NO_WRAP);

            // Decodes with the platform default charset, matching getBytes() in encryptRsa.
            return new String(cipher.doFinal(encryptedBytes));

        } catch (Exception e) {

            Logging.logw("MPOS KeyStoreManager", "decryptValue: " + e.getMessage());
            return "";

        }

    }

    /**
     * Encrypts the data with the key related to it.
     *
     * @param keyAlias      alias of the key encrypt
     * @param encryptedData data to be encrypted
     * @return String, the encrypted data or an empty string
     */
    public final String encryptRsa(String keyAlias, String encryptedData) {

        final PublicKey publicKey;

        try {

            // The public key is taken from the certificate stored with the key pair.
            Certificate certificate = Objects.requireNonNull(getPrivateKeyEntry(keyAlias)).getCertificate();
            publicKey = certificate.getPublicKey();

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");

            cipher.init(Cipher.ENCRYPT_MODE, publicKey);

            byte[] encryptedBytes = cipher.doFinal(encryptedData.getBytes());

            return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);

        } catch (Exception e) {

            Logging.logw("MPOS KeyStoreManager", "encryptValue: " + e.getMessage());
            return "";

        }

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
        if (PreferencesHelper.getValue(context, storageKey) == null || ((String) PreferencesHelper.getValue(context, storageKey)).isEmpty()) {
            return decryptedValue;
        }

        String encryptedData = (String) PreferencesHelper.getValue(context, storageKey);
        decryptedValue = decryptRsa(storageKey, encryptedData);
        return decryptedValue;
    }

    /**
     * Returns null for a missing alias, for an entry that is not a private key, or on any
     * exception. Callers must handle null.
     */
    public final KeyStore.PrivateKeyEntry getPrivateKeyEntry(String keyAlias){
        try {

            KeyStore.Entry entry = androidKeyStore.getEntry(keyAlias, null);
            if (entry == null) {
                Logging.logw("MPOS KeystoreManager", "No key found under alias: " + keyAlias);
                Logging.logw("MPOS KeystoreManager", "Exiting signData()...");
                return null;
            }

            if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
                Logging.logw("MPOS KeystoreManager", "Not an instance of a PrivateKeyEntry");
                Logging.logw("MPOS KeystoreManager", "Exiting signData()...");
                return null;
            }


            return (KeyStore.PrivateKeyEntry) entry;
        }
        catch (Exception e) {
            Logging.logw("MPOS KeystoreManager", e.getMessage());
            return null;
        }
    }

}

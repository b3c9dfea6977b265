package com.dorvovan.sibs.pinpad;

public interface SibsPinpad {
    /**
     * get random data from the pinpad
     *
     * @param size number of bytes to get
     * @return the random data, an empty array indicates failure
     */
    byte[] sibsGetRandom(int size);


    /**
     * read the stored certificate data
     *
     * @return the certificate data, new byte[0] when failed
     */
    byte[] sibsReadCertificate();


    /**
     * save certificate data
     *
     * @return 0 on success, otherwise an error code
     */
    int sibsSaveCertificate(byte[] sibsCertificateBinaries);

    /**
     * write a key; the key check value is passed to the listener
     *
     * @param keyType      type of the key
     * @param keyIndex     index of the key
     * @param encKey       the key used to encrypt the transferred key
     * @param transferData the transferred key data
     */
    void sibsWriteKey(int keyType, int keyIndex, byte[] encKey, byte[] transferData, OnSibsPinpadListener listener);


}

package pt.sibs.android.hal2.response;

/**
 * Class with the response of reading a certificate.
 *
 */
public class ReadCertificateResponse {
    
    private int result;
    /**
     * certificate is a String stored as given, with no encoding or format imposed here. It is null
     * until set.
     */
    private String certificate;
    
    /**
     * Gets the certificate.
     *
     * @return the certificate
     */
    public String getCertificate() {
        return certificate;
    }
    
    /**
     * Gets the result.
     *
     * @return the result
     */
    public int getResult() {
        return result;
    }

    /**
     * Sets the certificate.
     *
     * @param certificate
     *            the new certificate
     */
    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    /**
     * Sets the result.
     *
     * @param result
     *            the new result
     */
    public void setResult(int result) {
        this.result = result;
    }

}

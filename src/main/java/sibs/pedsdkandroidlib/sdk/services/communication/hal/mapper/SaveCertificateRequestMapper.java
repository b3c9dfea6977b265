package sibs.pedsdkandroidlib.sdk.services.communication.hal.mapper;

import pt.sibs.android.hall.SaveCertificateRequest;

import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.SaveCertificateRequestCore;

/**
 * Static and stateless. The certificate is handed over unchanged with no parsing or checks, and a
 * null argument throws NullPointerException.
 */
public class SaveCertificateRequestMapper {

    /**
     * Convert the SaveCertificateRequestCore in to HAL SaveCertificateRequest.
     *
     * @param saveCertificateRequestCore The object to be converted.
     * @return The converted object.
     */

    public static SaveCertificateRequest map(final SaveCertificateRequestCore saveCertificateRequestCore) {
        final SaveCertificateRequest saveCertificateRequest = new SaveCertificateRequest();

        saveCertificateRequest.setCertificate(saveCertificateRequestCore.getCertificate());

        return saveCertificateRequest;
    }
}

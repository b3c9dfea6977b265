/*
 * Carries one QR code value string, set and read through the public field or its accessors.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

public class QRCodeInfoEvent
{
    public String QRCodeValue;

    public QRCodeInfoEvent()
    {

    }

    public String getQRCodeValue()
    {
        return QRCodeValue;
    }

    public void setQRCodeValue(String QRCodeValue)
    {
        this.QRCodeValue = QRCodeValue;
    }
}

/*
 * Carries MB WAY customer details that PaymentResult exposes as mbWayCustomerData, read and
 * written by Gson through the email, fiscalIdentificationNumber and isPrintingExempt keys.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

import com.google.gson.annotations.SerializedName;

public class MBWayCustomerData
{
    @SerializedName("email")
    public String email;

    @SerializedName("fiscalIdentificationNumber")
    public String fiscalIdentificationNumber;

    /**
     * The field keeps the "is" prefix so that the JSON key matches it, while the accessors are
     * isPrintingExempt() and setPrintingExempt(); a missing key leaves it false.
     */
    @SerializedName("isPrintingExempt")
    public boolean isPrintingExempt;

    public String getEmail()
    {
        return email;
    }

    public String getFiscalIdentificationNumber()
    {
        return fiscalIdentificationNumber;
    }

    public boolean isPrintingExempt()
    {
        return isPrintingExempt;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setFiscalIdentificationNumber(String fiscalIdentificationNumber)
    {
        this.fiscalIdentificationNumber = fiscalIdentificationNumber;
    }

    public void setPrintingExempt(boolean printingExempt)
    {
        isPrintingExempt = printingExempt;
    }
}

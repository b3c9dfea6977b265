/*
 * Describes one transaction as Gson maps it: an id, a dateTime string, the details holding the
 * amount, an optional currency conversion, an instalment id and time, and file paths for a
 * signature and its screenshot. PaymentResult uses this type for both the financial transaction
 * and the recipient transaction, filling dateTime through DateTimeHelper.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

import com.google.gson.annotations.SerializedName;

public class PaymentTransaction
{
    @SerializedName("currencyConversion")
    public CurrencyConversion currencyConversion;

    /**
     * Kept as a string, not a Date, so its text is exactly what the writer formatted;
     * PaymentResult sets it from DateTimeHelper.getJsonDateTimeWithUTCOffset.
     */
    @SerializedName("dateTime")
    public String dateTime;

    /**
     * Null on a fresh instance; PaymentResult dereferences details.amount for card, QR code and
     * recipient transactions, so those paths need it set.
     */
    @SerializedName("details")
    public PaymentTransactionDetails details;

    @SerializedName("id")
    public String id;

    @SerializedName("instalmentsDateTime")
    public String instalmentsDateTime;

    @SerializedName("instalmentsId")
    public String instalmentsId;

    @SerializedName("signatureFilePath")
    public String signatureFilePath;

    @SerializedName("signatureScreenShotFilePath")
    public String signatureScreenShotFilePath;

    public CurrencyConversion getCurrencyConversion()
    {
        return currencyConversion;
    }

    public String getDateTime()
    {
        return dateTime;
    }

    public PaymentTransactionDetails getDetails()
    {
        return details;
    }

    public String getId()
    {
        return id;
    }

    public String getInstalmentsDateTime()
    {
        return instalmentsDateTime;
    }

    public String getInstalmentsId()
    {
        return instalmentsId;
    }

    public String getSignatureFilePath()
    {
        return signatureFilePath;
    }

    public String getSignatureScreenShotFilePath()
    {
        return signatureScreenShotFilePath;
    }

    public void setCurrencyConversion(CurrencyConversion currencyConversion)
    {
        this.currencyConversion = currencyConversion;
    }

    public void setDateTime(String dateTime)
    {
        this.dateTime = dateTime;
    }

    public void setDetails(PaymentTransactionDetails details)
    {
        this.details = details;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setInstalmentsDateTime(String instalmentsDateTime)
    {
        this.instalmentsDateTime = instalmentsDateTime;
    }

    public void setInstalmentsId(String instalmentsId)
    {
        this.instalmentsId = instalmentsId;
    }

    public void setSignatureFilePath(String signatureFilePath)
    {
        this.signatureFilePath = signatureFilePath;
    }

    public void setSignatureScreenShotFilePath(String signatureScreenShotFilePath)
    {
        this.signatureScreenShotFilePath = signatureScreenShotFilePath;
    }
}

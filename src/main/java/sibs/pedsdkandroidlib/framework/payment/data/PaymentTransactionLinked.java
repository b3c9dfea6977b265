/*
 * Describes a linked transaction by identifiers only: an id, a dateTime string, a recipient id, a
 * sale reference id, a DCC initiator transaction id and a PaymentType, with no amount details.
 * QRCodeCardInfo holds one as oriTx. All fields are public and mapped by Gson to keys of the same
 * name.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

import com.google.gson.annotations.SerializedName;

public class PaymentTransactionLinked
{
    @SerializedName("dateTime")
    public String dateTime;

    @SerializedName("dccInitiatorTxId")
    public String dccInitiatorTxId;

    @SerializedName("id")
    public String id;

    @SerializedName("recipientId")
    public String recipientId;

    @SerializedName("saleRefId")
    public String saleRefId;

    /**
     * Gson writes this enum by constant name, not by its numeric code.
     */
    @SerializedName("type")
    public PaymentType type;

    public String getDateTime()
    {
        return dateTime;
    }

    public String getDccInitiatorTxId()
    {
        return dccInitiatorTxId;
    }

    public String getId()
    {
        return id;
    }

    public String getRecipientId()
    {
        return recipientId;
    }

    public String getSaleRefId()
    {
        return saleRefId;
    }

    public PaymentType getType()
    {
        return type;
    }

    public void setDateTime(String dateTime)
    {
        this.dateTime = dateTime;
    }

    public void setDccInitiatorTxId(String dccInitiatorTxId)
    {
        this.dccInitiatorTxId = dccInitiatorTxId;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setRecipientId(String recipientId)
    {
        this.recipientId = recipientId;
    }

    public void setSaleRefId(String saleRefId)
    {
        this.saleRefId = saleRefId;
    }

    public void setType(PaymentType type)
    {
        this.type = type;
    }
}

/*
 * Holds the money side of a transaction, with amount and gratuity as doubles plus alias,
 * description, authorisation type and payment type, all mapped by Gson.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

import com.google.gson.annotations.SerializedName;

public class PaymentTransactionDetails
{
    @SerializedName("alias")
    public String alias;

    /**
     * PaymentResult reads this as currency units, multiplying by 100 and truncating to int to get
     * cents, so 1.5 becomes 150.
     */
    @SerializedName("amount")
    public double amount;

    @SerializedName("authorisationType")
    public AuthorisationType authorisationType;

    @SerializedName("description")
    public String description;

    @SerializedName("gratuityAmount")
    public double gratuityAmount;

    /**
     * Unlike the other fields this one is private, so other code reaches it only through getType
     * and setType.
     */
    @SerializedName("type")
    private PaymentType type;

    public String getAlias()
    {
        return alias;
    }

    public double getAmount()
    {
        return amount;
    }

    public AuthorisationType getAuthorisationType()
    {
        return authorisationType;
    }

    public String getDescription()
    {
        return description;
    }

    public double getGratuityAmount()
    {
        return gratuityAmount;
    }

    public PaymentType getType()
    {
        return type;
    }

    public void setAlias(String alias)
    {
        this.alias = alias;
    }

    public void setAmount(double amount)
    {
        this.amount = amount;
    }

    public void setAuthorisationType(AuthorisationType authorisationType)
    {
        this.authorisationType = authorisationType;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setGratuityAmount(double gratuityAmount)
    {
        this.gratuityAmount = gratuityAmount;
    }

    public void setType(PaymentType type)
    {
        this.type = type;
    }
}

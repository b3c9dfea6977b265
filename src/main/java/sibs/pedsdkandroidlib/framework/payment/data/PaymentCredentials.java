/*
 * Groups merchant and terminal numbers with a merchant auth id and key; code builds an instance
 * through create because the constructor is private, while Gson fills it from the four JSON keys.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

import com.google.gson.annotations.SerializedName;

public class PaymentCredentials
{
    @SerializedName("merchantAuthId")
    public String merchantAuthId;
    @SerializedName("merchantAuthKey")
	public String merchantAuthKey;
    @SerializedName("merchantId")
	public int    merchantId;
    @SerializedName("terminalId")
	public int    terminalId;

	/**
	 * Private, so callers outside the class must use create; the public fields and setters still
	 * let every value be changed afterwards.
	 */
	private PaymentCredentials()
	{
	}

	/**
	 * Copies the four arguments into a new instance with no checks, so null strings or zero ids
	 * pass through unchanged.
	 */
	public static PaymentCredentials create(
			int    in_merchantId,
			int    in_terminalId,
			String in_merchantAuthId,
			String in_merchantAuthKey )
	{
		PaymentCredentials result = new PaymentCredentials();
		result.merchantId      = in_merchantId;
		result.terminalId      = in_terminalId;
		result.merchantAuthId  = in_merchantAuthId;
		result.merchantAuthKey = in_merchantAuthKey;
		return result;
	}

	public String getMerchantAuthId()
	{
		return merchantAuthId;
	}

	public String getMerchantAuthKey()
	{
		return merchantAuthKey;
	}

	public int getMerchantId()
	{
		return merchantId;
	}

	public int getTerminalId()
	{
		return terminalId;
	}

	public void setMerchantAuthId(String merchantAuthId)
	{
		this.merchantAuthId = merchantAuthId;
	}

	public void setMerchantAuthKey(String merchantAuthKey)
	{
		this.merchantAuthKey = merchantAuthKey;
	}

	public void setMerchantId(int merchantId)
	{
		this.merchantId = merchantId;
	}

	public void setTerminalId(int terminalId)
	{
		this.terminalId = terminalId;
	}
}

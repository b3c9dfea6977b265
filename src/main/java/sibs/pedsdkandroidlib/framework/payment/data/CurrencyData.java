/*
 * Describes one currency through an alphabetic code, a numeric code kept as a String and a decimal
 * exponent, all mapped by Gson and null when absent. CurrencyConversion reads the alpha code for a
 * Currency lookup and the exponent's integer part for decimal places.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

import com.google.gson.annotations.SerializedName;

public class CurrencyData {

    @SerializedName("alphaCode")
    private String alphaCode;

    @SerializedName("exponent")
    private Double exponent;

    @SerializedName("numericCode")
    private String numericCode;

    public String getAlphaCode() {
        return alphaCode;
    }

    public void setAlphaCode(String alphaCode) {
        this.alphaCode = alphaCode;
    }

    public Double getExponent() {
        return exponent;
    }

    public void setExponent(Double exponent) {
        this.exponent = exponent;
    }

    public String getNumericCode() {
        return numericCode;
    }

    public void setNumericCode(String numericCode) {
        this.numericCode = numericCode;
    }
}

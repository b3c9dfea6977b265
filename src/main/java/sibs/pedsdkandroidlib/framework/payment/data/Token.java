package sibs.pedsdkandroidlib.framework.payment.data;

import com.google.gson.annotations.SerializedName;

/**
 * Identifies the customer of a token payment (e-mail, phone number, ticket or voucher).
 */
public class Token {

    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private TokenType type;

    public void setId(String id) {
        this.id = id;
    }

    public void setType(TokenType type) {
        this.type = type;
    }
}

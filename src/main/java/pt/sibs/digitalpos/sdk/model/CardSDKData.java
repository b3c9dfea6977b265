package pt.sibs.digitalpos.sdk.model;

import com.google.gson.annotations.SerializedName;

public class CardSDKData {


    /*
     * Cardholder Name
     */
    @SerializedName("cardholderName")
    public String cardholderName = "";

    /*
     * Application ID
     */
    @SerializedName("appId")
    public String appId = "";

    /*
     * Application Label
     */
    @SerializedName("appLabel")
    public String appLabel = "";

    /*
     * Masked PAN
     */
    @SerializedName("maskedPAN")
    public String maskedPAN = "";

    /*
     * Card Balance
     */
    @SerializedName("cardBalance")
    public String cardBalance = "";

    /*
     * Expiry Date
     */
    @SerializedName("expiryDate")
    public String expiryDate = "";

    /*
     * BIN
     */
    @SerializedName("bin")
    public String bin = "";

    /*
     * Issuer name
     */
    @SerializedName("issuerName")
    public String issuerName = "";

    /*
     * Financial Product Description Short
     */
    @SerializedName("financialProductDescShort")
    public String financialProductDescShort = "";

    /*
     * Financial Product Description Medium
     */
    @SerializedName("financialProductDescMedium")
    public String financialProductDescMedium = "";

    /*
     * Financial Product Description long
     */
    @SerializedName("financialProductDescLong")
    public String financialProductDescLong = "";

    /*
     * Track Data
     */
    @SerializedName("trackData")
    public String trackData = "";


    /**
     * Application ID
     */
    public String getAppId() {
        return appId;
    }

    /**
     * Application Label
     */
    public String getAppLabel() {
        return appLabel;
    }

    /**
     * BIN
     */
    public String getBin() {
        return bin;
    }

    /**
     * Card Balance
     */
    public String getCardBalance() {
        // The balance is kept as text; no numeric parsing or currency handling happens here.
        return cardBalance;
    }

    /**
     * Cardholder Name
     */
    public String getCardholderName() {
        return cardholderName;
    }

    /**
     * Expiry Date
     */
    public String getExpiryDate() {
        // Stored as a raw string; the date format is not checked here.
        return expiryDate;
    }

    /**
     * Financial Product Description long
     */
    public String getFinancialProductDescLong() {
        return financialProductDescLong;
    }

    /**
     * Financial Product Description Medium
     */
    public String getFinancialProductDescMedium() {
        return financialProductDescMedium;
    }

    /**
     * Financial Product Description Short
     */
    public String getFinancialProductDescShort() {
        return financialProductDescShort;
    }

    /**
     * Issuer name
     */
    public String getIssuerName() {
        return issuerName;
    }

    /**
     * Masked PAN
     */
    public String getMaskedPAN() {
        // Returned exactly as stored; this class does not mask or validate it.
        return maskedPAN;
    }

    /**
     * Track Data
     */
    public String getTrackData() {
        // Passed through unchanged, like every field in this class.
        return trackData;
    }

    /**
     * Application ID
     */
    public void setAppId(String appId) {
        // Like every setter here, stores the value as given, null included, replacing the
        // empty-string default.
        this.appId = appId;
    }

    /**
     * Application Label
     */
    public void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    /**
     * BIN
     */
    public void setBin(String bin) {
        this.bin = bin;
    }

    /**
     * Card Balance
     */
    public void setCardBalance(String cardBalance) {
        this.cardBalance = cardBalance;
    }


    /**
     * Cardholder Name
     */
    public void setCardholderName(String cardholderName) {
        this.cardholderName = cardholderName;
    }

    /**
     * Expiry Date
     */
    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    /**
     * Financial Product Description long
     */
    public void setFinancialProductDescLong(String financialProductDescLong) {
        this.financialProductDescLong = financialProductDescLong;
    }

    /**
     * Financial Product Description Medium
     */
    public void setFinancialProductDescMedium(String financialProductDescMedium) {
        this.financialProductDescMedium = financialProductDescMedium;
    }

    /**
     * Financial Product Description Short
     */
    public void setFinancialProductDescShort(String financialProductDescShort) {
        this.financialProductDescShort = financialProductDescShort;
    }


    /**
     * Issuer name
     */
    public void setIssuerName(String issuerName) {
        this.issuerName = issuerName;
    }

    /**
     * Masked PAN
     */
    public void setMaskedPAN(String maskedPAN) {
        this.maskedPAN = maskedPAN;
    }

    /**
     * Track Data
     */
    public void setTrackData(String trackData) {
        this.trackData = trackData;
    }

}

/*
 * Carries a string, a byte array, an int and a boolean as Gson-mapped reply fields, with plain
 * accessors and no checks.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

/**
 * Field for field the same as ConfigurationDorvoVanRequest, so one JSON body parses into either
 * class.
 */
public class ConfigurationDorvoVanResponse {

    @SerializedName("textExample")
    public String textExample;

    /**
     * Serialized by Gson's default as a JSON array of numbers; the getter hands out the stored
     * array itself.
     */
    @SerializedName("arrayExample")
    public byte[] arrayExample;

    /**
     * Defaults to 0 when the key is missing, indistinguishable from a sent 0.
     */
    @SerializedName("codeExample")
    public int codeExample;

    /**
     * Defaults to false when the key is missing, so an absent value cannot be told from a sent
     * false.
     */
    @SerializedName("boolExample")
    public boolean boolExample;

    public byte[] getArrayExample() {
        return arrayExample;
    }

    public int getCodeExample() {
        return codeExample;
    }

    public String getTextExample() {
        return textExample;
    }

    public boolean isBoolExample() {
        return boolExample;
    }

    public void setArrayExample(byte[] arrayExample) {
        this.arrayExample = arrayExample;
    }

    public void setBoolExample(boolean boolExample) {
        this.boolExample = boolExample;
    }

    public void setCodeExample(int codeExample) {
        this.codeExample = codeExample;
    }

    public void setTextExample(String textExample) {
        this.textExample = textExample;
    }

}

/*
 * Holds a tag and its value in two forms: as strings under the JSON keys "tag" and "value", and as
 * the byte arrays tagb and valueb. Nothing keeps the two forms in step, so setting one leaves the
 * other unchanged.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

public class TagValueConfig {
    @SerializedName("tag")
    public String tag;
    /**
     * Has no annotation, so Gson uses the field name "tagb" as its key and writes the array as a
     * JSON list of numbers; valueb behaves the same way.
     */
    public byte[] tagb;
    @SerializedName("value")
    public String value;
    public byte[] valueb;

    public String getTag() {
        return this.tag;
    }

    public byte[] getTagb() {
        return this.tagb;
    }

    public String getValue() {
        return this.value;
    }

    public byte[] getValueb() {
        return this.valueb;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTagb(byte[] tagb) {
        this.tagb = tagb;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueb(byte[] valueb) {
        this.valueb = valueb;
    }
}

/*
 * Wraps the array Gson reads from the tagsValue JSON key; the array is null when that key is
 * absent.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

public class LoadTLVSResponse {
    @SerializedName("tagsValue")
    public TagValue[] tagsValue;

    public TagValue[] getTagsValue() {
        return tagsValue;
    }

    public void setTagsValue(TagValue[] tagsValue) {
        this.tagsValue = tagsValue;
    }
}

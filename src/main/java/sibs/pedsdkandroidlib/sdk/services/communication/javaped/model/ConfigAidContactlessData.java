/*
 * Pairs one identifier string with a list of TagValueConfig entries, both mapped by Gson;
 * getTagList returns the stored list itself, so changes to it show in this object.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfigAidContactlessData {
    @SerializedName("aid")
    public String aid;

    @SerializedName("tagList")
    public List<TagValueConfig> tagList;

    public String getAid() {
        return aid;
    }

    public List<TagValueConfig> getTagList() {
        return tagList;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setTagList(List<TagValueConfig> tagList) {
        this.tagList = tagList;
    }
}

/*
 * Gson model of one receipt template row. The serialized names match the keys
 * printFromFilledTemplate reads. Type 0 means text and 1 means image, as in PrinterService.Type,
 * and alignment 1 means center, 2 right and anything else left.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.dorvovan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class PrinterLine {

  @SerializedName("valueLeft")
  @Expose
  private String valueLeft;

  @SerializedName("valueRight")
  @Expose
  private String valueRight;

  /**
   * Boxed Integer fields stay null when a key is absent during deserialization, where int fields
   * would hold 0.
   */
  @SerializedName("fontsize")
  @Expose
  private Integer fontsize;

  @SerializedName("type")
  @Expose
  private Integer type;

  @SerializedName("alignment")
  @Expose
  private Integer alignment;

  public Integer getAlignment() {
    return alignment;
  }

  public Integer getFontsize() {
    return fontsize;
  }

  public Integer getType() {
    return type;
  }

  public String getValueRight() {
    return valueRight;
  }

  public String getvalueLeft() {
    return valueLeft;
  }

  public void setAlignment(Integer alignment) {
    this.alignment = alignment;
  }

  public void setFontsize(Integer fontsize) {
    this.fontsize = fontsize;
  }

  public void setType(Integer type) {
    this.type = type;
  }

  public void setValueRight(String valueRight) {
    this.valueRight = valueRight;
  }

  public void setvalueLeft(String valueLeft) {
    this.valueLeft = valueLeft;
  }

}

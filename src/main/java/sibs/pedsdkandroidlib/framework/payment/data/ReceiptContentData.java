package sibs.pedsdkandroidlib.framework.payment.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the content of a receipt along with meta-data describing its format, purpose and destination.
 */
public class ReceiptContentData implements Parcelable
{
    /**
     * The String content of the receipt.
     */
    @SerializedName("content")
    private String content;

    /**
     * The format in which the content is represented in {@code content}.
     */
    @SerializedName("format")
    private ContentFormatType format;

    /**
     * The purpose of the content.
     */
    @SerializedName("contentType")
    private ContentType contentType;

    /**
     * The destination to which this content should be written.
     */
    @SerializedName("destination")
    private ContentDestinationType destination;

    /**
     * Default constructor.
     */
    public ReceiptContentData()
    {

    }

    /**
     * Parcelable constructor.
     *
     * @param in_Parcel The parcel from which to read the data in the correct order.
     */
    public ReceiptContentData(Parcel in_Parcel)
    {
        readParcel(in_Parcel);
    }

    /**
     * Used to get all the contents from the parcel.
     *
     * @param in_Parcel The parcel object.
     */
    private void readParcel(Parcel in_Parcel)
    {
        // Reads must follow the write order in writeToParcel: content, format, contentType,
        // destination. valueOf matches constant names, so each value() written must equal its
        // constant's name, or reading throws.
        this.content = in_Parcel.readString();
        this.format = ContentFormatType.valueOf(in_Parcel.readString());
        this.contentType = ContentType.valueOf(in_Parcel.readString());
        this.destination = ContentDestinationType.valueOf(in_Parcel.readString());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(Parcel in_Parcel, int in_Flags)
    {
        // format, contentType and destination are dereferenced here, so all three must be set
        // before parceling. content may be null, because writeString accepts null.
        in_Parcel.writeString(this.content);
        in_Parcel.writeString(this.format.value());
        in_Parcel.writeString(this.contentType.value());
        in_Parcel.writeString(this.destination.value());
    }

    /**
     * The CREATOR for parcelable.
     */
    public static final Creator<ReceiptContentData> CREATOR = new Creator<ReceiptContentData>()
    {
        /**
         * {@inheritDoc}
         */
        @Override
        public ReceiptContentData createFromParcel(Parcel in_Parcel)
        {
            // Delegates to the parcel constructor, which reads the fields in the same order they
            // were written.
            return new ReceiptContentData(in_Parcel);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ReceiptContentData[] newArray(int in_Size)
        {
            return new ReceiptContentData[in_Size];
        }
    };

    /**
     * Returns the String content of the receipt.
     *
     * @return The String content.
     */
    public String getContent()
    {
        return this.content;
    }

    /**
     * Returns the purpose of the content.
     *
     * @return The content type.
     */
    public ContentType getContentType()
    {
        return this.contentType;
    }

    /**
     * Returns the destination to which the content should be written.
     *
     * @return The destination to which the content should be written.
     */
    public ContentDestinationType getDestination()
    {
        return this.destination;
    }

    /**
     * Returns the format in which the content is represented.
     *
     * @return The format in which the content is represented.
     */
    public ContentFormatType getFormat()
    {
        return this.format;
    }

    /**
     * Sets the String content of the receipt.
     *
     * @param in_Content The content of the receipt.
     */
    public void setContent(String in_Content)
    {
        this.content = in_Content;
    }

    /**
     * Sets the purpose of the content.
     *
     * @param in_ContentType The purpose of the content.
     */
    public void setContentType(ContentType in_ContentType)
    {
        this.contentType = in_ContentType;
    }

    /**
     * Sets the destination to which the content should be written.
     *
     * @param in_DestinationType The content destination.
     */
    public void setDestination(ContentDestinationType in_DestinationType)
    {
        this.destination = in_DestinationType;
    }

    /**
     * Sets the format in which the content is represented.
     *
     * @param in_Format The content format.
     */
    public void setFormat(ContentFormatType in_Format)
    {
        this.format = in_Format;
    }
}

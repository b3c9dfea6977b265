package app.dcl;

/**
 * Byte buffer and its length, passed to the native transfer call.
 */
public class DataBuffer
{

    /**
     * A plain mutable holder; nothing keeps length in step with data.length.
     */
    public int length;

    public byte[] data;

}

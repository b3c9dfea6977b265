package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

/**
 * MB Spot part of a receipt.
 */
public class MBSpotReceiptData {
}

package sibs.pedsdkandroidlib.framework.payment.data;

/**
 * MB WAY Info: the same token, appTx and oriTx as BlikInfo, under the payment's "mbway" key.
 */
public class MBWAYInfo extends BlikInfo {
}

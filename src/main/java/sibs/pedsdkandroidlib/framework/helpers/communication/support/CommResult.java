package sibs.pedsdkandroidlib.framework.helpers.communication.support;

/**
 * Result of a host request.
 */
public class CommResult {
}

/*
 * Records the user's DCC answer as two flags, both false until set.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

public class UserAnswerDCC {
    public boolean acceptedDCC = false;
    public boolean cancelDCC = false;
}

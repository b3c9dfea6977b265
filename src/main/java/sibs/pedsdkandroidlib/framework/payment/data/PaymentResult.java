/*
 * Holds the outcome of a payment as Gson maps it, and builds outcomes from a PaymentInfo. Error
 * passes a zero error code, an empty recipient id and the epoch date to build, which hands them
 * straight to buildFinancial. buildFinancial copies the type and status, and adds a
 * FinancialResult only for Success or Declined; the entry mode and transaction inside it depend on
 * the payment method.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import sibs.pedsdkandroidlib.framework.helpers.modifiers.DateTimeHelper;
import sibs.pedsdkandroidlib.framework.status.PaymentStatus;

public class PaymentResult
{
    /**
     * Only the QR code branch of buildFinancial sets this; every other path leaves it null unless
     * Gson fills it.
     */
    @SerializedName("appTx")
    public PaymentTransaction appTx;

    @SerializedName("error")
    public int error;

    @SerializedName("errorCode")
    public String errorCode;

    @SerializedName("financial")
    public FinancialResult financial;

    @SerializedName("mbWayCustomerData")
    public MBWayCustomerData mbWayCustomerData;

    @SerializedName("reconciliation")
    public ReconciliationResult reconciliation;

    @SerializedName("reconciliationId")
    public int reconciliationId;

    @SerializedName("status")
    public PaymentStatus status;

    /**
     * Boxed Integer, like wasOnline below, so both stay null when absent instead of defaulting to
     * 0 or false.
     */
    @SerializedName("terminalCode")
    public Integer terminalCode;

    @SerializedName("type")
    public PaymentType type;

    @SerializedName("wasOnline")
    public Boolean wasOnline;

    /**
     * The status passed in decides the shape of the result, so given Success or Declined it still
     * builds a financial part, with error 0. Because the recipient id is the empty string and not
     * null, a recipientTx with id "" and the epoch date is added whenever a financial transaction
     * was set.
     */
    public static PaymentResult Error(PaymentInfo in_PaymentInfo, PaymentStatus in_Status)
    {
        return build(in_PaymentInfo, in_Status, 0, "", new Date(0L));
    }

    private static PaymentResult build(PaymentInfo in_PaymentInfo, PaymentStatus in_Status, int in_RecipientErrorCode, String in_RecipientTXID, Date in_RecipientDate)
    {
        return buildFinancial(in_PaymentInfo, in_Status, in_RecipientErrorCode, in_RecipientTXID, in_RecipientDate);
    }

    /**
     * in_paymentInfo must be non-null; type is copied for every status, error takes the recipient
     * error code, and the errorCode string is left null.
     */
    private static PaymentResult buildFinancial(PaymentInfo in_paymentInfo, PaymentStatus in_Status, int in_RecipientErrorCode, String in_RecipientTXID, Date in_RecipientDate)
    {
        PaymentResult l_RetVal = new PaymentResult();
        l_RetVal.type = in_paymentInfo.type;
        l_RetVal.status = in_Status;
        l_RetVal.error = in_RecipientErrorCode;
        if ( in_Status == PaymentStatus.Success ||
                in_Status == PaymentStatus.Declined  )
        {
            l_RetVal.financial = new FinancialResult();
            if ( in_paymentInfo.method == PaymentMethod.CARD )
            {
                // The card's appTx is shared, not copied, so the dateTime set below is also
                // written into the caller's PaymentInfo; the MB WAY branch shares its transaction
                // the same way.
                PaymentTransaction l_appTX = in_paymentInfo.card.appTx;
                // The entry mode is derived from the amount in cents
                int l_cents = (int)( in_paymentInfo.card.appTx.details.amount * 100.0 );
                // Divisibility by 3 is tested before evenness, so 1.50 gives 150 cents and
                // magstripe, 1.00 gives 100 cents (100 % 3 is 1) and chip contact, and 0.25 gives
                // 25 cents and contactless. The cast truncates, so fractions of a cent are
                // dropped.
                if ( l_cents%3 == 0 )
                    l_RetVal.financial.entryMode = PaymentEntryMode.CARD_MAGSTRIPE;
                else if ( l_cents%2 == 0 )
                    l_RetVal.financial.entryMode = PaymentEntryMode.CARD_CHIP_CONTACT;
                else
                    l_RetVal.financial.entryMode = PaymentEntryMode.CARD_CHIP_CONTACTLESS;
                l_RetVal.financial.tx = l_appTX;
            }
            else if ( in_paymentInfo.method == PaymentMethod.MBWAY )
            {
                l_RetVal.financial.entryMode = PaymentEntryMode.MBWAY;
                l_RetVal.financial.tx = in_paymentInfo.mbway.appTx;
            }
            else if ( in_paymentInfo.method == PaymentMethod.QRCODE )
            {
                // The QR code app transaction goes on the result itself, while financial gets a
                // new transaction carrying only its amount and description; qrCode.appTx.details
                // must be non-null.
                l_RetVal.appTx = in_paymentInfo.qrCode.appTx;
                l_RetVal.financial.entryMode = PaymentEntryMode.QRCODE;
                l_RetVal.financial.tx = new PaymentTransaction();
                l_RetVal.financial.tx.details = new PaymentTransactionDetails();
                l_RetVal.financial.tx.details.amount = l_RetVal.appTx.details.amount;
                l_RetVal.financial.tx.details.description = l_RetVal.appTx.details.description;
            }
            // Other methods, such as MBSPOT or BLIK, leave tx null and entryMode unassigned, so
            // the date and recipient steps below skip them.
            Calendar l_calendar = Calendar.getInstance(TimeZone.getDefault());
            if ( l_RetVal.financial.tx != null )
                l_RetVal.financial.tx.dateTime = DateTimeHelper.getJsonDateTimeWithUTCOffset(l_calendar.getTime());
            // The recipient transaction mirrors the amount and description of financial.tx, using
            // the given id and date.
            if ( in_RecipientTXID != null && l_RetVal.financial.tx != null )
            {
                l_RetVal.financial.recipientTx = new PaymentTransaction();
                l_RetVal.financial.recipientTx.id = in_RecipientTXID;
                l_RetVal.financial.recipientTx.dateTime = DateTimeHelper.getJsonDateTimeWithUTCOffset(in_RecipientDate);
                l_RetVal.financial.recipientTx.details = new PaymentTransactionDetails();
                l_RetVal.financial.recipientTx.details.amount = l_RetVal.financial.tx.details.amount;
                l_RetVal.financial.recipientTx.details.description = l_RetVal.financial.tx.details.description;
            }
        }
        return l_RetVal;
    }

    @Override
    public String toString()
    {
        // Leaves out appTx, errorCode, mbWayCustomerData, reconciliationId, terminalCode and
        // wasOnline, so none of them appear in the string form.
        return "PaymentResult{" +
                "status=" + status +
                ", error=" + error +
                ", type=" + type +
                ", financial=" + financial +
                ", reconciliation=" + reconciliation +
                '}';
    }

    public PaymentTransaction getAppTx()
    {
        return appTx;
    }

    public int getError()
    {
        return error;
    }

    public String getErrorCode()
    {
        return errorCode;
    }

    public FinancialResult getFinancial()
    {
        return financial;
    }

    public MBWayCustomerData getMBWayCustomerData()
    {
        return mbWayCustomerData;
    }

    public ReconciliationResult getReconciliation()
    {
        return reconciliation;
    }

    public int getReconciliationId()
    {
        return reconciliationId;
    }

    public PaymentStatus getStatus()
    {
        return status;
    }

    public Integer getTerminalCode()
    {
        return terminalCode;
    }

    public PaymentType getType()
    {
        return type;
    }

    public void setAppTx(PaymentTransaction appTx)
    {
        this.appTx = appTx;
    }

    public void setError(int error)
    {
        this.error = error;
    }

    public void setErrorCode(String errorCode)
    {
        this.errorCode = errorCode;
    }

    public void setFinancial(FinancialResult financial)
    {
        this.financial = financial;
    }

    public void setMBWayCustomerData(MBWayCustomerData mbWayCustomerData)
    {
        this.mbWayCustomerData = mbWayCustomerData;
    }

    public void setReconciliation(ReconciliationResult reconciliation)
    {
        this.reconciliation = reconciliation;
    }

    public void setReconciliationId(int reconciliationId)
    {
        this.reconciliationId = reconciliationId;
    }

    public void setStatus(PaymentStatus status)
    {
        this.status = status;
    }

    public void setTerminalCode(Integer terminalCode)
    {
        this.terminalCode = terminalCode;
    }

    public void setType(PaymentType type)
    {
        this.type = type;
    }
}

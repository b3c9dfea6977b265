/*
 * Builds the payment requests that are serialized with Gson. Each static builder creates a
 * PaymentInfo and gives it a txId, a PaymentType and a PaymentMethod. It then fills only the
 * sub-objects that the request needs. Purchases go through the create*Info helpers, which stamp
 * the app transaction with the current time formatted by DateTimeHelper. Refunds, captures,
 * cancellations and reversals also add a linked original transaction, taken either from loose
 * arguments or from an OriginalTransactionSDKData. Refund, capture and cancellation builders
 * return null when the original transaction cannot be identified, and reversals are sent as a list
 * of ReversalInfo entries that share one app transaction.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

import mapping.AuthorisationTypeMapper;
import mapping.PaymentMethodMapper;
import mapping.PaymentSdkTypeMapper;
import mapping.TransactionTypeMapper;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import pt.sibs.digitalpos.sdk.model.AmountSDKData;
import pt.sibs.digitalpos.sdk.model.AuthorisationTypeEnum;
import pt.sibs.digitalpos.sdk.model.MBSpotPaymentSDKData;
import pt.sibs.digitalpos.sdk.model.OriginalTransactionSDKData;
import pt.sibs.digitalpos.sdk.model.OtherAmountSDKType;
import pt.sibs.digitalpos.sdk.model.PaymentSDKTypeEnum;
import pt.sibs.digitalpos.sdk.model.PaymentTypeEnum;

import sibs.pedsdkandroidlib.framework.helpers.modifiers.DateTimeHelper;
import sibs.pedsdkandroidlib.framework.helpers.modifiers.RNGUniqueKey;

import static sibs.pedsdkandroidlib.framework.payment.data.PaymentMethod.BLIK;
import static sibs.pedsdkandroidlib.framework.payment.data.PaymentMethod.CARD;
import static sibs.pedsdkandroidlib.framework.payment.data.PaymentMethod.MBWAY;
import static sibs.pedsdkandroidlib.framework.payment.data.PaymentMethod.NONE;
import static sibs.pedsdkandroidlib.framework.payment.data.PaymentMethod.QRCODE;
import static sibs.pedsdkandroidlib.framework.payment.data.PaymentMethod.QRCODE_CARD;
import static sibs.pedsdkandroidlib.framework.payment.data.PaymentType.PT_AUTHORISATION;
import static sibs.pedsdkandroidlib.framework.payment.data.PaymentType.PT_AUTHORISATION_CANCELLATION;
import static sibs.pedsdkandroidlib.framework.payment.data.PaymentType.PT_AUTHORISATION_WITH_CAPTURE;
import static sibs.pedsdkandroidlib.framework.payment.data.PaymentType.PT_CAPTURE;
import static sibs.pedsdkandroidlib.framework.payment.data.PaymentType.PT_RECONCILIATION;
import static sibs.pedsdkandroidlib.framework.payment.data.PaymentType.PT_REFUND;
import static sibs.pedsdkandroidlib.framework.payment.data.PaymentType.PT_REVERSAL;
import static sibs.pedsdkandroidlib.framework.payment.data.PaymentType.PT_STATUS_INQUIRY;

/**
 * Holds one payment request. The method fields (card, mbway, blik, mbspot, qrCode, qrCodeCard) and
 * the operation fields (refundInfo, captureInfo, cancellationInfo, statusInquiry, reconciliation,
 * reversalList) stay null unless the builder that made the instance fills them. A reader must
 * therefore look at method and type to know which field holds data. The fields are public, so Gson
 * and callers can read and write them directly as well as through the accessors.
 */
public class PaymentInfo {

    /**
     * Key length for txId everywhere except MBWAY requests and BLIK purchases. For example, a BLIK
     * refund or reversal still gets 19, because those paths test only for MBWAY.
     */
    private static final int TXREF_CARD_LENGTH  = 19;
    /**
     * Key length for txId on MBWAY purchases, refunds, captures, cancellations and reversals, and
     * on BLIK purchases built in createBlikInfo.
     */
    private static final int TXREF_MBWAY_LENGTH = 18;

    /**
     * No builder in this class assigns it. Amounts travel in the appTx details of the sub-objects,
     * and here only setAmount writes this field.
     */
    public Double amount;
    /**
     * Set by the builder and sometimes changed after the base helper runs. For example,
     * createDorvoVanInfo turns CARD into QRCODE_CARD and createDorvoVanMBSpotInfo turns it into
     * MBSPOT, so the method does not always name the only sub-object present.
     */
    @SerializedName("method")
    public PaymentMethod    method;
    /**
     * buildCardPurchaseInfo and buildDorvoVanPurchaseInfo pick PT_AUTHORISATION only when an
     * authorisation type is given. buildCapture then links back to an original of that type.
     */
    @SerializedName("type")
    public PaymentType      type;
    /**
     * Also set for MBSPOT and QRCODE_CARD requests, because their builders start from
     * createCardInfo.
     */
    @SerializedName("card")
    public CardInfo         card;
    @SerializedName("mbway")
    public MBWAYInfo        mbway;
    @SerializedName("blik")
    public BlikInfo         blik;
    @SerializedName("mbspot")
    public MBSpotInfo       mbspot;
    @SerializedName("qrCode")
    public QRCodeInfo       qrCode;
    @SerializedName("qrCodeCard")
    public QRCodeCardInfo qrCodeCard;

    /**
     * Request key, either from RNGUniqueKey.GetKey with length 18 or 19, or the caller's retryId
     * on a capture retry. A refund built through the ten-argument createRefundPaymentInfo gets a
     * key twice, and the second replaces the first.
     */
    public String txId;
    /**
     * Filled by createReversalPaymentInfo with one entry, or with two entries when an alternative
     * original transaction is given; in that case the alternative comes first.
     */
    @SerializedName("reversalList")
    public List<ReversalInfo> reversalList;
    @SerializedName("reversal")
    public ReversalInfo reversal;
    @SerializedName("refundInfo")
    public RefundInfo refundInfo;
    @SerializedName("captureInfo")
    public CaptureInfo captureInfo;
    @SerializedName("cancellationInfo")
    public CancellationInfo cancellationInfo;
    @SerializedName("statusInquiry")
    public StatusInquiryInfo statusInquiry;

    @SerializedName("reconciliation")
    public ReconciliationInfo reconciliation;
    /**
     * Set through AuthorisationTypeMapper for card-style purchases given an authorisation type,
     * and for captures and cancellations. It is left null on every other request.
     */
    @SerializedName("authorisationType")
    public AuthorisationType authorisationType;

    // region build purchase payment info

    public static PaymentInfo buildBlikPurchaseInfo(String appTxId,
                                                    double amount,
                                                    String description,
                                                    String tokenId,
                                                    TokenType tokenType) {
        // BLIK purchases always authorise and capture in one request, and the token id and type go
        // into blik.token.
        return createBlikInfo(PT_AUTHORISATION_WITH_CAPTURE, appTxId, amount, description, tokenId, tokenType);
    }

    /**
     * A non-null authorisationType makes this an authorisation-only request (PT_AUTHORISATION)
     * that stores the mapped type. Null gives PT_AUTHORISATION_WITH_CAPTURE and leaves
     * authorisationType null. amount must be non-null because createCardInfo reads it.
     */
    public static PaymentInfo buildCardPurchaseInfo(String appTxId,
                                                    AmountSDKData amount,
                                                    String description,
                                                    AuthorisationTypeEnum authorisationType){
        if (authorisationType != null) {
            return createCardInfo(PT_AUTHORISATION, appTxId, amount, description, authorisationType);
        }
        return createCardInfo(PT_AUTHORISATION_WITH_CAPTURE, appTxId, amount, description, null);
    }

    /**
     * Builds a card request with an empty appTxId and description, relabels it MBSPOT, and adds
     * entity, reference, nif and sector from the SDK data. The card sub-object, with the amount
     * and time, stays set. mbSpotPaymentData must be non-null because it is read before any check.
     */
    public static PaymentInfo buildMBSpotPaymentInfo(MBSpotPaymentSDKData mbSpotPaymentData){
        PaymentInfo paymentInfo = createCardInfo(PT_AUTHORISATION_WITH_CAPTURE, "",
                mbSpotPaymentData.getAmountSDKData(), "", null);
        paymentInfo.method = PaymentMethod.MBSPOT;
        paymentInfo.mbspot = new MBSpotInfo();
        paymentInfo.mbspot.entity = mbSpotPaymentData.getServiceEntity();
        paymentInfo.mbspot.reference = mbSpotPaymentData.getReference();
        paymentInfo.mbspot.nif = mbSpotPaymentData.getNif();
        paymentInfo.mbspot.sector = mbSpotPaymentData.getSectorId();
        return paymentInfo;
    }

    /**
     * Lets the caller choose the PaymentType through PaymentSdkTypeMapper, instead of the fixed
     * authorise-and-capture type used by the overload below.
     */
    public static PaymentInfo buildMBWAYPurchaseInfo(String appTxId,
                                                     AmountSDKData amount,
                                                     String description,
                                                     String tokenId,
                                                     TokenType tokenType,
                                                     PaymentSDKTypeEnum paymentSdkType) {
        return createMBWAYInfo(PaymentSdkTypeMapper.toPaymentType(paymentSdkType), appTxId, amount, description, tokenId, tokenType);
    }

    public static PaymentInfo buildMBWAYPurchaseInfo(String appTxId,
                                                     AmountSDKData amount,
                                                     String description,
                                                     String tokenId,
                                                     TokenType tokenType) {
        return createMBWAYInfo(PT_AUTHORISATION_WITH_CAPTURE, appTxId, amount, description, tokenId, tokenType);
    }

    /**
     * The linked original is typed PT_AUTHORISATION_WITH_CAPTURE, and the method returns null when
     * oriTxId is null or empty. dccInitiatorTxId reaches the linked transaction only when it is
     * non-null.
     */
    public static PaymentInfo buildCardRefundPurchase(String appTxId,
            double amount, String description, String oriTxId, Date oriTxDate, String oriTxReq, String dccInitiatorTxId) {
        return createRefundPaymentInfo(CARD, appTxId, amount, description, oriTxId, oriTxDate, oriTxReq, dccInitiatorTxId, PT_AUTHORISATION_WITH_CAPTURE);
    }

    /**
     * Goes through the ten-argument createRefundPaymentInfo, so the MBWAY token can be attached
     * after the base refund is built.
     */
    public static PaymentInfo buildMBWAYRefundPurchase(String appTxId,
                                               double amount, String description, String oriTxId,
                                               Date oriTxDate, String oriTxReq, String token,
                                               TokenType tokenType) {
        return createRefundPaymentInfo(MBWAY, appTxId, amount, description, oriTxId, oriTxDate,
                oriTxReq, PT_AUTHORISATION_WITH_CAPTURE, token, tokenType);
    }

    /**
     * Takes the nine-argument path with no DCC id, so the refund txId uses length 19; on that path
     * only MBWAY gets 18.
     */
    public static PaymentInfo buildBlikRefundPurchase(String appTxId, double amount, String description, String oriTxId,
                                                      Date oriTxDate, String oriTxReq) {

        return createRefundPaymentInfo(BLIK, appTxId, amount, description, oriTxId, oriTxDate,
                oriTxReq, null, PT_AUTHORISATION_WITH_CAPTURE);
    }

    /**
     * Also uses the nine-argument overload, so the linked type stays PT_AUTHORISATION_WITH_CAPTURE
     * as passed and no token is added.
     */
    public static PaymentInfo buildQRCodeRefundPurchase(String appTxId,
                                               double amount,
                                               String description,
                                               String oriTxId,
                                               Date oriTxDate,
                                               String oriTxReq) {
        return createRefundPaymentInfo(QRCODE, appTxId, amount, description, oriTxId, oriTxDate,
                oriTxReq, null, PT_AUTHORISATION_WITH_CAPTURE);
    }

    /**
     * name, groupId and subServiceId go only to the mbspot sub-object, while the amount and
     * description go into the card sub-object that createCardInfo creates.
     */
    public static PaymentInfo buildDorvoVanMBSpotPurchaseInfo(
            String appTxId,
            AmountSDKData amount,
            String description,
            String name,
            String entity,
            String reference,
            int groupId,
            int subServiceId,
            String nif,
            String sector){

        // Delegates to createDorvoVanMBSpotInfo with authorisation and capture in one step.
        return createDorvoVanMBSpotInfo(PT_AUTHORISATION_WITH_CAPTURE, appTxId, amount, description, name, entity, reference, groupId, subServiceId, nif, sector);
    }

    /**
     * Applies the same authorisation rule as buildCardPurchaseInfo, but the result also carries a
     * qrCode transaction and has method QRCODE_CARD.
     */
    public static PaymentInfo buildDorvoVanPurchaseInfo(
            String appTxId,
            AmountSDKData amount,
            String description,
            AuthorisationTypeEnum authorisationType){
        if (authorisationType != null) {
            return createDorvoVanInfo(PT_AUTHORISATION, appTxId, amount, description, authorisationType);
        }
        return createDorvoVanInfo(PT_AUTHORISATION_WITH_CAPTURE, appTxId, amount, description, null);
    }

    /**
     * The amount is a plain double, so no gratuity can be recorded on QR code purchases.
     */
    public static PaymentInfo buildQRCodePurchaseInfo(String appTxId,
                                               double amount, String description) {
        return createQRCodeInfo(PT_AUTHORISATION_WITH_CAPTURE, appTxId, amount, description);
    }

    // endregion

    // region build refund payment info
    @Deprecated
    public static PaymentInfo buildMBWAYRefundInfo(String appTxId,
                                                   double amount, String description, String oriTxId,
                                                   Date oriTxDate, String oriTxReq, String token,
                                                   TokenType tokenType, PaymentType oriTxType) {

        // Routes to the ten-argument overload, which sets mbway.oriTx type to
        // PT_AUTHORISATION_WITH_CAPTURE after the base build, replacing oriTxType.
        return createRefundPaymentInfo(MBWAY, appTxId, amount, description, oriTxId,
                oriTxDate, oriTxReq, oriTxType, token, tokenType);
    }

    @Deprecated
    public static PaymentInfo buildQRCodeRefundInfo(String appTxId,
                double amount, String description, String oriTxId, Date oriTxDate, String oriTxReq, PaymentType oriTxType) {
        // Unlike the ten-argument path, this one passes the caller's oriTxType to the linked
        // transaction unchanged.
        return createRefundPaymentInfo(QRCODE, appTxId, amount, description, oriTxId, oriTxDate,
                oriTxReq, null, oriTxType);
    }

    @Deprecated
    public static PaymentInfo buildCardRefundInfo(String appTxId,
            double amount, String description, String oriTxId, Date oriTxDate, String oriTxReq, String dccInitiatorTxId, PaymentType oriTxType) {
        // The caller's oriTxType and a non-null dccInitiatorTxId are kept on the linked card
        // transaction, and a null or empty oriTxId yields null.
        return createRefundPaymentInfo(CARD, appTxId, amount, description, oriTxId, oriTxDate,
                oriTxReq, dccInitiatorTxId, oriTxType);
    }

    // endregion

    public static PaymentInfo buildTransactionStatusInquiry(String oriTxId, String oriTxReq, PaymentMethod paymentMethod) {
        // The inquiry txId always uses length 19, whatever paymentMethod is.
        return createTransactionStatusInquiry(oriTxId, oriTxReq, paymentMethod);
    }

    public static PaymentInfo buildReconciliationInfo(String reconciliationId, MerchantAccount merchantAccount) {
        // A null merchantAccount is replaced by MerchantAccount.buildNone(), so the reconciliation
        // always carries an account object.
        return createReconciliationInfo(reconciliationId,
                merchantAccount == null ? MerchantAccount.buildNone() : merchantAccount);
    }

    // region build reversal payment info
    public static PaymentInfo buildMBWAYReversalInfo(String appTxId,
                                                     double amount, String description, String oriTxId,
                                                     Date oriTxDate, String oriTxReq) {
        // MBWAY reversals pass the description again as saleRefNumber and give no alternative
        // transaction, instalment data or currency conversion. The list therefore gets a single
        // entry with an 18-length key.
        return createReversalPaymentInfo(appTxId, amount, description, oriTxId,
                oriTxDate, oriTxReq, PT_AUTHORISATION_WITH_CAPTURE, MBWAY, description, null, null, null, null);
    }

    public static PaymentInfo buildBlikReversalInfo(String appTxId,
                                                    double amount, String description, String oriTxId,
                                                    Date oriTxDate, String oriTxReq, String saleRefNumber) {
        // BLIK reversals carry the caller's saleRefNumber on the linked transaction and get one
        // list entry, and their txId uses length 19.
        return createReversalPaymentInfo(appTxId, amount, description, oriTxId,
                oriTxDate, oriTxReq, PT_AUTHORISATION_WITH_CAPTURE, BLIK, saleRefNumber, null, null, null, null);
    }

    public static PaymentInfo buildCardReversalInfo(String appTxId,
            double amount, String description, String oriTxId, Date oriTxDate, String oriTxReq, String altOriTxId, Date altOriTxDate, InstalmentDataObject instalmentDataObject, CurrencyConversion currencyConversion) {
        // Card reversals go out with method NONE and an empty saleRefNumber, matching
        // buildReversal, which also maps CARD to NONE. A non-null altOriTxId adds a second entry
        // for that transaction, and that entry carries currencyConversion while the instalment
        // data stays with the original.
        return createReversalPaymentInfo(appTxId, amount, description,
                oriTxId, oriTxDate, oriTxReq, PT_AUTHORISATION_WITH_CAPTURE,
                PaymentMethod.NONE, "", altOriTxId, altOriTxDate, instalmentDataObject, currencyConversion);
    }
    // endregion

    @Deprecated
    private static PaymentInfo createRefundPaymentInfo(PaymentMethod refundMethod,
                                                      String appTxId, double amount,
                                                      String description, String oriTxId,
                                                       Date oriTxDate, String oriTxReq, String dccInitiatorTxId,
                                                       PaymentType oriTxType ) {

        // Without an original id the refund cannot be linked, so the method returns null, and the
        // ten-argument overload passes that null on.
        if (oriTxId == null || oriTxId.isEmpty()) {
            return null;
        }

        PaymentInfo refundPaymentInfo = new PaymentInfo();

        if (refundMethod == MBWAY) {
            refundPaymentInfo.txId = RNGUniqueKey.GetKey(TXREF_MBWAY_LENGTH);
        }
        else {
            refundPaymentInfo.txId = RNGUniqueKey.GetKey(TXREF_CARD_LENGTH);
        }
        refundPaymentInfo.type = PT_REFUND;
        refundPaymentInfo.method = refundMethod;

        PaymentTransaction refundTransaction = new PaymentTransaction();
        refundTransaction.setId(appTxId);
        // The refund's own time is the moment of building; the original's time comes from
        // oriTxDate through the same formatter.
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        Date currentTime = calendar.getTime();
        refundTransaction.setDateTime(DateTimeHelper.getJsonDateTimeWithUTCOffset(currentTime));

        PaymentTransactionDetails paymentTransactionDetails = new PaymentTransactionDetails();
        paymentTransactionDetails.setAmount(amount);
        paymentTransactionDetails.setDescription(description);
        refundTransaction.setDetails(paymentTransactionDetails);

        PaymentTransactionLinked paymentTransactionLinked = new PaymentTransactionLinked();
        paymentTransactionLinked.setId(oriTxId);
        paymentTransactionLinked.setDateTime(DateTimeHelper.getJsonDateTimeWithUTCOffset(oriTxDate));
        paymentTransactionLinked.setRecipientId(oriTxReq);
        paymentTransactionLinked.setType(oriTxType);
        // Only the card refund builders pass a dccInitiatorTxId; every other path passes null, so
        // the field stays unset there.
        if (dccInitiatorTxId != null) {
            paymentTransactionLinked.setDccInitiatorTxId(dccInitiatorTxId);
        }

        // Only MBWAY, CARD, QRCODE and BLIK get a method sub-object here; other methods return with
        // none.
        switch (refundMethod) {
            case MBWAY:
                refundPaymentInfo.mbway = new MBWAYInfo();
                refundPaymentInfo.mbway.appTx = refundTransaction;
                refundPaymentInfo.mbway.oriTx = paymentTransactionLinked;
                break;
        case CARD:
                refundPaymentInfo.card = new CardInfo();
                refundPaymentInfo.card.appTx = refundTransaction;
                refundPaymentInfo.card.oriTx = paymentTransactionLinked;
                break;
            case QRCODE:
                refundPaymentInfo.qrCode = new QRCodeInfo();
                refundPaymentInfo.qrCode.appTx = refundTransaction;
                refundPaymentInfo.qrCode.oriTx = paymentTransactionLinked;
                break;
            case BLIK:
                refundPaymentInfo.blik = new BlikInfo();
                refundPaymentInfo.blik.appTx = refundTransaction;
                refundPaymentInfo.blik.oriTx = paymentTransactionLinked;
        }

        return refundPaymentInfo;
    }

    @Deprecated
    private static PaymentInfo createRefundPaymentInfo(PaymentMethod refundMethod,
                                                      String appTxId, double amount,
                                                      String description, String oriTxId,
                                                      Date oriTxDate, String oriTxReq,
                                                      PaymentType oriTxType, String token,
                                                      TokenType tokenType) {
        // Builds the base refund first and returns its null result when oriTxId is missing, then
        // adjusts the result for each method.
        PaymentInfo refundPaymentInfo = createRefundPaymentInfo(refundMethod, appTxId, amount, description,
                oriTxId, oriTxDate, oriTxReq, null, oriTxType);

        if (refundPaymentInfo == null) {
            return null;
        }

        if (refundMethod == MBWAY) {
            // A fresh key of the same length 18 replaces the one from the base build, so only the
            // value changes. mbway is non-null here because the base build created it for MBWAY.
            refundPaymentInfo.txId = RNGUniqueKey.GetKey(TXREF_MBWAY_LENGTH);
            refundPaymentInfo.mbway.token = new Token();
            refundPaymentInfo.mbway.token.setId(token);
            refundPaymentInfo.mbway.token.setType(tokenType);
            // Forces the linked type, so any oriTxType passed in is replaced for MBWAY refunds on
            // this path.
            refundPaymentInfo.mbway.oriTx.setType(PT_AUTHORISATION_WITH_CAPTURE);
        }
        else if (refundMethod == QRCODE) {
            // qrCode is non-null here because the base build created it for QRCODE, and its key is
            // regenerated at length 19.
            refundPaymentInfo.txId = RNGUniqueKey.GetKey(TXREF_CARD_LENGTH);
            refundPaymentInfo.qrCode.oriTx.setType(PT_AUTHORISATION_WITH_CAPTURE);
        }

        return refundPaymentInfo;
    }

    private static PaymentInfo createTransactionStatusInquiry(String oriTxId, String oriTxReq, PaymentMethod paymentMethod){
        // No appTx or linked transaction is built; the inquiry sub-object alone identifies the
        // original transaction.
        PaymentInfo transactionStatusInquiry = new PaymentInfo();
        transactionStatusInquiry.txId = RNGUniqueKey.GetKey(TXREF_CARD_LENGTH);
        transactionStatusInquiry.type = PT_STATUS_INQUIRY;
        transactionStatusInquiry.method = paymentMethod;
        StatusInquiryInfo statusInquiry = new StatusInquiryInfo();
        statusInquiry.id = oriTxId;
        statusInquiry.dateTime = oriTxReq;
        transactionStatusInquiry.setStatusInquiry(statusInquiry);

        return transactionStatusInquiry;
    }

    // region capture payment info
    public static PaymentInfo buildCapture(Double amount, String description, OriginalTransactionSDKData originalTransactionSDKData, boolean isRetry, String retryId) {
        // Accepts either a new capture (original present with a non-empty server id, isRetry
        // false) or a retry (isRetry true with a non-empty retryId). For example, isRetry true
        // with retryId "" fails both checks and returns null. Even a retry needs a non-null
        // originalTransactionSDKData, because the code below reads it.
        if (!isValidNewCapture(originalTransactionSDKData, isRetry) &&
            !isValidRetryCapture(retryId, isRetry) ) {
            return null;
        }

        PaymentInfo capturePaymentInfo = new PaymentInfo();
        // A retry reuses retryId as txId, so the resent request keeps its key. A new capture gets
        // a key of length 18 for MBWAY originals and 19 for all others.
        capturePaymentInfo.txId = isRetry ? retryId : RNGUniqueKey.GetKey(
                originalTransactionSDKData.getPaymentTypeEnum() == PaymentTypeEnum.MBWAY ? TXREF_MBWAY_LENGTH : TXREF_CARD_LENGTH);
        capturePaymentInfo.type = PT_CAPTURE;
        // method stays null when the original has no payment type.
        if (originalTransactionSDKData.getPaymentTypeEnum() != null) {
            capturePaymentInfo.method = PaymentMethodMapper.toPaymentMethod(originalTransactionSDKData.getPaymentTypeEnum());
        }

        PaymentTransaction refundTransaction = new PaymentTransaction();
        // The capture's own appTx has an empty id; the request is identified by txId and the
        // linked original.
        refundTransaction.setId("");
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        Date currentTime = calendar.getTime();
        refundTransaction.setDateTime(DateTimeHelper.getJsonDateTimeWithUTCOffset(currentTime));

        PaymentTransactionDetails paymentTransactionDetails = new PaymentTransactionDetails();
        paymentTransactionDetails.setAmount(amount);
        paymentTransactionDetails.setDescription(description);
        refundTransaction.setDetails(paymentTransactionDetails);

        PaymentTransactionLinked paymentTransactionLinked = new PaymentTransactionLinked();
        paymentTransactionLinked.setId(originalTransactionSDKData.getSdkId());
        paymentTransactionLinked.setDateTime(originalTransactionSDKData.getServerDateTime());
        paymentTransactionLinked.setRecipientId(originalTransactionSDKData.getServerId());
        // Captures always link to an authorisation-only original, whatever transaction type the
        // original recorded.
        paymentTransactionLinked.setType(PT_AUTHORISATION);

        CaptureInfo captureInfo = new CaptureInfo();
        capturePaymentInfo.captureInfo = captureInfo;

        capturePaymentInfo.captureInfo.appTx = refundTransaction;
        capturePaymentInfo.captureInfo.oriTx = paymentTransactionLinked;
        capturePaymentInfo.captureInfo.isRetry = isRetry;

        // Copied from the original, so the capture carries the same authorisation type as the
        // authorisation it completes.
        capturePaymentInfo.authorisationType = AuthorisationTypeMapper.toAuthorisationType(originalTransactionSDKData.getAuthorisationTypeEnum());

        // MBWAY captures also carry the phone number used in the original payment.
        if (originalTransactionSDKData.getPaymentTypeEnum() == PaymentTypeEnum.MBWAY) {
            capturePaymentInfo.captureInfo.setAliasMBway(originalTransactionSDKData.getPhoneNumberUsedInMBwayPayment());
        }

        return capturePaymentInfo;
    }
    // endregion

    // region cancellation payment info
    public static PaymentInfo buildCancellationPaymentInfo(String appTxId, Double amount, OriginalTransactionSDKData originalTransactionSDKData) {
        // A null original, or a null or empty server id, returns null before any key is generated.
        if (originalTransactionSDKData == null ||
                originalTransactionSDKData.getServerId() == null ||
                originalTransactionSDKData.getServerId().isEmpty()) {
            return null;
        }

        PaymentInfo paymentInfo = new PaymentInfo();
        paymentInfo.txId = RNGUniqueKey.GetKey(
                originalTransactionSDKData.getPaymentTypeEnum() == PaymentTypeEnum.MBWAY ? TXREF_MBWAY_LENGTH : TXREF_CARD_LENGTH);
        paymentInfo.type = PT_AUTHORISATION_CANCELLATION;
        paymentInfo.method = PaymentMethodMapper.toPaymentMethod(originalTransactionSDKData.getPaymentTypeEnum());
        paymentInfo.authorisationType = AuthorisationTypeMapper.toAuthorisationType(originalTransactionSDKData.getAuthorisationTypeEnum());

        PaymentTransaction appTx = new PaymentTransaction();
        appTx.setId(appTxId);
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        Date currentTime = calendar.getTime();
        appTx.setDateTime(DateTimeHelper.getJsonDateTimeWithUTCOffset(currentTime));

        // Only the amount is set, so a cancellation carries no description.
        PaymentTransactionDetails paymentTransactionDetails = new PaymentTransactionDetails();
        paymentTransactionDetails.setAmount(amount);
        appTx.setDetails(paymentTransactionDetails);

        PaymentTransactionLinked oriTx = new PaymentTransactionLinked();
        oriTx.setId(originalTransactionSDKData.getSdkId());
        oriTx.setDateTime(originalTransactionSDKData.getServerDateTime());
        oriTx.setRecipientId(originalTransactionSDKData.getServerId());
        // The linked type comes from the original's transaction type, not from a fixed value as in
        // buildCapture.
        oriTx.setType(TransactionTypeMapper.toPaymentType(originalTransactionSDKData.getTransactionTypeEnum()));

        CancellationInfo cancellationInfo = new CancellationInfo();
        paymentInfo.cancellationInfo = cancellationInfo;
        paymentInfo.cancellationInfo.appTx = appTx;
        paymentInfo.cancellationInfo.oriTx = oriTx;

        return paymentInfo;
    }
    // endregion

    private static boolean isValidNewCapture(OriginalTransactionSDKData originalTransactionSDKData, boolean isRetry) {
        // True only for a first capture: the original is present, its server id is non-empty, and
        // this is not a retry.
        return originalTransactionSDKData != null &&
                originalTransactionSDKData.getServerId() != null &&
                !originalTransactionSDKData.getServerId().isEmpty() &&
                !isRetry;
    }

    private static boolean isValidRetryCapture( String retryId, boolean isRetry) {
        // True only for a retry with a non-empty retryId; this check does not look at the original
        // transaction.
        return isRetry &&
            retryId != null &&
            !retryId.isEmpty();
    }

    // region refund payment info
    public static PaymentInfo buildRefund(String appTxId, Double amount, String description, OriginalTransactionSDKData originalTransactionSDKData) {
        // Uses the same guard as cancellation. Unlike cancellation, it keeps the description and
        // adds the MBWAY phone alias for MBWAY originals.
        if (originalTransactionSDKData == null ||
                originalTransactionSDKData.getServerId() == null ||
                originalTransactionSDKData.getServerId().isEmpty()) {
            return null;
        }

        PaymentInfo paymentInfo = new PaymentInfo();
        paymentInfo.txId = RNGUniqueKey.GetKey(
                originalTransactionSDKData.getPaymentTypeEnum() == PaymentTypeEnum.MBWAY ? TXREF_MBWAY_LENGTH : TXREF_CARD_LENGTH);
        paymentInfo.type = PT_REFUND;
        paymentInfo.method = PaymentMethodMapper.toPaymentMethod(originalTransactionSDKData.getPaymentTypeEnum());

        PaymentTransaction appTx = new PaymentTransaction();
        appTx.setId(appTxId);
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        Date currentTime = calendar.getTime();
        appTx.setDateTime(DateTimeHelper.getJsonDateTimeWithUTCOffset(currentTime));

        PaymentTransactionDetails paymentTransactionDetails = new PaymentTransactionDetails();
        paymentTransactionDetails.setAmount(amount);
        paymentTransactionDetails.setDescription(description);
        appTx.setDetails(paymentTransactionDetails);

        PaymentTransactionLinked oriTx = new PaymentTransactionLinked();
        oriTx.setId(originalTransactionSDKData.getSdkId());
        oriTx.setDateTime(originalTransactionSDKData.getServerDateTime());
        oriTx.setRecipientId(originalTransactionSDKData.getServerId());
        oriTx.setType(TransactionTypeMapper.toPaymentType(originalTransactionSDKData.getTransactionTypeEnum()));

        RefundInfo refundInfo = new RefundInfo();
        paymentInfo.refundInfo = refundInfo;

        paymentInfo.refundInfo.appTx = appTx;
        paymentInfo.refundInfo.oriTx = oriTx;

        if (originalTransactionSDKData.getPaymentTypeEnum() == PaymentTypeEnum.MBWAY) {
            paymentInfo.refundInfo.setAliasMBway(originalTransactionSDKData.getPhoneNumberUsedInMBwayPayment());
        }

        return paymentInfo;
    }
    // endregion

    // region Reversal payment info
    private static final String EMPTY_STRING = "";

    @Deprecated
    private static PaymentInfo createReversalPaymentInfo(String appTxId, double amount,
            String description, String oriTxId, Date oriTxDate, String oriTxReq, PaymentType oriTxType,
            PaymentMethod method, String saleRefNumber, String altOriTxId, Date altOriTxDate,
            InstalmentDataObject instalmentDataObject, CurrencyConversion currencyConversion) {
        // Converts both Date values with DateTimeHelper and delegates to the String-based overload
        // below.
        return createReversalPaymentInfo(appTxId, amount, description,
                oriTxId, DateTimeHelper.getJsonDateTimeWithUTCOffset(oriTxDate), oriTxReq, oriTxType,
                method, saleRefNumber, altOriTxId, DateTimeHelper.getJsonDateTimeWithUTCOffset(altOriTxDate),
                instalmentDataObject, currencyConversion);
    }

    private static PaymentInfo createReversalPaymentInfo(String appTxId, double amount,
                                                         String description, String oriTxId, String oriTxDate, String oriTxReq, PaymentType oriTxType,
                                                         PaymentMethod method, String saleRefNumber, String altOriTxId, String altOriTxDate,
                                                         InstalmentDataObject instalmentDataObject, CurrencyConversion currencyConversion) {
        PaymentInfo reversalPaymentInfo = new PaymentInfo();
        // MBWAY reversals get an 18-length key and every other method gets 19, BLIK included.
        reversalPaymentInfo.txId = RNGUniqueKey.GetKey(method == MBWAY ? TXREF_MBWAY_LENGTH : TXREF_CARD_LENGTH);
        reversalPaymentInfo.type = PT_REVERSAL;
        reversalPaymentInfo.method = method;
        List<ReversalInfo> reversalPaymentInfoList = new ArrayList<>();
        PaymentTransactionDetails paymentTransactionDetails = new PaymentTransactionDetails();
        paymentTransactionDetails.setAmount(amount);
        paymentTransactionDetails.setDescription(description);

        // Every ReversalInfo in the list shares this one appTx object, so a later change to it
        // shows in all entries.
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        Date currentTime = calendar.getTime();
        PaymentTransaction appTx = new PaymentTransaction();
        appTx.setId(appTxId);
        appTx.setDateTime(DateTimeHelper.getJsonDateTimeWithUTCOffset(currentTime));
        appTx.setDetails(paymentTransactionDetails);

        // With an alternative original transaction, both it and the original one are reversed
        if (altOriTxId != null) {
            // The alternative entry comes first and takes currencyConversion without instalment
            // data. The original entry comes second and takes instalmentDataObject without
            // conversion, so each is sent once. oriTxReq, oriTxType and saleRefNumber are the same
            // on both entries.
            reversalPaymentInfoList.add(createReversalInfo(appTx, altOriTxId, altOriTxDate,
                    oriTxReq, oriTxType, saleRefNumber, null, currencyConversion));
            reversalPaymentInfoList.add(createReversalInfo(appTx, oriTxId, oriTxDate,
                    oriTxReq, oriTxType, saleRefNumber, instalmentDataObject, null));
        } else {
            // With a single entry, the original carries both the instalment data and the currency
            // conversion.
            reversalPaymentInfoList.add(createReversalInfo(appTx, oriTxId, oriTxDate,
                    oriTxReq, oriTxType, saleRefNumber, instalmentDataObject, currencyConversion));
        }

        reversalPaymentInfo.setReversalList(reversalPaymentInfoList);
        return reversalPaymentInfo;
    }

    /**
     * Wraps one linked original transaction with the shared appTx; null instalment data or
     * conversion is stored as null.
     */
    private static ReversalInfo createReversalInfo(PaymentTransaction appTx, String oriTxId,
            String oriTxDate, String oriTxReq, PaymentType oriTxType, String saleRefNumber,
            InstalmentDataObject instalmentDataObject, CurrencyConversion currencyConversion) {
        ReversalInfo reversalInfo = new ReversalInfo();
        reversalInfo.setTx(appTx);
        reversalInfo.setCurrencyConversion(currencyConversion);
        PaymentTransactionLinked paymentTransactionLinked = new PaymentTransactionLinked();
        paymentTransactionLinked.setRecipientId(oriTxReq);
        paymentTransactionLinked.setType(oriTxType);
        paymentTransactionLinked.setSaleRefId(saleRefNumber);
        paymentTransactionLinked.setId(oriTxId);
        paymentTransactionLinked.setDateTime(oriTxDate);
        reversalInfo.setOriTx(paymentTransactionLinked);
        reversalInfo.setInstalmentDataObject(instalmentDataObject);
        return reversalInfo;
    }

    /**
     * Stores the caller's list itself, so later edits to that list show up in this request.
     */
    public void setReversalList(List<ReversalInfo> list) {
        reversalList = list;
    }

    public static PaymentInfo buildReversal(String appTxId, Double amount, OriginalTransactionSDKData originalTransactionSDKData) {
        // CARD originals go out with method NONE, as in buildCardReversalInfo, and other methods
        // keep their mapped value. originalTransactionSDKData and amount must both be non-null,
        // since both are dereferenced.
        PaymentMethod refundMethod = PaymentMethodMapper.toPaymentMethod(originalTransactionSDKData.getPaymentTypeEnum());
        refundMethod = refundMethod == CARD ? NONE : refundMethod;

        InstalmentDataObject instalmentDataObject = null;
        CurrencyConversion currencyConversion = null;
        String instalmentsId = null;
        String instalmentsDateTime = null;

        // Only this subtype supplies instalment and conversion data. Its instalmentsTxId becomes
        // the alternative original transaction, so a non-null id yields two reversal entries.
        if (originalTransactionSDKData instanceof SIBSOriginalTransactionSDKData) {
            SIBSOriginalTransactionSDKData sibsOriginalTransactionSDKData = (SIBSOriginalTransactionSDKData) originalTransactionSDKData;
            currencyConversion = sibsOriginalTransactionSDKData.currencyConversion;
            instalmentDataObject = sibsOriginalTransactionSDKData.instalmentDataObject;
            instalmentsId = sibsOriginalTransactionSDKData.instalmentsTxId;
            instalmentsDateTime = sibsOriginalTransactionSDKData.instalmentsTxDateTime;
        }

        // The dates are already strings, so the String overload is called directly with an empty
        // description and saleRefNumber. Example: a CARD original without the extra data gives
        // method NONE and a one-entry list.
        return createReversalPaymentInfo(appTxId, amount.doubleValue(), EMPTY_STRING,
                originalTransactionSDKData.getSdkId(),
                originalTransactionSDKData.getServerDateTime(),
                originalTransactionSDKData.getServerId(),
                TransactionTypeMapper.toPaymentType(originalTransactionSDKData.getTransactionTypeEnum()),
                refundMethod,
                EMPTY_STRING,
                instalmentsId,
                instalmentsDateTime,
                instalmentDataObject,
                currencyConversion);
    }
    // endregion

    // region get payment info
    public Double getAmount() {
        return amount;
    }

    public BlikInfo getBlik() {
        return blik;
    }

    public CardInfo getCard() {
        return card;
    }

    public MBSpotInfo getMbspot() {
        return mbspot;
    }

    public MBWAYInfo getMbway() {
        return mbway;
    }

    public PaymentMethod getMethod() {
        return method;
    }

    public QRCodeInfo getQrCode() {
        return qrCode;
    }

    public QRCodeCardInfo getQrCodeCard(){
        return qrCodeCard;
    }

    public ReconciliationInfo getReconciliation() {
        return reconciliation;
    }

    public List<ReversalInfo> getReversalList() {
        // Returns the stored list itself, not a copy.
        return reversalList;
    }

    private void setReconciliation(ReconciliationInfo reconciliationInfo){
        // Private, because only createReconciliationInfo attaches the reconciliation.
        reconciliation = reconciliationInfo;
    }

    private void setStatusInquiry(StatusInquiryInfo statusInquiryInfo){
        // Private, because only createTransactionStatusInquiry attaches the inquiry.
        statusInquiry = statusInquiryInfo;
    }

    public String getTxId() {
        return txId;
    }

    public PaymentType getType() {
        return type;
    }

    public StatusInquiryInfo getStatusInquiry() {
        return this.statusInquiry;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setBlik(BlikInfo blik) {
        this.blik = blik;
    }
    // endregion

    // region create base payment info
    private static PaymentInfo createBlikInfo(PaymentType paymentType,
                                              String appTxId, double amount,
                                              String description, String token, TokenType tokenType) {
        PaymentInfo chargePaymentInfo = new PaymentInfo();
        // BLIK purchases use the MBWAY key length of 18.
        chargePaymentInfo.txId = RNGUniqueKey.GetKey(TXREF_MBWAY_LENGTH);
        chargePaymentInfo.type = paymentType;
        chargePaymentInfo.method = BLIK;

        chargePaymentInfo.blik = new BlikInfo();
        chargePaymentInfo.blik.appTx = new PaymentTransaction();
        chargePaymentInfo.blik.appTx.setId(appTxId);
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        Date currentTime = calendar.getTime();
        chargePaymentInfo.blik.appTx.setDateTime(DateTimeHelper.getJsonDateTimeWithUTCOffset(currentTime));
        // The amount is a plain double, so no gratuity is set for BLIK; a token object is attached
        // even when its id or type is null.
        chargePaymentInfo.blik.appTx.setDetails(new PaymentTransactionDetails());
        chargePaymentInfo.blik.appTx.getDetails().setAmount(amount);
        chargePaymentInfo.blik.appTx.getDetails().setDescription(description);
        chargePaymentInfo.blik.setToken(new Token());
        chargePaymentInfo.blik.getToken().setId(token);
        chargePaymentInfo.blik.getToken().setType(tokenType);

        return chargePaymentInfo;
    }

    public static PaymentInfo createCardInfo(PaymentType paymentType,
                                             String appTxId, AmountSDKData amount,
                                             String description,
                                             AuthorisationTypeEnum authorisationType) {
        // Public base for every card-style purchase, including the MBSPOT and QRCODE_CARD variants
        // that change its method afterwards. amount must be non-null.
        PaymentInfo paymentInfo = new PaymentInfo();
        paymentInfo.txId = RNGUniqueKey.GetKey(TXREF_CARD_LENGTH);
        paymentInfo.type = paymentType;
        paymentInfo.method = PaymentMethod.CARD;

        paymentInfo.card = new CardInfo();
        paymentInfo.card.appTx = new PaymentTransaction();
        paymentInfo.card.appTx.setId(appTxId);
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        Date currentTime = calendar.getTime();
        paymentInfo.card.appTx.setDateTime(DateTimeHelper.getJsonDateTimeWithUTCOffset(currentTime));
        paymentInfo.card.appTx.setDetails(new PaymentTransactionDetails());
        paymentInfo.card.appTx.getDetails().setAmount(amount.getAmount());
        // Gratuity is recorded only when the other amount is typed GRATUITY and is present; an
        // other amount of any other type is dropped.
        if (amount.getOtherAmountType() == OtherAmountSDKType.GRATUITY && amount.getOtherAmount() != null) {
            paymentInfo.card.appTx.getDetails().setGratuityAmount(amount.getOtherAmount());
        }
        paymentInfo.card.appTx.getDetails().setDescription(description);
        // Without an authorisation type the field stays null instead of being mapped from null.
        if (authorisationType != null) {
            paymentInfo.authorisationType = AuthorisationTypeMapper.toAuthorisationType(authorisationType);
        }
        return paymentInfo;
    }

    private static PaymentInfo createMBWAYInfo(PaymentType paymentType,
                                               String appTxId, AmountSDKData amount,
                                               String description, String token, TokenType tokenType) {
        PaymentInfo chargePaymentInfo = new PaymentInfo();
        // Key length 18, as on every MBWAY purchase.
        chargePaymentInfo.txId = RNGUniqueKey.GetKey(TXREF_MBWAY_LENGTH);
        chargePaymentInfo.type = paymentType;
        chargePaymentInfo.method = MBWAY;

        chargePaymentInfo.mbway = new MBWAYInfo();
        chargePaymentInfo.mbway.appTx = new PaymentTransaction();
        chargePaymentInfo.mbway.appTx.setId(appTxId);
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        Date currentTime = calendar.getTime();
        chargePaymentInfo.mbway.appTx.setDateTime(DateTimeHelper.getJsonDateTimeWithUTCOffset(currentTime));
        chargePaymentInfo.mbway.appTx.setDetails(new PaymentTransactionDetails());
        chargePaymentInfo.mbway.appTx.getDetails().setAmount(amount.getAmount());
        chargePaymentInfo.mbway.appTx.getDetails().setDescription(description);
        // Applies the same gratuity rule as createCardInfo.
        if (amount.getOtherAmountType() == OtherAmountSDKType.GRATUITY && amount.getOtherAmount() != null) {
            chargePaymentInfo.mbway.appTx.getDetails().setGratuityAmount(amount.getOtherAmount());
        }
        // A token object is always attached, even when token and tokenType are null.
        chargePaymentInfo.mbway.setToken(new Token());
        chargePaymentInfo.mbway.getToken().setId(token);
        chargePaymentInfo.mbway.getToken().setType(tokenType);

        return chargePaymentInfo;
    }

    private static PaymentInfo createReconciliationInfo(String reconciliationId, MerchantAccount merchantAccount) {

        // A reconciliation is not tied to a payment method, so method is NONE and reconciliation
        // is the only sub-object set.
        PaymentInfo reconciliationRequestInfo = new PaymentInfo();
        reconciliationRequestInfo.txId = RNGUniqueKey.GetKey(TXREF_CARD_LENGTH);
        reconciliationRequestInfo.type = PT_RECONCILIATION;
        reconciliationRequestInfo.method = PaymentMethod.NONE;

        ReconciliationInfo reconciliationInfo = new ReconciliationInfo();
        reconciliationInfo.setId(reconciliationId);
        Date currentDate = Calendar.getInstance(TimeZone.getDefault()).getTime();
        reconciliationInfo.setDateTime(DateTimeHelper.getJsonDateTimeWithUTCOffset(currentDate));
        reconciliationInfo.setMerchantAccount(merchantAccount);
        reconciliationRequestInfo.setReconciliation(reconciliationInfo);

        return reconciliationRequestInfo;
    }

    /**
     * DorvoVan purchases are card requests switched to QRCODE_CARD. They also carry a QR code
     * transaction with the same id, amount, gratuity and description.
     */
    public static PaymentInfo createDorvoVanInfo(
            PaymentType paymentType,
            String appTxId,
            AmountSDKData amount,
            String description,
            AuthorisationTypeEnum authorisationType){

        // Starts from the card request, which already holds the card appTx, key, type and optional
        // authorisation type.
        PaymentInfo paymentInfo = createCardInfo(paymentType, appTxId, amount, description, authorisationType);
        paymentInfo.method = PaymentMethod.QRCODE_CARD;

        // The time is read again after createCardInfo, so the qrCode time can trail the card time
        // by the time taken to build.
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        Date currentTime = calendar.getTime();

        QRCodeInfo qrCodeInfo = new QRCodeInfo();
        paymentInfo.qrCode = qrCodeInfo;

        // A separate PaymentTransaction and details object, so changes to one sub-object do not
        // reach the other.
        paymentInfo.qrCode.appTx = new PaymentTransaction();
        paymentInfo.qrCode.appTx.setId(appTxId);
        paymentInfo.qrCode.appTx.setDateTime(DateTimeHelper.getJsonDateTimeWithUTCOffset(currentTime));
        paymentInfo.qrCode.appTx.setDetails(new PaymentTransactionDetails());
        paymentInfo.qrCode.appTx.getDetails().setAmount(amount.getAmount());
        if (amount.getOtherAmountType() == OtherAmountSDKType.GRATUITY && amount.getOtherAmount() != null) {
            paymentInfo.qrCode.appTx.getDetails().setGratuityAmount(amount.getOtherAmount());
        }
        paymentInfo.qrCode.appTx.getDetails().setDescription(description);

        return paymentInfo;
    }

    /**
     * DorvoVan MBSpot uses the card builder with no authorisation type and switches the method to
     * MBSPOT. The card sub-object stays alongside the MBSpot details.
     */
    public static PaymentInfo createDorvoVanMBSpotInfo(
            PaymentType paymentType,
            String id, AmountSDKData amount,
            String description, String name, String entity, String reference, int groupId, int subServiceId, String nif, String sector){

        // No authorisation type is passed, so authorisationType stays null even when paymentType
        // is PT_AUTHORISATION.
        PaymentInfo paymentInfo = createCardInfo(paymentType, id, amount, description, null);
        paymentInfo.method = PaymentMethod.MBSPOT;

        MBSpotInfo mbspot = new MBSpotInfo();
        paymentInfo.mbspot = mbspot;

        // All MBSpot values are copied as given, and a null string is stored as null.
        paymentInfo.mbspot.name = name;
        paymentInfo.mbspot.entity = entity;
        paymentInfo.mbspot.reference = reference;
        paymentInfo.mbspot.groupId = groupId;
        paymentInfo.mbspot.subServiceId = subServiceId;
        paymentInfo.mbspot.nif = nif;
        paymentInfo.mbspot.sector = sector;

        return paymentInfo;
    }

    private static PaymentInfo createQRCodeInfo(PaymentType paymentType,
                                                String appTxId, double amount,
                                                String description) {
        PaymentInfo chargePaymentInfo = new PaymentInfo();
        // QR code purchases use the 19-length key.
        chargePaymentInfo.txId = RNGUniqueKey.GetKey(TXREF_CARD_LENGTH);
        chargePaymentInfo.type = paymentType;
        chargePaymentInfo.method = QRCODE;

        chargePaymentInfo.qrCode = new QRCodeInfo();
        chargePaymentInfo.qrCode.appTx = new PaymentTransaction();
        chargePaymentInfo.qrCode.appTx.setId(appTxId);
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        Date currentTime = calendar.getTime();
        chargePaymentInfo.qrCode.appTx.setDateTime(DateTimeHelper.getJsonDateTimeWithUTCOffset(currentTime));
        chargePaymentInfo.qrCode.appTx.setDetails(new PaymentTransactionDetails());
        chargePaymentInfo.qrCode.appTx.getDetails().setAmount(amount);
        chargePaymentInfo.qrCode.appTx.getDetails().setDescription(description);

        return chargePaymentInfo;
    }

    public static PaymentInfo buildTransactionInfo(String appTxId,
                                                   double amount,
                                                   String description) {
        // Builds a QRCODE_CARD request from a plain double amount, without gratuity or
        // authorisation type.
        return createTransactionInfo(PT_AUTHORISATION_WITH_CAPTURE, appTxId, amount, description);
    }

    private static PaymentInfo createTransactionInfo(PaymentType paymentType,
                                              String appTxId, double amount,
                                              String description) {
        PaymentInfo chargePaymentInfo = new PaymentInfo();
        chargePaymentInfo.txId = RNGUniqueKey.GetKey(TXREF_CARD_LENGTH);
        chargePaymentInfo.type = paymentType;
        // Same method as createDorvoVanInfo, but both sub-objects are built here and share one
        // currentTime, so their timestamps are equal.
        chargePaymentInfo.method = QRCODE_CARD;

        chargePaymentInfo.card = new CardInfo();
        chargePaymentInfo.card.appTx = new PaymentTransaction();
        chargePaymentInfo.card.appTx.setId(appTxId);
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        Date currentTime = calendar.getTime();
        chargePaymentInfo.card.appTx.setDateTime(DateTimeHelper.getJsonDateTimeWithUTCOffset(currentTime));
        chargePaymentInfo.card.appTx.setDetails(new PaymentTransactionDetails());
        chargePaymentInfo.card.appTx.getDetails().setAmount(amount);
        chargePaymentInfo.card.appTx.getDetails().setDescription(description);

        // The qrCode transaction repeats the card's id, amount and description in its own objects,
        // so editing one does not change the other.
        chargePaymentInfo.qrCode = new QRCodeInfo();
        chargePaymentInfo.qrCode.appTx = new PaymentTransaction();
        chargePaymentInfo.qrCode.appTx.setId(appTxId);
        chargePaymentInfo.qrCode.appTx.setDateTime(DateTimeHelper.getJsonDateTimeWithUTCOffset(currentTime));
        chargePaymentInfo.qrCode.appTx.setDetails(new PaymentTransactionDetails());
        chargePaymentInfo.qrCode.appTx.getDetails().setAmount(amount);
        chargePaymentInfo.qrCode.appTx.getDetails().setDescription(description);

        return chargePaymentInfo;
    }
    // endregion
}

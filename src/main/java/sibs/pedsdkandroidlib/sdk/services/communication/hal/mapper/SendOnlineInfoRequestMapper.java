/*
 * Copies AuthCode, RejCode, Field55 and the success flag from a SendOnlineInfoRequestCore into a
 * new HAL SendOnlineInfoRequest in one static map call, with no conversion.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal.mapper;

import pt.sibs.android.hall.SendOnlineInfoRequest;

import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.SendOnlineInfoRequestCore;

public class SendOnlineInfoRequestMapper {

    /**
     * Convert the SendOnlineInfoRequestCore in to HAL SendOnlineInfoRequest.
     *
     * @param sendOnlineInfoRequestCore The object to be converted.
     * @return The converted object.
     */

    public static SendOnlineInfoRequest map(final SendOnlineInfoRequestCore sendOnlineInfoRequestCore) {
        final SendOnlineInfoRequest sendOnlineInfoRequest = new SendOnlineInfoRequest();

        // The four values are set independently. Nothing in this mapper ties the success flag to
        // whether AuthCode or RejCode holds a value, so both codes are forwarded whatever success
        // is.
        sendOnlineInfoRequest.setAuthCode(sendOnlineInfoRequestCore.getAuthCode());
        sendOnlineInfoRequest.setRejCode(sendOnlineInfoRequestCore.getRejCode());
        sendOnlineInfoRequest.setField55(sendOnlineInfoRequestCore.getField55());
        sendOnlineInfoRequest.setSuccess(sendOnlineInfoRequestCore.isSuccess());
        return sendOnlineInfoRequest;
    }
}

/*
 * Turns an InitTerminalConfigRequestCore into a HAL InitTerminalConfigRequest with one static map
 * call. It copies five values across: the results of getAidList, getCnfgValuesList and getRidList,
 * the application ID and the CfgTlv value.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal.mapper;

import pt.sibs.android.hall.InitTerminalConfigRequest;

import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.InitTerminalConfigRequestCore;

public class InitTerminalConfigMapper {

    /**
     * Convert the InitTerminalConfigRequestCore in to HAL InitTerminalConfigRequest.
     *
     * @param initTerminalConfigRequestCore The object to be converted.
     * @return The converted object.
     */

    public static InitTerminalConfigRequest map(final InitTerminalConfigRequestCore initTerminalConfigRequestCore) {
        // The request is created empty before any setter runs. A null core argument throws
        // NullPointerException on the next line, so no half-built request ever escapes.
        final InitTerminalConfigRequest initTerminalConfigRequest = new InitTerminalConfigRequest();

        // Each getter result goes to the like-named setter without reshaping, and the order of
        // these five calls carries no dependency in this mapper.
        initTerminalConfigRequest.setAidList(initTerminalConfigRequestCore.getAidList());
        initTerminalConfigRequest.setApplicationID(initTerminalConfigRequestCore.getApplicationID());
        initTerminalConfigRequest.setCnfgValuesList(initTerminalConfigRequestCore.getCnfgValuesList());
        initTerminalConfigRequest.setCfgTlv(initTerminalConfigRequestCore.getCfgTlv());
        initTerminalConfigRequest.setRidList(initTerminalConfigRequestCore.getRidList());

        return initTerminalConfigRequest;
    }
}

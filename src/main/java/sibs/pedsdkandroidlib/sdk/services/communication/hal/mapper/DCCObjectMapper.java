/*
 * Builds a HAL DCCObject from a DCCObjectCore. It reads twelve values from the core object and
 * passes each one, with no conversion, to the HAL setter of the same meaning. The core object is
 * only read, never written.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal.mapper;

import pt.sibs.android.hall.DCCObject;

import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.DCCObjectCore;

public class DCCObjectMapper {

    /**
     * Convert the DCCObjectCore in to HAL DCCObject.
     *
     * @param dccObjectCore The object to be converted.
     * @return The converted object.
     */

    public static DCCObject map(final DCCObjectCore dccObjectCore) {
        // Each call creates a new HAL object, so separate calls never return the same instance. A
        // null argument throws NullPointerException at the first getter below, before anything is
        // returned.
        final DCCObject dccObject = new DCCObject();

        dccObject.setCommissionDetails(dccObjectCore.getCommissionDetails());
        dccObject.setConvertExchangeRate(dccObjectCore.getConvertExchangeRate());
        dccObject.setDate(dccObjectCore.getDate());
        dccObject.setDecimalExchangeRate(dccObjectCore.getDecimalExchangeRate());
        dccObject.setDescriptionDetails(dccObjectCore.getDescriptionDetails());
        dccObject.setExchangeRate(dccObjectCore.getExchangeRate());
        dccObject.setMarkupDetails(dccObjectCore.getMarkupDetails());
        // The core exposes this flag through an is-getter and the HAL side through setMastercard,
        // so it breaks the get/set naming pattern used by the other lines.
        dccObject.setMastercard(dccObjectCore.isMastercard());
        dccObject.setOriginalAmount(dccObjectCore.getOriginalAmount());
        dccObject.setResultAmount(dccObjectCore.getResultAmount());
        dccObject.setSourceCurrency(dccObjectCore.getSourceCurrency());
        dccObject.setTargetCurrency(dccObjectCore.getTargetCurrency());

        return dccObject;
    }
}

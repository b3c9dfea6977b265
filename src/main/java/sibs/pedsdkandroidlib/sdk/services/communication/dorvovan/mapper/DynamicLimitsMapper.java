/*
 * Converts SDK dynamic reader limit records into the EMV entities the payment library expects, one
 * entity per input record, in the same order. Each record's check flags are copied as they are,
 * while the identifier and limit values are turned into byte arrays.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.dorvovan.mapper;

import com.dorvovan.oaf.apiv3.emv.DynamicReaderLimitEntity;

import java.util.ArrayList;
import java.util.List;

import sibs.pedsdkandroidlib.framework.helpers.modifiers.ByteHelper;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.DRLData;

public class DynamicLimitsMapper {

    public DynamicLimitsMapper() {
    }

    /**
     * Static, so no instance is needed. An empty list gives an empty list, and a null list throws
     * when the loop starts.
     */
    public static List<DynamicReaderLimitEntity> map(List<DRLData> drlData) {
        List<DynamicReaderLimitEntity> drlList = new ArrayList<>();

        for (DRLData data : drlData) {

            DynamicReaderLimitEntity drl = new DynamicReaderLimitEntity();

            drl.setAppProgID(ByteHelper.hexStringToByteArray(data.getAppProgID()));
            drl.setAuthOfZeroCheck(data.getAuthOfZeroCheck());
            drl.setDrlSupport(data.getDrlSupport());

            drl.setReaderContactlessFloorLimitCheck(data.getReaderContactlessFloorLimitCheck());
            drl.setReaderContactlessTransLimitCheck(data.getReaderContactlessTransLimitCheck());
            drl.setReaderCVMReqLimitCheck(data.getReaderCVMReqLimitCheck());

            // The CVM required limit is parsed as a hex string, while the two contactless limits
            // below go through ByteHelper.toBytes instead.
            drl.setReaderCVMReqLimit(ByteHelper.hexStringToByteArray(data.getReaderCVMReqLimit()));
            drl.setReaderContactlessTransLimit(ByteHelper.toBytes(data.getReaderContactlessTransLimit()));
            drl.setReaderContactlessFloorLimit(ByteHelper.toBytes(data.getReaderContactlessFloorLimit()));

            drlList.add(drl);
        }
        return drlList;
    }
}

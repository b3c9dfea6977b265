package sibs.pedsdkandroidlib.sdk.services.communication.hal.mapper;

import pt.sibs.android.hall.AppData;

import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.AppDataCore;

/**
 * Static and stateless. The argument is never null-checked, so a null AppDataCore throws
 * NullPointerException on the first getter.
 */
public class AppDataMapper {

    /**
     * Convert the AppDataCore in to HAL AppData.
     *
     * @param appDataCore The object to be converted.
     * @return The converted object.
     */

    public static AppData map(final AppDataCore appDataCore) {
        final AppData appData = new AppData();

        appData.setAid(appDataCore.getAid());
        appData.setAppLabel(appDataCore.getAppLabel());
        appData.setOldPosition(appDataCore.getOldPosition());

        return appData;
    }
}

/*
 * Maps a SearchCardRequestCore onto a new HAL SearchCardRequest in one static call. It copies
 * three flags, the timeout and the scheme data list.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal.mapper;

import pt.sibs.android.hall.SearchCardRequest;

import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.SearchCardRequestCore;

public class SearchCardRequestMapper {

    /**
     * Convert the SearchCardRequestCore in to HAL SearchCardRequest.
     *
     * @param searchCardRequestCore The object to be converted.
     * @return The converted object.
     */

    public static SearchCardRequest map(final SearchCardRequestCore searchCardRequestCore) {
        final SearchCardRequest searchCardRequest = new SearchCardRequest();

        searchCardRequest.setContactless(searchCardRequestCore.isContactless());
        // The flag names differ between the two sides. The core's error-fallback-contactless flag
        // goes to setErrorContactless, and its plain error-fallback flag goes to setErrorReadChip
        // (next line). The compiler would not catch these two being swapped.
        searchCardRequest.setErrorContactless(searchCardRequestCore.isErrorFallbackContactless());
        searchCardRequest.setErrorReadChip(searchCardRequestCore.isErrorFallback());
        // The timeout is passed as-is, so it keeps whatever unit the core request uses.
        searchCardRequest.setTimeout(searchCardRequestCore.getTimeout());
        searchCardRequest.setSchemeDataList(searchCardRequestCore.getSchemeDataList());
        return searchCardRequest;
    }
}

/*
 * Lets a monitor hand its result, together with itself, back to the manager that started the
 * search.
 */
package com.dorvovan.oaf.apiv3.device.reader;

public interface SlotResultListener {
    void onSlotResult(CardSlotMonitor monitor, CardSearchResult result);
}

/*
 * Contract for a card slot monitor: the search loop polls it repeatedly and cancels it when
 * another slot wins.
 */
package com.dorvovan.oaf.apiv3.device.reader;

public interface CardSlotMonitor {
    void poll();
    void cancel();
}

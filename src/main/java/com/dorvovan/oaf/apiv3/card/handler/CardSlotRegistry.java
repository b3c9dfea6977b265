/*
 * Keeps one process-wide map from slot type to present and ready flags, reached through
 * getInstance, whose holder class creates the instance on first use. A slot with no entry counts
 * as neither present nor ready. Every read and write locks the map, so handlers on different
 * threads see whole entries.
 */
package com.dorvovan.oaf.apiv3.card.handler;

import com.dorvovan.oaf.apiv3.device.reader.CardSlotTypeEnum;

import java.util.HashMap;

public class CardSlotRegistry {
    public static CardSlotRegistry getInstance() {
        return Holder.INSTANCE;
    }

    public boolean isReady(CardSlotTypeEnum slotType) {
        boolean ready = false;
        synchronized (slots) {
            if (slots.containsKey(slotType)) {
                SlotState state = slots.get(slotType);
                ready = state.ready;
            }
        }
        return ready;
    }

    public void setPresent(CardSlotTypeEnum slotType, boolean present) {
        // setPresent always clears the ready flag, so ready can be set only by calling updateSlot
        // directly.
        updateSlot(slotType, present, false);
    }

    public void updateSlot(CardSlotTypeEnum slotType, boolean present, boolean ready) {
        synchronized (slots) {
            // Marking a slot absent drops its entry whatever ready value is passed, so an absent
            // slot is never ready.
            if (!present) {
                slots.remove(slotType);
            } else {
                SlotState state = new SlotState(true, ready);
                slots.put(slotType, state);
            }
        }
    }

    public boolean isPresent(CardSlotTypeEnum slotType) {
        boolean present = false;
        synchronized (slots) {
            if (slots.containsKey(slotType)) {
                SlotState state = slots.get(slotType);
                present = state.present;
            }
        }
        return present;
    }

    public class SlotState {
        public SlotState(boolean present, boolean ready) {
            this.present = present;
            this.ready = ready;
        }

        public boolean present;
        public boolean ready;
    }

    private static class Holder {
        public final static CardSlotRegistry INSTANCE = new CardSlotRegistry();
    }

    private final HashMap<CardSlotTypeEnum, SlotState> slots = new HashMap();
}

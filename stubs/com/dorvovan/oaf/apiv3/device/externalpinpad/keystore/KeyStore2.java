// Stand-in for the Dorvovan SDK's KeyStore2: the record of loaded keys, kept for the life of the process.
package com.dorvovan.oaf.apiv3.device.externalpinpad.keystore;

import com.dorvovan.oaf.apiv3.device.externalpinpad.keystore.model.KeyRecord;

import java.util.ArrayList;
import java.util.List;

public class KeyStore2 {
    private static final List<KeyRecord> saved = new ArrayList<>();
    private final List<KeyRecord> records = new ArrayList<>();

    public void add(KeyRecord record) {
        records.add(record);
    }

    public void save() {
        synchronized (saved) {
            saved.addAll(records);
        }
    }
}

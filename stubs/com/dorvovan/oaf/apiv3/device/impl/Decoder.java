// Stand-in for the Dorvovan SDK's Decoder: a barcode decoder for camera frames (implemented by ZbarDecoder).
package com.dorvovan.oaf.apiv3.device.impl;

import com.dorvovan.oaf.apiv3.device.scanner.SymbolEnum;

import java.util.Set;

interface Decoder {
    void configure(Set<SymbolEnum> symbols);

    String decode(byte[] data, int width, int height);

    void close();
}

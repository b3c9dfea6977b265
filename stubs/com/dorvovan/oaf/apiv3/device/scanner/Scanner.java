// Stand-in for the Dorvovan SDK's Scanner: camera barcode scanning and frame decoding (implemented by ScannerImpl).
package com.dorvovan.oaf.apiv3.device.scanner;

import java.util.Set;

public interface Scanner {
    void initScanner(ScannerCfgEntity config, OnScannerListener listener);

    int startScan(int timeoutMs, OnScannerListener listener);

    void stopScan();

    String decode(Set<SymbolEnum> symbols, byte[] data, int width, int height);

    String decode(byte[] data, int width, int height);

    void closeDecoder();
}

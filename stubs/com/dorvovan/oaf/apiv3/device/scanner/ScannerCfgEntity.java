// Stand-in for the Dorvovan SDK's ScannerCfgEntity: camera scanner settings.
package com.dorvovan.oaf.apiv3.device.scanner;

import android.os.Bundle;

public class ScannerCfgEntity {
    private Bundle customBundle;
    private boolean usedFrontCcd;
    private boolean bulkMode;
    private int interval;
    private boolean autoFocus;
    private boolean needPreview = true;

    public Bundle getCustomBundle() {
        return customBundle;
    }

    public boolean isUsedFrontCcd() {
        return usedFrontCcd;
    }

    public boolean isBulkMode() {
        return bulkMode;
    }

    public int getInterval() {
        return interval;
    }

    public boolean isAutoFocus() {
        return autoFocus;
    }

    public boolean isNeedPreview() {
        return needPreview;
    }
}

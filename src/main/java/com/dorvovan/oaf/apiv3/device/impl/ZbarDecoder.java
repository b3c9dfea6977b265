/*
 * Configures and runs the q.b_2 instance held in scanner for frames handed in as "Y800" images.
 * configure must run before decode and close, since it is the only place scanner is created. Each
 * configure call replaces scanner with a fresh instance, set up from the given symbols or, when
 * the set is null, from system properties. decode wraps the frame, runs the scanner and returns a
 * result text.
 */
package com.dorvovan.oaf.apiv3.device.impl;

import android.text.TextUtils;

import com.dorvovan.common.LogUtils;
import com.dorvovan.oaf.apiv3.device.scanner.SymbolEnum;
import com.dorvovan.oaf.apiv3.SystemPropertyUtils;

import java.util.Iterator;
import java.util.Set;

class ZbarDecoder implements Decoder {
    private q.b_2 scanner;

    public ZbarDecoder() {

    }

    @Override
    public void configure(Set<SymbolEnum> symbols) {
        // A new instance on every call, so settings from an earlier configure do not carry over.
        scanner = new q.b_2();
        // A property value of 0 leaves the defaults; any other value is passed in both calls
        // below.
        int density = SystemPropertyUtils.getInt("debug.Zbar_SannerDensity");
        if (density != 0) {
            scanner.a(0, 256, density);
            scanner.a(0, 257, density);
        }
        if (symbols != null) {
            for (SymbolEnum symbol : symbols) {
                // UPCE0 and UPCE1 share one call, RSS and EAN13 need several, and symbols with no
                // case, such as DATAMATRIX and COMPOSITE, enable nothing here.
                switch (symbol) {
                    case CODABAR:
                        scanner.a(38, 0, 1);
                        break;
                    case CODE39:
                        scanner.a(39, 0, 1);
                        break;
                    case PDF417:
                        scanner.a(57, 0, 1);
                        break;
                    case QR:
                        scanner.a(64, 0, 1);
                        break;
                    case CODE93:
                        scanner.a(93, 0, 1);
                        break;
                    case CODE128:
                        scanner.a(128, 0, 1);
                        break;
                    case RSS:
                        scanner.a(34, 0, 1);
                        scanner.a(35, 0, 1);
                        break;
                    case EAN8:
                        scanner.a(8, 0, 1);
                        break;
                    case UPCE0:
                    case UPCE1:
                        scanner.a(9, 0, 1);
                        break;
                    case UPCA:
                        scanner.a(12, 0, 1);
                        break;
                    case EAN13:
                        scanner.a(10, 0, 1);
                        scanner.a(14, 0, 1);
                        scanner.a(13, 0, 1);
                        break;

                    case INT25:
                        scanner.a(25, 0, 1);
                        break;
                }

            }
        } else {
            // Only a null set reaches this branch; an empty set goes through the loop and enables
            // nothing.
            boolean supportAll = SystemPropertyUtils.getBoolean("debug.SupportAllTypes");

            LogUtils.info("{}支持全部码制", supportAll ? "" : "不");

            if (supportAll) {
                scanner.a(0, 0, 1);
            } else {
                //默认支持QR和CODE128
                scanner.a(64, 0, 1);
                scanner.a(128, 0, 1);
            }

        }

    }


    @Override
    public String decode(byte[] data, int width, int height) {
        // wrap image data

        q.a_2 image = new q.a_2(width, height, "Y800");
        image.a(data);
        // scan the image for barcodes
        int result = scanner.a(image);
        image.b();

        String text = null;

        // A result of 0 skips the loop and returns null. Otherwise the loop stops at the first
        // non-empty text; if every text is empty, the last one read is returned.
        if (result != 0) {
            // 返回第一个非空的扫码结果
            for (Iterator<q.c_2> iterator = scanner.c().iterator(); iterator.hasNext(); ) {
                text = iterator.next().b();

                if (!TextUtils.isEmpty(text)) {
                    break;
                }
            }
        }

        return text;
    }

    @Override
    public void close() {
        // Acts on the instance from the latest configure; ScannerImpl calls close before replacing
        // a decoder and in closeDecoder.
        scanner.b();
    }
}

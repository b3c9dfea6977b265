// Stand-in for the Dorvovan SDK's DotMatrixFontEnum: the printer's built-in dot-matrix fonts.
package com.dorvovan.oaf.apiv3.device.printer;

public enum DotMatrixFontEnum {
    CH_SONG_20X20,
    ASC_SONG_8X16,
    CH_SONG_24X24,
    ASC_SONG_12X24,
    ASC_SONG_BOLD_16X24
}

// Stand-in for the Dorvovan SDK's AlignEnum: alignment of a printed line or image.
package com.dorvovan.oaf.apiv3.device.printer;

public enum AlignEnum {
    LEFT,
    CENTER,
    RIGHT
}

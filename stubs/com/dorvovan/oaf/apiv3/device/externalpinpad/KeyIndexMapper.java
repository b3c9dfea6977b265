// Stand-in for the Dorvovan SDK's KeyIndexMapper: key index to inner key store slot; the stand-in driver keeps keys at their own index.
package com.dorvovan.oaf.apiv3.device.externalpinpad;

class KeyIndexMapper {

    static int mapIndex(int area, int status, int index) {
        return index;
    }

    /**
     * @return whether the driver loads master keys through ddi_innerkey_update_mk
     */
    static boolean supportNewInterface() {
        return true;
    }
}

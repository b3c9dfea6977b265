// Stand-in for the Dorvovan SDK's DecoderFactory: hands out the ZbarDecoder.
package com.dorvovan.oaf.apiv3.device.impl;

class DecoderFactory {

    static Decoder create(int width, int height) {
        return new ZbarDecoder();
    }
}

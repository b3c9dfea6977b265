// Stand-in for the Dorvovan EMV kernel's DynamicReaderLimitForExpressPay: one ExpressPay dynamic reader limit set.
package com.dorvovan.libpboc;

public class DynamicReaderLimitForExpressPay {
    public byte enable;
    public byte supportRCTLCheck;
    public byte supportCVMLimitCheck;
    public byte supportFloorLimitCheck;
    public byte transLimitlen;
    public byte CVMLimitlen;
    public byte FloorLimitlen;
    public byte[] appProgID = new byte[16];
    public byte[] transLimit = new byte[6];
    public byte[] CVMLimit = new byte[6];
    public byte[] FloorLimit = new byte[6];
}

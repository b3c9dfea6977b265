// Stand-in for the Dorvovan SDK's ElectronicSignComm: framed requests to an external signature pad (ExternalComm framing); the answer goes into a byte[] or to an OnFrameListener.
package com.dorvovan.external;

public class ElectronicSignComm {
    private static final byte SIGN_FRAME = (byte) 0xA0;

    private final ExternalComm comm;

    public ElectronicSignComm(CommInterface commInterface) {
        this.comm = new ExternalComm(commInterface);
    }

    /**
     * @param outOrListener a byte[] for the answer, an OnFrameListener to be told later, or null
     */
    public int dealFrameData(byte cmd, byte[] data, byte expectedAnswer, Object outOrListener, int timeout) {
        if (outOrListener instanceof OnFrameListener) {
            return comm.sendFrameData(SIGN_FRAME, cmd, data, timeout, (OnFrameListener) outOrListener);
        }
        return comm.sendFrameData(SIGN_FRAME, cmd, data, (byte[]) outOrListener, timeout);
    }

    public void cancel() {
        comm.cancel();
    }
}

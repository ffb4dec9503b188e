/*
 * Passes its two fields to the native docipher method when the garbage collector finalizes the
 * object.
 */
package com.aldetro.ins24.utils;

public class CryptoConfig {
    private String IN;
    private byte[] ALGO;
    public static native String docipher(byte[] ALGO,String IN);
    protected void finalize() throws Throwable {
        super.finalize();
        this.docipher(this.ALGO,this.IN);
    }
}

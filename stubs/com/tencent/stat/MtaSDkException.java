// Stand-in for the Tencent analytics SDK's com.tencent.stat.MtaSDkException (the SDK is not served
// by any registry here): StatService.startStatService throws it when it refuses to start.
package com.tencent.stat;

public class MtaSDkException extends Exception {
    public MtaSDkException(String message) {
        super(message);
    }
}

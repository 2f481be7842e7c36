package com.tencent.tauth;

/**
 * Stand-in for the QQ open SDK's UiError: the code and message of a failed QQ call.
 */
public class UiError {

    public final int errorCode;
    public final String errorMessage;

    public UiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}

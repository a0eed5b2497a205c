// Local stand-in for MSAL's MsalException (com.microsoft.identity.client.exception), written for
// this app's callers only; the real library is not available here.
package com.microsoft.identity.client.exception;

/** Base of the sign-in errors the local client reports; carries a short error code. */
public class MsalException extends Exception {

    private static final long serialVersionUID = 1L;

    private final String errorCode;

    public MsalException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public MsalException(String errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}

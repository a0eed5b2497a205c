// Local stand-in for MSAL's MsalClientException, written for this app's callers only.
package com.microsoft.identity.client.exception;

/** An error found on the client side: a bad configuration or a bad argument. */
public class MsalClientException extends MsalException {

    private static final long serialVersionUID = 1L;

    /** Code used when a call is given an unusable argument (the callers check for it). */
    public static final String ILLEGAL_ARGUMENT = "illegal_argument_exception";
    /** Code used when the raw configuration resource cannot be read or lacks the local account. */
    public static final String INVALID_CONFIGURATION = "invalid_configuration";

    public MsalClientException(String errorCode, String message) {
        super(errorCode, message);
    }

    public MsalClientException(String errorCode, String message, Throwable cause) {
        super(errorCode, message, cause);
    }
}

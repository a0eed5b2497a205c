// Local stand-in for MSAL's MsalUiRequiredException, written for this app's callers only.
package com.microsoft.identity.client.exception;

/** A token cannot be had silently: the user has to sign in (again). */
public class MsalUiRequiredException extends MsalException {

    private static final long serialVersionUID = 1L;

    /** Code used when no account is signed in, or another account than the signed-in one is asked for. */
    public static final String NO_ACCOUNT_FOUND = "no_account_found";

    public MsalUiRequiredException(String errorCode, String message) {
        super(errorCode, message);
    }
}

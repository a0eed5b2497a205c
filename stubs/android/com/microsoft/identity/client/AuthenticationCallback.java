// Local stand-in for MSAL's AuthenticationCallback, written for this app's callers only.
package com.microsoft.identity.client;

/** Result of an interactive sign-in; called on the main thread. */
public interface AuthenticationCallback extends SilentAuthenticationCallback {

    /** The user cancelled the sign-in (the local client never does). */
    void onCancel();
}

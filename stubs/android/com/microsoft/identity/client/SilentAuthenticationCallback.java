// Local stand-in for MSAL's SilentAuthenticationCallback, written for this app's callers only.
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

/** Result of a silent token request; called on the main thread. */
public interface SilentAuthenticationCallback {

    void onSuccess(IAuthenticationResult authenticationResult);

    void onError(MsalException exception);
}

// Local stand-in for MSAL's IPublicClientApplication, written for this app's callers only.
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

/** A client made from a configuration. */
public interface IPublicClientApplication {

    PublicClientApplicationConfiguration getConfiguration();

    /**
     * Returns a token for the signed-in account without user interaction; blocks the calling
     * thread. Throws MsalUiRequiredException when no account, or another account, is signed in.
     */
    IAuthenticationResult acquireTokenSilent(AcquireTokenSilentParameters acquireTokenSilentParameters)
            throws MsalException;

    /** Told when createSingleAccountPublicClientApplication has finished; on the main thread. */
    interface ISingleAccountApplicationCreatedListener {

        void onCreated(ISingleAccountPublicClientApplication application);

        void onError(MsalException exception);
    }
}

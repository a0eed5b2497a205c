// Local stand-in for MSAL's ISingleAccountPublicClientApplication, written for this app's
// callers only.
package com.microsoft.identity.client;

import android.app.Activity;

import com.microsoft.identity.client.exception.MsalException;

/** A client with at most one signed-in account. All callbacks arrive on the main thread. */
public interface ISingleAccountPublicClientApplication extends IPublicClientApplication {

    /** Reports the signed-in account (null when none) through onAccountLoaded. */
    void getCurrentAccountAsync(CurrentAccountCallback callback);

    /** The signed-in account, read on the calling thread. */
    ICurrentAccountResult getCurrentAccount();

    /** Signs in the configured local account. */
    void signIn(SignInParameters signInParameters);

    /** Older form of {@link #signIn(SignInParameters)}; loginHint is ignored. */
    @Deprecated
    void signIn(Activity activity, String loginHint, String[] scopes, AuthenticationCallback callback);

    /** Signs the account out; calls onSignOut. */
    void signOut(SignOutCallback callback);

    /** Asynchronous form of acquireTokenSilent; the result goes to callback on the main thread. */
    void acquireTokenSilentAsync(String[] scopes, String authority, SilentAuthenticationCallback callback);

    interface CurrentAccountCallback {

        void onAccountLoaded(IAccount activeAccount);

        void onAccountChanged(IAccount priorAccount, IAccount currentAccount);

        void onError(MsalException exception);
    }

    interface SignOutCallback {

        void onSignOut();

        void onError(MsalException exception);
    }
}

// Part of the local MSAL stand-in (not a class of the real library): the single-account client.
// It signs in the configured local account and keeps the signed-in state in SharedPreferences, so
// that a later process (and every other client instance) sees it, as the real client's cache does.
package com.microsoft.identity.client;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.microsoft.identity.client.exception.MsalClientException;
import com.microsoft.identity.client.exception.MsalException;
import com.microsoft.identity.client.exception.MsalUiRequiredException;

import java.util.Arrays;
import java.util.List;

final class LocalSingleAccountApplication extends PublicClientApplication
        implements ISingleAccountPublicClientApplication {

    static final String PREFERENCES = "local_msal_stand_in";
    private static final String KEY_ID = "account_id";
    private static final String KEY_NAME = "account_name";
    private static final String KEY_USERNAME = "account_username";
    private static final String KEY_TENANT = "account_tenant";

    LocalSingleAccountApplication(Context context, PublicClientApplicationConfiguration configuration,
                                  LocalAccount.Template localAccount) {
        super(context, configuration, localAccount);
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** The persisted signed-in account, or null. */
    private IAccount storedAccount() {
        SharedPreferences prefs = preferences();
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            return null;
        }
        return new LocalAccount(id,
                prefs.getString(KEY_NAME, ""),
                prefs.getString(KEY_USERNAME, ""),
                prefs.getString(KEY_TENANT, ""),
                String.valueOf(configuration.getDefaultAuthority().getAuthorityURL()));
    }

    private IAccount storeLocalAccount() {
        String tenant = localAccount.tenantId.isEmpty() ? configuration.getTenantId() : localAccount.tenantId;
        preferences().edit()
                .putString(KEY_ID, localAccount.id)
                .putString(KEY_NAME, localAccount.name)
                .putString(KEY_USERNAME, localAccount.username)
                .putString(KEY_TENANT, tenant)
                .commit();
        return storedAccount();
    }

    @Override
    public void getCurrentAccountAsync(final CurrentAccountCallback callback) {
        final IAccount account = storedAccount();
        onMain(() -> callback.onAccountLoaded(account));
    }

    @Override
    public ICurrentAccountResult getCurrentAccount() {
        final IAccount account = storedAccount();
        // Prior and current account are both the stored account, and didAccountChange is always
        // false, unlike the library, which reports when the signed-in account differs from the one
        // it last saw.
        return new ICurrentAccountResult() {
            @Override
            public IAccount getCurrentAccount() {
                return account;
            }

            @Override
            public IAccount getPriorAccount() {
                return account;
            }

            @Override
            public boolean didAccountChange() {
                return false;
            }
        };
    }

    @Override
    public void signIn(SignInParameters parameters) {
        if (parameters == null) {
            throw new IllegalArgumentException("signInParameters is null");
        }
        signIn(parameters.getActivity(), parameters.getScopes(), parameters.getCallback());
    }

    @Deprecated
    @Override
    public void signIn(Activity activity, String loginHint, String[] scopes, AuthenticationCallback callback) {
        signIn(activity, scopes == null ? null : Arrays.asList(scopes), callback);
    }

    private void signIn(Activity activity, final List<String> scopes, final AuthenticationCallback callback) {
        if (activity == null) {
            deliverError(callback, new MsalClientException(MsalClientException.ILLEGAL_ARGUMENT,
                    "Sign-in needs an activity."));
            return;
        }
        // No browser step: the configured local account is signed in at once (again, if it
        // already was).
        final IAccount account = storeLocalAccount();
        if (callback != null) {
            onMain(() -> callback.onSuccess(new LocalAuthenticationResult(account, scopes)));
        }
    }

    @Override
    public void signOut(final SignOutCallback callback) {
        // Clearing the preferences file removes the stored account, so later calls to
        // storedAccount return null and acquireTokenSilent throws MsalUiRequiredException; there
        // is no token cache to clear, unlike the library.
        preferences().edit().clear().commit();
        if (callback != null) {
            onMain(callback::onSignOut);
        }
    }

    @Override
    public IAuthenticationResult acquireTokenSilent(AcquireTokenSilentParameters parameters)
            throws MsalException {
        if (parameters == null) {
            throw new MsalClientException(MsalClientException.ILLEGAL_ARGUMENT, "parameters are null");
        }
        IAccount current = storedAccount();
        if (current == null) {
            throw new MsalUiRequiredException(MsalUiRequiredException.NO_ACCOUNT_FOUND,
                    "No account is signed in.");
        }
        IAccount requested = parameters.getAccount();
        if (requested == null || !current.getId().equals(requested.getId())) {
            throw new MsalUiRequiredException(MsalUiRequiredException.NO_ACCOUNT_FOUND,
                    "The requested account is not the signed-in account.");
        }
        // The authority in the parameters is never read, and each call makes a new result with a
        // fresh one-hour expiry instead of returning a cached token.
        return new LocalAuthenticationResult(current, parameters.getScopes());
    }

    @Override
    public void acquireTokenSilentAsync(String[] scopes, String authority,
                                        final SilentAuthenticationCallback callback) {
        // The authority argument is ignored, and no account is passed in, so any signed-in account
        // gets the token.
        if (scopes == null || scopes.length == 0) {
            deliverError(callback, new MsalClientException(MsalClientException.ILLEGAL_ARGUMENT,
                    "No scopes given."));
            return;
        }
        final IAccount current = storedAccount();
        if (current == null) {
            deliverError(callback, new MsalUiRequiredException(MsalUiRequiredException.NO_ACCOUNT_FOUND,
                    "No account is signed in."));
            return;
        }
        final List<String> scopeList = Arrays.asList(scopes.clone());
        if (callback != null) {
            onMain(() -> callback.onSuccess(new LocalAuthenticationResult(current, scopeList)));
        }
    }

    private void deliverError(final SilentAuthenticationCallback callback, final MsalException error) {
        if (callback != null) {
            onMain(() -> callback.onError(error));
        }
    }
}

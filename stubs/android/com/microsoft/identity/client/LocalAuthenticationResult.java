// Part of the local MSAL stand-in (not a class of the real library): the result of a local
// sign-in or silent token request.
package com.microsoft.identity.client;

import java.util.Date;
import java.util.List;

/** A result whose access token is "local-token:" followed by the account id. */
final class LocalAuthenticationResult implements IAuthenticationResult {

    static final String TOKEN_PREFIX = "local-token:";
    private static final long LIFETIME_MS = 60L * 60L * 1000L;

    private final IAccount account;
    private final String[] scopes;
    private final Date expiresOn;

    LocalAuthenticationResult(IAccount account, List<String> scopes) {
        this.account = account;
        this.scopes = scopes == null ? new String[0] : scopes.toArray(new String[0]);
        this.expiresOn = new Date(System.currentTimeMillis() + LIFETIME_MS);
    }

    @Override
    public String getAccessToken() {
        return TOKEN_PREFIX + account.getId();
    }

    @Override
    public String getAuthorizationHeader() {
        return "Bearer " + getAccessToken();
    }

    @Override
    public IAccount getAccount() {
        return account;
    }

    @Override
    public String[] getScope() {
        return scopes.clone();
    }

    @Override
    public Date getExpiresOn() {
        return new Date(expiresOn.getTime());
    }

    @Override
    public String getTenantId() {
        return account.getTenantId();
    }
}

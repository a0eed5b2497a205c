// Local stand-in for MSAL's IAuthenticationResult, written for this app's callers only.
package com.microsoft.identity.client;

import java.util.Date;

/** The outcome of a sign-in or a token request. */
public interface IAuthenticationResult {

    String getAccessToken();

    /** "Bearer " followed by the access token. */
    String getAuthorizationHeader();

    IAccount getAccount();

    String[] getScope();

    Date getExpiresOn();

    String getTenantId();
}

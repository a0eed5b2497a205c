// Local stand-in for MSAL's IAccount, written for this app's callers only (the real library is
// not available here).
package com.microsoft.identity.client;

import java.util.Map;

/** A signed-in account. */
public interface IAccount {

    /** The account's object id; the app uses it as its user id. */
    String getId();

    String getUsername();

    /** Token claims; holds at least "name", "preferred_username", "oid" and "tid". */
    Map<String, ?> getClaims();

    String getTenantId();

    String getAuthority();
}

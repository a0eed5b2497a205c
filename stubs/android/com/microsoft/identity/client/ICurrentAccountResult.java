// Local stand-in for MSAL's ICurrentAccountResult, written for this app's callers only.
package com.microsoft.identity.client;

/** The answer of ISingleAccountPublicClientApplication.getCurrentAccount(). */
public interface ICurrentAccountResult {

    /** The signed-in account, or null when none is. */
    IAccount getCurrentAccount();

    IAccount getPriorAccount();

    boolean didAccountChange();
}

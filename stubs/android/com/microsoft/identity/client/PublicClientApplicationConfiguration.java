// Local stand-in for MSAL's PublicClientApplicationConfiguration, written for this app's callers
// only. It holds what the local client reads from the raw JSON configuration.
package com.microsoft.identity.client;

/** The parsed configuration of a client. */
public final class PublicClientApplicationConfiguration {

    private final String clientId;
    private final Authority defaultAuthority;
    private final String tenantId;

    PublicClientApplicationConfiguration(String clientId, Authority defaultAuthority, String tenantId) {
        this.clientId = clientId;
        this.defaultAuthority = defaultAuthority;
        this.tenantId = tenantId;
    }

    public String getClientId() {
        return clientId;
    }

    public Authority getDefaultAuthority() {
        return defaultAuthority;
    }

    /** The tenant of the configured audience ("common" when none is named). */
    public String getTenantId() {
        return tenantId;
    }
}

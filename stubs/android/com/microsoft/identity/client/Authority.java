// Local stand-in for MSAL's authority type (the value of
// PublicClientApplicationConfiguration.getDefaultAuthority()), written for this app's callers only.
package com.microsoft.identity.client;

import java.net.URL;

/** The sign-in authority named in the configuration. */
public final class Authority {

    private final URL authorityUrl;

    Authority(URL authorityUrl) {
        this.authorityUrl = authorityUrl;
    }

    public URL getAuthorityURL() {
        return authorityUrl;
    }

    @Override
    public String toString() {
        return String.valueOf(authorityUrl);
    }
}

// Local stand-in for MSAL's PublicClientApplication, written for this app's callers only. Azure AD
// cannot be reached here: the client made by createSingleAccountPublicClientApplication signs in
// the "local_account" named in the raw JSON configuration instead.
package com.microsoft.identity.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.microsoft.identity.client.exception.MsalClientException;
import com.microsoft.identity.client.exception.MsalException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Base of the local client. The configuration is a raw JSON resource with, besides the usual
 * "client_id" and "authorities", the account to sign in:
 * {@code "local_account": {"id": "...", "name": "...", "username": "..."}} (optional "tenant_id").
 */
public abstract class PublicClientApplication implements IPublicClientApplication {

    private static final String DEFAULT_AUTHORITY_HOST = "https://login.microsoftonline.com/";

    final Context context;
    final PublicClientApplicationConfiguration configuration;
    final LocalAccount.Template localAccount;
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    PublicClientApplication(Context context, PublicClientApplicationConfiguration configuration,
                            LocalAccount.Template localAccount) {
        this.context = context;
        this.configuration = configuration;
        this.localAccount = localAccount;
    }

    /**
     * Reads the configuration resource and hands a single-account client to listener.onCreated, or
     * an MsalClientException to listener.onError; either on the main thread.
     */
    public static void createSingleAccountPublicClientApplication(
            Context context,
            int configFileResourceId,
            final IPublicClientApplication.ISingleAccountApplicationCreatedListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        final Context appContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        try {
            JSONObject json = new JSONObject(readResource(appContext, configFileResourceId));
            final ISingleAccountPublicClientApplication application =
                    new LocalSingleAccountApplication(appContext, parseConfiguration(json), parseLocalAccount(json));
            main.post(() -> listener.onCreated(application));
        } catch (final MsalException e) {
            main.post(() -> listener.onError(e));
        } catch (RuntimeException | IOException | JSONException e) {
            final MsalException error = new MsalClientException(MsalClientException.INVALID_CONFIGURATION,
                    "The configuration resource could not be read: " + e.getMessage(), e);
            main.post(() -> listener.onError(error));
        }
    }

    @Override
    public PublicClientApplicationConfiguration getConfiguration() {
        return configuration;
    }

    /** Posts work to the main thread, as the callbacks of the real client arrive there. */
    void onMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private static String readResource(Context context, int resId) throws IOException {
        try (InputStream in = context.getResources().openRawResource(resId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static PublicClientApplicationConfiguration parseConfiguration(JSONObject json)
            throws MsalClientException {
        String tenant = "common";
        String authorityUrl = null;
        JSONArray authorities = json.optJSONArray("authorities");
        if (authorities != null && authorities.length() > 0) {
            JSONObject chosen = authorities.optJSONObject(0);
            for (int i = 0; i < authorities.length(); i++) {
                JSONObject candidate = authorities.optJSONObject(i);
                if (candidate != null && candidate.optBoolean("default", false)) {
                    chosen = candidate;
                    break;
                }
            }
            if (chosen != null) {
                JSONObject audience = chosen.optJSONObject("audience");
                if (audience != null && !audience.optString("tenant_id", "").isEmpty()) {
                    tenant = audience.optString("tenant_id");
                }
                if (!chosen.optString("authority_url", "").isEmpty()) {
                    authorityUrl = chosen.optString("authority_url");
                }
            }
        }
        if (authorityUrl == null) {
            authorityUrl = DEFAULT_AUTHORITY_HOST + tenant;
        }
        try {
            // Only client_id, authorities and local_account are read here. A missing client_id
            // becomes an empty string and raises no error, and redirect_uri is never looked at.
            // MSAL, unlike this stub, rejects a configuration that has no client id or whose
            // redirect URI does not match the app.
            return new PublicClientApplicationConfiguration(json.optString("client_id", ""),
                    new Authority(new URL(authorityUrl)), tenant);
        } catch (MalformedURLException e) {
            throw new MsalClientException(MsalClientException.INVALID_CONFIGURATION,
                    "Bad authority URL: " + authorityUrl, e);
        }
    }

    private static LocalAccount.Template parseLocalAccount(JSONObject json) throws MsalClientException {
        JSONObject account = json.optJSONObject("local_account");
        if (account == null || account.optString("id", "").isEmpty()) {
            throw new MsalClientException(MsalClientException.INVALID_CONFIGURATION,
                    "The configuration has no \"local_account\" with an \"id\".");
        }
        return new LocalAccount.Template(
                account.optString("id"),
                account.optString("name", ""),
                account.optString("username", ""),
                account.optString("tenant_id", ""));
    }
}

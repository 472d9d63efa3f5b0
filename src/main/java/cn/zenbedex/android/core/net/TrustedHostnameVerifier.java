/*
 * Accepts a connection only when the requested hostname ends with one of two decoded suffixes, the
 * session's peer host ends with one of two others, and HttpsURLConnection's current default
 * verifier also accepts it. Empty hostnames are rejected at once.
 */
package cn.zenbedex.android.core.net;

import android.text.TextUtils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class TrustedHostnameVerifier implements HostnameVerifier
{
    @Override
    public boolean verify(String hostname, SSLSession session)
    {
        if (TextUtils.isEmpty(hostname) || !hostname.endsWith(HttpClient.decode("", 23)) && !hostname.endsWith(HttpClient.decode("", 58)))
            return false;
        String peerHost = session.getPeerHost();
        return (peerHost.endsWith(HttpClient.decode("", 126)) || peerHost.endsWith(HttpClient.decode("", 5)))
                && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}

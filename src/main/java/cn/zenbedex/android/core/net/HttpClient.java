/*
 * Builds URLs from parameter maps and sends a body over a direct HttpURLConnection, returning the
 * response text or an error string. sendWithParams joins the map into a query string and calls
 * sendRequest. sendRequest opens the connection, picks TLS handling by mode, lets BoxUtil.getdata
 * see the connection and body, writes the body, checks for status 200, stores a path taken from
 * one response header in StorageHelper, then reads the body. buildUrl only assembles the URL.
 * Header names, separators and charset names all come from decode.
 */
package cn.zenbedex.android.core.net;

import android.text.TextUtils;

import cn.zenbedex.android.core.device.StorageHelper;
import cn.zenbedex.android.shell.utils.BoxUtil;
import cn.zenbedex.android.shell.utils.LogUtil;

import app.util.StringBuilderUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class HttpClient
{
    /**
     * One shared instance serves every connection sent with mode 2.
     */
    public static final HostnameVerifier trustedHostVerifier = new TrustedHostnameVerifier();

    /**
     * Sets one header to the user agent, fixed 15000 connect and read timeouts, and enables
     * output; it must run before getOutputStream, since setDoOutput throws once the connection is
     * connected.
     */
    public static void setupConnection(HttpURLConnection connection, String userAgent)
    {
        connection
                .setRequestProperty(HttpClient.decode("", 51), userAgent);
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        connection.setDoOutput(true);
    }

    /**
     * For HTTPS, mode 1 installs a fresh socket factory plus the delegating verifier, mode 2
     * installs the domain-suffix verifier, and any other mode keeps the defaults; plain HTTP
     * ignores mode.
     */
    public static String sendRequest(URL url, byte[] data, String userAgent, int mode) throws Exception
    {
        HttpURLConnection connection;
        if (url.getProtocol().toLowerCase().equals(HttpClient.decode("", 127)))
        {
            // Proxy.NO_PROXY makes the connection go direct and skips any system proxy setting.
            connection = (HttpsURLConnection) url.openConnection(Proxy.NO_PROXY);
            if (mode == 1)
            {
                applyTrustSettings((HttpsURLConnection) connection);
            } else if (mode == 2)
            {
                ((HttpsURLConnection) connection).setHostnameVerifier(trustedHostVerifier);
            }
        } else
        {
            connection = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
        }
        setupConnection(connection, userAgent);

        // Runs before the request method is set and before the body is written, so any change it
        // makes to the connection applies to this request.
        BoxUtil.getdata(connection, data);

        connection.setRequestMethod(HttpClient.decode("", 109));
        OutputStream os = connection.getOutputStream();
        os.write(data);

        os.flush();
        // getResponseCode sends the request; any status other than 200 is logged and returned as a
        // string rather than thrown, so callers get it where they would get a body.
        int responseCode = connection.getResponseCode();
        if (responseCode != HttpURLConnection.HTTP_OK)
        {
            String errMsg = HttpClient.decode("", 97)
                    + responseCode;
            LogUtil.err(errMsg);
            return errMsg;
        }
        // Header parsing is best effort: an exception here is swallowed and the body is still
        // read.
        try
        {
            Map headerFields = connection.getHeaderFields();
            if (headerFields != null)
            {
                List strList = (List) headerFields.get(HttpClient.decode("", 88));

                if (strList != null && strList.size() > 0)
                {
                    int length = strList.size();
                    for (int i = 0; i < length; i++)
                    {
                        String header = (String) strList.get(i);
                        if (header.contains(HttpClient.decode("", 73)))
                        {
                            // Takes the first part that starts with the decoded prefix and whose
                            // text after its first five characters is non-empty.
                            for (String split : header.split(HttpClient.decode("", 2)))
                            {
                                if (split.startsWith(HttpClient.decode("", 93)))
                                {
                                    String path = split.substring(5, split.length());
                                    if (!TextUtils.isEmpty(path))
                                    {
                                        StorageHelper.getInstance().setCachedPath(path);
                                        // break leaves only the inner split loop, so a later
                                        // matching header in the list can overwrite the cached
                                        // path.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e)
        {
        }

        InputStream inputStream = connection.getInputStream();

        // readLine drops line breaks, so a multi-line body comes back joined into one line.
        BufferedReader br = new BufferedReader(
                new InputStreamReader(inputStream, HttpClient.decode("", 105)));
        StringBuilder result = new StringBuilder();
        String line = null;
        while ((line = br.readLine()) != null)
        {
            result.append(line);
        }
        inputStream.close();
        os.close();
        return result.toString();
    }

    /**
     * Entries with null values are skipped, and keys and values are cast to String. For {a="1",
     * b=null} the buffer gets a, the decoded separator, 1 and the decoded delimiter, then the
     * final character is removed.
     */
    public static String sendWithParams(String url, Map paramsMap, byte[] data, int mode) throws Exception
    {
        StringBuilder buffer = new StringBuilder();
        String name = null;
        String value = null;
        for (Entry entry : (Set<Entry>) paramsMap.entrySet())
        {
            if (entry.getValue() == null)
                continue;

            name = (String) entry.getKey();
            value = (String) entry.getValue();

            buffer.append(name);
            buffer.append(HttpClient.decode("", 13));
            value = URLEncoder.encode(value, HttpClient.decode("", 104));
            buffer.append(value);
            buffer.append(HttpClient.decode("", 76));
        }

        if (!paramsMap.isEmpty())
        {
            // Removes the single trailing delimiter left by the last appended entry.
            buffer.deleteCharAt(buffer.length() - 1);
        }
        url = StringBuilderUtils.builderOf(url).append(HttpClient.decode("", 11)).append(buffer.toString())
                .toString();
        // Sends with a fixed decoded user agent string.
        return sendRequest(new URL(url), data, HttpClient.decode("", 110), mode);
    }

    /**
     * Joins parameters the same way as sendWithParams, but with its own decoded separators and
     * charset, and returns the URL instead of sending it.
     */
    public static String buildUrl(String url, Map paramsMap) throws Exception
    {
        StringBuilder buffer = new StringBuilder();
        String name = null;
        String value = null;
        for (Entry entry : (Set<Entry>) paramsMap.entrySet())
        {
            if (entry.getValue() == null)
                continue;

            name = (String) entry.getKey();
            value = (String) entry.getValue();

            buffer.append(name);
            buffer.append(HttpClient.decode("", 127));
            value = URLEncoder.encode(value, HttpClient.decode("", 102));
            buffer.append(value);
            buffer.append(HttpClient.decode("", 74));
        }

        if (!paramsMap.isEmpty())
        {
            buffer.deleteCharAt(buffer.length() - 1);
        }
        return StringBuilderUtils.builderOf(url).append(HttpClient.decode("", 14)).append(buffer.toString())
                .toString();
    }

    /**
     * new SSLContext initialised with null key managers, trust managers and random source selects
     * the platform defaults; its factory is paired with AllowAllHostnameVerifier.
     */
    public static void applyTrustSettings(final HttpsURLConnection connection)
    {
        SSLSocketFactory factory = null;

        try
        {
            SSLContext ssl = SSLContext.getInstance(HttpClient.decode("", 33));
            ssl.init(null, null, null);
            factory = ssl.getSocketFactory();
        } catch (Exception e)
        {
            // donothing
        }

        // A failure building the context surfaces here as IllegalArgumentException, so sendRequest
        // stops before any data is written.
        if (factory == null)
        {
            throw new IllegalArgumentException(HttpClient.decode("", 56));
        }
        connection.setSSLSocketFactory(factory);

        connection.setHostnameVerifier(new AllowAllHostnameVerifier());
    }

    // Hex-decodes the string, then undoes a chained XOR keyed by the given value.
    public static String decode(String s, int key)
    {
        try
        {
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte bi[] = new byte[length];
            int i = 0;
            while (i < length)
            {
                int high = "".indexOf(chars[i * 2]) << 4;
                bi[i] = (byte) ("".indexOf(chars[i * 2 + 1]) | high);
                i++;
            }

            // Same routine as StringDecoder.decode but with different XOR constants, so each
            // class's strings must go through its own decode.
            byte key2 = (byte) (key ^ 101);
            byte prev;
            bi[0] = (byte) (bi[0] ^ 47);
            prev = bi[0];

            i = 1;
            byte by = key2;
            while (i < bi.length)
            {
                byte cur = bi[i];
                bi[i] = (byte) (prev ^ by ^ bi[i]);
                prev = cur;
                i++;
            }

            String str = "";
            return new String(bi, str);
        } catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }
}

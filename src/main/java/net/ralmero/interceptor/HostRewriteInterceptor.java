/*
 * Rewrites outgoing request URLs. When the server setting is present, every request goes to that
 * origin. Otherwise, requests whose host contains the base host are sent to the country-prefixed
 * host, using the base URL's scheme and port.
 */
package net.ralmero.interceptor;

import app.base2.MainApplication;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HostRewriteInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl baseUrl = HttpUrl.parse("https://m.wallet.example");
        HttpUrl requestUrl = request.url();

        HttpUrl onServer = onServerSetting(requestUrl);
        if (onServer != null) {
            return chain.proceed(request.newBuilder().url(onServer).build());
        }

        String host = requestUrl.host();
        String baseUrlHost = baseUrl.host();
        // Hosts outside the base domain pass through unchanged.
        if(!host.contains(baseUrlHost)){
            return chain.proceed(request);
        }

        Request.Builder builder = request.newBuilder();
        String countryCode = MainApplication.getCountryLocale().toLowerCase();
        // For country locale NG this gives ng-m.wallet.example. A request already on that host is
        // sent as is, while one on another prefixed host is moved to it.
        String newHost = countryCode + "-" + baseUrlHost;

        if(newHost.equals(host)) {
            return chain.proceed(request);
        }

        HttpUrl newUrl = requestUrl.newBuilder()
                .scheme(baseUrl.scheme())
                .host(newHost)
                .port(baseUrl.port())
                .build();
        Response response = chain.proceed(builder.url(newUrl).build());
        return response;
    }

    /**
     * The server setting: the system property "wallet.server" (an origin such as
     * http://127.0.0.1:4711) sends a URL to that server instead. Null without the setting.
     */
    public static HttpUrl onServerSetting(HttpUrl url) {
        HttpUrl server = HttpUrl.parse(System.getProperty("wallet.server", ""));
        // Only the scheme, host and port are replaced; path and query stay as they were.
        return server == null ? null : url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
    }
}

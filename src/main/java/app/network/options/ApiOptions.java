/*
 * Options value built from a base URL string and a boolean flag.
 */
package app.network.options;

public class ApiOptions {
    public ApiOptions(String baseUrl, boolean enableGA) {
    }
}

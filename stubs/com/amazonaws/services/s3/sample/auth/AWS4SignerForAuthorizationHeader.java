/*
 * Signs a request with AWS Signature Version 4 for the Authorization header, writing x-amz-date
 * and Host into the caller's header map as it goes.
 */
package com.amazonaws.services.s3.sample.auth;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the AWS S3 sample signer (Signature Version 4, Authorization header form), which
 * is not served here. It adds the host and x-amz-date headers to the map it is given and returns
 * the Authorization header value for the request.
 */
public class AWS4SignerForAuthorizationHeader {
    public final URL endpointUrl;
    public final String httpMethod;
    public final String serviceName;
    public final String regionName;

    public AWS4SignerForAuthorizationHeader(URL endpointUrl, String httpMethod, String serviceName, String regionName) {
        this.endpointUrl = endpointUrl;
        this.httpMethod = httpMethod;
        this.serviceName = serviceName;
        this.regionName = regionName;
    }

    public String computeSignature(Map<String, String> headers, Map<String, String> queryParameters,
                                   String bodyHash, String awsAccessKey, String awsSecretKey) {
        Date now = new Date();
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
        dateTimeFormat.setTimeZone(new SimpleTimeZone(0, "UTC"));
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        dateFormat.setTimeZone(new SimpleTimeZone(0, "UTC"));
        String dateTime = dateTimeFormat.format(now);
        String date = dateFormat.format(now);
        headers.put("x-amz-date", dateTime);
        int port = endpointUrl.getPort();
        headers.put("Host", endpointUrl.getHost() + (port > -1 ? ":" + port : ""));

        TreeMap<String, String> sorted = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        sorted.putAll(headers);
        StringBuilder canonicalHeaders = new StringBuilder();
        StringBuilder signedHeaders = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            canonicalHeaders.append(entry.getKey().toLowerCase()).append(':').append(entry.getValue().trim()).append('\n');
            signedHeaders.append(signedHeaders.length() == 0 ? "" : ";").append(entry.getKey().toLowerCase());
        }
        StringBuilder query = new StringBuilder();
        if (queryParameters != null) {
            // Query keys and values go into the canonical query as given, and so does the path at
            // the next step, unlike the AWS sample's signer, which URL-encodes both.
            for (Map.Entry<String, String> entry : new TreeMap<>(queryParameters).entrySet()) {
                query.append(query.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        String path = endpointUrl.getPath().isEmpty() ? "/" : endpointUrl.getPath();
        String canonicalRequest = httpMethod + "\n" + path + "\n" + query + "\n" + canonicalHeaders + "\n"
                + signedHeaders + "\n" + bodyHash;
        String scope = date + "/" + regionName + "/" + serviceName + "/aws4_request";
        String stringToSign = "AWS4-HMAC-SHA256\n" + dateTime + "\n" + scope + "\n" + hex(sha256(canonicalRequest));
        byte[] key = hmac(("AWS4" + awsSecretKey).getBytes(StandardCharsets.UTF_8), date);
        key = hmac(key, regionName);
        key = hmac(key, serviceName);
        key = hmac(key, "aws4_request");
        String signature = hex(hmac(key, stringToSign));
        return "AWS4-HMAC-SHA256 Credential=" + awsAccessKey + "/" + scope + ", SignedHeaders=" + signedHeaders
                + ", Signature=" + signature;
    }

    static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static byte[] hmac(byte[] key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}

/*
 * Fetches the body of a URL as text, making up to three attempts that each have ten-second connect
 * and read timeouts. getStringFromUrl trims and checks the address and then calls loadString until
 * it gets a non-null body. It returns null for blank or malformed addresses and when every attempt
 * fails.
 */
package com.zenronix.pfscext.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.commons.lang3.StringUtils;

public class HttpUtil {

    private static final int MAX_RETRIES = 3;
    /**
     * Ten thousand milliseconds, applied separately to the connect phase and to the read phase.
     */
    private static final long timeout = 1000 * 10;

    public static String getStringFromUrl (String configUrlStr) {
        String content = null;
        if ( StringUtils.isNotBlank(configUrlStr)) {
            configUrlStr = configUrlStr.trim();
            try {
                URL  configUrl = new URL(configUrlStr);
                int retries = 0;
                // The loop body is empty because the condition does the work: it stops at the
                // first non-null result, so three failures in a row give null and a success on the
                // second attempt makes two calls in all.
                for (;retries < MAX_RETRIES && null == (content = loadString(configUrl));retries++) {
                }
            } catch (MalformedURLException e) {
            }
        }
        return content;
    }

    public static String loadString(URL configUrl) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) configUrl.openConnection();
            conn.setConnectTimeout((int) timeout);
            conn.setReadTimeout((int) timeout);
            conn.connect();
            // The body is decoded with the platform default charset, whatever charset the response
            // declares.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            StringBuilder sb = new StringBuilder();
            String tmp = null;
            while (null != (tmp = bufferedReader.readLine())) {
                // Every line, the last one included, ends with '\n', so CRLF becomes LF; an empty
                // body gives "", which is not null and ends the retries.
                sb.append(tmp).append('\n');
            }
            return sb.toString();
        } catch ( IOException | IllegalArgumentException e) {
            return null;
        } finally {
            if (null != conn) {
                // Runs on both the success and the failure paths.
                conn.disconnect();
            }
        }
    }
}

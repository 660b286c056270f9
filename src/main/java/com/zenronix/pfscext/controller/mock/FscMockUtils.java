/*
 * Package-private helper that the mock controllers use to read a request's raw body as text.
 */
package com.zenronix.pfscext.controller.mock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;

class FscMockUtils {

    static String getRequestParamsStr(HttpServletRequest request) {
        String reqStr = "";
        try (ServletInputStream inputStream = request.getInputStream();
             ByteArrayOutputStream outs = new ByteArrayOutputStream()) {
            int len;
            byte[] buff = new byte[1024];
            // Copies the stream in 1024-byte chunks until read returns -1, then decodes the
            // collected bytes as UTF-8.
            while ((len = ((InputStream) inputStream).read(buff)) != -1) {
                outs.write(buff, 0, len);
            }
            reqStr = new String(outs.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // After an I/O error the stack trace is printed and the initial empty string is
            // returned, so callers cannot tell a failed read from an empty body.
            e.printStackTrace();
        }

        return reqStr;
    }
}

/*
 * Download helpers: one encodes the attachment filename for the requesting browser, the other
 * turns a filled byte buffer into a readable stream.
 */
package com.zenronix.pfscext.controller.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletRequest;

/**
 * 文件下载辅助工具
 */
public class FscFileUtils {

    /**
     * IE浏览器标识
     */
    private static final String MSIE = "msie";

    private static final String TRIDENT = "trident";

    private FscFileUtils() {
    }

    /**
     * 按浏览器处理下载文件名的编码：IE用URL编码，其余浏览器转为ISO-8859-1
     *
     * @param request  请求
     * @param filename 文件名
     * @return 编码后的文件名
     */
    public static String processFilename(HttpServletRequest request, String filename) {
        String agent = request.getHeader("User-Agent");
        // Internet Explorer is recognised by "msie" or by "trident", the token IE 11 sends in
        // place of "msie".
        if (agent != null && (agent.toLowerCase().contains(MSIE) || agent.toLowerCase().contains(TRIDENT))) {
            try {
                // URL-encodes the UTF-8 bytes; URLEncoder turns spaces into "+".
                return URLEncoder.encode(filename, "utf-8");
            } catch (UnsupportedEncodingException e) {
                // Java always supports UTF-8, so this fallback is not reached in practice.
                return filename;
            }
        }
        // The UTF-8 bytes are reread as ISO-8859-1 characters, one per byte, so the header,
        // written byte for byte, carries the raw UTF-8 name.
        return new String(filename.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
    }

    /**
     * 输出流转输入流
     *
     * @param outputStream 输出流
     * @return 输入流；输出流为空时返回null
     */
    public static InputStream outputStreamToInputStream(ByteArrayOutputStream outputStream) {
        if (outputStream == null) {
            return null;
        }
        // toByteArray copies the buffer, so writes made to outputStream afterwards do not show in
        // the returned stream.
        return new ByteArrayInputStream(outputStream.toByteArray());
    }
}

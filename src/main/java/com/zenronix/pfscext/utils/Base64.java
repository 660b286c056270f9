/*
 * Turns a base64 string, optionally in data-URL form, into an in-memory Spring MultipartFile.
 * base64ToMultipart takes the content type from the data-URL header and decodes the payload. It
 * then wraps the bytes in the nested BytesMultipartFile, whose methods all serve that one byte
 * array.
 */
package com.zenronix.pfscext.utils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.springframework.web.multipart.MultipartFile;

/**
 * @apiNote base64 与文件转换
 */
public class Base64 {

    private Base64() {
    }

    /**
     * base64 字符串（可带 "data:类型;base64," 前缀）转成 MultipartFile；空串为 null
     */
    public static MultipartFile base64ToMultipart(String base64) {
        if (base64 == null || base64.trim().isEmpty()) {
            return null;
        }
        String contentType = "application/octet-stream";
        String data = base64.trim();
        int comma = data.indexOf(',');
        // Only text that starts with "data:" and contains a comma is split; e.g.
        // "data:image/png;base64,AAAA" gives content type image/png and decodes "AAAA". Anything
        // else is decoded whole as application/octet-stream.
        if (data.startsWith("data:") && comma > 0) {
            String head = data.substring(5, comma);
            int semi = head.indexOf(';');
            contentType = semi > 0 ? head.substring(0, semi) : head;
            data = data.substring(comma + 1);
        }
        // The MIME decoder skips line breaks and other characters outside the base64 alphabet; bad
        // padding throws IllegalArgumentException.
        byte[] bytes = java.util.Base64.getMimeDecoder().decode(data);
        // The extension is the content-type subtype: image/png gives "file.png", the default gives
        // "file.octet-stream", and a type without a slash gives "file.bin".
        String ext = contentType.contains("/") ? contentType.substring(contentType.indexOf('/') + 1) : "bin";
        return new BytesMultipartFile(bytes, "file." + ext, contentType);
    }

    /**
     * 内存中的上传文件
     */
    private static class BytesMultipartFile implements MultipartFile {

        /**
         * The array is kept as passed, without copying; getBytes returns this same array and each
         * getInputStream call reads it from the start.
         */
        private final byte[] content;
        private final String filename;
        private final String contentType;

        BytesMultipartFile(byte[] content, String filename, String contentType) {
            this.content = content;
            this.filename = filename;
            this.contentType = contentType;
        }

        @Override
        public String getName() {
            // The form field name is fixed as "file" for every instance.
            return "file";
        }

        @Override
        public String getOriginalFilename() {
            return filename;
        }

        @Override
        public String getContentType() {
            return contentType;
        }

        @Override
        public boolean isEmpty() {
            return content.length == 0;
        }

        @Override
        public long getSize() {
            return content.length;
        }

        @Override
        public byte[] getBytes() {
            return content;
        }

        @Override
        public InputStream getInputStream() {
            return new ByteArrayInputStream(content);
        }

        @Override
        public void transferTo(File dest) throws IOException {
            // Files.write creates dest or truncates it, then replaces its content with the bytes.
            Files.write(dest.toPath(), content);
        }
    }
}

/*
 * Spring component whose setters copy configuration properties into static fields, so its static
 * helpers can read them without injection. Those fields stay null until the container has created
 * this bean. The helpers encode local files to base64 and build OSS object addresses from bucket
 * and endpoint. They also fetch an attachment over HTTP from the configured download service and
 * return it base64-encoded in a map with a running byte count. isFileServerUrl compares an
 * address's scheme, host and port with a list of base addresses.
 */
package com.zenronix.pfscext.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.util.StreamUtils;
import org.springframework.util.StringUtils;

/**
 * @apiNote 文件工具类：base64、OSS 地址、传送远光的附件
 */
@Component
public class FileUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(FileUtils.class);

    /**
     * Written by the setters below when Spring creates the bean; each holds an empty string when
     * its property is absent.
     */
    private static String bucketName;
    private static String endPoint;
    /**
     * 导出下载接口（/rest/download/...）所在服务的根地址，空则不传送附件
     */
    private static String downloadBaseUrl;

    /**
     * The empty default after the colon injects "" for a missing property instead of failing
     * startup.
     */
    @Value("${oss.bucketName:}")
    public void setBucketName(String bucketName) {
        FileUtils.bucketName = bucketName;
    }

    @Value("${oss.endpoint:}")
    public void setEndPoint(String endPoint) {
        FileUtils.endPoint = endPoint;
    }

    @Value("${fsc.file.downloadBaseUrl:}")
    public void setDownloadBaseUrl(String downloadBaseUrl) {
        FileUtils.downloadBaseUrl = downloadBaseUrl;
    }

    /**
     * 文件内容转 base64
     */
    public static String fileToBase64(File file) {
        // Returns null for a missing file or a read failure, and logs the failure; the whole file
        // is loaded into memory at once.
        if (file == null || !file.exists()) {
            return null;
        }
        try {
            return java.util.Base64.getEncoder().encodeToString(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            LOGGER.error("文件转base64失败：" + file.getName(), e);
            return null;
        }
    }

    /**
     * OSS 文件名转访问地址
     */
    public static String obtainOSSUrl(String ossFilename) {
        if (!StringUtils.hasText(ossFilename)) {
            return "";
        }
        // The bucket becomes the first host label in front of the endpoint, the object name
        // becomes the path, and the scheme is plain http.
        return "http://" + bucketName + "." + endPoint + "/" + ossFilename;
    }

    /**
     * 从导出下载接口取文件，给传送远光用。返回 transmit（是否取到）、name、content（base64）、
     * bytesTotalLen（传入的累计长度加上本文件字节数）
     */
    public static Map<String, Object> getTransmitYuanGuangFileInfo(String billType, String billNo, Long orgId,
                                                                   String suffix, String subUrl,
                                                                   Map<String, Object> urlParam, double bytesTotalLen) {
        // Defaults are stored first, so every early return reports transmit false and the
        // unchanged total.
        Map<String, Object> result = new HashMap<>(4);
        result.put("transmit", false);
        result.put("bytesTotalLen", bytesTotalLen);
        if (!StringUtils.hasText(downloadBaseUrl)) {
            LOGGER.warn("未配置下载地址，不传送附件：billType={}, billNo={}", billType, billNo);
            return result;
        }
        HttpURLConnection conn = null;
        try {
            // subUrl and the encoded query are appended to the base as they are, with no separator
            // added between base and subUrl.
            conn = (HttpURLConnection) new URL(downloadBaseUrl + subUrl + query(urlParam)).openConnection();
            // Allows 10 s to connect and 60 s to read; a timeout arrives as an IOException and is
            // logged in the catch below.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(60000);
            // Any status other than 200 ends with transmit false.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                LOGGER.error("取传送附件失败：billType={}, billNo={}, orgId={}, http={}", billType, billNo, orgId, conn.getResponseCode());
                return result;
            }
            byte[] bytes;
            try (InputStream in = conn.getInputStream()) {
                bytes = StreamUtils.copyToByteArray(in);
            }
            // An empty body counts like a failure and leaves transmit false.
            if (bytes.length == 0) {
                return result;
            }
            result.put("transmit", true);
            // The name joins billNo, an underscore, billType and the suffix; e.g. B001, INV and
            // ".pdf" give "B001_INV.pdf".
            result.put("name", billNo + "_" + billType + (suffix == null ? "" : suffix));
            result.put("content", java.util.Base64.getEncoder().encodeToString(bytes));
            // The total grows by the raw byte count, not the base64 length; e.g. 1000 passed in
            // plus a 2048-byte file gives 3048.0.
            result.put("bytesTotalLen", bytesTotalLen + bytes.length);
        } catch (IOException e) {
            LOGGER.error("取传送附件异常：billType=" + billType + ", billNo=" + billNo, e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return result;
    }

    /**
     * Builds "?k=v&k2=v2" with UTF-8 form encoding of keys and values, so a space becomes +. A
     * null value gives an empty value, and the pair order follows the map's iteration order.
     */
    private static String query(Map<String, Object> params) throws UnsupportedEncodingException {
        if (params == null || params.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder("?");
        for (Map.Entry<String, Object> e : params.entrySet()) {
            // Any length beyond the leading ? means a pair is already written and needs a
            // separator.
            if (sb.length() > 1) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8.name())).append('=')
                    .append(e.getValue() == null ? "" : URLEncoder.encode(String.valueOf(e.getValue()), StandardCharsets.UTF_8.name()));
        }
        return sb.toString();
    }

    /**
     * Whether url is an http(s) address on the host and port of one of the file-server bases. Blank
     * bases are skipped, so with every base blank each address is refused.
     */
    public static boolean isFileServerUrl(URL url, String... bases) {
        // url must not be null; any scheme other than http or https is refused at once.
        String protocol = url.getProtocol();
        if (!"http".equalsIgnoreCase(protocol) && !"https".equalsIgnoreCase(protocol)) {
            return false;
        }
        // An address without a port uses its scheme's default, so it compares equal to one that
        // names that default port.
        int port = url.getPort() == -1 ? url.getDefaultPort() : url.getPort();
        for (String base : bases) {
            if (base == null || base.trim().isEmpty()) {
                continue;
            }
            try {
                URL baseUrl = new URL(base.trim());
                int basePort = baseUrl.getPort() == -1 ? baseUrl.getDefaultPort() : baseUrl.getPort();
                // The host comparison ignores case, while the base's scheme and path are not
                // compared; only host and effective port must agree.
                if (baseUrl.getHost().equalsIgnoreCase(url.getHost()) && basePort == port) {
                    return true;
                }
            } catch (MalformedURLException e) {
                // A malformed base is logged and skipped, and the remaining bases are still
                // checked.
                LOGGER.error("文件服务地址配置解析异常：{}", e.toString());
            }
        }
        return false;
    }
}

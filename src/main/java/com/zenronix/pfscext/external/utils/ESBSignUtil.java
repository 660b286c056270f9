package com.zenronix.pfscext.external.utils;

import java.util.Base64;

/**
 * ESB能力平台报文签名工具
 */
public class ESBSignUtil {

    private ESBSignUtil() {
    }

    /**
     * 生成ESB请求token：以key对 appkey + 流水号 + 时间戳 做3DES加密后Base64编码
     *
     * @param encoding     字符集
     * @param key          签名密钥
     * @param appkey       应用key
     * @param serialNumber 流水号
     * @param timeStamp    时间戳
     * @return token
     * @throws Exception 加密失败
     */
    public static String getESBToken(String encoding, String key, String appkey, String serialNumber, String timeStamp) throws Exception {
        String plain = appkey + serialNumber + timeStamp;
        byte[] encrypted = TripleDesUtil.encrypt3Des(key, plain.getBytes(encoding));
        return Base64.getEncoder().encodeToString(encrypted);
    }
}

/*
 * Holds the settings used to call the open platform gateway: an app id, a gateway URL and key
 * strings for a dev environment and a SIT environment, plus a shared charset and RSA signing
 * algorithm names. The SIT set defines no public key constant.
 */
package com.zenronix.pfscext.utils;

/**
 * 蚂蚁开发平台接口所需常量
 */
public class OpenApiConstants {
    public static final String APP_ID_DEV = "YOUR_APP_ID_DEV";
    public static final String GATEWAY_DEV = "http://openapi.stable.dl.alipaydev.com/gateway.do";
    public static final String APP_PRIVATE_KEY_DEV = "YOUR_APP_PRIVATE_KEY_DEV";
    public static final String APP_PUB_KEY_DEV = "YOUR_APP_PUB_KEY_DEV";

    //测试环境所需
    public static final String APP_ID_SIT = "YOUR_APP_ID_SIT";
    public static final String GATEWAY_SIT = "http://openapi.sit.dl.alipaydev.com/gateway.do";
    public static final String APP_PRIVATE_KEY_SIT = "YOUR_APP_PRIVATE_KEY_SIT";

    public static final String CHARSET = "UTF-8";//接口参数编码
    /**
     * "RSA" and "SHA256WithRSA" are standard JCA algorithm names, usable with KeyFactory and
     * Signature.getInstance.
     */
    public static final String KEY_ALGORITHM = "RSA";
    public static final String SIGNATURE_ALGORITHM = "SHA256WithRSA";// RSA签名类型

}

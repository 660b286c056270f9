package com.zenronix.pfscext.external.constants;

/**
 * @功能：平安协议公共属性
 */
public class FscPayProConstants {

    /**
     * 请求头API版本
     */
    public static final String X_SCF_TV = "X-SCF-TV";

    /**
     * 请求头API授权token
     */
    public static final String X_SCF_AUTH_TOKEN = "X-SCF-AUTH-TOKEN";

    /**
     * 请求头接口签名
     */
    public static final String X_SCF_SIGN = "X-SCF-SIGN";

    /**
     * 请求头请求数位字符串
     */
    public static final String X_SCF_NONCE = "X-SCF-NONCE";


}

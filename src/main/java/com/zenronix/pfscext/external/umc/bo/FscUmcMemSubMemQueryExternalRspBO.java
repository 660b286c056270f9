/*
 * Response bean for the sub-account query. It holds only a response code and a description, and
 * Lombok generates accessors, equals, hashCode and toString.
 */
package com.zenronix.pfscext.external.umc.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 查询子账号出参
 */
@Data
public class FscUmcMemSubMemQueryExternalRspBO implements Serializable {

    private static final long serialVersionUID = 6192516596790230233L;

    /**
     * 响应编码
     */
    private String respCode;

    /**
     * 响应描述
     */
    private String respDesc;
}

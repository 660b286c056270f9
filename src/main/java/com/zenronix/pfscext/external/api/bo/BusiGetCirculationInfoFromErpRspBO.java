/*
 * Circulation trail reply. Its data is a JSON array kept as a string rather than a parsed list, so
 * callers must parse it.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 从ERP获取单据流转信息出参
 */
@Data
public class BusiGetCirculationInfoFromErpRspBO implements Serializable {

    private static final long serialVersionUID = -5280992661296933204L;

    /**
     * 响应编码
     */
    private String code;

    /**
     * 响应信息
     */
    private String msg;

    /**
     * 流转信息(JSON数组串)
     */
    private String data;
}

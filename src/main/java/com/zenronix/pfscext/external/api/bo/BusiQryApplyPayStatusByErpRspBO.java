/*
 * Serializable response holder with the three string fields code, msg and data. Any JSON inside
 * data is left for the caller to parse.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 查询申请单据状态服务(erp同步调用)出参
 */
@Data
public class BusiQryApplyPayStatusByErpRspBO implements Serializable {

    private static final long serialVersionUID = -7441970660974722760L;

    /**
     * 响应编码
     */
    private String code;

    /**
     * 响应信息
     */
    private String msg;

    /**
     * 响应数据(JSON串)
     */
    private String data;
}

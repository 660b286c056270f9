/*
 * Invoice lookup request keyed by notification number. idMap maps each number to a supplier id, or
 * holds item query parameters instead. orgIdMap maps each number to an org id.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.util.Map;
import lombok.Data;

/**
 * 获取开票信息入参
 */
@Data
public class BusiGetInvoiceDataServiceReqBO implements Serializable {

    private static final long serialVersionUID = 6517359185463027784L;

    /**
     * 查询数据：通知单号-供应商ID，或发票明细查询参数
     */
    private Map<String, String> idMap;

    /**
     * 通知单号-京东机构ID
     */
    private Map<String, Long> orgIdMap;
}

/*
 * Purchase receipt document reply: a code, a message, data with the total count as a string for
 * list queries, and the document rows.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 获取ERP采购收料单出参
 */
@Data
public class BusiGetOriginalDocumentsRspBO implements Serializable {

    private static final long serialVersionUID = 8642880567523895140L;

    /**
     * 响应编码
     */
    private String code;

    /**
     * 响应信息
     */
    private String msg;

    /**
     * 响应数据(列表查询时为总记录数)
     */
    private String data;

    /**
     * 数据列表
     */
    private List<BusiGetOriginalDocumentErpRspBO> dataList;
}

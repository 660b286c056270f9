/*
 * Response holder that puts the string code, msg and data next to a typed dataList, so callers
 * read the status and the rows from one object.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 获取ERP结算汇总单明细出参
 */
@Data
public class BusiOriginalDocumentDetailRspBO implements Serializable {

    /**
     * A fixed version keeps serialized instances readable across compatible field changes.
     */
    private static final long serialVersionUID = -6691872590240914604L;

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
    private List<BusiOriginalDocumentDetailErpRspBO> dataList;
}

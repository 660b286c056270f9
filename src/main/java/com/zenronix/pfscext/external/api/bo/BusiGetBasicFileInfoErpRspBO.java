/*
 * Basic archive reply: a code and a message, data holding the total count as a string for list
 * queries, and dataList with id-and-name entries.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 获取ERP基础档案出参
 */
@Data
public class BusiGetBasicFileInfoErpRspBO implements Serializable {

    private static final long serialVersionUID = -4836661073356799686L;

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
    private List<BusiGetBasicFileItemErpRspBO> dataList;
}

/*
 * Filter for a paged payable query that adds supplier, status, creation date and amount bounds to
 * the page request base.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;

/**
 * The amount bounds and creation date are kept as strings, so no parsing happens here.
 */
@Data
public class BusiGetPayAblePageReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = -2343147696843274745L;
    /**
     *供应商ID
     */         
    private Long supplierId;
    /**
     *应付状态：枚举
     */         
    private String payableStatus;
    /**
     * 应付创建时间
     */
    private String payableDate;
    /**
     * 最小金额
     */
    private String payAmtLow;
    /**
     * 最大金额
     */
    private String payAmtHigh;
}

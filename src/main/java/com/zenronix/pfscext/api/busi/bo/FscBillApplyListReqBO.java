/*
 * Holds filter criteria for listing bill applications, extending PfscExtReqPageBaseBO. Invoice
 * type and status are strings here, unlike the int and BigDecimal fields in FscBillApplyBO. The
 * invoice date filter has separate begin and end values.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class FscBillApplyListReqBO extends PfscExtReqPageBaseBO {

    /**
     * 发票申请ID
     */
    private String applyNo;

    /**
     * 运营中心ID
     */
    private Long operUnitNo;

    /**
     * 供应商
     */
    private Long supplierNo;

    /**
     * 申请人
     */
    private String applyUserName;

    /**
     * 发票类型
     */
    private String invoiceType;

    /**
     * 状态
     */
    private String billStatus;

    /**
     * 开票日期 开始时间
     */
    private Date invoiceDateBegin;

    /**
     * 开票日期 结束时间
     */
    private Date invoiceDateEnd;

    /**
     * 付款事由
     */
    private String payFeeType;
}

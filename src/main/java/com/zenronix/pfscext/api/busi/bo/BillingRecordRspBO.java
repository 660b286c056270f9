/*
 * Holds one billing record for a response: a key, unit code, total amount and invoice count,
 * invoice type and status, credit, arrival and issuance dates, payable number, supplier and
 * purchasing details, plus the list of linked receipt records. Amounts and counts are kept as
 * strings and dates as java.util.Date.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.BillMergeInfoVO;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so two
 * records are equal only if all fields match, including the element-by-element contents of
 * mergeInfoList.
 */
@Data
public class BillingRecordRspBO implements Serializable {
    private static final long serialVersionUID = -2919044153347975346L;
    /**
     * 主键
     */
    private String mergeSetNo;
    /**
     * 集团单位代码
     */
    private String setUnitCode;
    /**
     * 金额
     */
    private String totalAmt;
    /**
     * 总票数
     */
    private String totalIncoicedNum;
    /**
     * 发票类型
     */
    private String invoiceType;
    /**
     * 入账日期
     */
    private Date creditDate;
    /**
     * 实际到货时间
     */
    private Date dArriveDate;
    /**
     * 开票时间
     */
    private Date invoiceIssuanceDate;
    /**
     * 红字发票标识
     */
    private String invoiceStatus;
    /**
     * 发票状态名称
     */
    private String invoiceStatusDesc;
    /**
     * 发票类型（1正票 2红票）
     */
    private String billType;
    /**
     * 关联收票单
     */
    private List<BillMergeInfoVO> mergeInfoList;
    /**
     * 应付凭证号/结算单号
     */
    private String payableNo;
    /**
     * 供应商id
     */
    private String supplierId;
    /**
     * 供应商
     */
    private String supplier;
    /**
     * 采购部门id
     */
    private String purDeptId;
    /**
     * 开票数据创建时间戳
     */
    private String extInvoicePreKey;
    /**
     * 煤炭供应商
     */
    private String coalSupplierName;

    /**
     * 发票代码
     */
    private String invoceCode;
    /**
     * 源合同号
     */
    private String sourceContractNum;

}

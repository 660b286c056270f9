/*
 * Holds search criteria for bill applications by extending BillApplyInfo with filters the base
 * class lacks: excluded and allowed statuses, invoice number lists and ranges, date and amount
 * bounds, text patterns, department and user ids, and ordering. Lombok generates most accessors,
 * and a few methods are hand-written beside them.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.BillApplyInfo;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Lombok's generated equals and hashCode compare only the fields declared here, not inherited
 * ones, and it skips any method already written by hand.
 */
@Data
public class BillApplyInfoVO extends BillApplyInfo {
    /**
     * 单据状态不包括
     */
    private List<String> billStatusNotIn;

    private Set<String> billStatusSet;

    // kept separately from the parent's invoice type
    private String invoiceType;

    /**
     * Returns this class's own field rather than the parent's value, so a type stored through the
     * parent's field alone is not seen here.
     */
    @Override
    public String getInvoiceType() {
        return invoiceType;
    }

    @Override
    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    /**
     * 发票号码
     */
    private String invoiceNos;
    private List<String> invoiceNoList;
    /**
     * Start and end bound a range of invoice numbers, alongside the explicit number list above.
     */
    private String invoiceNoStart;
    private String invoiceNoEnd;
    /**
     * 开票时间-字符串
     */
    private String invoiceDates;
    /**
     * 开票时间
     */
    private Date invoiceDateStart;

    /**
     * Upper bound paired with invoiceDateStart.
     */
    private Date invoiceDateEnd;

    private String invoceNameLike;

    private Date applyDateStart;

    private Date applyDateEnd;

    private String applyDateLike;

    /**
     * 支付申请单单号
     */
    private List<String> applyNoList;

    /**
     * 排序字段
     */
    private String orderBy;
    /**
     * 关联条件符号 and/or
     */
    private String condition1;
    /**
     * 销售单单号
     */
    private String saleOrderCodeLike;
    /**
     * 销售单登记
     */
    private String saleOrderNameLike;

    /**
     * 金额
     */
    private BigDecimal minAmt;
    /**
     * 金额
     */
    private BigDecimal maxAmt;

    /**
     * 不等于
     */
    private List<String> invoiceClassesNotIn;

    /**
     * 专业部门ID
     */
    private Long professionalDepartId;

    /**
     * Hand-written, so Lombok generates no getter or setter for this field.
     */
    public Long getProfessionalDepartId() {
        return professionalDepartId;
    }

    public void setProfessionalDepartId(Long professionalDepartId) {
        this.professionalDepartId = professionalDepartId;
    }

    /**
     * 服务部门ID
     */
    private Long serviceDepartId;

    public Long getServiceDepartId() {
        return serviceDepartId;
    }

    public void setServiceDepartId(Long serviceDepartId) {
        this.serviceDepartId = serviceDepartId;
    }

    /**
     * 年份
     */
    private String theYear;
    /**
     * 月份
     */
    private String theMonth;

    /**
     * 是否  不作限制：空； 是：Y；否：N
     */
    private String yesNo;

    /**
     * 是否已过退票申请标志
     */
    private String returnBillNoIsNull;
    /**
     * 专项收费--类型
     */
    private List<String> payFeeTypeList;

    /**
     * @Description： 登录用户支付方权限人员ID，作为付款申请单查询入参
     **/
    private List<Long> userIdList;

    private String totalNo;

    private String saleOrderCode;

    /**
     * Purchaser id is held as a String here, while the other ids in this class are Long.
     */
    private String purchaserId;

    private String purchaserIdJson;

    private List<Long> activityIds;
    //串行还是并行的查询方式
    private String combinationQuery;

}

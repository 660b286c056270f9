/*
 * Carries the filters for a paged query of billing notifications: notification, supplier,
 * purchase, status and reviewer identifiers, plus two date ranges, one on application date and one
 * on accounting date. These sit on top of the paging fields inherited from the base request.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.Date;
import java.util.List;

/**
 * Lombok generates accessors, both constructors and a builder. The builder and toString cover only
 * the fields declared here, so inherited paging values are left out of the builder and must be set
 * separately after build().
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ToString
public class BusiQryBillNotificationInfoListReqBo extends PfscExtReqPageBaseBO {
    /**
     * 开票通知Id
     */
    private String notificationNo;
    /**
     * 供应商ID
     */
    private Long supplierNo;
    /**
     * 采购单号
     */
    private Long purchaseNo;
    /**
     * 开票状态
     */
    private String invoiceStatus;
    /**
    * 状态集合
    */
    private List<String> invoiceStatusList;
    /**
     * 开票人名称
     */
    private String drawerName;
    /**
     * 审核人ID
     */
    private Long verifyPersonId;
    /**
     * 审核人名称
     */
    private String verifyPersonName;
    /**
     * 数据申请开始时间
     */
    private Date applyDateStart;
    /**
     * 数据申请结束时间
     */
    private Date applyDateEnd;
    /**
     * 供应商名称
     */
    private String accountName;
    /**
     * 发票类型
     */
    private String invoiceType;
    /*
     *  开票通知申请开始时间-记账日期
     * */
    private Date accountBegDate;
    /**
     * 开票通知申请结束时间-记账日期
     * */
    private Date accountEndDate;
}

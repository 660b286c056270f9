/*
 * Holds the search criteria for bill notifications in one serializable object: single-value
 * filters on purchase, supplier, invoice and promotion fields, an application start and end date,
 * and a tab identifier with a tab list. It also has list filters for suppliers, promotions,
 * purchase numbers, projects, sources and invoice statuses, plus a combined query string and a
 * fuzzy purchase order code.
 */
package com.zenronix.pfscext.dao.bo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class BillNotificationInfoTab implements Serializable {
    /**
     * A fixed serialization version keeps serialized instances compatible for as long as this
     * value is unchanged.
     */
    private static final long serialVersionUID = 520849800628150692L;

    /**
     * 采购单编号
     */
    private Long purchaseNo;

    /**
     * 采购项目编号
     */
    private Long purchaseProjectId;

    /**
     * 供应商编号
     */
    private Long supplierNo;

    /**
     * 账单通知单编号
     */
    private String notificationNo;

    /**
     * 发票号码
     */
    private String invoiceNo;

    /**
     * 采购订单编号
     */
    private String purchaseOrderCode;

    /**
     * 申请开始时间
     */
    private Date applyDateStart;

    /**
     * 申请结束时间
     */
    private Date applyDateEnd;

    /**
     * 购方企业名称
     */
    private String invoiceName;

    /**
     * 发票类型
     */
    private String invoiceType;

    /**
     * 外部订单号
     */
    private String extOrderId;

    /**
     * 验收标识
     */
    private Long inspectionId;

    /**
     * 促销编号
     */
    private Long activityId;

    /**
     * 来源
     */
    private String source;

    /**
     * TAB标识
     */
    private String tabId;

    /**
     * TAB标识
     */
    private List<String> tabIdList;

    /**
     * 发票状态列表
     */
    private List<String> invoiceStatusList;



    /**
     * 账单通知单类型
     */
    private String billNotificationType;

    /**
     * 经营单位编号
     */
    private Long operUnitNo;

    /**
     * 操作人员
     */
    private Long ticketUserId;

    /**
     * 账单状态
     */
    private String status;

    /**
     * 查询业务
     */
    private String qryFlag;

    /**
     * 活动编号list
     */
    private List<Long> activityIds;

    /**
     * 供应商编号list
     */
    private List<String> supplierNoList;

    /**
     * 促销单编号list
     * */
    private List<String> activityIdList;

    /**
     * 采购单编号list
     * */
    private List<String> purchaseNoList;

    /**
     * 描述
     */
    private String invoiceRemark;

    /**
     *采购项目编号list
     */
    private List<String> projectIdList;

    /**
     *来源list
     */
    private List<String> sourceList;

    /**
     * 账单通知单综合查询入参
     */
    private String combinationQuery;

    /**
     * 采购订单编号模糊查询入参
     */
    private String purchaseOrderCodeLike;
}

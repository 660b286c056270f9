/*
 * Carries the filter criteria for one page of a list query over supplier invoice-application
 * records, adding single-value keys, multi-value lists, an apply-date range and tab and flag
 * strings to the paging fields inherited from PfscExtReqPageBaseBO. It holds no logic of its own:
 * every value is plain state that the caller sets through the Lombok accessors and the receiving
 * service reads.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * Lombok generates getters, setters, toString, equals and hashCode; without callSuper, equals and
 * hashCode compare only the fields declared here, so two requests that differ only in inherited
 * paging values are equal.
 */
@Data
public class BusiQrySupNotificationInfoListReqBO extends PfscExtReqPageBaseBO {

    /**
     * Fixed so serialized instances stay compatible across rebuilds; changing it makes older
     * serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = -603159758053236875L;

    /**
     * 运营服务单元
     */
    private Long operUnitNo;

    /**
     * 采购单id
     */
    private Long purchaseNo;

    /**
     * 采购项目Id
     */
    private Long purchaseProjectId;

    /**
     * 供应商编号
     */
    private Long supplierNo;

    /**
     * 发票申请单编码
     */
    private String notificationNo;

    /**
     * 发票编码
     */
    private String invoiceNo;

    /**
     * 采购订单号
     */
    private String purchaseOrderCode;

    /**
     * 申请日期开始
     */
    private Date applyDateStart;

    /**
     * 申请时间结束
     */
    private Date applyDateEnd;

    /**
     * 发票名称
     */
    private String invoiceName;

    /**
     * 发票类型 0 增值税发票 1 电子普通发票 -1 自定义
     */
    private String invoiceType;

    /**
     * 外部单据ID
     */
    private String extOrderId;

    /**
     * 结算单编号
     */
    private Long inspectionId;

    /**
     * 支付申请单号
     */
    private Long activityId;

    /**
     * 数据来源
     */
    private String source;

    /**
     * 框架tab页参数
     */
    private String tabId;

    /**
     * 框架tab页参数组
     */
    private List<String> tabIdList;

    /**
     * 发票申请单列表查询条件标识（是发票还是费用发票） 1（发票）or 2（服务费发票）
     */
    private String billNotificationType;
    /**
     * 是否查询列表用  1 查询 0 不查询
     */
    private String statusFilter;

    /**
     * 关联票据用  开票人员ID
     */
    private Long ticketUserId;

    /**
     * 查询标识  0草稿箱 1申请单
     */
    private String qryFlag;

    /**
     * 状态
     */
    private String status;

    /**
     * 供应商集合
     */
    private List<String> supplierNoList;

    /**
     * 支付申请单编号集合
     */
    private List<String> activityIdList;

    /**
     * 采购订单编号集合
     */
    private List<String> purchaseNoList;

    /**
     * 费用发票使用
     */
    private String invoiceRemark;

    /**
     * 采购项目编号集合
     */
    private List<String> projectIdList;

    /**
     * 数据来源集合
     */
    private List<String> sourceList;

    /**
     * 组合查询
     */
    private String combinationQuery;
}

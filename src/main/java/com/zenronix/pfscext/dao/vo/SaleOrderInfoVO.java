/*
 * Extends the sale order record with extra fields, mostly lists, start and end pairs, or min and
 * max pairs, so one object can carry an order's own values alongside sets or ranges of values.
 * Lombok's @Data supplies the accessors, and the class holds state only.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * With callSuper left false, the generated equals and hashCode compare only fields declared here
 * and ignore every inherited order field.
 */
@Data
public class SaleOrderInfoVO extends SaleOrderInfo {

    private List<Long> orderIdList;
    private String saleOrderCode;
    /**
     * Though not private, it still gets a generated getter and setter, and is also reachable
     * directly within the package.
     */
    List<String> saleOrderCodeList;
    private List<Long> inspectionIdList;
    private List<SaleOrderInfo> saleOrderInfoList;

    private List<String> applyNoList;
    /**
     * Each start and end field is independent; nothing here checks that both are set or that start
     * precedes end.
     */
    private Date orderDateStart;
    private Date orderDateEnd;
    private String applyNoOfItem;

    private String orderBy;
    private List<String> sourceList;
    private List<String> itemStatusNotIn;
    /**
     * Either bound may be null, and nothing here checks that the minimum is not above the maximum.
     */
    private BigDecimal minOrderAmt;
    private BigDecimal maxOrderAmt;
    private Date beginRecvDate;
    private Date endRecvDate;
    //特殊字段
    private String saleOrderNameLike;
    private String saleOrderCodeLike;
    private String purchaseOrderStatus;

    private String invoiceNoStart;
    private String invoiceNoEnd;
    //是否执行了结算单生成二期
    private String isExecute;

    private List<Long> seqList;

    /**
     * 运营主体运营计划担当人
     */
    private List<Long> planUserIds;

    /**
     * 合同编码为空
     */
    private String saleContractCodeIsNull;

    //订单ID
    private List<Long> orderIds;
    //订单类型
    private String orderCategory;
    //订单类型
    private List<String> orderCategorys;
    //非协议采购订单类型
    private String noAgreeOrderCategory;

    private List<Long> activityIds;
    private Date activityStartTimeStart;
    private Date activityStartTimeEnd;
    private Date activityEndTimeStart;
    private Date activityEndTimeEnd;

    private List<String> isPayFlags;

    private List<Long> supplierIds;

    private List<String> orderStatusList;

    private String reconciliationStatus;

    private String combinationQuery;

    private List<String> supplierNoList;

    private Integer serviceFeeLimit;

    /**
     * 服务费周期
     */
    private Date applyDate;

    //收通知标志
    private String haveNotificationFlag;

    //支付单（年度支付单）ID
    private Long payOrderId;
    /**
     * Both ids are boxed, so each stays null until set, which is distinct from zero.
     */
    private Long payOrderIdYear;

}

package com.zenronix.pfscext.dao.po;

import java.util.Date;

import lombok.Data;

/**
 * 价格汇总确认单表
 *
 */
@Data
public class PriceSettlementSummaryInfo {
    // 价格汇总确认单号或者价格结算单号
    private String documentNo;
    // 开票时间
    private Date invoiceDate;
    // 汇总开始时间
    private Date sumStartDate;
    // 汇总结束时间
    private Date sumEndDate;
   
    // 过磅开始日期
    private Date weightStartDate;
    // 过磅结束日期
    private Date weightEndDate;

    // 结算供应商名称
    private String settlementSupplier;
    // 运输方式
    private String transType;
    // 矿区
    private String area;
    // 煤矿
    private String minePoint;
    // 结算车数
    private String setTotalNum;
    // 特准车数
    private String concessionTotalNum;
    // 特准调整金额
    private String concessionTotalAmt;
    // 历史过磅调整金额
    private String hisWeightAmt;
    // 历史数量调整金额
    private String hisQuantityAmt;
    // 结算调整金额
    private String adjustAmt;
    // 申请付款总额
    private String applyPayTotalAmt;
    // 实际付款总额
    private String actualPayAmt;
    // 实际结算单价
    private String actualUnitPrice;
    // 原发煤量小计
    private String orgIssueTotalNum;
    // 结算金额
    private String setAmt;
    // 矿价结算单价
    private String mineUnitPrice;
    // 矿价结算数量
    private String mineTotalNum;
    // 矿价结算金额
    private String mineTotalPrice;
    // 专用线使用费
    private String specialLineUseFee;
    // 运费总额
    private String fare;
    // 升贴价数量
    private String upPriceNum;
    // 票面调整方式
    private String billFlag;
    // 供应商ID
    private String coalSupplierId;
    // 结算单类型
    private String type;
    // 集采销售模式
    private String cenBuySellPath;
    // 支付类型
    private String payType;
    // 备注
    private String remark;
    // 合并结算码
    private String mergeSetNo;
    // 集采结算单，原合并单号
    private String orgSetNo;
    // 集采结算单打印类型
    private String mergePrintType;
    // 合同价
    private String contractPrice;
    // 采购员ID
    private String buyerId;
    // 采购部门ID
    private String purDeptId;
    // 单列车结算单价
    private String trainTonsPrice;

    // 出厂结算码
    private String factorySetNo;
    // 原料煤类型
    private String rawMaterialType;
    // 供应商最终应收款金额
    private String finalSupAmt;

    // 是否作废
    private String effectiveState;
    private String orderId;
    private String mineReduceAmt; //煤价扣款金额
    /**
     * Shares its label with cenBuySellPath, but the two are separate fields; setting one leaves
     * the other unchanged.
     */
    private String cenBuySell; //集采销售模式 
    
    // 开票状态
    private String invoiceStatus;
    private String billingRecordNo;
    // 票据发票类型
    private String billType;
    // 价格结算汇总单号
    private String summeryHeadId;
}

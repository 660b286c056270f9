/*
 * Holds one line of a bill summary as a plain serializable data carrier with no logic of its own.
 * It groups the line's identifiers and links to other statements, contract and material details,
 * delivered, received and settled quantities, quality deductions, prices, tax, acceptance and
 * redemption counts, and running invoicing totals. Lombok's @Data generates the getters, setters,
 * equals, hashCode and toString from these fields, so two instances are equal only when every
 * field matches. Every field except the Date warehouseDate is a String, so numbers arrive unparsed
 * and callers must convert and check them before doing arithmetic. Lombok capitalises only the
 * first letter of each field, giving accessors such as getGPrice and getYPrice.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 账单汇总信息实体
 */
@Data
public class BillSummaryInfoRspBO implements Serializable {

    /**
     * The fixed value keeps Java serialization from deriving an ID from the class structure, so
     * adding fields does not break reading older serialized objects. When such an object is read,
     * fields it lacks are left null. Changing this number makes every previously serialized
     * instance fail to deserialize with InvalidClassException, so it should stay the same unless
     * that break is wanted.
     */
    private static final long serialVersionUID = 8219297718486511009L;
    /**
     * 主键id
     */
    private String id;
    /**
     * 账单单据编号
     */
    private String statementNo;

    /**
     * 账单编号
     */
    private String orgCodeStatementNo;

    /**
     * 对账主体关联编码
     */
    private String orgCode;

    /**
     * 行号
     */
    private String lineNumber;

    /**
     * 绑定合同
     */
    private String bindingContract;

    /**
     * 结算合同编号
     */
    private String settlementContract;

    /**
     * 物料编码
     */
    private String materialCode;

    /**
     * 物料名称
     */
    private String materialName;

    /**
     * 规格
     */
    private String specification;

    /**
     * 型号
     */
    private String model;

    /**
     * 换算比率
     */
    private String conversionRate;

    /**
     * 批次号
     */
    private String batchNumber;

    /**
     * 车数
     */
    private String carNum;

    /**
     * 原发货数量
     */
    private String originalDeliverNum;

    /**
     * 实收数量
     */
    private String actualReceiptNum;

    /**
     * 明水
     */
    private String mingshui;

    /**
     * 扣杂
     */
    private String deductImpurity;

    /**
     * 质量扣杂
     */
    private String qualityDeduction;

    /**
     * 结算数量
     */
    private String settlementQuantity;

    /**
     * 合同价格
     */
    private String contractPrice;

    /**
     * 结算价格
     */
    private String settlementPrice;

    /**
     * 申请付款金额
     */
    private String applyPayAmt;

    /**
     * 税率
     */
    private String taxRate;

    /**
     * 去税单价
     */
    private String noTaxPrice;

    /**
     * 去税金额
     */
    private String noTaxAmt;

    /**
     * 灰分扣减金额
     */
    private String ashDeductAmt;

    /**
     * 挥发分扣减金额
     */
    private String volatileMatterDeductPrice;

    /**
     * 含硫率扣减金额
     */
    private String sulfurDeductPrice;

    /**
     * 不含税 g 差价
     */
    private String gPrice;

    /**
     * 不含税 y 差价
     */
    private String yPrice;

    /**
     * 累计承兑金额
     */
    private String consAcceptAmt;

    /**
     * 累计承兑数量
     */
    private String consAcceptCount;

    /**
     * 应兑付数量
     */
    private String receivableCount;

    /**
     * 应兑付主数量
     */
    private String receivableMainCount;

    /**
     * 已兑付数量
     */
    private String actualReceiveCount;

    /**
     * 已兑付主数量
     */
    private String actualReceiveMainCount;

    /**
     * 入库日期
     */
    private Date warehouseDate;

    /**
     * 层级合同
     */
    private String contractNo;

    /**
     * 赠送
     */
    private String giveaway;

    /**
     * 累计可开票数量
     */
    private String cumuInvoicableQuantity;

    /**
     * 可开票数量
     */
    private String invoicableQuantity;

    /**
     * 可开票金额
     */
    private String invoicableAmt;

    /**
     * 账单是否完结(是否需要生成账单)
     */
    private String billCompleted;

    /**
     * 备注
     */
    private String remark;

    /**
     * 付款方式
     */
    private String paymentPlan;

    /**
     * 计量单位
     */
    private String unit;

    /**
     * 币种
     */
    private String currency;

    /**
     * 价税合计
     */
    private String priceTaxTotal;

    /**
     * 调差主表关联销售单号
     */
    private String orgStatementNo;

    /**
     * 引用对方的明细id（销售单引用采购单id、采购单引用销售单id）
     */
    private String sourceStatementNo;

    /**
     * 数量调整无单价
     */
    private String quantityUnPrice;

    /**
     * 开票状态
     */
    private String invoiceStatus;

    /**
     * 账单类型
     */
    private String billType;

    /**
     * 生效状态
     */
    private String effectiveState;

    /**
     * 自动合并结算明细编号,客户id+月份
     */
    private String mergeSetNo;
    /**
     * 净重
     */
    private String netWeight;
    /**
     * 内部采购单id
     */
    private String extBodyId;
    /**
     * 税额
     */
    private String tax;
    /**
     * 含税单价
     */
    private String taxPrice;
    /**
     * 累计开票总金额（已开票税额）
     */
    private String taxInvoice;
    /**
     * 累计开票总金额（已开票含税金额）
     */
    private String taxPriceInvoice;
    /**
     * 累计开票总金额（已开票不含税额）
     */
    private String noTaxPriceInvoice;
    /**
     * 累计开票总数量
     */
    private String invoicableQuantityInvoice;
    /**
     * 累计开票总金额
     */
    private String invoicableAmtInvoice;
    /**
     * 累计开票总金额（不含税额）
     */
    private String noTaxAmtInvoice;
}

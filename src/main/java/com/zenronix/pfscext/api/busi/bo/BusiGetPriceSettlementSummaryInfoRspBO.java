/*
 * Holds the data returned for one price settlement or summary document, as a serializable bean
 * with no logic of its own. Header fields describe the bill: parties, organisations, dates,
 * statuses and amounts. Amounts, weights, prices and rates are kept as strings, so callers parse
 * them before doing arithmetic; calendar values use java.util.Date. Two nested lists carry the
 * line-level data, and billType tells whether the header is a settlement bill (03) or a summary
 * bill (02). Lombok generates every accessor, so the field names form the property names that
 * serializers and mappers see.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates a getter and setter for every field, plus toString, equals and hashCode over
 * all fields, including both nested lists and the mutable Date fields. As a result, two responses
 * are equal only when every header value and every list element match. An instance that is changed
 * after it has been put into a HashSet or used as a HashMap key will no longer be found there. No
 * field is final, so the constructor Lombok generates takes no arguments, and mappers can
 * instantiate the class and fill it through its setters.
 */
@Data
public class BusiGetPriceSettlementSummaryInfoRspBO implements Serializable {
    /**
     * Java serialization compares this fixed identifier between sender and receiver. Changing it
     * makes previously serialized streams fail with an InvalidClassException, while adding or
     * removing fields without changing it still lets old data load with default values.
     * Serializing succeeds only if the objects stored in details and summaries, and the list
     * implementations holding them, are serializable too. Otherwise writing the object throws a
     * NotSerializableException at runtime.
     */
    private static final long serialVersionUID = -2968226270207569801L;
    /**
     * 单据编号
     */
    private String documentNo;

    /**
     * 单据编号(组织编码)
     */
    private String orgCodeDocumentNo;

    /**
     * 单据日期(结算日期)
     */
    private Date invoiceDate;

    /**
     * 合并汇总开始日期
     */
    private Date sumStartDate;

    /**
     * 合并汇总结束日期
     */
    private Date sumEndDate;

    /**
     * 称重开始日期
     */
    private Date weightStartDate;

    /**
     * 称重结束日期
     */
    private Date weightEndDate;

    /**
     * 结算供应商
     */
    private String settlementSupplier;

    /**
     * gs1供应商ID
     */
    private String coalSupplierId;

    /**
     * 实付金额
     */
    private String actualPayAmt;

    /**
     * 经手人
     */
    private String signatory;

    /**
     * 备注
     */
    private String remark;

    /**
     * 交易类型
     */
    private String transType;

    /**
     * 结算总重量
     */
    private String setTotalNum;

    /**
     * 调整金额
     */
    private String adjustAmt;

    /**
     * 申请支付总金额
     */
    private String applyPayTotalAmt;

    /**
     * 实际到岸含税结算单价
     */
    private String actualUnitPrice;

    /**
     * 已开票数量
     */
    private String invoicedNum;

    /**
     * 已开票金额
     */
    private String invoicedAmt;

    /**
     * 创建时间
     */
    private Date createDate;

    /**
     * 创建人
     */
    private String createMan;

    /**
     * 修改人编码
     */
    private String lastModMan;

    /**
     * 修改时间
     */
    private Date lastModDate;

    /**
     * 矿点名称
     */
    private String minePoint;

    /**
     * gs1地区编码
     */
    private String area;

    /**
     * 签约日期
     */
    private Date signDate;

    /**
     * 运费比例
     */
    private String frightRate;

    /**
     * 结算金额
     */
    private String setAmt;

    /**
     * 支付方式
     */
    private String payType;

    /**
     * GS1结算账套
     */
    private String setFinanceNew;

    /**
     * 结算账套
     */
    private String setFinance;

    /**
     * 储存机构id
     */
    private String storeOrg;

    /**
     * 储存机构名称
     */
    private String storeOrgName;

    /**
     * gs1业务流程
     */
    private String businessProcess;

    /**
     * 合并结算单号
     */
    private String mergeSetNo;

    /**
     * 机构结算单号
     */
    private String orgSetNo;

    /**
     * 合并打印类型
     */
    private String mergePrintType;

    /**
     * 总免费煤矿数
     */
    private String concessionTotalNum;

    /**
     * 总免费煤矿价款
     */
    private String concessionTotalAmt;

    /**
     * 历史实收总吨数
     */
    private String hisWeightAmt;

    /**
     * 历史数量总吨数
     */
    private String hisQuantityAmt;

    /**
     * 机构开票总金额
     */
    private String orgIssueTotalNum;

    /**
     * 矿含税结算单价
     */
    private String mineUnitPrice;

    /**
     * 供应商
     */
    private String supplierId;

    /**
     * 制单人编码
     */
    private String preparedMan;

    /**
     * 制单时间
     */
    private Date preparedDate;

    /**
     * 财务核算主体
     */
    private String financeOrg;

    /**
     * 仓库
     */
    private String warehouseId;

    /**
     * 采购类型
     */
    private String type;

    /**
     * 保管员
     */
    private String librarian;

    /**
     * 申请价税合计
     */
    private String totalAmount;

    /**
     * 采购员
     */
    private String buyerId;

    /**
     * 采购部门
     */
    private String purDeptId;

    /**
     * 是否购退
     */
    private String purchaseReturn;

    /**
     * 物料id
     */
    private String materialCode;

    /**
     * 商品名称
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
     * gs1计量单位
     */
    private String unit;

    /**
     * 合并汇总总重量
     */
    private String sumTotalNum;

    /**
     * 批准人
     */
    private String approvalMan;

    /**
     * 批准时间
     */
    private Date approvalDate;

    /**
     * 不含税单价
     */
    private String noTaxPrice;

    /**
     * 暂估单价
     */
    private String tempPrice;

    /**
     * 暂估金额
     */
    private String tempAmt;

    /**
     * 换算率
     */
    private String conversionRate;

    /**
     * 批号
     */
    private String batchNumber;

    /**
     * 汇总单表头ID索引
     */
    private String summeryHeadId;

    /**
     * 生效状态
     */
    private String effectiveState;

    /**
     * 发票状态(10:待发起;20:待提交;30:待审核;40:待质检;60:质检驳回;50:结束;)
     */
    private String invoiceStatus;

    /**
     * 发票状态描述
     */
    private String invoiceStatusDesc;

    /**
     * 单据类型(03:结算单;02:汇总单)
     */
    private String billType;

    /**
     * 是否自采("0":否;"1":是)
     */
    private String purchase;

    /**
     * 所属组织机构
     */
    private String orgCode;

    /**
     * Unlike its neighbours, this field has no descriptive comment. Its value reaches callers only
     * through the Lombok-generated getSettlementSupplierCode and setSettlementSupplierCode
     * methods, and it is stored as a plain string with no format checks. It also counts in the
     * generated equals, hashCode and toString, just like every other field.
     */
    private String settlementSupplierCode;

    /**
     * gs供应商Name
     */
    private String coalSupplier;

    /**
     * 供应商Name
     */
    private String supplier;

    /**
     * 储存机构
     */
    private String storeCode;

    /**
     * GS1结算账套code
     */
    private String setFinanceNewCode;

    /**
     * 工程类型
     */
    private String engineerType;

    /**
     * 佣金方式
     */
    private String commissionType;

    /**
     * 中心采销路径
     */
    private String cenBuySellPath;

    /**
     * 是否签订战略合作("0":否;"1":是)
     */
    private String partySettlement;

    /**
     * 矿发总数
     */
    private String mineTotalNum;

    /**
     * 矿发总价
     */
    private String mineTotalPrice;

    /**
     * 矿发减免金额
     */
    private String mineReduceAmt;

    /**
     * 专线使用费
     */
    private String specialLineUseFee;

    /**
     * 车皮单吨价
     */
    private String trainTonsPrice;

    /**
     * 最终供应商金额
     */
    private String finalSupAmt;

    /**
     * 单据状态
     */
    private String billStatus;

    /**
     * 单据状态名称
     */
    private String billStatusName;
    /**
     * 结算单详情
     */
    private List<BillDetailInfoRspBO> details;

    /**
     * 汇总单详情
     */
    private List<BillSummaryInfoRspBO> summaries;
}

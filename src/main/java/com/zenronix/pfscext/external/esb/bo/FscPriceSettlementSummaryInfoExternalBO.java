/*
 * Holds the header of a price settlement summary as exchanged in JSON with an external system,
 * with its item rows nested in the bvos list. Each field has a Lombok getter and setter, and most
 * carry a fastjson @JSONField name, so the external short keys (such as vbillcode or the numbered
 * vdef keys) map to readable Java names both when parsing and when writing. Amounts, quantities,
 * prices and rates are kept as strings exactly as received, with no numeric parsing or rounding
 * here. The invoice, summary range, weighing range, creation, modification and signing times are
 * java.util.Date values. The class-level Lombok annotations build equals, hashCode and toString
 * from all fields, including the nested item list. Nothing in this class checks that a value is
 * present or valid, so any field may be null after parsing.
 */
package com.zenronix.pfscext.external.esb.bo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 结算汇总表头
 */
@EqualsAndHashCode
@ToString
public class FscPriceSettlementSummaryInfoExternalBO implements Serializable {
    /**
     * 组织
     */
    @Getter
    @Setter
    @JSONField(name = "orgcode")
    private String orgCode;
    /**
     * 结算机构（货款结算供应商）编码
     */
    @Getter
    @Setter
    @JSONField(name = "settlementsuppliercode")
    private String settlementSupplierCode;
    /**
     * 煤炭供应商id
     */
    @Getter
    @Setter
    @JSONField(name = "mtcvendorid")
    private String coalSupplierId;
    /**
     * 结算财务组织新编码
     */
    @Getter
    @Setter
    @JSONField(name = "cfanaceorgvid")
    private String setFinanceNewCode;
    /**
     * 单据编号
     */
    @Getter
    @Setter
    @JSONField(name = "vbillcode")
    private String documentNo;
    /**
     * 开票日期
     */
    @Getter
    @Setter
    @JSONField(name = "dbilldate")
    private Date invoiceDate;
    /**
     * 汇总开始日期
     */
    @Getter
    @Setter
    @JSONField(name = "startdate")
    private Date sumStartDate;
    /**
     * 汇总结束日期
     */
    @Getter
    @Setter
    @JSONField(name = "enddate")
    private Date sumEndDate;
    /**
     * 量方回传开始日期
     */
    @Getter
    @Setter
    @JSONField(name = "vdef16")
    private Date weightStartDate;
    /**
     * 量方回传结束日期
     */
    @Getter
    @Setter
    @JSONField(name = "vdef17")
    private Date weightEndDate;
    /**
     * 结算机构（货款结算供应商）
     */
    @Getter
    @Setter
    @JSONField(name = "settlementsupplier")
    private String settlementSupplier;
    /**
     * 供应商
     */
    @Getter
    @Setter
    @JSONField(name = "mtcvendor")
    private String coalSupplier;
    /**
     * 实际付款金额
     */
    @Getter
    @Setter
    @JSONField(name = "hfactmny")
    private String actualPayAmt;
    /**
     * 签订方
     */
    @Getter
    @Setter
    @JSONField(name = "approver")
    private String signatory;
    /**
     * 备注
     */
    @Getter
    @Setter
    @JSONField(name = "vhnote")
    private String remark;
    /**
     * 交易类型
     */
    @Getter
    @Setter
    @JSONField(name = "vdef26")
    private String transType;
    /**
     * 结算总数量
     */
    @Getter
    @Setter
    @JSONField(name = "hbalancenum")
    private String setTotalNum;
    /**
     * 调整金额
     */
    @Getter
    @Setter
    @JSONField(name = "updatemny")
    private String adjustAmt;
    /**
     * 申请付款总金额
     */
    @Getter
    @Setter
    @JSONField(name = "hshouldmny")
    private String applyPayTotalAmt;
    /**
     * 实结单价
     */
    @Getter
    @Setter
    @JSONField(name = "factprice")
    private String actualUnitPrice;
    /**
     * 开票数量
     */
    @Getter
    @Setter
    @JSONField(name = "hbillnumed")
    private String invoicedNum;
    /**
     * 开票金额
     */
    @Getter
    @Setter
    @JSONField(name = "hbillmnyed")
    private String invoicedAmt;
    /**
     * 创建日期
     */
    @Getter
    @Setter
    @JSONField(name = "creationtime")
    private Date createDate;
    /**
     * 创建人
     */
    @Getter
    @Setter
    @JSONField(name = "creator")
    private String createMan;
    /**
     * 修改人
     */
    @Getter
    @Setter
    @JSONField(name = "modifier")
    private String lastModMan;
    /**
     * 修改日期
     */
    @Getter
    @Setter
    @JSONField(name = "modifiedtime")
    private Date lastModDate;
    /**
     * 矿点
     */
    @Getter
    @Setter
    @JSONField(name = "vdef23")
    private String minePoint;
    /**
     * 区域
     */
    @Getter
    @Setter
    @JSONField(name = "vdef25")
    private String area;
    /**
     * 签字时间
     */
    @Getter
    @Setter
    @JSONField(name = "taudittime")
    private Date signDate;
    /**
     * 运费率
     */
    @Getter
    @Setter
    @JSONField(name = "vdef12")
    private String frightRate;
    /**
     * 结算金额
     */
    @Getter
    @Setter
    @JSONField(name = "vdef13")
    private String setAmt;
    /**
     * 付款方式
     */
    @Getter
    @Setter
    @JSONField(name = "vdef22")
    private String payType;
    /**
     * 结算财务组织名字
     */
    @Getter
    @Setter
    @JSONField(name = "cfanaceorgvname")
    private String setFinanceNew;
    /**
     * 结算财务组织
     */
    @Getter
    @Setter
    @JSONField(name = "cfanaceorgvid")
    private String setFinance;
    /**
     * 发货组织
     */
    @Getter
    @Setter
    @JSONField(name = "storecode")
    private String storeOrg;
    /**
     * 发货组织名字
     */
    @Getter
    @Setter
    @JSONField(name = "storename")
    private String storeOrgName;
    /**
     * 合并统一结算号
     */
    @Getter
    @Setter
    @JSONField(name = "vdef48")
    private String mergeSetNo;
    /**
     * 原始结算号
     */
    @Getter
    @Setter
    @JSONField(name = "vdef47")
    private String orgSetNo;
    /**
     * 合并打印类型
     */
    @Getter
    @Setter
    @JSONField(name = "vdef49")
    private String mergePrintType;
    /**
     * 特让总数量
     */
    @Getter
    @Setter
    @JSONField(name = "hreceivenum")
    private String concessionTotalNum;
    /**
     * 特让金额
     **/
    @Getter
    @Setter
    @JSONField(name = "hreceivemny")
    private String concessionTotalAmt;
    /**
     * 重量金额
     */
    @Getter
    @Setter
    @JSONField(name = "hjqbcmny")
    private String hisWeightAmt;
    /**
     * 数量金额
     */
    @Getter
    @Setter
    @JSONField(name = "hlhbcmny")
    private String hisQuantityAmt;
    /**
     * 外发货量
     */
    @Getter
    @Setter
    @JSONField(name = "vdef6")
    private String orgIssueTotalNum;
    /**
     * 矿发单价
     */
    @Getter
    @Setter
    @JSONField(name = "vdef7")
    private String mineUnitPrice;
    /**
     * 采购员
     */
    @Getter
    @Setter
    @JSONField(name = "vdef4")
    private String buyerId;
    /**
     * 采购部门
     */
    @Getter
    @Setter
    @JSONField(name = "vdef5")
    private String purDeptId;
    /**
     * 汇总表头id
     */
    @Getter
    @Setter
    @JSONField(name = "cgeneralhid")
    private String summeryHeadId;
    /**
     * 类型
     */
    @Getter
    @Setter
    @JSONField(name = "cghjtypeid")
    private String type;

    @Getter
    @Setter
    private String purchase;
    /**
     * 交易路径平台id
     */
    @Getter
    @Setter
    @JSONField(name = "vdef21")
    private String cenBuySellPath;
    /**
     * 乙方结算标识
     */
    @Getter
    @Setter
    @JSONField(name = "vdef10")
    private String partySettlement;
    /**
     * 矿发总数量
     */
    @Getter
    @Setter
    @JSONField(name = "vdef9")
    private String mineTotalNum;
    /**
     * 矿发总金额
     */
    @Getter
    @Setter
    @JSONField(name = "vdef8")
    private String mineTotalPrice;
    /**
     * 专线使用费
     */
    @Getter
    @Setter
    @JSONField(name = "vdef14")
    private String specialLineUseFee;
    /**
     * 矿方金额核减
     */
    @Getter
    @Setter
    @JSONField(name = "vdef15")
    private String mineReduceAmt;

    /**
     * 不含税吨价
     */
    @Getter
    @Setter
    @JSONField(name = "vdef38")
    private String trainTonsPrice;
    /**
     * 最终供应商不等于免税代理供应商的总金额
     */
    @Getter
    @Setter
    @JSONField(name = "vdef87")
    private String finalSupAmt;

    /**
     * 行信息
     */
    @Getter
    @Setter
    @JSONField(name = "puSettlesummaryEvoList")
    private List<FscPriceSettlementSummaryItemExternalBO> bvos;
}

/*
 * Holds one mining-side settlement statement as a flat record of strings, filled and read through
 * fastjson. Where a field carries @JSONField, its JSON key is taken from the annotation rather
 * than the field name, so "contractNo" fills contractno and "invoiceDate" fills billdate. The
 * summary fields carnumAll, netweightALl, mingshuiAll, shuifenamtAll, applypayamtAll and
 * setamtcapital have no annotation and use their property names as keys, odd casing included.
 * Lombok @Data generates the accessors, toString, equals and hashCode; by Lombok's default, equals
 * and hashCode compare only the fields declared here and ignore inherited ones. Renaming a field
 * without an annotation changes its JSON key.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

/**
 * 矿方结算书信息
 */
@Data
public class GroupMiningSettlementInfoBO extends PfscExtRspBaseBO {
    /**
     * A fixed value keeps the Java serialization identity stable while fields are edited; changing
     * it makes streams written under the old value fail to deserialize.
     */
    private static final long serialVersionUID = -3242475296091438148L;
    /**
     * 地区
     */
    @JSONField(name = "area")
    private String area;
    /**
     * 合同单号
     */
    @JSONField(name = "contractNo")
    private String contractno;
    /**
     * 涉及NCC出账单中补偿重量
     */
    @JSONField(name = "compensateweight")
    private String compensateweight;
    /**
     * 涉及NCC出账单中补偿吨价
     */
    @JSONField(name = "compensatequantif")
    private String compensatequantif;
    /**
     * 下拨数量扣罚
     */
    @JSONField(name = "concessionamt")
    private String concessionamt;
    /**
     * 其他费用结算
     */
    @JSONField(name = "adjustAmt")
    private String adjustamt;
    /**
     * 单据编号
     */
    @JSONField(name = "documentNo")
    private String documentno;
    /**
     * 单据名称
     */
    @JSONField(name = "title")
    private String title;
    /**
     * 结算表制单日期
     */
    @JSONField(name = "invoiceDate",format = "yyyy-MM-dd")
    private String billdate;
    /**
     * 公司名称
     */
    @JSONField(name = "unit")
    private String unit;
    /**
     * 收款方名称
     */
    @JSONField(name = "settlementSupplier")
    private String settlementsupplier;
    /**
     * 结算时间
     */
    @JSONField(name = "settlementdate")
    private String settlementdate;
    /**
     * 煤矿名称
     */
    @JSONField(name = "coalSupplier")
    private String coalsupplier;
    /**
     * 物料
     */
    @JSONField(name = "materialName")
    private String material;
    /**
     * 运输方式
     */
    @JSONField(name = "transType")
    private String transtype;
    /**
     * 付款方式
     */
    @JSONField(name = "payType")
    private String paytype;
    /**
     * 结算车数
     */
    private String carnumAll;
    /**
     * 净重总计
     */
    private String netweightALl;
    /**
     * 含杂总计
     */
    private String mingshuiAll;
    /**
     * 水分费用金额总计
     */
    private String shuifenamtAll;
    /**
     * 到付运费总计
     */
    private String applypayamtAll;
    /**
     * 总结算数量
     */
    @JSONField(name = "setTotalNum")
    private String settlementquantity;
    /**
     * 总结算金额
     */
    @JSONField(name = "setAmt")
    private String setamt;
    /**
     * 总结算金额大写
     */
    private String setamtcapital;
    /**
     * 业务员
     */
    @JSONField(name = "salesman")
    private String salesman;
    /**
     * 部门审核
     */
    @JSONField(name = "staff")
    private String staff;
    /**
     * 部门经理
     */
    @JSONField(name = "staffmanager")
    private String staffmanager;
    /**
     * 财务审核
     */
    @JSONField(name = "treasurer")
    private String treasurer;
    /**
     * 财务经理
     */
    @JSONField(name = "treasurermanager")
    private String treasurermanager;
}

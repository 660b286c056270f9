/*
 * Holds one mine settlement record as a response object, inheriting the common response fields
 * from PfscExtRspBaseBO. Every value is kept as a String, including counts, amounts, rates and
 * dates. Fastjson maps each annotated field to its JSON key, so the field and the key often
 * differ.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from the fields declared here.
 */
@Data
public class BigMineSettlementInfoBO extends PfscExtRspBaseBO {

    /**
     * Pins the serialization version id; changing it breaks reading instances serialized with the
     * current value.
     */
    private static final long serialVersionUID = -3242475296091438148L;
    @JSONField(name = "contractNo")
    private String contractno;//合同编号
    @JSONField(name = "minePoint")
    private String minepoint;//矿点
    @JSONField(name = "orgIssueTotalNum")
    private String orgissuetotalnum;//源头总车数
    @JSONField(name = "mineTotalNum")
    private String minetotalnum;//本期矿煤总车数
    @JSONField(name = "frightRate")
    private String frightrate;//货运票税率
    /**
     * The JSON key mineTotalPrice fills minetotalamt, so the field can be renamed without changing
     * the wire key.
     */
    @JSONField(name = "mineTotalPrice")
    private String minetotalamt;//矿发站总金额
    @JSONField(name = "adjustAmt")
    private String adjustamt;//调整金额
    @JSONField(name = "specialLineUseFee")
    private String speclineuseamt;//专用线使用费
    @JSONField(name = "mineReduceAmt")
    private String minereduceamt;//矿经济补偿金
    @JSONField(name = "documentNo")
    private String documentno;//文号
    @JSONField(name = "title")
    private String title;//标题
    /**
     * The key invoiceDate fills billdate, and the value stays a String.
     */
    @JSONField(name = "invoiceDate", format = "yyyy-MM-dd")
    private String billdate;//发票日期
    @JSONField(name = "unit")
    private String unit;//网点
    @JSONField(name = "settlementSupplier")
    private String settlementsupplier;//结算单位
    @JSONField(name = "settlementdate")
    private String settlementdate;//结算日期
    @JSONField(name = "coalSupplier")
    private String coalsupplier;//煤炭供应商
    @JSONField(name = "materialName")
    private String material;//品名
    @JSONField(name = "transType")
    private String transtype;//运输类型
    @JSONField(name = "payType")
    private String paytype;//运费支付方式
    /**
     * With no JSONField annotation, these totals use keys derived from their field names, such as
     * carnumAll.
     */
    private String carnumAll;//车数总计
    private String netweightALl;//重量总计
    private String mingshuiAll;//明水总计
    private String shuifenamtAll;//水分总计
    private String applypayamtAll;//合计金额
    /**
     * The short keys setTotalNum and setAmt map to settlementquantity and setamt.
     */
    @JSONField(name = "setTotalNum")
    private String settlementquantity;//结算量
    @JSONField(name = "setAmt")
    private String setamt;//结算金额
    private String setamtcapital;//结算金额（大写）

    @JSONField(name = "salesman")
    private String salesman;//业务员
    @JSONField(name = "staff")
    private String staff;//部门人员
    @JSONField(name = "staffmanager")
    private String staffmanager;//部门负责人
    @JSONField(name = "treasurer")
    private String treasurer;//附财务经理
    @JSONField(name = "treasurermanager")
    private String treasurermanager;//财务负责人
}

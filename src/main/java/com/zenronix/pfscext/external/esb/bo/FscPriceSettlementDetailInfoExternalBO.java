/*
 * Carries one price settlement header exchanged as JSON with an external service bus. Each Java
 * field is bound by fastjson to the external key named in its annotation, so Java names and wire
 * names can differ freely. Lombok supplies the accessors, equals, hashCode and toString, and the
 * detail lines travel nested inside the same object.
 */
package com.zenronix.pfscext.external.esb.bo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Data
public class FscPriceSettlementDetailInfoExternalBO implements Serializable {

    /**
     * A fixed version id keeps Java-serialized instances readable across recompiles, as long as
     * the field layout stays compatible.
     */
    private static final long serialVersionUID = 5917339800822679813L;

    @JSONField(name = "vbillcode")
    private String documentNo/*单据编号*/;
    /**
     * No date format is given here, so which incoming date values are accepted depends on
     * fastjson's own date parsing.
     */
    @JSONField(name = "dbilldate")
    private Date invoiceDate/*开票日期*/;
    @JSONField(name = "startdate")
    private Date sumStartDate/*汇总起始时间*/;
    @JSONField(name = "enddate")
    private Date sumEndDate/*汇总截止时间*/;
    @JSONField(name = "vdef16")
    private Date weightStartDate/*过衡起始时间*/;
    @JSONField(name = "vdef17")
    private Date weightEndDate/*过衡截止时间*/;
    @JSONField(name = "settlementsupplier")
    private String settlementSupplier/*结算客商*/;
    @JSONField(name = "vdef26")
    private String transType/*运输方式*/;
    @JSONField(name = "vdef25")
    private String area/*区域*/;
    @JSONField(name = "vdef23")
    private String minePoint/*矿点名称*/;
    /**
     * From here on, quantities and amounts are kept as strings, so they pass through unchanged and
     * must be parsed before any arithmetic. A key missing from the JSON leaves its field null.
     */
    @JSONField(name = "hbalancenum")
    private String setTotalNum/*结算总数量*/;
    @JSONField(name = "hreceivenum")
    private String concessionTotalNum/*优惠合计数量*/;
    @JSONField(name = "hreceivemny")
    private String concessionTotalAmt/*优惠合计数金额*/;
    @JSONField(name = "hjqbcmny")
    private String hisWeightAmt/*历史过衡补差金额*/;
    @JSONField(name = "hlhbcmny")
    private String hisQuantityAmt/*历史配额补差金额*/;
    @JSONField(name = "updatemny")
    private String adjustAmt/*调整金额*/;
    @JSONField(name = "hshouldmny")
    private String applyPayTotalAmt/*申请付款总价*/;
    @JSONField(name = "hfactmny")
    private String actualPayAmt/*实际付款金额*/;
    @JSONField(name = "factprice")
    private String actualUnitPrice/*实际付款单价*/;
    @JSONField(name = "vdef6")
    private String orgIssueTotalNum/*原价签收总量*/;
    @JSONField(name = "vdef13")
    private String setAmt/*结算金额（原价）*/;
    @JSONField(name = "vdef7")
    private String mineUnitPrice/*矿价单价*/;
    @JSONField(name = "vdef9")
    private String mineTotalNum/*矿价总量*/;
    @JSONField(name = "vdef8")
    private String mineTotalPrice/*矿价总价*/;
    @JSONField(name = "vdef14")
    private String specialLineUseFee/*专用线使用费*/;
    @JSONField(name = "vdef12")
    private String fare/*运费*/;
    @JSONField(name = "hjdcode")
    private String upPriceNum/*调价编号*/;
    @JSONField(name = "fbillflag")
    private String billFlag/*单据状态*/;
    @JSONField(name = "mtcvendorid")
    private String coalSupplierId/*煤源供应商*/;
    @JSONField(name = "cghjtypeid")
    private String type/*采购煤种*/;
    @JSONField(name = "vdef15")
    private String mineReduceAmt/*矿减免*/;
    @JSONField(name = "vdef11")
    private String cenBuySell/*买卖方式*/;
    /**
     * This field and the one above map to different keys even though their notes read alike, so
     * keep each key when changing either field.
     */
    @JSONField(name = "vdef21")
    private String cenBuySellPath/*买卖方式*/;
    @JSONField(name = "vdef22")
    private String payType/*付款方式*/;
    @JSONField(name = "vhnote")
    private String remark/*备注*/;
    @JSONField(name = "vdef48")
    private String mergeSetNo/*合并结算单号*/;
    @JSONField(name = "vdef47")
    private String orgSetNo/*原结算单号*/;
    @JSONField(name = "vdef49")
    private String mergePrintType/*合并打印类型*/;
    @JSONField(name = "uniteprice")
    private String contractPrice/*合同价格*/;
    @JSONField(name = "vdef4")
    private String buyerId/*采购员*/;
    @JSONField(name = "vdef5")
    private String purDeptId/*采购部门*/;
    @JSONField(name = "vdef38")
    private String trainTonsPrice/*车板运费价(元/吨)*/;
    @JSONField(name = "vdef46")
    private String factorySetNo/*工资单打印的结算单号*/;
    @JSONField(name = "vdef51")
    private String rawMaterialType/*原料煤/化工品类*/;
    @JSONField(name = "vdef87")
    private String finalSupAmt/*最终供应商合计金额*/;
    @JSONField(name = "vdef10")
    private String partySettlement/*甲方结算方式*/;
    /**
     * Detail lines arrive under the key dvoList and become item objects. If that key is absent,
     * the list stays null rather than empty.
     */
    @JSONField(name = "dvoList")
    private List<FscPriceSettlementDetailItemExternalBO> bvos;

}

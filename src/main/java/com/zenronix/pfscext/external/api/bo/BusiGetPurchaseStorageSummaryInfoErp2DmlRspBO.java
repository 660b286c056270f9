/*
 * Holds the header of a purchase-inbound summary document, filled by fastjson from JSON whose
 * short keys map to readable Java names through each field's @JSONField annotation. The nested
 * bvos list carries the document's body rows as BusiGetPurchaseStorageBodyErp2DmlRspBO objects.
 * Lombok @Data supplies the getters, setters, equals, hashCode and toString that fastjson and
 * callers rely on.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Data
public class BusiGetPurchaseStorageSummaryInfoErp2DmlRspBO implements Serializable {

    /**
     * 单据编号
     */
    @JSONField(name = "vbillcode")
    private String documentNo;
    /**
     * 采购入库汇总表id
     */
    @JSONField(name = "cgeneralhid")
    private String summeryHeadId;

    /**
     * 制单时间
     */
    @JSONField(name = "dbilldate")
    private Date invoiceDate;


    /**
     * 仓库
     */
    @JSONField(name = "cwarehouseid")
    private String warehouseId;

    /**
     * 交易类型
     */
    @JSONField(name = "ctrantypeid")
    private String type;

    /**
     * Fields named vdefN have no readable name and keep their JSON key as the Java name, so their
     * accessors are getVdef3, setVdef3 and so on.
     */
    @JSONField(name = "vdef3")
    private String vdef3;

    /**
     * 供应商
     */
    @JSONField(name = "cvendorid")
    private String supplierId;

    /**
     * 供货人
     */
    @JSONField(name = "cvendorname")
    private String supplier;

    @JSONField(name = "vdef21")
    private String vdef21;

    @JSONField(name = "vdef33")
    private String vdef33;

    @JSONField(name = "vdef18")
    private String vdef18;

    @JSONField(name = "vdef28")
    private String vdef28;

    /**
     * 付款方法
     */
    @JSONField(name = "vdef23")
    private String payType;

    @JSONField(name = "vdef27")
    private String vdef27;

    /**
     * The Java name matches the JSON key here, so the annotation only pins the key if the field is
     * ever renamed.
     */
    @JSONField(name = "csendtypeid")
    private String csendtypeid;

    /**
     * 产地
     */
    @JSONField(name = "merchantlocation")
    private String merchantlocation;

    /**
     * 运费
     */
    @JSONField(name = "freight")
    private String freight;

    /**
     * 总数量
     */
    @JSONField(name = "ntotalnum")
    private String totalAmount;

    /**
     * 业务员
     */
    @JSONField(name = "cbizid")
    private String buyerId;

    /**
     * 采购组织
     */
    @JSONField(name = "cdptvid")
    private String purDeptId;

    /**
     * 采购退货补货标志
     */
    @JSONField(name = "freplenishflag")
    private String purchaseReturn;

    @JSONField(name = "vdef2")
    private String vdef2;

    /**
     * 煤炭采购
     */
    @JSONField(name = "coalpurchasing")
    private String coalpurchasing;

    /**
     * Same pattern: the Java name is the key, and only the annotation keeps the mapping stable.
     */
    @JSONField(name = "partysettlement")
    private String partysettlement;

    @JSONField(name = "temsign")
    private String temsign;

    /**
     * 运费结算结算标志
     */
    @JSONField(name = "freightsettlesign")
    private String freightsettlesign;

    /**
     * 运费结算单号
     */
    @JSONField(name = "freightsettlebillnum")
    private String freightsettlebillnum;

    @JSONField(name = "vdef20")
    private String vdef20;

    @JSONField(name = "vdef25")
    private String vdef25;

    @JSONField(name = "vdef26")
    private String vdef26;

    /**
     * 工程类型
     */
    @JSONField(name = "vdef7")
    private String engineerType;

    @JSONField(name = "vdef45")
    private String vdef45;

    /**
     * 佣金类型
     */
    @JSONField(name = "vdef13")
    private String commissionType;

    @JSONField(name = "vdef17")
    private String vdef17;

    @JSONField(name = "vdef29")
    private String vdef29;

    @JSONField(name = "vdef35")
    private String vdef35;

    @JSONField(name = "vdef39")
    private String vdef39;

    /**
     * A key missing from the JSON leaves its field null after parsing, so callers must null-check
     * these optional string values before using them.
     */
    @JSONField(name = "vdef40")
    private String vdef40;

    /**
     * 仓管员
     */
    @JSONField(name = "cwhsmanagerid")
    private String librarian;

    /**
     * erp2采购入库汇总表BVOS列表
     */
    @JSONField(name = "bvos")
    private List<BusiGetPurchaseStorageBodyErp2DmlRspBO> bvos;
}

/*
 * Carries one consumables summary record, one row per material line, between this service and an
 * external interface, with fastjson binding each Java field to a lower-case JSON key given by its
 * JSONField name. Fields without an annotation (buyerId, purDeptId, purchase) bind by their own
 * field names. Only the ts timestamp declares an explicit "yyyy-MM-dd HH:mm:ss" pattern; the other
 * Date fields rely on fastjson's default date handling. Lombok's @Data generates the getters and
 * setters that fastjson uses, plus equals, hashCode and toString over all fields. Quantities,
 * prices, amounts and rates are held as strings, so a caller must parse them before doing
 * arithmetic.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * @Description: 消耗品汇总信息
 */
@Data
public class BusiConsumptionSummaryInfoRspBO implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java serialization compatible when the class is recompiled or
     * gains fields. Changing this value makes previously serialized instances fail to deserialize
     * with an InvalidClassException.
     */
    private static final long serialVersionUID = -4069198652810919098L;
    /**
     * 所属组织
     */
    @JSONField(name = "orgcode")
    private String orgCode;
    /**
     * 供应商
     */
    @JSONField(name = "cvendorname")
    private String supplier;
    /**
     * 汇总单据编号
     */
    @JSONField(name = "vbillcode")
    private String documentNo;
    /**
     * 累计完成结算数量
     */
    @JSONField(name = "naccumsettlenum")
    private String setTotalNum;
    /**
     * 创建时间
     */
    @JSONField(name = "creationtime")
    private Date createDate;
    /**
     * 入库库存(调拨入库)
     */
    @JSONField(name = "ccalbodyvid")
    private String storeOrg;
    /**
     * 入库库存(调拨入库)名称
     */
    @JSONField(name = "ccalbodyvidname")
    private String storeOrgName;
    /**
     * 供应商ID
     */
    @JSONField(name = "cvendorid")
    private String supplierId;
    /**
     * 制单人
     */
    @JSONField(name = "billmaker")
    private String preparedMan;
    /**
     * 制单时间
     */
    @JSONField(name = "dmakedate")
    private Date preparedDate;
    /**
     * NC财务核算账簿
     */
    @JSONField(name = "orgName")
    private String financeOrg;
    /**
     * 出库库存（调拨出库）
     */
    @JSONField(name = "cwarehouseid")
    private String warehouseId;
    /**
     * 单据类型
     */
    @JSONField(name = "ctrantypeid")
    private String type;
    /**
     * 总金额
     */
    @JSONField(name = "nnumsum")
    private String totalAmount;
    /**
     * 采购员ID
     */
    private String buyerId;
    /**
     * 采购部门ID
     */
    private String purDeptId;
    /**
     * 物料编码
     */
    @JSONField(name = "cmaterialidcode")
    private String materialCode;
    /**
     * 物料名称
     */
    @JSONField(name = "cmaterialidname")
    private String materialName;
    /**
     * 规格型号
     */
    @JSONField(name = "materialspec")
    private String specification;
    /**
     * 型号
     */
    @JSONField(name = "materialtype")
    private String model;
    /**
     * 单位
     */
    @JSONField(name = "cunitid")
    private String unit;
    /**
     * 数量
     */
    @JSONField(name = "nnumsum")
    private String sumTotalNumOld;
    /**
     * 审批人
     */
    @JSONField(name = "approver")
    private String approvalMan;
    /**
     * 审批时间
     */
    @JSONField(name = "taudittime")
    private Date approvalDate;
    /**
     * 除税单价
     */
    @JSONField(name = "nprice")
    private String noTaxPrice;
    /**
     * 本位币无税单价
     */
    @JSONField(name = "ngaugeprice")
    private String tempPrice;
    /**
     * 本位币金额
     */
    @JSONField(name = "ngaugemoney")
    private String tempAmt;
    /**
     * 辅单位换算关系
     */
    @JSONField(name = "vchangerate")
    private String conversionRate;
    /**
     * 批次号
     */
    @JSONField(name = "vbatchcode")
    private String batchNumber;
    /**
     * 汇总表表头主健
     */
    @JSONField(name = "cvmihid")
    private String summeryHeadId;
    /**
     * 税率
     */
    @JSONField(name = "taxrate")
    private String taxRate;
    /**
     * 采购
     */
    private String purchase;
    /**
     * 汇总日期
     */
    @JSONField(name = "dsumdate")
    private Date sumStartDate;
    /**
     * 累计完成数量
     */
    @JSONField(name = "nassistnumsum")
    private String sumTotalNum;
    /**
     * 累计完成开票数量
     */
    @JSONField(name = "ntotalinvoicenum")
    private String invoicedNum;
    /**
     * 时间戳
     */
    @JSONField(name = "ts", format = "yyyy-MM-dd HH:mm:ss")
    private Date datats;
}

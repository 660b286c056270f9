/*
 * Holds one row of a consumption summary as a flat bean that fastjson fills from, or writes to,
 * JSON. Each @JSONField annotation ties a Java property to its JSON key, so a change to that key
 * changes the wire format while the Java name can stay as it is. Fields without the annotation
 * (buyerId, purDeptId, purchase) use their own property names as JSON keys. Quantities, prices,
 * amounts and rates are kept as Strings, so no numeric parsing or rounding happens in this class.
 * A caller that needs arithmetic must convert them, for example with new BigDecimal(value), and
 * must handle null and unparsable text itself. The dates use java.util.Date, so fastjson does the
 * date parsing.
 */
package com.zenronix.pfscext.external.esb.bo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class FscConsumptionSummaryInfoExternalBO implements Serializable {

    /**
     * 库存组织代码
     */
    @JSONField(name = "orgcode")
    private String orgCode;

    /**
     * 供应商名称
     */
    @JSONField(name = "cvendorname")
    private String supplier;

    /**
     * 单据编号
     */
    @JSONField(name = "vbillcode")
    private String documentNo;

    /**
     * 累计结算数量
     */
    @JSONField(name = "naccumsettlenum")
    private String setTotalNum;

    /**
     * 创建时间
     */
    @JSONField(name = "creationtime")
    private Date createDate;

    /**
     * 库存组织
     */
    @JSONField(name = "ccalbodyvid")
    private String storeOrg;

    /**
     *库存组织名称
     */
    @JSONField(name = "ccalbodyvidname")
    private String storeOrgName;

    /**
     *供应商
     */
    @JSONField(name = "cvendorid")
    private String supplierId;

    /**
     *制单人
     */
    @JSONField(name = "billmaker")
    private String preparedMan;

    /**
     *制单日期
     */
    @JSONField(name = "dmakedate")
    private Date preparedDate;

    /**
     *财务组织
     */
    @JSONField(name = "orgName")
    private String financeOrg;

    /**
     *仓库
     */
    @JSONField(name = "cwarehouseid")
    private String warehouseId;

    /**
     *单据类型
     */
    @JSONField(name = "ctrantypeid")
    private String type;

    /**
     *合计金额
     */
    @JSONField(name = "nnumsum")
    private String totalAmount;

    /**
     *领用人
     */
    private String buyerId;

    /**
     *领用部门
     */
    private String purDeptId;

    /**
     *物料编码
     */
    @JSONField(name = "cmaterialidcode")
    private String materialCode;

    /**
     *物料名称
     */
    @JSONField(name = "cmaterialidname")
    private String materialName;

    /**
     *物料规格
     */
    @JSONField(name = "materialspec")
    private String specification;

    /**
     *物料型号
     */
    @JSONField(name = "materialtype")
    private String model;

    /**
     *单位
     */
    @JSONField(name = "cunitid")
    private String unit;

    /**
     *合计数量
     */
    @JSONField(name = "nnumsum")
    private String sumTotalNumOld;

    /**
     *审核人员
     */
    @JSONField(name = "approver")
    private String approvalMan;

    /**
     *审核日期
     */
    @JSONField(name = "taudittime")
    private Date approvalDate;

    /**
     *暂估本币核算单价
     */
    @JSONField(name = "nprice")
    private String noTaxPrice;

    /**
     *暂估含税单价
     */
    @JSONField(name = "ngaugeprice")
    private String tempPrice;

    /**
     *暂估含税金额
     */
    @JSONField(name = "ngaugemoney")
    private String tempAmt;

    /**
     *换算率
     */
    @JSONField(name = "vchangerate")
    private String conversionRate;

    /**
     *批次号
     */
    @JSONField(name = "vbatchcode")
    private String batchNumber;

    /**
     * 汇总单头id
     */
    @JSONField(name = "cvmihid")
    private String summeryHeadId;

    /**
     * 税率
     */
    @JSONField(name = "taxrate")
    private String taxRate;

    /**
     * 采购部门
     */
    private String purchase;

    /**
     * 汇总开始日期
     */
    @JSONField(name = "dsumdate")
    private Date sumStartDate;

    /**
     * 合计数量
     */
    @JSONField(name = "nassistnumsum")
    private String sumTotalNum;

    /**
     *累计开票数量
     */
    @JSONField(name = "ntotalinvoicenum")
    private String invoicedNum;
}

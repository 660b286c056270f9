package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;

/**
 * 汇总发票明细推送ERP 请求BO
 *
 */
@Data
public class BusiSummaryInvoiceBodyPushErpReqBO implements Serializable {
    /**
     * Fixed serialization id: Java serialization checks it when reading an instance back, so
     * changing it makes copies written under the old id fail with InvalidClassException, while
     * adding or removing fields under the same id still loads. Every field, numeric ones such as
     * nnum, ntaxrate and norigtaxmny included, is a String, so fastjson writes them as JSON
     * strings exactly as set, with no rounding or number formatting. The JSON key for each field
     * comes from its JSONField name, not the Java field name, so renaming a field here leaves the
     * pushed payload unchanged, but editing a JSONField name changes the key the receiver gets.
     */
    private static final long serialVersionUID = 8197640315398606381L;
    /**
     * 来源订单号 否 String 主鍵
     */
    @JSONField(name = "invoicelist")
    private String invoicelist;
    /**
     * 物料主键 否 String 主鍵
     */
    @JSONField(name = "pk_material")
    private String pkMaterial;
    /**
     * 行号 是 string 行号
     */
    @JSONField(name = "crowno")
    private String crowno;
    /**
     * 数量 是 number 数量
     */
    @JSONField(name = "nnum")
    private String nnum;
    /**
     * 含税单价 是 number 含税单价
     */
    @JSONField(name = "norigtaxprice")
    private String norigtaxprice;
    /**
     * 辅单位     是 string 主鍵
     */
    @JSONField(name = "castunitid")
    private String castunitid;
    /**
     * 无税金额 是 number 无税金额
     */
    @JSONField(name = "norigmny")
    private String norigmny;
    /**
     * 无税单价 是 number 无税单价
     */
    @JSONField(name = "norigprice")
    private String norigprice;
    /**
     * 含税金额 是 number 含税金额
     */
    @JSONField(name = "norigtaxmny")
    private String norigtaxmny;
    /**
     * 计税方式 是 string 计税方式
     */
    @JSONField(name = "ftaxtypeflag")
    private String ftaxtypeflag;
    /**
     * 行扩展属性id     是 string 行扩展属性id
     */
    @JSONField(name = "cvmihid")
    private String cvmihid;
    /**
     * 物料名称     是 string 物料名称
     */
    @JSONField(name = "pk_materialname")
    private String pkMaterialname;

    /**
     * 无税本币单价     是 number 无税本币单价
     */
    @JSONField(name = "nastorigprice")
    private String nastorigprice;
    /**
     * 换算成本金额     是 number 换算成本金额
     */
    @JSONField(name = "ncalcostmny")
    private String ncalcostmny;
    /**
     * 税率     是 number 税率
     */
    @JSONField(name = "ntaxrate")
    private String ntaxrate;
    /**
     * 税额     是 number 税额
     */
    @JSONField(name = "ntax")
    private String ntax;
    /**
     * 备注     是 string 备注
     */
    @JSONField(name = "vmemob")
    private String vmemob;
    /**
     * 合同号     是 string 合同号
     */
    @JSONField(name = "vbdef19")
    private String vbdef19;
    /**
     * 组织id     是 string 组织id
     */
    @JSONField(name = "pk_org")
    private String pkOrg;
    /**
     * 组织版本id     是 string 组织版本id
     */
    @JSONField(name = "pk_org_v")
    private String pkOrgV;
    /**
     * 物料规格     是 String 物料规格
     */
    @JSONField(name = "pk_materialmaterialspec")
    private String pkMaterialmaterialspec;
    /**
     * 物料型号     是 String 物料型号
     */
    @JSONField(name = "pk_materialmaterialtype")
    private String pkMaterialmaterialtype;
    /**
     * 批次号     是 String 批次号
     */
    @JSONField(name = "vbatchcode")
    private String vbatchcode;
    /**
     * 使用部门     是 String 使用部门
     */
    @JSONField(name = "pk_usedept_v")
    private String pkUsedeptV;

    /**
     * 走货单号  否   String
     */
    @JSONField(name = "vbdef5")
    private String vbdef5;
    /**
     * 出货单号  否   String
     */
    @JSONField(name = "vbdef6")
    private String vbdef6;
    /**
     * 生效日期     否 string 生效日期
     */
    @JSONField(name = "vbdef15")
    private String vbdef15;
    /**
     * 应回收废弃填报数量     是 number 应回收废弃填报数量
     */
    @JSONField(name = "nreasonwastenum")
    private String nreasonwastenum;
    /**
     * 物料成本科目     是 string 物料成本科目
     */
    @JSONField(name = "pk_costsubj")
    private String pkCostsubj;

    /**
     * 换算率
     */
    @JSONField(name = "vbdef70")
    private String vbdef70;
    /**
     * 来源采购订单明细的id
     */
    @JSONField(name = "vbdef9")
    private String vbdef9;
}

/*
 * Holds one document header as read from an external ERP JSON payload, with its line items in
 * bvos, for use with fastjson. Each @JSONField maps an ERP key to a Java field name, so JSON keys
 * and getters differ. Fields with no annotation, such as vdef3, bind by their own names. Lombok's
 * @Data generates the accessors, equals, hashCode and toString, and the class has no logic of its
 * own.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 推送原始单据中获取到的单据对象
 */
@Data
public class BusiGetOriginalDocumentErpRspBO implements Serializable {
    /**
     * A fixed id lets Java serialization keep reading instances written before the class changed.
     * Changing it makes stored or sent copies fail to deserialize.
     */
    private static final long serialVersionUID = -3297304009421123789L;

    /**
     * 业务主体编码
     */
    @JSONField(name = "orgcode")
    private String orgCode;

    /**
     * 仓库编码
     */
    @JSONField(name = "storecode")
    private String storeCode;

    /**
     * 供应商名称
     */
    @JSONField(name = "cvendorname")
    private String supplier;

    /**
     * 单据号
     */
    @JSONField(name = "vbillcode")
    private String documentNo;

    /**
     * 单据日期
     */
    @JSONField(name = "dbilldate")
    private Date invoiceDate;

    /**
     * 备注
     */
    @JSONField(name = "memo")
    private String remark;

    /**
     * 最后修改人
     */
    @JSONField(name = "modifier")
    private String lastModMan;

    /**
     * 最后修改日期
     */
    @JSONField(name = "modifiedtime")
    private Date lastModDate;

    /**
     * 库存组织编号
     */
    @JSONField(name = "storecode")
    private String storeOrg;

    /**
     * 库存组织名称
     */
    @JSONField(name = "storename")
    private String storeOrgName;

    /**
     * 业务流程
     */
    @JSONField(name = "cbiztype")
    private String businessProcess;

    /**
     * 业务流程编号
     */
    @JSONField(name = "cbiztypecode")
    private String businessProcessCode;

    /**
     * 供应商编码
     */
    @JSONField(name = "cvendorid")
    private String supplierId;

    /**
     * 制单人
     */
    @JSONField(name = "billmaker")
    private String preparedMan;

    /**
     * 制单日期
     */
    @JSONField(name = "dmakedate")
    private Date preparedDate;

    /**
     * 签字人
     */
    @JSONField(name = "approver")
    private String signatory;

    /**
     * 签字日期
     */
    @JSONField(name = "taudittime")
    private Date signDate;

    /**
     * 仓库
     */
    @JSONField(name = "cwarehouseid")
    private String warehouseId;

    /**
     * 类型
     */
    @JSONField(name = "ctrantypeid")
    private String type;

    /**
     * 保管员
     */
    @JSONField(name = "cwhsmanagerid")
    private String librarian;

    /**
     * 总数量
     */
    @JSONField(name = "ntotalnum")
    private String totalAmount;

    /**
     * 采购员
     */
    @JSONField(name = "cbizid")
    private String buyerId;

    /**
     * 采购部门
     */
    @JSONField(name = "cdptvid")
    private String purDeptId;

    /**
     * 采购退回
     */
    @JSONField(name = "freplenishflag")
    private String purchaseReturn;

    /**
     * 来源汇总
     */
    @JSONField(name = "cgeneralhid")
    private String summeryHeadId;

    /**
     * 采购组织
     */
    @JSONField(name = "cdptvname")
    private String purchase;

    /**
     * item项
     */
    @JSONField(name = "bvos")
    private List<BusiGetOriginalDocumentsItemRspBO> bvos;

    /**
     * 科获班组
     */
    private String vdef3;

    /**
     * 经销商
     */
    private String vdef21;

    /**
     * 结算方式
     */
    private String vdef33;

    /**
     * pu入库单
     */
    private String vdef18;

    /**
     * 批次
     */
    private String vdef28;

    /**
     * 付款方式
     */
    @JSONField(name = "vdef23")
    private String payType;

    /**
     * The key is named outright even though it equals the field name, so renaming the field would
     * not change the JSON key "vdef27".
     */
    @JSONField(name = "vdef27")
    private String vdef27;

    /**
     * 工程类别
     */
    @JSONField(name = "vdef7")
    private String engineerType;

    /**
     * 入账方式类别
     */
    @JSONField(name = "vdef13")
    private String commissionType;

    /**
     * 来源合同号
     */
    @JSONField(name = "vdef2")
    private String sourceContractNo;

    /**
     * Only this Date has an explicit pattern, so ts text such as year-month-day then 24-hour
     * hour:minute:second parses into this field and is written back in that same form. The other
     * Date fields have no pattern and rely on fastjson's default date handling.
     */
    @JSONField(name = "ts", format = "yyyy-MM-dd HH:mm:ss")
    private Date datats;
}

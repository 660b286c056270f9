/*
 * Holds the header of a purchase-inbound or return document received as JSON, with its line items
 * nested in bvos as BusiGetOriginalDocumentsItemRspBO entries. Fastjson @JSONField annotations
 * bind the external lowercase keys, such as cvendorname or vbillcode, to readable Java names.
 * Fields without an annotation, such as vdef3 or vdef21, bind under their own names. Dates arrive
 * as java.util.Date, while quantities such as ntotalnum stay as text. The purchaseReturn flag
 * holds 0 for a purchase inbound and 1 for a purchase return.
 */
package com.zenronix.pfscext.external.esb.bo;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenronix.pfscext.external.api.bo.BusiGetOriginalDocumentsItemRspBO;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Data
public class FscOriginalDocumentsInfoExternalBO implements Serializable {

    /**
     * The annotation name is the exact key used in the external JSON, so renaming the Java field
     * does not change the wire format, but changing this string does.
     */
    @JSONField(name = "orgcode")
    private String orgCode;

    /**
     * The same storecode key is also declared on storeOrg further down.
     */
    @JSONField(name = "storecode")
    private String storeCode;

    /**
     * 供应商名称
     */
    @JSONField(name = "cvendorname")
    private String supplier;

    /**
     * 单号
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
     * 最后修改时间
     */
    @JSONField(name = "modifiedtime")
    private Date lastModDate;

    /**
     * 库存组织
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
     * 供应商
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
     * 签字人
     */
    @JSONField(name = "approver")
    private String signatory;

    /**
     * 签字时间
     */
    @JSONField(name = "taudittime")
    private Date signDate;

    /**
     * 收货仓库
     */
    @JSONField(name = "cwarehouseid")
    private String warehouseId;

    /**
     * 交易类型
     */
    @JSONField(name = "ctrantypeid")
    private String type;

    /**
     * 仓管员名称
     */
    @JSONField(name = "cwhsmanagerid")
    private String librarian;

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
     * 采购部门ID
     */
    @JSONField(name = "cdptvid")
    private String purDeptId;

    /**
     * 采退标志,0:采购入库， 1：采购退货
     */
    @JSONField(name = "freplenishflag")
    private String purchaseReturn;

    /**
     * 汇总专用ID
     */
    @JSONField(name = "cgeneralhid")
    private String summeryHeadId;

    /**
     * 采购部门
     */
    @JSONField(name = "cdptvname")
    private String purchase;

    /**
     * 子集
     */
    @JSONField(name = "bvos")
    private List<BusiGetOriginalDocumentsItemRspBO> bvos;

    /**
     * 手机号码
     */
    private String vdef3;

    /**
     * 订单状态
     */
    private String vdef21;

    /**
     * 结算单号
     */
    private String vdef33;

    /**
     * 电商平台
     */
    private String vdef18;

    /**
     * 省份
     */
    private String vdef28;

    /**
     * 支付方式
     */
    @JSONField(name = "vdef23")
    private String payType;

    /**
     * 工程供应商/电销商名称
     */
    @JSONField(name = "vdef27")
    private String vdef27;

    /**
     * 工材类型
     */
    @JSONField(name = "vdef7")
    private String engineerType;

    /**
     * 能否直通-佣金暂估
     */
    @JSONField(name = "vdef13")
    private String commissionType;
}

/*
 * Carries the header of an invoice that is pushed to an ERP system, with its line items in
 * invoicelist and the IDs of linked settlement headers in settlehlist. Lombok's @Data generates
 * the getters, setters, equals, hashCode and toString, so the class has no written methods. Each
 * @JSONField gives the key that fastjson reads or writes, and many keys differ from the Java name,
 * such as pk_supplier for pkSupplier. The @JsonFormat annotations are read only by Jackson, so the
 * two JSON libraries can format the same object differently. Most dates and amounts are kept as
 * String, while vdef19, nexchangerate, vdef42 and vdef43 are typed values.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 发票推送的请求实体对象
 */
@Data
public class BusiInvoiceCreatePushErpReqBO implements Serializable {

    /**
     * Java serialization checks this fixed ID when it reads an object back, so a stored or
     * remotely sent copy stays readable only while the ID is unchanged; keep it when fields are
     * added, or older copies will fail to deserialize.
     */
    private static final long serialVersionUID = 6518605188997368940L;
    /** 交易类型 */
    @JSONField(name = "ctrantypeid")
    private String ctrantypeid;

    /** 制单日期 */
    @JSONField(name = "dmakedate")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private String dmakedate;

    /** 发票类型 */
    @JSONField(name = "finvoiceclass")
    private String finvoiceclass;

    /** 发票号 */
    @JSONField(name = "vbillcode")
    private String vbillcode;

    /** 开票日期 */
    @JSONField(name = "dbilldate")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private String dbilldate;

    /** 到票日期 */
    @JSONField(name = "darrivedate")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private String darrivedate;

    /** 发票供应商ID */
    @JSONField(name = "pk_supplier")
    private String pkSupplier;

    /** 供应商名称 */
    @JSONField(name = "vdef5")
    private String vdef5;

    /** 备注信息 */
    @JSONField(name = "vdef18")
    private String vdef18;

    /** 付款是否需要已对帐发票（0需要 1 不需要) */
    @JSONField(name = "vdef19")
    private Integer vdef19;

    /** 备注信息 */
    @JSONField(name = "vdef68")
    private String vdef68;

    /** 单据状态 */
    @JSONField(name = "fbillstatus")
    private String fbillstatus;

    /** 流程节点操作时间 */
    @JSONField(name = "vdef70")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private String vdef70;

    /** 币种 */
    @JSONField(name = "corigcurrencyid")
    private String corigcurrencyid;

    /** 汇率 */
    @JSONField(name = "nexchangerate")
    private Double nexchangerate;

    /** 外部系统单号 */
    @JSONField(name = "vdef2")
    private String vdef2;

    /** 发票主表业务信息 */
    @JSONField(name = "invoicelist")
    private List<InvoicePushErpItemInfo> invoicelist;

    /** 结算主表id集合 */
    @JSONField(name = "settlehlist")
    private List<String> settlehlist;

    /** GAP-EAS项目标识 */
    private String vdef6;

    /** 外部系统扩展字段-含税金额(单据头) */
    private String vdef21;

    /** 结算本期数量 */
    private String ntotalastnum;

    /** 主表本期报账含税金额 */
    private String ntotalorigmny;

    /** 付款协议 */
    @JSONField(name = "pk_balatype")
    private String pkBalatype;

    /** 收款单位 */
    @JSONField(name = "pk_paytosupplier")
    private String pkPaytosupplier;

    /** 业务员 */
    @JSONField(name = "pk_bizpsn")
    private String pkBizpsn;

    /** 业务部门 */
    @JSONField(name = "pk_dept_v")
    private String pkDeptv;

    /** 供应商信息_名称 */
    @JSONField(name = "vdef3")
    private String vdef3;

    /** 供应商信息_税号 */
    @JSONField(name = "vdef4")
    private String vdef4;

    /** 供应商信息_银行信息 */
    @JSONField(name = "vdef22")
    private String vdef22;

    /** 备注 */
    @JSONField(name = "vmemo")
    private String vmemo;

    /** 经办人id */
    @JSONField(name = "vdef7")
    private String vdef7;

    /** EAS审判流程id */
    @JSONField(name = "vdef8")
    private String vdef8;

    /** 流程类型：

     EAS审批：EASSP

     云之家审批：YZJSP */
    @JSONField(name = "vdef28")
    private String vdef28;

    /** 合同Id */
    @JSONField(name = "vdef11")
    private String vdef11;

    /** 项目名称 */
    @JSONField(name = "vdef16")
    private String vdef16;

    /** 项目id */
    @JSONField(name = "vdef20")
    private String vdef20;

    /** 订单号 */
    @JSONField(name = "vdef26")
    private String vdef26;


    /** 审批结果 */
    @JSONField(name = "vdef38")
    private String vdef38;

    /** 审批意见 */
    @JSONField(name = "vdef41")
    private String vdef41;

    @JSONField(name = "vdef42")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date vdef42;

    /** 审批日期 */
    @JSONField(name = "vdef43")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date vdef43;

    /** 发票文件在付结平台的ID */
    @JSONField(name = "vdef50")
    private String vdef50;

    /** 制单人 */
    @JSONField(name = "billmaker")
    private String billmaker;

    /** 本期发票总含税金额 */
    @JSONField(name = "norigmny")
    private String norigmny;

    /** 本期发票总税额 */
    @JSONField(name = "ntax")
    private String ntax;
}

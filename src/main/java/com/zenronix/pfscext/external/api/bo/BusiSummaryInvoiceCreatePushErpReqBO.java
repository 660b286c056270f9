/*
 * Mutable, serializable request object with no logic of its own: Lombok's @Data generates its
 * getters, setters, equals, hashCode and toString, and fastjson's @JSONField annotations fix the
 * JSON key for each field. Header values are flat fields. Detail lines nest as a list of body
 * objects under one key.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName: BusiSummaryInvoiceCreatePushErpReqBO
 * @Description: 汇总开票推送ERP 应用对象
 */
@Data
public class BusiSummaryInvoiceCreatePushErpReqBO implements Serializable {
    /**
     * Kept fixed so Java-serialized instances still deserialize after recompiling; changing it
     * breaks reading of previously serialized objects.
     */
    private static final long serialVersionUID = -8982190647763623529L;

    /**
     * fastjson reads and writes the key in the annotation, not the Java field name, so renaming a
     * field keeps the wire format but editing a name attribute changes it.
     */
    @JSONField(name = "pk_org")
    private String pkOrg;

    @JSONField(name = "dbilldate")
    private String dbilldate;

    @JSONField(name = "pk_supplier")
    private String pkSupplier;

    @JSONField(name = "vbillcode")
    private String vbillcode;

    /**
     * Written as a JSON array of strings; with fastjson's default settings a null list is left out
     * of the output rather than written as null.
     */
    @JSONField(name = "cvmihidlist")
    private List<String> cvmihidlist;

    @JSONField(name = "finvoiceclass")
    private String finvoiceclass;

    @JSONField(name = "darrivedate")
    private String darrivedate;

    @JSONField(name = "vdef18")
    private String vdef18;

    @JSONField(name = "fbillstatus")
    private String fbillstatus;

    @JSONField(name = "vdef70")
    private String vdef70;

    @JSONField(name = "corigcurrencyid")
    private String corigcurrencyid;

    /**
     * Numeric-looking values such as this one and the totals below are kept as String, so their
     * format and precision are exactly what the caller sets; nothing is parsed here.
     */
    @JSONField(name = "nexchangerate")
    private String nexchangerate;

    @JSONField(name = "vdef2")
    private String vdef2;

    @JSONField(name = "ntotalastnum")
    private String ntotalastnum;

    @JSONField(name = "ntotalorigmny")
    private String ntotalorigmny;

    @JSONField(name = "pk_balatype")
    private String pkBalatype;

    @JSONField(name = "pk_bizpsn")
    private String pkBizpsn;

    @JSONField(name = "pk_dept_v")
    private String pkDeptV;

    @JSONField(name = "vdef3")
    private String vdef3;

    @JSONField(name = "vdef4")
    private String vdef4;

    @JSONField(name = "vdef22")
    private String vdef22;

    @JSONField(name = "vmemo")
    private String vmemo;

    @JSONField(name = "pk_bankaccbas")
    private String pkBankaccbas;

    @JSONField(name = "bvirtual")
    private String bvirtual;

    @JSONField(name = "vfrozenreason")
    private String vfrozenreason;

    @JSONField(name = "pk_stockorg_v")
    private String pkStockorgV;

    @JSONField(name = "ntaxrateh")
    private String ntaxrateh;

    @JSONField(name = "vdef7")
    private String vdef7;

    @JSONField(name = "vdef8")
    private String vdef8;

    @JSONField(name = "vdef19")
    private String vdef19;

    @JSONField(name = "vdef27")
    private String vdef27;

    @JSONField(name = "vdef28")
    private String vdef28;

    @JSONField(name = "vdef16")
    private String vdef16;

    @JSONField(name = "vdef38")
    private String vdef38;

    @JSONField(name = "vdef50")
    private String vdef50;

    @JSONField(name = "nnumsum")
    private String nnumsum;

    /**
     * The annotation keeps the key all lowercase even though the Java name is camel case; each
     * element becomes a nested JSON object using that class's own key mappings.
     */
    @JSONField(name = "invoicelist")
    private List<BusiSummaryInvoiceBodyPushErpReqBO> invoiceList;

    @JSONField(name = "billmaker")
    private String billmaker;
}

/*
 * One body row of a storage bill sent to the ERP with an invoicing request. Every field is a
 * String, including quantity, prices and amounts. Each @JSONField maps a Java name to the ERP's
 * key; for example, pkInfoBody goes out as pk_info_body and pkMaterial as pk_material. Numbers
 * therefore reach the ERP in whatever text form the caller sets.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;
import java.io.Serializable;
import lombok.Data;

/**
 * 开票申请同步ERP-入库单表体行
 */
@Data
public class BusiApplyInvoiceSyncErpBO implements Serializable {

    private static final long serialVersionUID = 4250912853646215629L;

    /**
     * 行号
     */
    @JSONField(name = "rowno")
    private String rowno;

    /**
     * 入库单表体主键
     */
    @JSONField(name = "pk_info_body")
    private String pkInfoBody;

    /**
     * 物料
     */
    @JSONField(name = "pk_material")
    private String pkMaterial;

    /**
     * 数量
     */
    @JSONField(name = "nnum")
    private String nnum;

    /**
     * 无税单价
     */
    @JSONField(name = "norigprice")
    private String norigprice;

    /**
     * 含税单价
     */
    @JSONField(name = "norigtaxprice")
    private String norigtaxprice;

    /**
     * 无税金额
     */
    @JSONField(name = "norigmny")
    private String norigmny;

    /**
     * 价税合计
     */
    @JSONField(name = "norigtaxmny")
    private String norigtaxmny;

    /**
     * 税额
     */
    @JSONField(name = "ntax")
    private String ntax;
}

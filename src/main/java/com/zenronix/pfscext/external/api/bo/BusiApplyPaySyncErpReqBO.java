/*
 * Request object for a pay application: header fields such as date, supplier, applicant,
 * department, currency and bank details, a list of invoice keys and a list of detail lines. Each
 * field carries a fastjson @JSONField name, so the JSON keys differ from the Java names: for
 * example, paInvoIceList is written and read as "pk_invoice_list" and pkSupplier as "pk_supplier".
 * Renaming a Java field leaves the JSON unchanged, but editing a name attribute changes the wire
 * format.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class BusiApplyPaySyncErpReqBO implements Serializable {
    /**
     * A fixed value keeps Java serialization of instances compatible when fields are added,
     * instead of letting the JVM derive an id from the class shape.
     */
    private static final long serialVersionUID = 1926502417029032084L;
    /**
     * 申请日期
     */
    @JSONField(name = "applydate")
    private String applydate ;
    /**
     * 供应商
     */
    @JSONField(name = "pk_supplier")
    private String pkSupplier ;
    /**
     *ERP关联单张据号(入库单)
     */
    @JSONField(name = "vdef2")
    private String vdef2 ;
    /**
     * ERP关联单张据号（红字入库单 ）
     */
    @JSONField(name = "vdef4")
    private String vdef4 ;
    /**
     * Erp关联单张据号(红字发票)
     */
    @JSONField(name = "vdef11")
    private String vdef11 ;
    /**
     * ERP关联单张据号(采购发票)
     */
    @JSONField(name = "vdef12")
    private String vdef12 ;
    /**
     * ERP关联单张据号(返利率调整单)
     */
    @JSONField(name = "vdef9")
    private String vdef9 ;
    /**
     * 申请人
     */
    @JSONField(name = "pk_resuser")
    private String pkResuser ;
    /**
     * 申请部门
     */

    @JSONField(name = "pk_decidedept")
    private String pkDecidedept ;
    /**
     * 币种
     */
    @JSONField(name = "pk_currtype")
    private String pkCurrtype ;
    /**
     * 发票列表
     */
    @JSONField(name = "pk_invoice_list")
    private List<String> paInvoIceList ;
    /**
     * Key is the mixed-case "pk_payId", unlike the snake_case keys around it, and must be matched
     * exactly as written.
     */
    @JSONField(name = "pk_payId")
    private String pkPayId;
    /**
     * 子表明细
     */
    @JSONField(name = "applylist")
    private List<BusiApplyPaySyncErpBO> applylist ;
    /**
     * 摘要
     */
    @JSONField(name = "summary")
    private String summary ;
    /**
     * 交易类型
     */
    @JSONField(name = "pk_trantypeid")
    private String pkTrantypeid ;
    /**
     * 交易类型 编码
     */

    @JSONField(name = "pk_trantypecode")
    private String pkTrantypecode ;
    /**
     * 供应商银行账号
     */
    @JSONField(name = "pk_bankacc_r")
    private String pkBankaccR ;
    /**
     *供应商开户银行
     */

    @JSONField(name = "pk_bankdoc")
    private String pkBankdoc ;
    /**
     *供应商单据号
     */

    @JSONField(name = "vdef45")
    private String vdef45 ;
}

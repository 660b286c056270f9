/*
 * Holds an ERP invoice-creation request's header fields and its line items in invoicelist as a
 * mutable serializable bean. Each getter and setter only reads or writes one field, so nothing is
 * validated, defaulted, converted or cross-checked, and every field stays null until its setter
 * runs. Field-level @JsonProperty comes from org.codehaus (Jackson 1), while @JsonFormat and the
 * @JsonIgnore on every accessor come from com.fasterxml (Jackson 2), so which renames and ignores
 * apply depends on the mapper used. Dates, quantities and money amounts are all kept as text, so
 * their format is up to the caller.
 */
package com.zenronix.pfscext.external.api.bo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Uses standard Java serialization; a serialized instance carries invoicelist too, so that list
 * and its InvoiceTranErpItemInfo elements must be serializable as well or writing fails with
 * NotSerializableException.
 */
public class BusiInvoiceCreateTranErpReqBO implements Serializable {
    /**
     * Fixed stream version id; changing it makes streams written under the old value fail to read
     * back with InvalidClassException.
     */
    private static final long serialVersionUID = 6518605188997368940L;
    //发票类型
    private String finvoiceclass;
    //    * 采购组织
    @JsonProperty("pk_org")
    private String pkOrg;
    //    * 来源单据号
    private String vbillcode;
    //    * 开票日期
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private String dbilldate;
    //发票到达日期 yyyy-MM-dd   HH:mm:ss 时间必须填写
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private String darrivedate;
    //    * 供应商
    @JsonProperty("pk_supplier")
    private String pkSupplier;
    //    凭证类型（C0056）
    private String vdef5;
    //    商票到期日或免抵退税进项转出经办人  (vdef18为不切分)
    private String vdef18;
    //    电子发票号码 （vdef19为不切分）
    private Integer vdef19;
    //    是否免抵退税标志 C012
    private String vdef68;
    //单据状态 INT
    private String fbillstatus;

    // 到期日，供当结算方式为商业承兑汇票时，必传
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private String vdef70;
    // 商票到期日/免抵退税进项转出经办人为商票到期日时必填，格式:yyyy-MM-dd HH:MM:SS
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private String vdef30;
    // 制单日期
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private String dmakedate;
    /**************币种字段********************/
    //原币币种
    private String corigcurrencyid;
//  汇率 币种非人民币，必传
    private Double nexchangerate;


    // 结算单号
    private String vdef2;
    /**
     * Line items of the request; the header totals in ntotalastnum and ntotalorigmny are separate
     * text fields that nothing here recomputes from this list.
     */
    private List<InvoiceTranErpItemInfo> invoicelist;
    //    * 数量汇总
    private String ntotalastnum;
    //    * 总金额
    private String ntotalorigmny;
    //    * 结算方式
    @JsonProperty("pk_balatype")
    private String pkBalatype;
    //    * 付款供应商
    @JsonProperty("pk_paytosupplier")
    private String pkPaytosupplier;
    //    * 业务员
    @JsonProperty("pk_bizpsn")
    private String pkBizpsn;
    //    * 生产部门
    @JsonProperty("pk_dept_v")
    private String pkDeptv;


    // PO单号
    private String vdef3;
    //    是否协同 1不加到协同，2加到协同
    private String vdef21;
    //    分摊金额 当商业承兑汇票或者分期化不解交易时必填
    private String vdef25;
    //    商票/分期化不解交易--增值税含供应链额度/未付款订单号 (vdef4为不切分)
    private String vdef4;
    //    电子纸质 F012
    private String vdef22;
    //        * 订单号，必填字段
    private String vdef69;
    //    * 否 vmemo 备注
    @JsonProperty("vmemo")
    private String vmemo;
    //   是否由三方机构融资结算 F012
    private String vdef7;
    //*否 vdef8 三方机构-供应链平台担保额度或商票承兑额度编号
    private String vdef8;
    //*否  vdef28 承兑结算授信额度
    private String vdef28;
    //*是 工行融e链额度结算额度
    private String vdef16;
    //*是 商行第三方担保授信额度编号
    private String vdef38;
    //*是 对应的“原币汇总税额”字段,
    private String vdef50;
    // 制单人
    private String billmaker;
    // 金额(原币 )
    private String norigmny;
    // 税额
    private String ntax;
    /**
     * The explicit name equals the field name, so it renames nothing; under Jackson 1 it only
     * marks this private field as a property, and the same holds for the next four fields.
     */
    @JsonProperty("crececountryid")
    private String crececountryid;// 开票国家或地区
    @JsonProperty("csendcountryid")
    private String csendcountryid;
    @JsonProperty("ctaxcountryid")
    private String ctaxcountryid;
    @JsonProperty("fbuysellflag")
    private String fbuysellflag;
    @JsonProperty("ccurrencyid")
    private String ccurrencyid;
    // 供应商国家地址
    @JsonProperty("bd_addressdoc")
    private String bdAddressdoc;

    @JsonIgnore
    public String getDmakedate() {
        return dmakedate;
    }

    @JsonIgnore
    public void setDmakedate(String dmakedate) {
        this.dmakedate = dmakedate;
    }

    @JsonIgnore
    public String getBdAddressdoc() {
        return bdAddressdoc;
    }

    @JsonIgnore
    public void setBdAddressdoc(String bdAddressdoc) {
        this.bdAddressdoc = bdAddressdoc;
    }

    /**
     * Holds the apportioned amount as text; nothing here checks that it is set when the settlement
     * type in pkBalatype calls for it.
     */
    @JsonIgnore
    public String getVdef25() {
        return vdef25;
    }

    @JsonIgnore
    public void setVdef25(String vdef25) {
        this.vdef25 = vdef25;
    }

    /**
     * Static, so Jackson does not read it as a property; it only exposes the stream version id to
     * callers.
     */
    @JsonIgnore
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    @JsonIgnore
    public String getFinvoiceclass() {
        return finvoiceclass;
    }

    @JsonIgnore
    public void setFinvoiceclass(String finvoiceclass) {
        this.finvoiceclass = finvoiceclass;
    }

    @JsonIgnore
    public String getPkOrg() {
        return pkOrg;
    }

    @JsonIgnore
    public void setPkOrg(String pkOrg) {
        this.pkOrg = pkOrg;
    }

    @JsonIgnore
    public String getVbillcode() {
        return vbillcode;
    }

    @JsonIgnore
    public void setVbillcode(String vbillcode) {
        this.vbillcode = vbillcode;
    }

    @JsonIgnore
    public String getDbilldate() {
        return dbilldate;
    }

    @JsonIgnore
    public void setDbilldate(String dbilldate) {
        this.dbilldate = dbilldate;
    }

    @JsonIgnore
    public String getDarrivedate() {
        return darrivedate;
    }

    /**
     * Same rule as setDbilldate: the arrival date must already be text in the declared pattern,
     * and a null here is stored without complaint.
     */
    @JsonIgnore
    public void setDarrivedate(String darrivedate) {
        this.darrivedate = darrivedate;
    }

    @JsonIgnore
    public String getPkSupplier() {
        return pkSupplier;
    }

    @JsonIgnore
    public void setPkSupplier(String pkSupplier) {
        this.pkSupplier = pkSupplier;
    }

    @JsonIgnore
    public String getVdef5() {
        return vdef5;
    }

    @JsonIgnore
    public void setVdef5(String vdef5) {
        this.vdef5 = vdef5;
    }

    @JsonIgnore
    public String getVdef18() {
        return vdef18;
    }

    @JsonIgnore
    public void setVdef18(String vdef18) {
        this.vdef18 = vdef18;
    }

    @JsonIgnore
    public Integer getVdef19() {
        return vdef19;
    }

    /**
     * Boxed Integer: null means unset, values must lie between -2147483648 and 2147483647, and as
     * a number it keeps no leading zeros.
     */
    @JsonIgnore
    public void setVdef19(Integer vdef19) {
        this.vdef19 = vdef19;
    }

    @JsonIgnore
    public String getVdef68() {
        return vdef68;
    }

    @JsonIgnore
    public void setVdef68(String vdef68) {
        this.vdef68 = vdef68;
    }

    @JsonIgnore
    public String getFbillstatus() {
        return fbillstatus;
    }

    @JsonIgnore
    public void setFbillstatus(String fbillstatus) {
        this.fbillstatus = fbillstatus;
    }

    @JsonIgnore
    public String getVdef70() {
        return vdef70;
    }

    /**
     * Takes the due date as text in yyyy-MM-dd HH:mm:ss; nothing links it to pkBalatype, so the
     * caller decides when it must be set.
     */
    @JsonIgnore
    public void setVdef70(String vdef70) {
        this.vdef70 = vdef70;
    }

    @JsonIgnore
    public String getVdef30() {
        return vdef30;
    }

    /**
     * Also a date held as text in the declared pattern; vdef18 and this field are set
     * independently, with no check between them.
     */
    @JsonIgnore
    public void setVdef30(String vdef30) {
        this.vdef30 = vdef30;
    }

    @JsonIgnore
    public String getCorigcurrencyid() {
        return corigcurrencyid;
    }

    @JsonIgnore
    public void setCorigcurrencyid(String corigcurrencyid) {
        this.corigcurrencyid = corigcurrencyid;
    }

    @JsonIgnore
    public Double getNexchangerate() {
        return nexchangerate;
    }

    /**
     * Boxed Double, so an unset rate is null rather than 0; setting corigcurrencyid neither fills
     * nor checks this value.
     */
    @JsonIgnore
    public void setNexchangerate(Double nexchangerate) {
        this.nexchangerate = nexchangerate;
    }

    @JsonIgnore
    public String getVdef2() {
        return vdef2;
    }

    @JsonIgnore
    public void setVdef2(String vdef2) {
        this.vdef2 = vdef2;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this request.
     */
    @JsonIgnore
    public List<InvoiceTranErpItemInfo> getInvoicelist() {
        return invoicelist;
    }

    /**
     * Keeps the caller's list reference as is; null is accepted, and later changes the caller
     * makes to that list show up here.
     */
    @JsonIgnore
    public void setInvoicelist(List<InvoiceTranErpItemInfo> invoicelist) {
        this.invoicelist = invoicelist;
    }

    @JsonIgnore
    public String getNtotalastnum() {
        return ntotalastnum;
    }

    @JsonIgnore
    public void setNtotalastnum(String ntotalastnum) {
        this.ntotalastnum = ntotalastnum;
    }

    @JsonIgnore
    public String getNtotalorigmny() {
        return ntotalorigmny;
    }

    /**
     * The total is free text; it is not summed from invoicelist, so callers keep it consistent
     * with the line amounts themselves.
     */
    @JsonIgnore
    public void setNtotalorigmny(String ntotalorigmny) {
        this.ntotalorigmny = ntotalorigmny;
    }

    @JsonIgnore
    public String getPkBalatype() {
        return pkBalatype;
    }

    @JsonIgnore
    public void setPkBalatype(String pkBalatype) {
        this.pkBalatype = pkBalatype;
    }

    @JsonIgnore
    public String getPkPaytosupplier() {
        return pkPaytosupplier;
    }

    @JsonIgnore
    public void setPkPaytosupplier(String pkPaytosupplier) {
        this.pkPaytosupplier = pkPaytosupplier;
    }

    @JsonIgnore
    public String getPkBizpsn() {
        return pkBizpsn;
    }

    @JsonIgnore
    public void setPkBizpsn(String pkBizpsn) {
        this.pkBizpsn = pkBizpsn;
    }

    @JsonIgnore
    public String getPkDeptv() {
        return pkDeptv;
    }

    @JsonIgnore
    public void setPkDeptv(String pkDeptv) {
        this.pkDeptv = pkDeptv;
    }

    @JsonIgnore
    public String getVdef3() {
        return vdef3;
    }

    @JsonIgnore
    public void setVdef3(String vdef3) {
        this.vdef3 = vdef3;
    }

    @JsonIgnore
    public String getVdef21() {
        return vdef21;
    }

    @JsonIgnore
    public void setVdef21(String vdef21) {
        this.vdef21 = vdef21;
    }

    @JsonIgnore
    public String getVdef4() {
        return vdef4;
    }

    @JsonIgnore
    public void setVdef4(String vdef4) {
        this.vdef4 = vdef4;
    }

    @JsonIgnore
    public String getVdef22() {
        return vdef22;
    }

    @JsonIgnore
    public void setVdef22(String vdef22) {
        this.vdef22 = vdef22;
    }

    @JsonIgnore
    public String getVdef69() {
        return vdef69;
    }

    /**
     * Stores the order number without a null or blank check, so the required-field rule is left to
     * whoever builds the request.
     */
    @JsonIgnore
    public void setVdef69(String vdef69) {
        this.vdef69 = vdef69;
    }

    @JsonIgnore
    public String getVmemo() {
        return vmemo;
    }

    /**
     * The field's explicit name vmemo matches the Java name, so payload and code use the same key.
     */
    @JsonIgnore
    public void setVmemo(String vmemo) {
        this.vmemo = vmemo;
    }

    @JsonIgnore
    public String getVdef7() {
        return vdef7;
    }

    @JsonIgnore
    public void setVdef7(String vdef7) {
        this.vdef7 = vdef7;
    }

    @JsonIgnore
    public String getVdef8() {
        return vdef8;
    }

    @JsonIgnore
    public void setVdef8(String vdef8) {
        this.vdef8 = vdef8;
    }

    @JsonIgnore
    public String getVdef28() {
        return vdef28;
    }

    @JsonIgnore
    public void setVdef28(String vdef28) {
        this.vdef28 = vdef28;
    }

    @JsonIgnore
    public String getVdef16() {
        return vdef16;
    }

    @JsonIgnore
    public void setVdef16(String vdef16) {
        this.vdef16 = vdef16;
    }

    @JsonIgnore
    public String getVdef38() {
        return vdef38;
    }

    @JsonIgnore
    public void setVdef38(String vdef38) {
        this.vdef38 = vdef38;
    }

    @JsonIgnore
    public String getVdef50() {
        return vdef50;
    }

    @JsonIgnore
    public void setVdef50(String vdef50) {
        this.vdef50 = vdef50;
    }

    @JsonIgnore
    public String getBillmaker() {
        return billmaker;
    }

    @JsonIgnore
    public void setBillmaker(String billmaker) {
        this.billmaker = billmaker;
    }

    @JsonIgnore
    public String getNorigmny() {
        return norigmny;
    }

    /**
     * Amount text stored unparsed; nothing here ties it to ntotalorigmny, ntax or vdef50.
     */
    @JsonIgnore
    public void setNorigmny(String norigmny) {
        this.norigmny = norigmny;
    }

    @JsonIgnore
    public String getNtax() {
        return ntax;
    }

    @JsonIgnore
    public void setNtax(String ntax) {
        this.ntax = ntax;
    }

    @JsonIgnore
    public String getCrececountryid() {
        return crececountryid;
    }

    @JsonIgnore
    public void setCrececountryid(String crececountryid) {
        this.crececountryid = crececountryid;
    }

    @JsonIgnore
    public String getCsendcountryid() {
        return csendcountryid;
    }

    @JsonIgnore
    public void setCsendcountryid(String csendcountryid) {
        this.csendcountryid = csendcountryid;
    }

    @JsonIgnore
    public String getCtaxcountryid() {
        return ctaxcountryid;
    }

    @JsonIgnore
    public void setCtaxcountryid(String ctaxcountryid) {
        this.ctaxcountryid = ctaxcountryid;
    }

    @JsonIgnore
    public String getFbuysellflag() {
        return fbuysellflag;
    }

    @JsonIgnore
    public void setFbuysellflag(String fbuysellflag) {
        this.fbuysellflag = fbuysellflag;
    }

    @JsonIgnore
    public String getCcurrencyid() {
        return ccurrencyid;
    }

    /**
     * Separate from corigcurrencyid; setting one leaves the other untouched.
     */
    @JsonIgnore
    public void setCcurrencyid(String ccurrencyid) {
        this.ccurrencyid = ccurrencyid;
    }
}

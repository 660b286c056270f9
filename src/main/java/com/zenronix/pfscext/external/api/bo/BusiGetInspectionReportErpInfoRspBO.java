/*
 * Holds one inspection-report record as a plain bean that fastjson maps to and from JSON. Each
 * field is bound to a fixed JSON key by its JSONField name. Scalar header values sit in single
 * fields, and three lists hold nested row objects of other response types. Values go in through
 * setters or fastjson deserialization and come out through getters, and no method validates,
 * converts or links any of them. Value semantics come from equals and hashCode, which walk all
 * instance fields in the same fixed order, and toString prints every one of them.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 获取检验报告复试结果
 *
 */

public class BusiGetInspectionReportErpInfoRspBO implements Serializable {

    /**
     * Fixed stream version for Java serialization. Keeping it unchanged lets streams written
     * before a field was added still be read, with that field left null. Serializing an instance
     * also requires the three lists and their elements to be serializable, and nothing in this
     * class checks that.
     */
    private static final long serialVersionUID = -6468197212838589114L;

    /**
     * 日期
     */
    @JSONField(name = "dreportdate")
    private Date dreportdate;

    /**
     * 检验单据类型 	收货：IC85,到货：IC84,发货：IC72
     */
    @JSONField(name = "ctrantypeid")
    private String ctrantypeid;

    /**
     * The annotation's name string, not the Java field name, decides the JSON key. Renaming the
     * field alone keeps the wire format, while editing the name string changes which key is read
     * and written.
     */
    @JSONField(name = "vapplybillcode")
    private String vapplybillcode;

    /**
     * No format is set in the annotation, so fastjson's default date handling applies when this
     * value is parsed or written. Equality later compares the exact instant to the millisecond.
     */
    @JSONField(name = "dapplydate")
    private Date dapplydate;

    /**
     * Kept as free text; nothing here limits which values are allowed, so any check on them
     * happens outside this class.
     */
    @JSONField(name = "vchktype")
    private String vchktype;

    /**
     * The annotation binds the JSON key pk_supplier to the camel-case field pkSupplier, and output
     * uses the underscore spelling.
     */
    @JSONField(name = "pk_supplier")
    private String pkSupplier;

    /**
     * The JSON key is all lower case while the field is supplierName; the annotation fixes the
     * lower-case spelling on output.
     */
    @JSONField(name = "suppliername")
    private String supplierName;

    /**
     * One of several fields whose JSON keys share the vdef prefix (vdef3, vdef33, vdef18, vdef4,
     * vdef32, vdef19, vdef40). Each is an independent String, and none is parsed or checked in
     * this class.
     */
    @JSONField(name = "vdef3")
    private String vdef3;

    @JSONField(name = "vdef33")
    private String vdef33;

    @JSONField(name = "vdef18")
    private String vdef18;

    /**
     * vdef4 and vdef4name are stored separately and nothing links them, so changing one leaves the
     * other as it was.
     */
    @JSONField(name = "vdef4")
    private String vdef4;

    @JSONField(name = "vdef4name")
    private String vdef4name;

    /**
     * Bound to the underscore key pk_material; the paired name field below is held on its own and
     * is never derived from this id.
     */
    @JSONField(name = "pk_material")
    private String pkMaterial;

    @JSONField(name = "pk_materialname")
    private String pkMaterialname;

    /**
     * Boxed Boolean, so it has three states: true, false, and null when no value was set or the
     * key was absent. equals and hashCode treat null as a distinct value, and unboxing a null into
     * a primitive boolean throws NullPointerException.
     */
    @JSONField(name = "brawcoalpurchase")
    private Boolean brawcoalpurchase;

    /**
     * 单位ID
     */
    @JSONField(name = "castunitid")
    private String castunitid;

    /**
     * 检验主数量
     */
    @JSONField(name = "ncheckastnum")
    private String ncheckastnum;

    /**
     * 检验数量
     */
    @JSONField(name = "nchecknum")
    private String nchecknum;

    /**
     * 合格主数量
     */
    @JSONField(name = "neligiastnum")
    private String neligiastnum;

    /**
     * 合格数量
     */
    @JSONField(name = "neliginum")
    private String neliginum;

    /**
     * 不合格主数量
     */
    @JSONField(name = "nuneligiastnum")
    private String nuneligiastnum;

    /**
     * 不合格数量
     */
    @JSONField(name = "nuneliginum")
    private String nuneliginum;

    /**
     * 合格率
     */
    @JSONField(name = "neligrate")
    private String neligrate;

    /**
     * 检验单表头id
     */

    @JSONField(name = "vbillcode")
    private String vbillcode;

    /**
     * 是否需要复检
     */
    @JSONField(name = "bneeddeal")
    private String bneeddeal;

    /**
     * 化验单号
     */
    @JSONField(name = "vassayno")
    private String vassayno;

    /**
     * 水分化验完成
     */
    @JSONField(name = "bwaterchkcomplete")
    private String bwaterchkcomplete;

    /**
     * 检验完成
     */
    @JSONField(name = "bchkallcomplete")
    private Boolean bchkallcomplete;

    /**
     * 是否收货
     */
    @JSONField(name = "brecieved")
    private String brecieved;

    /**
     * 备注
     */
    @JSONField(name = "vmemo")
    private String vmemo;

    /**
     * 板车号
     */
    @JSONField(name = "vdef32")
    private String vdef32;

    /**
     * 物料编码
     */
    @JSONField(name = "vdef19")
    private String vdef19;

    /**
     * 供应商批次号
     */
    @JSONField(name = "vdef40")
    private String vdef40;

    /**
     *
     * 指标相关信息、包含检验单表体id
     */
    @JSONField(name = "bvoList")
    private List<BusiGetInspectionReportBvoErpRspBO> bvoList;

    /**
     *
     * 发运单信息
     */
    @JSONField(name = "itemList")
    private List<BusiGetInspectionReportItemErpRspBO> itemList;

    /**
     *
     * 检验单位信息
     */
    @JSONField(name = "checkbillList")
    private List<BusiGetInspectionReportCheckErpRspBO> checkbillList;

    /**
     * Returns the stored Date reference itself. A caller that mutates the returned Date changes
     * this object's state, its hash code and its equality with other instances.
     */
    public Date getDreportdate() {
        return dreportdate;
    }

    public String getCtrantypeid() {
        return ctrantypeid;
    }

    public String getVapplybillcode() {
        return vapplybillcode;
    }

    public Date getDapplydate() {
        return dapplydate;
    }

    /**
     * Returns exactly the text that was stored, possibly null; no normalisation such as trimming
     * or case folding is applied.
     */
    public String getVchktype() {
        return vchktype;
    }

    /**
     * Getter names follow the Java field names, not the JSON keys, so code reading this bean uses
     * getPkSupplier even though the JSON says pk_supplier.
     */
    public String getPkSupplier() {
        return pkSupplier;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getVdef3() {
        return vdef3;
    }

    public String getVdef33() {
        return vdef33;
    }

    public String getVdef18() {
        return vdef18;
    }

    public String getVdef4() {
        return vdef4;
    }

    public String getVdef4name() {
        return vdef4name;
    }

    public String getPkMaterial() {
        return pkMaterial;
    }

    public String getPkMaterialname() {
        return pkMaterialname;
    }

    /**
     * Can return null as well as true or false. Boolean.TRUE.equals on the result avoids the
     * NullPointerException that unboxing a null would raise.
     */
    public Boolean getBrawcoalpurchase() {
        return brawcoalpurchase;
    }

    public String getCastunitid() {
        return castunitid;
    }

    /**
     * The quantity comes back as the raw String that was stored. Any arithmetic requires the
     * caller to parse it, and a null or non-numeric value fails at that parse, not here.
     */
    public String getNcheckastnum() {
        return ncheckastnum;
    }

    public String getNchecknum() {
        return nchecknum;
    }

    public String getNeligiastnum() {
        return neligiastnum;
    }

    public String getNeliginum() {
        return neliginum;
    }

    public String getNuneligiastnum() {
        return nuneligiastnum;
    }

    public String getNuneliginum() {
        return nuneliginum;
    }

    /**
     * The rate is also text, so it is neither computed from the qualified and checked quantities
     * nor checked against them; all four values are stored independently.
     */
    public String getNeligrate() {
        return neligrate;
    }

    public String getVbillcode() {
        return vbillcode;
    }

    /**
     * This flag is a String rather than a Boolean, unlike brawcoalpurchase and bchkallcomplete.
     * Its meaning therefore depends on the exact text supplied, and equals compares it as text.
     */
    public String getBneeddeal() {
        return bneeddeal;
    }

    public String getVassayno() {
        return vassayno;
    }

    public String getBwaterchkcomplete() {
        return bwaterchkcomplete;
    }

    /**
     * Boxed like brawcoalpurchase, so null means no value was set and must be handled before
     * unboxing.
     */
    public Boolean getBchkallcomplete() {
        return bchkallcomplete;
    }

    public String getBrecieved() {
        return brecieved;
    }

    public String getVmemo() {
        return vmemo;
    }

    public String getVdef32() {
        return vdef32;
    }

    public String getVdef19() {
        return vdef19;
    }

    public String getVdef40() {
        return vdef40;
    }

    /**
     * Returns the list reference held by this object, not a copy. Adding or removing rows through
     * it changes this object's equals and hashCode results, which matters if the object is a key
     * in a hash-based collection.
     */
    public List<BusiGetInspectionReportBvoErpRspBO> getBvoList() {
        return bvoList;
    }

    public List<BusiGetInspectionReportItemErpRspBO> getItemList() {
        return itemList;
    }

    public List<BusiGetInspectionReportCheckErpRspBO> getCheckbillList() {
        return checkbillList;
    }

    /**
     * Stores the given reference without copying, so later changes the caller makes to that Date
     * object show through this field.
     */
    public void setDreportdate(final Date dreportdate) {
        this.dreportdate = dreportdate;
    }

    public void setCtrantypeid(final String ctrantypeid) {
        this.ctrantypeid = ctrantypeid;
    }

    public void setVapplybillcode(final String vapplybillcode) {
        this.vapplybillcode = vapplybillcode;
    }

    public void setDapplydate(final Date dapplydate) {
        this.dapplydate = dapplydate;
    }

    public void setVchktype(final String vchktype) {
        this.vchktype = vchktype;
    }

    /**
     * Accepts null or any text; whatever is set here is written under the pk_supplier key on
     * output.
     */
    public void setPkSupplier(final String pkSupplier) {
        this.pkSupplier = pkSupplier;
    }

    public void setSupplierName(final String supplierName) {
        this.supplierName = supplierName;
    }

    public void setVdef3(final String vdef3) {
        this.vdef3 = vdef3;
    }

    public void setVdef33(final String vdef33) {
        this.vdef33 = vdef33;
    }

    public void setVdef18(final String vdef18) {
        this.vdef18 = vdef18;
    }

    public void setVdef4(final String vdef4) {
        this.vdef4 = vdef4;
    }

    public void setVdef4name(final String vdef4name) {
        this.vdef4name = vdef4name;
    }

    public void setPkMaterial(final String pkMaterial) {
        this.pkMaterial = pkMaterial;
    }

    public void setPkMaterialname(final String pkMaterialname) {
        this.pkMaterialname = pkMaterialname;
    }

    /**
     * Accepts null, which later compares unequal to both true and false.
     */
    public void setBrawcoalpurchase(final Boolean brawcoalpurchase) {
        this.brawcoalpurchase = brawcoalpurchase;
    }

    public void setCastunitid(final String castunitid) {
        this.castunitid = castunitid;
    }

    /**
     * Accepts any text, including null or an empty string; no numeric check happens here or
     * anywhere in the class.
     */
    public void setNcheckastnum(final String ncheckastnum) {
        this.ncheckastnum = ncheckastnum;
    }

    public void setNchecknum(final String nchecknum) {
        this.nchecknum = nchecknum;
    }

    public void setNeligiastnum(final String neligiastnum) {
        this.neligiastnum = neligiastnum;
    }

    public void setNeliginum(final String neliginum) {
        this.neliginum = neliginum;
    }

    public void setNuneligiastnum(final String nuneligiastnum) {
        this.nuneligiastnum = nuneligiastnum;
    }

    public void setNuneliginum(final String nuneliginum) {
        this.nuneliginum = nuneliginum;
    }

    public void setNeligrate(final String neligrate) {
        this.neligrate = neligrate;
    }

    public void setVbillcode(final String vbillcode) {
        this.vbillcode = vbillcode;
    }

    /**
     * Stores the flag text as given; values such as "Y" and "y" stay distinct because later
     * comparisons are case-sensitive.
     */
    public void setBneeddeal(final String bneeddeal) {
        this.bneeddeal = bneeddeal;
    }

    public void setVassayno(final String vassayno) {
        this.vassayno = vassayno;
    }

    public void setBwaterchkcomplete(final String bwaterchkcomplete) {
        this.bwaterchkcomplete = bwaterchkcomplete;
    }

    public void setBchkallcomplete(final Boolean bchkallcomplete) {
        this.bchkallcomplete = bchkallcomplete;
    }

    public void setBrecieved(final String brecieved) {
        this.brecieved = brecieved;
    }

    public void setVmemo(final String vmemo) {
        this.vmemo = vmemo;
    }

    public void setVdef32(final String vdef32) {
        this.vdef32 = vdef32;
    }

    public void setVdef19(final String vdef19) {
        this.vdef19 = vdef19;
    }

    public void setVdef40(final String vdef40) {
        this.vdef40 = vdef40;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show through here.
     * Passing null and passing an empty list are different states, and equals treats them as
     * unequal.
     */
    public void setBvoList(final List<BusiGetInspectionReportBvoErpRspBO> bvoList) {
        this.bvoList = bvoList;
    }

    public void setItemList(final List<BusiGetInspectionReportItemErpRspBO> itemList) {
        this.itemList = itemList;
    }

    /**
     * The last setter; the three list setters each replace the whole list rather than merging rows
     * into the existing one.
     */
    public void setCheckbillList(final List<BusiGetInspectionReportCheckErpRspBO> checkbillList) {
        this.checkbillList = checkbillList;
    }

    /**
     * Two instances are equal only when every field matches. Fields are checked in declaration
     * order and the method stops at the first mismatch. Each check is null-safe: two nulls count
     * as equal, and null against non-null counts as unequal.
     */
    @Override
    public boolean equals(final Object o) {
        // Identity shortcut; makes x.equals(x) true without reading any field.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException. Subclass instances pass this test and are handled by the next
        // check.
        if (!(o instanceof BusiGetInspectionReportErpInfoRspBO)) return false;
        final BusiGetInspectionReportErpInfoRspBO other = (BusiGetInspectionReportErpInfoRspBO) o;
        // Asks the other object whether it accepts this class as an equality partner. A subclass
        // that overrides canEqual to require its own type makes the comparison fail in both
        // directions, which keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$dreportdate = this.getDreportdate();
        final Object other$dreportdate = other.getDreportdate();
        // For Date values equality is on the millisecond instant, so two distinct Date objects
        // built from the same time compare equal.
        if (this$dreportdate == null ? other$dreportdate != null : !this$dreportdate.equals(other$dreportdate))
            return false;
        final Object this$ctrantypeid = this.getCtrantypeid();
        final Object other$ctrantypeid = other.getCtrantypeid();
        if (this$ctrantypeid == null ? other$ctrantypeid != null : !this$ctrantypeid.equals(other$ctrantypeid))
            return false;
        final Object this$vapplybillcode = this.getVapplybillcode();
        final Object other$vapplybillcode = other.getVapplybillcode();
        if (this$vapplybillcode == null ? other$vapplybillcode != null : !this$vapplybillcode.equals(other$vapplybillcode))
            return false;
        final Object this$dapplydate = this.getDapplydate();
        final Object other$dapplydate = other.getDapplydate();
        if (this$dapplydate == null ? other$dapplydate != null : !this$dapplydate.equals(other$dapplydate))
            return false;
        final Object this$vchktype = this.getVchktype();
        final Object other$vchktype = other.getVchktype();
        if (this$vchktype == null ? other$vchktype != null : !this$vchktype.equals(other$vchktype))
            return false;
        final Object this$pkSupplier = this.getPkSupplier();
        final Object other$pkSupplier = other.getPkSupplier();
        if (this$pkSupplier == null ? other$pkSupplier != null : !this$pkSupplier.equals(other$pkSupplier))
            return false;
        final Object this$supplierName = this.getSupplierName();
        final Object other$supplierName = other.getSupplierName();
        if (this$supplierName == null ? other$supplierName != null : !this$supplierName.equals(other$supplierName))
            return false;
        final Object this$vdef3 = this.getVdef3();
        final Object other$vdef3 = other.getVdef3();
        if (this$vdef3 == null ? other$vdef3 != null : !this$vdef3.equals(other$vdef3)) return false;
        final Object this$vdef33 = this.getVdef33();
        final Object other$vdef33 = other.getVdef33();
        if (this$vdef33 == null ? other$vdef33 != null : !this$vdef33.equals(other$vdef33)) return false;
        final Object this$vdef18 = this.getVdef18();
        final Object other$vdef18 = other.getVdef18();
        if (this$vdef18 == null ? other$vdef18 != null : !this$vdef18.equals(other$vdef18)) return false;
        final Object this$vdef4 = this.getVdef4();
        final Object other$vdef4 = other.getVdef4();
        if (this$vdef4 == null ? other$vdef4 != null : !this$vdef4.equals(other$vdef4)) return false;
        final Object this$vdef4name = this.getVdef4name();
        final Object other$vdef4name = other.getVdef4name();
        if (this$vdef4name == null ? other$vdef4name != null : !this$vdef4name.equals(other$vdef4name))
            return false;
        final Object this$pkMaterial = this.getPkMaterial();
        final Object other$pkMaterial = other.getPkMaterial();
        if (this$pkMaterial == null ? other$pkMaterial != null : !this$pkMaterial.equals(other$pkMaterial))
            return false;
        final Object this$pkMaterialname = this.getPkMaterialname();
        final Object other$pkMaterialname = other.getPkMaterialname();
        if (this$pkMaterialname == null ? other$pkMaterialname != null : !this$pkMaterialname.equals(other$pkMaterialname))
            return false;
        final Object this$brawcoalpurchase = this.getBrawcoalpurchase();
        final Object other$brawcoalpurchase = other.getBrawcoalpurchase();
        // Boolean.equals compares the wrapped values, so two separately boxed true values are
        // equal; only null against non-null fails here.
        if (this$brawcoalpurchase == null ? other$brawcoalpurchase != null : !this$brawcoalpurchase.equals(other$brawcoalpurchase))
            return false;
        final Object this$castunitid = this.getCastunitid();
        final Object other$castunitid = other.getCastunitid();
        if (this$castunitid == null ? other$castunitid != null : !this$castunitid.equals(other$castunitid))
            return false;
        final Object this$ncheckastnum = this.getNcheckastnum();
        final Object other$ncheckastnum = other.getNcheckastnum();
        // Quantities are compared as text, so "1.0" and "1.00" count as different even though they
        // are numerically equal.
        if (this$ncheckastnum == null ? other$ncheckastnum != null : !this$ncheckastnum.equals(other$ncheckastnum))
            return false;
        final Object this$nchecknum = this.getNchecknum();
        final Object other$nchecknum = other.getNchecknum();
        if (this$nchecknum == null ? other$nchecknum != null : !this$nchecknum.equals(other$nchecknum))
            return false;
        final Object this$neligiastnum = this.getNeligiastnum();
        final Object other$neligiastnum = other.getNeligiastnum();
        if (this$neligiastnum == null ? other$neligiastnum != null : !this$neligiastnum.equals(other$neligiastnum))
            return false;
        final Object this$neliginum = this.getNeliginum();
        final Object other$neliginum = other.getNeliginum();
        if (this$neliginum == null ? other$neliginum != null : !this$neliginum.equals(other$neliginum))
            return false;
        final Object this$nuneligiastnum = this.getNuneligiastnum();
        final Object other$nuneligiastnum = other.getNuneligiastnum();
        if (this$nuneligiastnum == null ? other$nuneligiastnum != null : !this$nuneligiastnum.equals(other$nuneligiastnum))
            return false;
        final Object this$nuneliginum = this.getNuneliginum();
        final Object other$nuneliginum = other.getNuneliginum();
        if (this$nuneliginum == null ? other$nuneliginum != null : !this$nuneliginum.equals(other$nuneliginum))
            return false;
        final Object this$neligrate = this.getNeligrate();
        final Object other$neligrate = other.getNeligrate();
        if (this$neligrate == null ? other$neligrate != null : !this$neligrate.equals(other$neligrate))
            return false;
        final Object this$vbillcode = this.getVbillcode();
        final Object other$vbillcode = other.getVbillcode();
        // Bill codes are compared exactly as stored, including any leading or trailing spaces.
        if (this$vbillcode == null ? other$vbillcode != null : !this$vbillcode.equals(other$vbillcode))
            return false;
        final Object this$bneeddeal = this.getBneeddeal();
        final Object other$bneeddeal = other.getBneeddeal();
        if (this$bneeddeal == null ? other$bneeddeal != null : !this$bneeddeal.equals(other$bneeddeal))
            return false;
        final Object this$vassayno = this.getVassayno();
        final Object other$vassayno = other.getVassayno();
        if (this$vassayno == null ? other$vassayno != null : !this$vassayno.equals(other$vassayno))
            return false;
        final Object this$bwaterchkcomplete = this.getBwaterchkcomplete();
        final Object other$bwaterchkcomplete = other.getBwaterchkcomplete();
        if (this$bwaterchkcomplete == null ? other$bwaterchkcomplete != null : !this$bwaterchkcomplete.equals(other$bwaterchkcomplete))
            return false;
        final Object this$bchkallcomplete = this.getBchkallcomplete();
        final Object other$bchkallcomplete = other.getBchkallcomplete();
        if (this$bchkallcomplete == null ? other$bchkallcomplete != null : !this$bchkallcomplete.equals(other$bchkallcomplete))
            return false;
        final Object this$brecieved = this.getBrecieved();
        final Object other$brecieved = other.getBrecieved();
        if (this$brecieved == null ? other$brecieved != null : !this$brecieved.equals(other$brecieved))
            return false;
        final Object this$vmemo = this.getVmemo();
        final Object other$vmemo = other.getVmemo();
        if (this$vmemo == null ? other$vmemo != null : !this$vmemo.equals(other$vmemo)) return false;
        final Object this$vdef32 = this.getVdef32();
        final Object other$vdef32 = other.getVdef32();
        if (this$vdef32 == null ? other$vdef32 != null : !this$vdef32.equals(other$vdef32)) return false;
        final Object this$vdef19 = this.getVdef19();
        final Object other$vdef19 = other.getVdef19();
        if (this$vdef19 == null ? other$vdef19 != null : !this$vdef19.equals(other$vdef19)) return false;
        final Object this$vdef40 = this.getVdef40();
        final Object other$vdef40 = other.getVdef40();
        if (this$vdef40 == null ? other$vdef40 != null : !this$vdef40.equals(other$vdef40)) return false;
        final Object this$bvoList = this.getBvoList();
        final Object other$bvoList = other.getBvoList();
        // List equality delegates to the list's own equals. For java.util lists that means the
        // same size and pairwise-equal elements in the same order, so reordering rows makes two
        // objects unequal. A null list never equals an empty one.
        if (this$bvoList == null ? other$bvoList != null : !this$bvoList.equals(other$bvoList)) return false;
        final Object this$itemList = this.getItemList();
        final Object other$itemList = other.getItemList();
        if (this$itemList == null ? other$itemList != null : !this$itemList.equals(other$itemList)) return false;
        final Object this$checkbillList = this.getCheckbillList();
        final Object other$checkbillList = other.getCheckbillList();
        if (this$checkbillList == null ? other$checkbillList != null : !this$checkbillList.equals(other$checkbillList))
            return false;
        // Reached only after all field checks have passed.
        return true;
    }

    /**
     * Returns true for this class and any subclass. A subclass that adds fields overrides it so
     * that comparisons between mixed types fail both ways.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof BusiGetInspectionReportErpInfoRspBO;
    }

    /**
     * Combines the same fields that equals compares, in the same order, so equal objects always
     * produce equal hash codes. The result changes whenever any field changes.
     */
    @Override
    public int hashCode() {
        // Multiplier applied to the running result before each field's hash is added, so the same
        // values in different fields give different totals.
        final int PRIME = 59;
        // Seed 1 ensures the first field still shifts the result. With dreportdate null the first
        // step gives 1 * 59 + 43 = 102, and a null ctrantypeid next gives 102 * 59 + 43 = 6061.
        int result = 1;
        final Object $dreportdate = this.getDreportdate();
        // A null field adds the constant 43 instead of calling hashCode. This avoids a
        // NullPointerException and gives null a fixed contribution that differs from that of a
        // value hashing to 0.
        result = result * PRIME + ($dreportdate == null ? 43 : $dreportdate.hashCode());
        final Object $ctrantypeid = this.getCtrantypeid();
        result = result * PRIME + ($ctrantypeid == null ? 43 : $ctrantypeid.hashCode());
        final Object $vapplybillcode = this.getVapplybillcode();
        result = result * PRIME + ($vapplybillcode == null ? 43 : $vapplybillcode.hashCode());
        final Object $dapplydate = this.getDapplydate();
        result = result * PRIME + ($dapplydate == null ? 43 : $dapplydate.hashCode());
        final Object $vchktype = this.getVchktype();
        result = result * PRIME + ($vchktype == null ? 43 : $vchktype.hashCode());
        final Object $pkSupplier = this.getPkSupplier();
        result = result * PRIME + ($pkSupplier == null ? 43 : $pkSupplier.hashCode());
        final Object $supplierName = this.getSupplierName();
        result = result * PRIME + ($supplierName == null ? 43 : $supplierName.hashCode());
        final Object $vdef3 = this.getVdef3();
        result = result * PRIME + ($vdef3 == null ? 43 : $vdef3.hashCode());
        final Object $vdef33 = this.getVdef33();
        result = result * PRIME + ($vdef33 == null ? 43 : $vdef33.hashCode());
        final Object $vdef18 = this.getVdef18();
        result = result * PRIME + ($vdef18 == null ? 43 : $vdef18.hashCode());
        final Object $vdef4 = this.getVdef4();
        result = result * PRIME + ($vdef4 == null ? 43 : $vdef4.hashCode());
        final Object $vdef4name = this.getVdef4name();
        result = result * PRIME + ($vdef4name == null ? 43 : $vdef4name.hashCode());
        final Object $pkMaterial = this.getPkMaterial();
        result = result * PRIME + ($pkMaterial == null ? 43 : $pkMaterial.hashCode());
        final Object $pkMaterialname = this.getPkMaterialname();
        result = result * PRIME + ($pkMaterialname == null ? 43 : $pkMaterialname.hashCode());
        final Object $brawcoalpurchase = this.getBrawcoalpurchase();
        result = result * PRIME + ($brawcoalpurchase == null ? 43 : $brawcoalpurchase.hashCode());
        final Object $castunitid = this.getCastunitid();
        result = result * PRIME + ($castunitid == null ? 43 : $castunitid.hashCode());
        final Object $ncheckastnum = this.getNcheckastnum();
        result = result * PRIME + ($ncheckastnum == null ? 43 : $ncheckastnum.hashCode());
        final Object $nchecknum = this.getNchecknum();
        result = result * PRIME + ($nchecknum == null ? 43 : $nchecknum.hashCode());
        final Object $neligiastnum = this.getNeligiastnum();
        result = result * PRIME + ($neligiastnum == null ? 43 : $neligiastnum.hashCode());
        final Object $neliginum = this.getNeliginum();
        result = result * PRIME + ($neliginum == null ? 43 : $neliginum.hashCode());
        final Object $nuneligiastnum = this.getNuneligiastnum();
        result = result * PRIME + ($nuneligiastnum == null ? 43 : $nuneligiastnum.hashCode());
        final Object $nuneliginum = this.getNuneliginum();
        result = result * PRIME + ($nuneliginum == null ? 43 : $nuneliginum.hashCode());
        final Object $neligrate = this.getNeligrate();
        result = result * PRIME + ($neligrate == null ? 43 : $neligrate.hashCode());
        final Object $vbillcode = this.getVbillcode();
        result = result * PRIME + ($vbillcode == null ? 43 : $vbillcode.hashCode());
        final Object $bneeddeal = this.getBneeddeal();
        result = result * PRIME + ($bneeddeal == null ? 43 : $bneeddeal.hashCode());
        final Object $vassayno = this.getVassayno();
        result = result * PRIME + ($vassayno == null ? 43 : $vassayno.hashCode());
        final Object $bwaterchkcomplete = this.getBwaterchkcomplete();
        result = result * PRIME + ($bwaterchkcomplete == null ? 43 : $bwaterchkcomplete.hashCode());
        final Object $bchkallcomplete = this.getBchkallcomplete();
        result = result * PRIME + ($bchkallcomplete == null ? 43 : $bchkallcomplete.hashCode());
        final Object $brecieved = this.getBrecieved();
        result = result * PRIME + ($brecieved == null ? 43 : $brecieved.hashCode());
        final Object $vmemo = this.getVmemo();
        result = result * PRIME + ($vmemo == null ? 43 : $vmemo.hashCode());
        final Object $vdef32 = this.getVdef32();
        result = result * PRIME + ($vdef32 == null ? 43 : $vdef32.hashCode());
        final Object $vdef19 = this.getVdef19();
        result = result * PRIME + ($vdef19 == null ? 43 : $vdef19.hashCode());
        final Object $vdef40 = this.getVdef40();
        result = result * PRIME + ($vdef40 == null ? 43 : $vdef40.hashCode());
        final Object $bvoList = this.getBvoList();
        // List hash codes follow the List contract and depend on every element's hashCode in
        // order, so a long bvoList makes this call take longer.
        result = result * PRIME + ($bvoList == null ? 43 : $bvoList.hashCode());
        final Object $itemList = this.getItemList();
        result = result * PRIME + ($itemList == null ? 43 : $itemList.hashCode());
        final Object $checkbillList = this.getCheckbillList();
        result = result * PRIME + ($checkbillList == null ? 43 : $checkbillList.hashCode());
        // With this many terms the int multiplication overflows and wraps silently, as Java int
        // arithmetic does. The result may be negative, which hash-based collections accept.
        return result;
    }

    @Override
    public String toString() {
        // Builds the text by concatenating every getter. Null fields print as null, and Dates
        // print in Date.toString form using the default time zone. The three lists print through
        // their own toString, so the output grows with the number of nested rows.
        return "BusiGetInspectionReportErpInfoRspBO(dreportdate=" + this.getDreportdate() + ", ctrantypeid=" + this.getCtrantypeid() + ", vapplybillcode=" + this.getVapplybillcode() + ", dapplydate=" + this.getDapplydate() + ", vchktype=" + this.getVchktype() + ", pkSupplier=" + this.getPkSupplier() + ", supplierName=" + this.getSupplierName() + ", vdef3=" + this.getVdef3() + ", vdef33=" + this.getVdef33() + ", vdef18=" + this.getVdef18() + ", vdef4=" + this.getVdef4() + ", vdef4name=" + this.getVdef4name() + ", pkMaterial=" + this.getPkMaterial() + ", pkMaterialname=" + this.getPkMaterialname() + ", brawcoalpurchase=" + this.getBrawcoalpurchase() + ", castunitid=" + this.getCastunitid() + ", ncheckastnum=" + this.getNcheckastnum() + ", nchecknum=" + this.getNchecknum() + ", neligiastnum=" + this.getNeligiastnum() + ", neliginum=" + this.getNeliginum() + ", nuneligiastnum=" + this.getNuneligiastnum() + ", nuneliginum=" + this.getNuneliginum() + ", neligrate=" + this.getNeligrate() + ", vbillcode=" + this.getVbillcode() + ", bneeddeal=" + this.getBneeddeal() + ", vassayno=" + this.getVassayno() + ", bwaterchkcomplete=" + this.getBwaterchkcomplete() + ", bchkallcomplete=" + this.getBchkallcomplete() + ", brecieved=" + this.getBrecieved() + ", vmemo=" + this.getVmemo() + ", vdef32=" + this.getVdef32() + ", vdef19=" + this.getVdef19() + ", vdef40=" + this.getVdef40() + ", bvoList=" + this.getBvoList() + ", itemList=" + this.getItemList() + ", checkbillList=" + this.getCheckbillList() + ")";
    }
}

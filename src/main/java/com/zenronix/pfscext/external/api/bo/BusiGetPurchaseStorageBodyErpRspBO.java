/*
 * Holds one row of a JSON response body as a plain mutable bean that fastjson fills when reading
 * and reads back when writing. Each field carries a @JSONField key. When parsing, fastjson calls
 * the public setters; when writing, it reads the public getters, and so does the rest of the
 * program. equals, hashCode and toString each walk every field through its getter in the same
 * declaration order, so two beans are equal only when each field matches, with null matching only
 * null. Nothing is validated or converted here: text stays text, the date fields are
 * java.util.Date objects and the two flags are boxed Booleans that may be null.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Date;

/**
 * Implements Serializable so instances can go through Java serialization. There is no explicit
 * constructor, so the implicit no-argument one leaves every field null until a setter runs. That
 * all-null state is what a parser starts from before it applies the keys found in the input, and
 * any key absent from the input simply stays null.
 */
public class BusiGetPurchaseStorageBodyErpRspBO implements Serializable {

    /**
     * Fixes the identity that Java serialization checks instead of the field list. While it stays
     * the same, adding or removing a field still lets older streams load, with fields missing from
     * the stream left null. Changing it makes previously serialized instances fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -2884127421958888948L;

    @JSONField(name = "crowno")
    private String crowno;

    @JSONField(name = "cgeneralbid")
    private String cgeneralbid;

    @JSONField(name = "cvendorid")
    private String cvendorid;

    @JSONField(name = "cmaterialvid")
    private String cmaterialvid;

    @JSONField(name = "cmaterialvidname")
    private String cmaterialvidname;

    /**
     * fastjson turns this key into a java.util.Date. The annotation gives no format, so the
     * library's default date handling decides which input it accepts and how the value is written
     * back out.
     */
    @JSONField(name = "checkdate")
    private Date checkdate;

    @JSONField(name = "poundnum")
    private String poundnum;

    @JSONField(name = "platenumber")
    private String platenumber;

    @JSONField(name = "castunitid")
    private String castunitid;

    /**
     * Stored as String: no parsing, trimming or range check happens here. Any caller that treats
     * this text as a number must parse it and handle null, blank or malformed text itself, and the
     * same holds for the other String fields.
     */
    @JSONField(name = "primarynum")
    private String primarynum;

    @JSONField(name = "mingshui")
    private String mingshui;

    @JSONField(name = "deductionmix")
    private String deductionmix;

    @JSONField(name = "nshouldassistnum")
    private String nshouldassistnum;

    @JSONField(name = "watertestresults")
    private String watertestresults;

    @JSONField(name = "waterweight")
    private String waterweight;

    @JSONField(name = "nassistnum")
    private String nassistnum;

    /**
     * Like the other Date fields, it is later compared with Date.equals, which looks at epoch
     * milliseconds. Two values that print the same to the second but differ in milliseconds are
     * therefore not equal.
     */
    @JSONField(name = "issuancedate")
    private Date issuancedate;

    /**
     * A missing key leaves this null. In hashCode a null Date contributes 43, exactly like a null
     * String, so absence of a date and absence of a text field weigh the same.
     */
    @JSONField(name = "arrivaldate")
    private Date arrivaldate;

    /**
     * When this is non-null, toString prints it through Date.toString in the JVM's default time
     * zone, so the printed text can differ between machines while the stored instant is the same.
     */
    @JSONField(name = "dbizdate")
    private Date dbizdate;

    /**
     * contractno and the contract field below are filled from two separate keys. Nothing in this
     * class keeps them consistent with each other, and either can be null while the other is set.
     */
    @JSONField(name = "contractno")
    private String contractno;

    @JSONField(name = "contract")
    private String contract;

    @JSONField(name = "reportnumber")
    private String reportnumber;

    /**
     * A boxed Boolean rather than boolean, so there are three states: true, false, and null for an
     * absent key. A caller that unboxes it, for example in an if test, throws NullPointerException
     * when it is null.
     */
    @JSONField(name = "completeinspection")
    private Boolean completeinspection;

    /**
     * Its getter uses the get prefix, so bean introspection derives the property name isprice, the
     * same as the annotated key.
     */
    @JSONField(name = "isprice")
    private Boolean isprice;

    @JSONField(name = "pricesummary")
    private String pricesummary;

    @JSONField(name = "ntax")
    private String ntax;

    @JSONField(name = "nnosubtaxrate")
    private String nnosubtaxrate;

    @JSONField(name = "nnosubtax")
    private String nnosubtax;

    @JSONField(name = "ncalcostmny")
    private String ncalcostmny;

    @JSONField(name = "carrier")
    private String carrier;

    @JSONField(name = "nnum")
    private String nnum;

    /**
     * vsourcebillcode, vfirstbillcode and vsrc2billcode are three independent fields, each filled
     * only from its own key; none is derived from another here.
     */
    @JSONField(name = "vsourcebillcode")
    private String vsourcebillcode;

    @JSONField(name = "vfirstbillcode")
    private String vfirstbillcode;

    @JSONField(name = "vsrc2billcode")
    private String vsrc2billcode;

    /**
     * One of several keys sharing the vbdef prefix with a number suffix. They are separate fields
     * and are not declared in numeric order. The declared order fixes their order in equals,
     * hashCode and toString, so moving a declaration alone changes nothing unless those methods
     * change too.
     */
    @JSONField(name = "vbdef13")
    private String vbdef13;

    @JSONField(name = "vbdef14")
    private String vbdef14;

    @JSONField(name = "vbdef20")
    private String vbdef20;

    @JSONField(name = "nkdnum")
    private String nkdnum;

    @JSONField(name = "norigtaxmny")
    private String norigtaxmny;

    @JSONField(name = "ntaxmny")
    private String ntaxmny;

    @JSONField(name = "ntaxrate")
    private String ntaxrate;

    /**
     * Held as String, unlike the two Boolean fields. equals compares it as text, case included, so
     * "Y" and "y" count as different values.
     */
    @JSONField(name = "bonroadflag")
    private String bonroadflag;

    @JSONField(name = "nqtorigtaxprice")
    private String nqtorigtaxprice;

    @JSONField(name = "norigtaxprice")
    private String norigtaxprice;

    @JSONField(name = "vnotebody")
    private String vnotebody;

    @JSONField(name = "vbdef40")
    private String vbdef40;

    @JSONField(name = "clocationid")
    private String clocationid;

    @JSONField(name = "vbdef16")
    private String vbdef16;

    @JSONField(name = "vbdef17")
    private String vbdef17;

    @JSONField(name = "vbdef22")
    private String vbdef22;

    /**
     * The key vbdef2 maps only to this field; vbdef20 and vbdef21 have fields of their own, so the
     * shared prefix links nothing.
     */
    @JSONField(name = "vbdef2")
    private String vbdef2;

    @JSONField(name = "vbdef5")
    private String vbdef5;

    @JSONField(name = "vbdef10")
    private String vbdef10;

    @JSONField(name = "vbdef15")
    private String vbdef15;

    @JSONField(name = "vbdef21")
    private String vbdef21;

    @JSONField(name = "vbdef37")
    private String vbdef37;

    @JSONField(name = "vbdef38")
    private String vbdef38;

    @JSONField(name = "vbdef39")
    private String vbdef39;

    @JSONField(name = "vbatchcode")
    private String vbatchcode;

    @JSONField(name = "nshouldnum")
    private String nshouldnum;

    @JSONField(name = "vchangerate")
    private String vchangerate;

    @JSONField(name = "ncorrespondnum")
    private String ncorrespondnum;

    @JSONField(name = "ncorrespondastnum")
    private String ncorrespondastnum;

    @JSONField(name = "nsignnum")
    private String nsignnum;

    /**
     * The last declared field, and so the last one compared in equals, folded into hashCode and
     * printed by toString. A field added below it must also be added to those three methods by
     * hand, otherwise equality and hashing silently ignore it.
     */
    @JSONField(name = "naccumvminum")
    private String naccumvminum;

    /**
     * Getters return the stored value as is. fastjson reads them when writing this bean, and
     * equals, hashCode and toString read them too, so a subclass that overrides a getter changes
     * serialization, equality, hashing and printing at once.
     */
    public String getCrowno() {
        return crowno;
    }

    public String getCgeneralbid() {
        return cgeneralbid;
    }

    public String getCvendorid() {
        return cvendorid;
    }

    public String getCmaterialvid() {
        return cmaterialvid;
    }

    public String getCmaterialvidname() {
        return cmaterialvidname;
    }

    /**
     * Returns the stored Date object itself, not a copy. A caller that calls setTime on the result
     * changes this bean's state, and with it its hashCode and its equality with other beans.
     */
    public Date getCheckdate() {
        return checkdate;
    }

    public String getPoundnum() {
        return poundnum;
    }

    public String getPlatenumber() {
        return platenumber;
    }

    public String getCastunitid() {
        return castunitid;
    }

    public String getPrimarynum() {
        return primarynum;
    }

    public String getMingshui() {
        return mingshui;
    }

    public String getDeductionmix() {
        return deductionmix;
    }

    public String getNshouldassistnum() {
        return nshouldassistnum;
    }

    public String getWatertestresults() {
        return watertestresults;
    }

    public String getWaterweight() {
        return waterweight;
    }

    public String getNassistnum() {
        return nassistnum;
    }

    public Date getIssuancedate() {
        return issuancedate;
    }

    public Date getArrivaldate() {
        return arrivaldate;
    }

    public Date getDbizdate() {
        return dbizdate;
    }

    public String getContractno() {
        return contractno;
    }

    public String getContract() {
        return contract;
    }

    public String getReportnumber() {
        return reportnumber;
    }

    /**
     * May return null. Boolean.TRUE.equals(getCompleteinspection()) reads an absent value as false
     * without the NullPointerException that unboxing null would throw.
     */
    public Boolean getCompleteinspection() {
        return completeinspection;
    }

    /**
     * Like getCompleteinspection, this can return null, true or false. Callers need the same null
     * handling before using it as a condition.
     */
    public Boolean getIsprice() {
        return isprice;
    }

    public String getPricesummary() {
        return pricesummary;
    }

    public String getNtax() {
        return ntax;
    }

    public String getNnosubtaxrate() {
        return nnosubtaxrate;
    }

    public String getNnosubtax() {
        return nnosubtax;
    }

    public String getNcalcostmny() {
        return ncalcostmny;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getNnum() {
        return nnum;
    }

    public String getVsourcebillcode() {
        return vsourcebillcode;
    }

    public String getVfirstbillcode() {
        return vfirstbillcode;
    }

    public String getVsrc2billcode() {
        return vsrc2billcode;
    }

    public String getVbdef13() {
        return vbdef13;
    }

    public String getVbdef14() {
        return vbdef14;
    }

    public String getVbdef20() {
        return vbdef20;
    }

    public String getNkdnum() {
        return nkdnum;
    }

    public String getNorigtaxmny() {
        return norigtaxmny;
    }

    public String getNtaxmny() {
        return ntaxmny;
    }

    public String getNtaxrate() {
        return ntaxrate;
    }

    public String getBonroadflag() {
        return bonroadflag;
    }

    public String getNqtorigtaxprice() {
        return nqtorigtaxprice;
    }

    public String getNorigtaxprice() {
        return norigtaxprice;
    }

    public String getVnotebody() {
        return vnotebody;
    }

    public String getVbdef40() {
        return vbdef40;
    }

    public String getClocationid() {
        return clocationid;
    }

    public String getVbdef16() {
        return vbdef16;
    }

    public String getVbdef17() {
        return vbdef17;
    }

    public String getVbdef22() {
        return vbdef22;
    }

    public String getVbdef2() {
        return vbdef2;
    }

    public String getVbdef5() {
        return vbdef5;
    }

    public String getVbdef10() {
        return vbdef10;
    }

    public String getVbdef15() {
        return vbdef15;
    }

    public String getVbdef21() {
        return vbdef21;
    }

    public String getVbdef37() {
        return vbdef37;
    }

    public String getVbdef38() {
        return vbdef38;
    }

    public String getVbdef39() {
        return vbdef39;
    }

    public String getVbatchcode() {
        return vbatchcode;
    }

    public String getNshouldnum() {
        return nshouldnum;
    }

    public String getVchangerate() {
        return vchangerate;
    }

    public String getNcorrespondnum() {
        return ncorrespondnum;
    }

    public String getNcorrespondastnum() {
        return ncorrespondastnum;
    }

    public String getNsignnum() {
        return nsignnum;
    }

    public String getNaccumvminum() {
        return naccumvminum;
    }

    /**
     * Setters are how parsed keys reach the fields. Each one stores its argument as given, null
     * included, with no check, and a later call replaces the earlier value. Changing any field
     * also changes hashCode, which matters for a bean already stored in a hash-based collection.
     */
    public void setCrowno(final String crowno) {
        this.crowno = crowno;
    }

    public void setCgeneralbid(final String cgeneralbid) {
        this.cgeneralbid = cgeneralbid;
    }

    public void setCvendorid(final String cvendorid) {
        this.cvendorid = cvendorid;
    }

    public void setCmaterialvid(final String cmaterialvid) {
        this.cmaterialvid = cmaterialvid;
    }

    public void setCmaterialvidname(final String cmaterialvidname) {
        this.cmaterialvidname = cmaterialvidname;
    }

    /**
     * Keeps the caller's Date reference rather than copying it. If the caller reuses or mutates
     * that Date afterwards, this bean sees the change; passing new Date(d.getTime()) gives the
     * bean its own instance.
     */
    public void setCheckdate(final Date checkdate) {
        this.checkdate = checkdate;
    }

    public void setPoundnum(final String poundnum) {
        this.poundnum = poundnum;
    }

    public void setPlatenumber(final String platenumber) {
        this.platenumber = platenumber;
    }

    public void setCastunitid(final String castunitid) {
        this.castunitid = castunitid;
    }

    public void setPrimarynum(final String primarynum) {
        this.primarynum = primarynum;
    }

    public void setMingshui(final String mingshui) {
        this.mingshui = mingshui;
    }

    public void setDeductionmix(final String deductionmix) {
        this.deductionmix = deductionmix;
    }

    public void setNshouldassistnum(final String nshouldassistnum) {
        this.nshouldassistnum = nshouldassistnum;
    }

    public void setWatertestresults(final String watertestresults) {
        this.watertestresults = watertestresults;
    }

    public void setWaterweight(final String waterweight) {
        this.waterweight = waterweight;
    }

    public void setNassistnum(final String nassistnum) {
        this.nassistnum = nassistnum;
    }

    /**
     * Shares the reference rule of setCheckdate: the bean and whoever built the Date object hold
     * the same mutable instance after this call.
     */
    public void setIssuancedate(final Date issuancedate) {
        this.issuancedate = issuancedate;
    }

    public void setArrivaldate(final Date arrivaldate) {
        this.arrivaldate = arrivaldate;
    }

    public void setDbizdate(final Date dbizdate) {
        this.dbizdate = dbizdate;
    }

    public void setContractno(final String contractno) {
        this.contractno = contractno;
    }

    public void setContract(final String contract) {
        this.contract = contract;
    }

    public void setReportnumber(final String reportnumber) {
        this.reportnumber = reportnumber;
    }

    /**
     * Accepts null, which is distinct from false in both equals and hashCode: Boolean.FALSE hashes
     * to 1237 while null contributes 43.
     */
    public void setCompleteinspection(final Boolean completeinspection) {
        this.completeinspection = completeinspection;
    }

    /**
     * Setting this to null after it held a value is allowed and makes the bean differ from one
     * holding false.
     */
    public void setIsprice(final Boolean isprice) {
        this.isprice = isprice;
    }

    public void setPricesummary(final String pricesummary) {
        this.pricesummary = pricesummary;
    }

    public void setNtax(final String ntax) {
        this.ntax = ntax;
    }

    public void setNnosubtaxrate(final String nnosubtaxrate) {
        this.nnosubtaxrate = nnosubtaxrate;
    }

    public void setNnosubtax(final String nnosubtax) {
        this.nnosubtax = nnosubtax;
    }

    public void setNcalcostmny(final String ncalcostmny) {
        this.ncalcostmny = ncalcostmny;
    }

    public void setCarrier(final String carrier) {
        this.carrier = carrier;
    }

    public void setNnum(final String nnum) {
        this.nnum = nnum;
    }

    public void setVsourcebillcode(final String vsourcebillcode) {
        this.vsourcebillcode = vsourcebillcode;
    }

    public void setVfirstbillcode(final String vfirstbillcode) {
        this.vfirstbillcode = vfirstbillcode;
    }

    public void setVsrc2billcode(final String vsrc2billcode) {
        this.vsrc2billcode = vsrc2billcode;
    }

    public void setVbdef13(final String vbdef13) {
        this.vbdef13 = vbdef13;
    }

    public void setVbdef14(final String vbdef14) {
        this.vbdef14 = vbdef14;
    }

    public void setVbdef20(final String vbdef20) {
        this.vbdef20 = vbdef20;
    }

    public void setNkdnum(final String nkdnum) {
        this.nkdnum = nkdnum;
    }

    public void setNorigtaxmny(final String norigtaxmny) {
        this.norigtaxmny = norigtaxmny;
    }

    public void setNtaxmny(final String ntaxmny) {
        this.ntaxmny = ntaxmny;
    }

    public void setNtaxrate(final String ntaxrate) {
        this.ntaxrate = ntaxrate;
    }

    public void setBonroadflag(final String bonroadflag) {
        this.bonroadflag = bonroadflag;
    }

    public void setNqtorigtaxprice(final String nqtorigtaxprice) {
        this.nqtorigtaxprice = nqtorigtaxprice;
    }

    public void setNorigtaxprice(final String norigtaxprice) {
        this.norigtaxprice = norigtaxprice;
    }

    public void setVnotebody(final String vnotebody) {
        this.vnotebody = vnotebody;
    }

    public void setVbdef40(final String vbdef40) {
        this.vbdef40 = vbdef40;
    }

    public void setClocationid(final String clocationid) {
        this.clocationid = clocationid;
    }

    public void setVbdef16(final String vbdef16) {
        this.vbdef16 = vbdef16;
    }

    public void setVbdef17(final String vbdef17) {
        this.vbdef17 = vbdef17;
    }

    public void setVbdef22(final String vbdef22) {
        this.vbdef22 = vbdef22;
    }

    public void setVbdef2(final String vbdef2) {
        this.vbdef2 = vbdef2;
    }

    public void setVbdef5(final String vbdef5) {
        this.vbdef5 = vbdef5;
    }

    public void setVbdef10(final String vbdef10) {
        this.vbdef10 = vbdef10;
    }

    public void setVbdef15(final String vbdef15) {
        this.vbdef15 = vbdef15;
    }

    public void setVbdef21(final String vbdef21) {
        this.vbdef21 = vbdef21;
    }

    public void setVbdef37(final String vbdef37) {
        this.vbdef37 = vbdef37;
    }

    public void setVbdef38(final String vbdef38) {
        this.vbdef38 = vbdef38;
    }

    public void setVbdef39(final String vbdef39) {
        this.vbdef39 = vbdef39;
    }

    public void setVbatchcode(final String vbatchcode) {
        this.vbatchcode = vbatchcode;
    }

    public void setNshouldnum(final String nshouldnum) {
        this.nshouldnum = nshouldnum;
    }

    public void setVchangerate(final String vchangerate) {
        this.vchangerate = vchangerate;
    }

    public void setNcorrespondnum(final String ncorrespondnum) {
        this.ncorrespondnum = ncorrespondnum;
    }

    public void setNcorrespondastnum(final String ncorrespondastnum) {
        this.ncorrespondastnum = ncorrespondastnum;
    }

    public void setNsignnum(final String nsignnum) {
        this.nsignnum = nsignnum;
    }

    public void setNaccumvminum(final String naccumvminum) {
        this.naccumvminum = naccumvminum;
    }


    /**
     * Checks the type first, then every field in declaration order, returning false at the first
     * mismatch. Null equals only null, and non-null values use their own equals: String by
     * characters, Date by epoch milliseconds, Boolean by value. Example: two beans whose crowno is
     * "10" and whose other fields are all null are equal. If one has crowno "10" and the other
     * "010", the crowno check already returns false and no later field is read.
     */
    @Override
    public boolean equals(final Object o) {
        // The same reference is equal without reading any field.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here rather than throwing.
        if (!(o instanceof BusiGetPurchaseStorageBodyErpRspBO)) return false;
        final BusiGetPurchaseStorageBodyErpRspBO other = (BusiGetPurchaseStorageBodyErpRspBO) o;
        // Lets the other object veto the comparison. If a subclass overrides canEqual to require
        // its own type, a plain instance and that subclass compare unequal in both directions, so
        // equals stays symmetric across the hierarchy.
        if (!other.canEqual((Object) this)) return false;
        final Object this$crowno = this.getCrowno();
        final Object other$crowno = other.getCrowno();
        // The null-aware check used for every field: both null counts as a match, exactly one null
        // as a mismatch, and otherwise the value's own equals decides.
        if (this$crowno == null ? other$crowno != null : !this$crowno.equals(other$crowno)) return false;
        final Object this$cgeneralbid = this.getCgeneralbid();
        final Object other$cgeneralbid = other.getCgeneralbid();
        if (this$cgeneralbid == null ? other$cgeneralbid != null : !this$cgeneralbid.equals(other$cgeneralbid))
            return false;
        final Object this$cvendorid = this.getCvendorid();
        final Object other$cvendorid = other.getCvendorid();
        if (this$cvendorid == null ? other$cvendorid != null : !this$cvendorid.equals(other$cvendorid)) return false;
        final Object this$cmaterialvid = this.getCmaterialvid();
        final Object other$cmaterialvid = other.getCmaterialvid();
        if (this$cmaterialvid == null ? other$cmaterialvid != null : !this$cmaterialvid.equals(other$cmaterialvid))
            return false;
        final Object this$cmaterialvidname = this.getCmaterialvidname();
        final Object other$cmaterialvidname = other.getCmaterialvidname();
        if (this$cmaterialvidname == null ? other$cmaterialvidname != null : !this$cmaterialvidname.equals(other$cmaterialvidname))
            return false;
        final Object this$checkdate = this.getCheckdate();
        final Object other$checkdate = other.getCheckdate();
        // Two separately created Date objects for the same instant pass this check, because
        // Date.equals compares their getTime values.
        if (this$checkdate == null ? other$checkdate != null : !this$checkdate.equals(other$checkdate)) return false;
        final Object this$poundnum = this.getPoundnum();
        final Object other$poundnum = other.getPoundnum();
        if (this$poundnum == null ? other$poundnum != null : !this$poundnum.equals(other$poundnum)) return false;
        final Object this$platenumber = this.getPlatenumber();
        final Object other$platenumber = other.getPlatenumber();
        if (this$platenumber == null ? other$platenumber != null : !this$platenumber.equals(other$platenumber))
            return false;
        final Object this$castunitid = this.getCastunitid();
        final Object other$castunitid = other.getCastunitid();
        if (this$castunitid == null ? other$castunitid != null : !this$castunitid.equals(other$castunitid))
            return false;
        final Object this$primarynum = this.getPrimarynum();
        final Object other$primarynum = other.getPrimarynum();
        if (this$primarynum == null ? other$primarynum != null : !this$primarynum.equals(other$primarynum))
            return false;
        final Object this$mingshui = this.getMingshui();
        final Object other$mingshui = other.getMingshui();
        if (this$mingshui == null ? other$mingshui != null : !this$mingshui.equals(other$mingshui)) return false;
        final Object this$deductionmix = this.getDeductionmix();
        final Object other$deductionmix = other.getDeductionmix();
        if (this$deductionmix == null ? other$deductionmix != null : !this$deductionmix.equals(other$deductionmix))
            return false;
        final Object this$nshouldassistnum = this.getNshouldassistnum();
        final Object other$nshouldassistnum = other.getNshouldassistnum();
        if (this$nshouldassistnum == null ? other$nshouldassistnum != null : !this$nshouldassistnum.equals(other$nshouldassistnum))
            return false;
        final Object this$watertestresults = this.getWatertestresults();
        final Object other$watertestresults = other.getWatertestresults();
        if (this$watertestresults == null ? other$watertestresults != null : !this$watertestresults.equals(other$watertestresults))
            return false;
        final Object this$waterweight = this.getWaterweight();
        final Object other$waterweight = other.getWaterweight();
        if (this$waterweight == null ? other$waterweight != null : !this$waterweight.equals(other$waterweight))
            return false;
        final Object this$nassistnum = this.getNassistnum();
        final Object other$nassistnum = other.getNassistnum();
        if (this$nassistnum == null ? other$nassistnum != null : !this$nassistnum.equals(other$nassistnum))
            return false;
        final Object this$issuancedate = this.getIssuancedate();
        final Object other$issuancedate = other.getIssuancedate();
        if (this$issuancedate == null ? other$issuancedate != null : !this$issuancedate.equals(other$issuancedate))
            return false;
        final Object this$arrivaldate = this.getArrivaldate();
        final Object other$arrivaldate = other.getArrivaldate();
        if (this$arrivaldate == null ? other$arrivaldate != null : !this$arrivaldate.equals(other$arrivaldate))
            return false;
        final Object this$dbizdate = this.getDbizdate();
        final Object other$dbizdate = other.getDbizdate();
        if (this$dbizdate == null ? other$dbizdate != null : !this$dbizdate.equals(other$dbizdate)) return false;
        final Object this$contractno = this.getContractno();
        final Object other$contractno = other.getContractno();
        if (this$contractno == null ? other$contractno != null : !this$contractno.equals(other$contractno))
            return false;
        final Object this$contract = this.getContract();
        final Object other$contract = other.getContract();
        if (this$contract == null ? other$contract != null : !this$contract.equals(other$contract)) return false;
        final Object this$reportnumber = this.getReportnumber();
        final Object other$reportnumber = other.getReportnumber();
        if (this$reportnumber == null ? other$reportnumber != null : !this$reportnumber.equals(other$reportnumber))
            return false;
        final Object this$completeinspection = this.getCompleteinspection();
        final Object other$completeinspection = other.getCompleteinspection();
        // Boolean.FALSE and null do not match here, so a bean with an absent flag differs from one
        // with an explicit false.
        if (this$completeinspection == null ? other$completeinspection != null : !this$completeinspection.equals(other$completeinspection))
            return false;
        final Object this$isprice = this.getIsprice();
        final Object other$isprice = other.getIsprice();
        if (this$isprice == null ? other$isprice != null : !this$isprice.equals(other$isprice)) return false;
        final Object this$pricesummary = this.getPricesummary();
        final Object other$pricesummary = other.getPricesummary();
        if (this$pricesummary == null ? other$pricesummary != null : !this$pricesummary.equals(other$pricesummary))
            return false;
        final Object this$ntax = this.getNtax();
        final Object other$ntax = other.getNtax();
        if (this$ntax == null ? other$ntax != null : !this$ntax.equals(other$ntax)) return false;
        final Object this$nnosubtaxrate = this.getNnosubtaxrate();
        final Object other$nnosubtaxrate = other.getNnosubtaxrate();
        if (this$nnosubtaxrate == null ? other$nnosubtaxrate != null : !this$nnosubtaxrate.equals(other$nnosubtaxrate))
            return false;
        final Object this$nnosubtax = this.getNnosubtax();
        final Object other$nnosubtax = other.getNnosubtax();
        if (this$nnosubtax == null ? other$nnosubtax != null : !this$nnosubtax.equals(other$nnosubtax)) return false;
        final Object this$ncalcostmny = this.getNcalcostmny();
        final Object other$ncalcostmny = other.getNcalcostmny();
        if (this$ncalcostmny == null ? other$ncalcostmny != null : !this$ncalcostmny.equals(other$ncalcostmny))
            return false;
        final Object this$carrier = this.getCarrier();
        final Object other$carrier = other.getCarrier();
        if (this$carrier == null ? other$carrier != null : !this$carrier.equals(other$carrier)) return false;
        final Object this$nnum = this.getNnum();
        final Object other$nnum = other.getNnum();
        if (this$nnum == null ? other$nnum != null : !this$nnum.equals(other$nnum)) return false;
        final Object this$vsourcebillcode = this.getVsourcebillcode();
        final Object other$vsourcebillcode = other.getVsourcebillcode();
        if (this$vsourcebillcode == null ? other$vsourcebillcode != null : !this$vsourcebillcode.equals(other$vsourcebillcode))
            return false;
        final Object this$vfirstbillcode = this.getVfirstbillcode();
        final Object other$vfirstbillcode = other.getVfirstbillcode();
        if (this$vfirstbillcode == null ? other$vfirstbillcode != null : !this$vfirstbillcode.equals(other$vfirstbillcode))
            return false;
        final Object this$vsrc2billcode = this.getVsrc2billcode();
        final Object other$vsrc2billcode = other.getVsrc2billcode();
        if (this$vsrc2billcode == null ? other$vsrc2billcode != null : !this$vsrc2billcode.equals(other$vsrc2billcode))
            return false;
        final Object this$vbdef13 = this.getVbdef13();
        final Object other$vbdef13 = other.getVbdef13();
        if (this$vbdef13 == null ? other$vbdef13 != null : !this$vbdef13.equals(other$vbdef13)) return false;
        final Object this$vbdef14 = this.getVbdef14();
        final Object other$vbdef14 = other.getVbdef14();
        if (this$vbdef14 == null ? other$vbdef14 != null : !this$vbdef14.equals(other$vbdef14)) return false;
        final Object this$vbdef20 = this.getVbdef20();
        final Object other$vbdef20 = other.getVbdef20();
        if (this$vbdef20 == null ? other$vbdef20 != null : !this$vbdef20.equals(other$vbdef20)) return false;
        final Object this$nkdnum = this.getNkdnum();
        final Object other$nkdnum = other.getNkdnum();
        if (this$nkdnum == null ? other$nkdnum != null : !this$nkdnum.equals(other$nkdnum)) return false;
        final Object this$norigtaxmny = this.getNorigtaxmny();
        final Object other$norigtaxmny = other.getNorigtaxmny();
        if (this$norigtaxmny == null ? other$norigtaxmny != null : !this$norigtaxmny.equals(other$norigtaxmny))
            return false;
        final Object this$ntaxmny = this.getNtaxmny();
        final Object other$ntaxmny = other.getNtaxmny();
        if (this$ntaxmny == null ? other$ntaxmny != null : !this$ntaxmny.equals(other$ntaxmny)) return false;
        final Object this$ntaxrate = this.getNtaxrate();
        final Object other$ntaxrate = other.getNtaxrate();
        if (this$ntaxrate == null ? other$ntaxrate != null : !this$ntaxrate.equals(other$ntaxrate)) return false;
        final Object this$bonroadflag = this.getBonroadflag();
        final Object other$bonroadflag = other.getBonroadflag();
        if (this$bonroadflag == null ? other$bonroadflag != null : !this$bonroadflag.equals(other$bonroadflag))
            return false;
        final Object this$nqtorigtaxprice = this.getNqtorigtaxprice();
        final Object other$nqtorigtaxprice = other.getNqtorigtaxprice();
        if (this$nqtorigtaxprice == null ? other$nqtorigtaxprice != null : !this$nqtorigtaxprice.equals(other$nqtorigtaxprice))
            return false;
        final Object this$norigtaxprice = this.getNorigtaxprice();
        final Object other$norigtaxprice = other.getNorigtaxprice();
        if (this$norigtaxprice == null ? other$norigtaxprice != null : !this$norigtaxprice.equals(other$norigtaxprice))
            return false;
        final Object this$vnotebody = this.getVnotebody();
        final Object other$vnotebody = other.getVnotebody();
        if (this$vnotebody == null ? other$vnotebody != null : !this$vnotebody.equals(other$vnotebody)) return false;
        final Object this$vbdef40 = this.getVbdef40();
        final Object other$vbdef40 = other.getVbdef40();
        if (this$vbdef40 == null ? other$vbdef40 != null : !this$vbdef40.equals(other$vbdef40)) return false;
        final Object this$clocationid = this.getClocationid();
        final Object other$clocationid = other.getClocationid();
        if (this$clocationid == null ? other$clocationid != null : !this$clocationid.equals(other$clocationid))
            return false;
        final Object this$vbdef16 = this.getVbdef16();
        final Object other$vbdef16 = other.getVbdef16();
        if (this$vbdef16 == null ? other$vbdef16 != null : !this$vbdef16.equals(other$vbdef16)) return false;
        final Object this$vbdef17 = this.getVbdef17();
        final Object other$vbdef17 = other.getVbdef17();
        if (this$vbdef17 == null ? other$vbdef17 != null : !this$vbdef17.equals(other$vbdef17)) return false;
        final Object this$vbdef22 = this.getVbdef22();
        final Object other$vbdef22 = other.getVbdef22();
        if (this$vbdef22 == null ? other$vbdef22 != null : !this$vbdef22.equals(other$vbdef22)) return false;
        final Object this$vbdef2 = this.getVbdef2();
        final Object other$vbdef2 = other.getVbdef2();
        if (this$vbdef2 == null ? other$vbdef2 != null : !this$vbdef2.equals(other$vbdef2)) return false;
        final Object this$vbdef5 = this.getVbdef5();
        final Object other$vbdef5 = other.getVbdef5();
        if (this$vbdef5 == null ? other$vbdef5 != null : !this$vbdef5.equals(other$vbdef5)) return false;
        final Object this$vbdef10 = this.getVbdef10();
        final Object other$vbdef10 = other.getVbdef10();
        if (this$vbdef10 == null ? other$vbdef10 != null : !this$vbdef10.equals(other$vbdef10)) return false;
        final Object this$vbdef15 = this.getVbdef15();
        final Object other$vbdef15 = other.getVbdef15();
        if (this$vbdef15 == null ? other$vbdef15 != null : !this$vbdef15.equals(other$vbdef15)) return false;
        final Object this$vbdef21 = this.getVbdef21();
        final Object other$vbdef21 = other.getVbdef21();
        if (this$vbdef21 == null ? other$vbdef21 != null : !this$vbdef21.equals(other$vbdef21)) return false;
        final Object this$vbdef37 = this.getVbdef37();
        final Object other$vbdef37 = other.getVbdef37();
        if (this$vbdef37 == null ? other$vbdef37 != null : !this$vbdef37.equals(other$vbdef37)) return false;
        final Object this$vbdef38 = this.getVbdef38();
        final Object other$vbdef38 = other.getVbdef38();
        if (this$vbdef38 == null ? other$vbdef38 != null : !this$vbdef38.equals(other$vbdef38)) return false;
        final Object this$vbdef39 = this.getVbdef39();
        final Object other$vbdef39 = other.getVbdef39();
        if (this$vbdef39 == null ? other$vbdef39 != null : !this$vbdef39.equals(other$vbdef39)) return false;
        final Object this$vbatchcode = this.getVbatchcode();
        final Object other$vbatchcode = other.getVbatchcode();
        if (this$vbatchcode == null ? other$vbatchcode != null : !this$vbatchcode.equals(other$vbatchcode))
            return false;
        final Object this$nshouldnum = this.getNshouldnum();
        final Object other$nshouldnum = other.getNshouldnum();
        if (this$nshouldnum == null ? other$nshouldnum != null : !this$nshouldnum.equals(other$nshouldnum))
            return false;
        final Object this$vchangerate = this.getVchangerate();
        final Object other$vchangerate = other.getVchangerate();
        if (this$vchangerate == null ? other$vchangerate != null : !this$vchangerate.equals(other$vchangerate))
            return false;
        final Object this$ncorrespondnum = this.getNcorrespondnum();
        final Object other$ncorrespondnum = other.getNcorrespondnum();
        if (this$ncorrespondnum == null ? other$ncorrespondnum != null : !this$ncorrespondnum.equals(other$ncorrespondnum))
            return false;
        final Object this$ncorrespondastnum = this.getNcorrespondastnum();
        final Object other$ncorrespondastnum = other.getNcorrespondastnum();
        if (this$ncorrespondastnum == null ? other$ncorrespondastnum != null : !this$ncorrespondastnum.equals(other$ncorrespondastnum))
            return false;
        final Object this$nsignnum = this.getNsignnum();
        final Object other$nsignnum = other.getNsignnum();
        if (this$nsignnum == null ? other$nsignnum != null : !this$nsignnum.equals(other$nsignnum)) return false;
        final Object this$naccumvminum = this.getNaccumvminum();
        final Object other$naccumvminum = other.getNaccumvminum();
        // This is the final field check; a field declared after naccumvminum would never be
        // compared unless a check is added after this one.
        if (this$naccumvminum == null ? other$naccumvminum != null : !this$naccumvminum.equals(other$naccumvminum))
            return false;
        // Reached only when every field matched.
        return true;
    }

    /**
     * A protected hook that equals calls on the other object. This version accepts any instance of
     * this class, subclasses included. A subclass that adds fields should override both equals and
     * canEqual, so that a plain instance cannot equal it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof BusiGetPurchaseStorageBodyErpRspBO;
    }

    /**
     * Folds every field into one int, in the same order equals checks them. result starts at 1,
     * and for each field becomes result * 59 plus that field's hash, using 43 for null, so beans
     * that are equal always get equal hashes. With the first three fields null: 1*59+43 = 102,
     * then 102*59+43 = 6061, then 6061*59+43 = 357642. Later steps overflow int and wrap silently,
     * which is normal for this kind of hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $crowno = this.getCrowno();
        // A non-null value adds its String.hashCode instead. For example, crowno "a" has hash 97,
        // which makes this first step 1*59+97 = 156.
        result = result * PRIME + ($crowno == null ? 43 : $crowno.hashCode());
        final Object $cgeneralbid = this.getCgeneralbid();
        result = result * PRIME + ($cgeneralbid == null ? 43 : $cgeneralbid.hashCode());
        final Object $cvendorid = this.getCvendorid();
        result = result * PRIME + ($cvendorid == null ? 43 : $cvendorid.hashCode());
        final Object $cmaterialvid = this.getCmaterialvid();
        result = result * PRIME + ($cmaterialvid == null ? 43 : $cmaterialvid.hashCode());
        final Object $cmaterialvidname = this.getCmaterialvidname();
        result = result * PRIME + ($cmaterialvidname == null ? 43 : $cmaterialvidname.hashCode());
        final Object $checkdate = this.getCheckdate();
        // Date.hashCode is derived from the epoch milliseconds, so this term follows the stored
        // instant and changes if that Date object is mutated.
        result = result * PRIME + ($checkdate == null ? 43 : $checkdate.hashCode());
        final Object $poundnum = this.getPoundnum();
        result = result * PRIME + ($poundnum == null ? 43 : $poundnum.hashCode());
        final Object $platenumber = this.getPlatenumber();
        result = result * PRIME + ($platenumber == null ? 43 : $platenumber.hashCode());
        final Object $castunitid = this.getCastunitid();
        result = result * PRIME + ($castunitid == null ? 43 : $castunitid.hashCode());
        final Object $primarynum = this.getPrimarynum();
        result = result * PRIME + ($primarynum == null ? 43 : $primarynum.hashCode());
        final Object $mingshui = this.getMingshui();
        result = result * PRIME + ($mingshui == null ? 43 : $mingshui.hashCode());
        final Object $deductionmix = this.getDeductionmix();
        result = result * PRIME + ($deductionmix == null ? 43 : $deductionmix.hashCode());
        final Object $nshouldassistnum = this.getNshouldassistnum();
        result = result * PRIME + ($nshouldassistnum == null ? 43 : $nshouldassistnum.hashCode());
        final Object $watertestresults = this.getWatertestresults();
        result = result * PRIME + ($watertestresults == null ? 43 : $watertestresults.hashCode());
        final Object $waterweight = this.getWaterweight();
        result = result * PRIME + ($waterweight == null ? 43 : $waterweight.hashCode());
        final Object $nassistnum = this.getNassistnum();
        result = result * PRIME + ($nassistnum == null ? 43 : $nassistnum.hashCode());
        final Object $issuancedate = this.getIssuancedate();
        result = result * PRIME + ($issuancedate == null ? 43 : $issuancedate.hashCode());
        final Object $arrivaldate = this.getArrivaldate();
        result = result * PRIME + ($arrivaldate == null ? 43 : $arrivaldate.hashCode());
        final Object $dbizdate = this.getDbizdate();
        result = result * PRIME + ($dbizdate == null ? 43 : $dbizdate.hashCode());
        final Object $contractno = this.getContractno();
        result = result * PRIME + ($contractno == null ? 43 : $contractno.hashCode());
        final Object $contract = this.getContract();
        result = result * PRIME + ($contract == null ? 43 : $contract.hashCode());
        final Object $reportnumber = this.getReportnumber();
        result = result * PRIME + ($reportnumber == null ? 43 : $reportnumber.hashCode());
        final Object $completeinspection = this.getCompleteinspection();
        // Boolean.TRUE hashes to 1231 and Boolean.FALSE to 1237, both different from the 43 used
        // for null, so the three states of the flag give three different contributions.
        result = result * PRIME + ($completeinspection == null ? 43 : $completeinspection.hashCode());
        final Object $isprice = this.getIsprice();
        result = result * PRIME + ($isprice == null ? 43 : $isprice.hashCode());
        final Object $pricesummary = this.getPricesummary();
        result = result * PRIME + ($pricesummary == null ? 43 : $pricesummary.hashCode());
        final Object $ntax = this.getNtax();
        result = result * PRIME + ($ntax == null ? 43 : $ntax.hashCode());
        final Object $nnosubtaxrate = this.getNnosubtaxrate();
        result = result * PRIME + ($nnosubtaxrate == null ? 43 : $nnosubtaxrate.hashCode());
        final Object $nnosubtax = this.getNnosubtax();
        result = result * PRIME + ($nnosubtax == null ? 43 : $nnosubtax.hashCode());
        final Object $ncalcostmny = this.getNcalcostmny();
        result = result * PRIME + ($ncalcostmny == null ? 43 : $ncalcostmny.hashCode());
        final Object $carrier = this.getCarrier();
        result = result * PRIME + ($carrier == null ? 43 : $carrier.hashCode());
        final Object $nnum = this.getNnum();
        result = result * PRIME + ($nnum == null ? 43 : $nnum.hashCode());
        final Object $vsourcebillcode = this.getVsourcebillcode();
        result = result * PRIME + ($vsourcebillcode == null ? 43 : $vsourcebillcode.hashCode());
        final Object $vfirstbillcode = this.getVfirstbillcode();
        result = result * PRIME + ($vfirstbillcode == null ? 43 : $vfirstbillcode.hashCode());
        final Object $vsrc2billcode = this.getVsrc2billcode();
        result = result * PRIME + ($vsrc2billcode == null ? 43 : $vsrc2billcode.hashCode());
        final Object $vbdef13 = this.getVbdef13();
        result = result * PRIME + ($vbdef13 == null ? 43 : $vbdef13.hashCode());
        final Object $vbdef14 = this.getVbdef14();
        result = result * PRIME + ($vbdef14 == null ? 43 : $vbdef14.hashCode());
        final Object $vbdef20 = this.getVbdef20();
        result = result * PRIME + ($vbdef20 == null ? 43 : $vbdef20.hashCode());
        final Object $nkdnum = this.getNkdnum();
        result = result * PRIME + ($nkdnum == null ? 43 : $nkdnum.hashCode());
        final Object $norigtaxmny = this.getNorigtaxmny();
        result = result * PRIME + ($norigtaxmny == null ? 43 : $norigtaxmny.hashCode());
        final Object $ntaxmny = this.getNtaxmny();
        result = result * PRIME + ($ntaxmny == null ? 43 : $ntaxmny.hashCode());
        final Object $ntaxrate = this.getNtaxrate();
        result = result * PRIME + ($ntaxrate == null ? 43 : $ntaxrate.hashCode());
        final Object $bonroadflag = this.getBonroadflag();
        result = result * PRIME + ($bonroadflag == null ? 43 : $bonroadflag.hashCode());
        final Object $nqtorigtaxprice = this.getNqtorigtaxprice();
        result = result * PRIME + ($nqtorigtaxprice == null ? 43 : $nqtorigtaxprice.hashCode());
        final Object $norigtaxprice = this.getNorigtaxprice();
        result = result * PRIME + ($norigtaxprice == null ? 43 : $norigtaxprice.hashCode());
        final Object $vnotebody = this.getVnotebody();
        result = result * PRIME + ($vnotebody == null ? 43 : $vnotebody.hashCode());
        final Object $vbdef40 = this.getVbdef40();
        result = result * PRIME + ($vbdef40 == null ? 43 : $vbdef40.hashCode());
        final Object $clocationid = this.getClocationid();
        result = result * PRIME + ($clocationid == null ? 43 : $clocationid.hashCode());
        final Object $vbdef16 = this.getVbdef16();
        result = result * PRIME + ($vbdef16 == null ? 43 : $vbdef16.hashCode());
        final Object $vbdef17 = this.getVbdef17();
        result = result * PRIME + ($vbdef17 == null ? 43 : $vbdef17.hashCode());
        final Object $vbdef22 = this.getVbdef22();
        result = result * PRIME + ($vbdef22 == null ? 43 : $vbdef22.hashCode());
        final Object $vbdef2 = this.getVbdef2();
        result = result * PRIME + ($vbdef2 == null ? 43 : $vbdef2.hashCode());
        final Object $vbdef5 = this.getVbdef5();
        result = result * PRIME + ($vbdef5 == null ? 43 : $vbdef5.hashCode());
        final Object $vbdef10 = this.getVbdef10();
        result = result * PRIME + ($vbdef10 == null ? 43 : $vbdef10.hashCode());
        final Object $vbdef15 = this.getVbdef15();
        result = result * PRIME + ($vbdef15 == null ? 43 : $vbdef15.hashCode());
        final Object $vbdef21 = this.getVbdef21();
        result = result * PRIME + ($vbdef21 == null ? 43 : $vbdef21.hashCode());
        final Object $vbdef37 = this.getVbdef37();
        result = result * PRIME + ($vbdef37 == null ? 43 : $vbdef37.hashCode());
        final Object $vbdef38 = this.getVbdef38();
        result = result * PRIME + ($vbdef38 == null ? 43 : $vbdef38.hashCode());
        final Object $vbdef39 = this.getVbdef39();
        result = result * PRIME + ($vbdef39 == null ? 43 : $vbdef39.hashCode());
        final Object $vbatchcode = this.getVbatchcode();
        result = result * PRIME + ($vbatchcode == null ? 43 : $vbatchcode.hashCode());
        final Object $nshouldnum = this.getNshouldnum();
        result = result * PRIME + ($nshouldnum == null ? 43 : $nshouldnum.hashCode());
        final Object $vchangerate = this.getVchangerate();
        result = result * PRIME + ($vchangerate == null ? 43 : $vchangerate.hashCode());
        final Object $ncorrespondnum = this.getNcorrespondnum();
        result = result * PRIME + ($ncorrespondnum == null ? 43 : $ncorrespondnum.hashCode());
        final Object $ncorrespondastnum = this.getNcorrespondastnum();
        result = result * PRIME + ($ncorrespondastnum == null ? 43 : $ncorrespondastnum.hashCode());
        final Object $nsignnum = this.getNsignnum();
        result = result * PRIME + ($nsignnum == null ? 43 : $nsignnum.hashCode());
        final Object $naccumvminum = this.getNaccumvminum();
        result = result * PRIME + ($naccumvminum == null ? 43 : $naccumvminum.hashCode());
        // Every field feeds this value and every field is mutable. A bean changed after it was
        // added to a HashSet, or used as a HashMap key, sits in the wrong bucket, and lookups for
        // it fail until it is removed and added again.
        return result;
    }

    @Override
    public String toString() {
        // Builds one line with the class name and every field as name=value, in declaration order.
        // Nulls print as null, Dates go through Date.toString, and nothing is quoted. An empty
        // string therefore shows as nothing after the equals sign, and the text "null" looks the
        // same as a missing value. The line also grows with every field's content, which can make
        // log output long.
        return "BusiGetPurchaseStorageBodyErpRspBO(crowno=" + this.getCrowno() + ", cgeneralbid=" + this.getCgeneralbid() + ", cvendorid=" + this.getCvendorid() + ", cmaterialvid=" + this.getCmaterialvid() + ", cmaterialvidname=" + this.getCmaterialvidname() + ", checkdate=" + this.getCheckdate() + ", poundnum=" + this.getPoundnum() + ", platenumber=" + this.getPlatenumber() + ", castunitid=" + this.getCastunitid() + ", primarynum=" + this.getPrimarynum() + ", mingshui=" + this.getMingshui() + ", deductionmix=" + this.getDeductionmix() + ", nshouldassistnum=" + this.getNshouldassistnum() + ", watertestresults=" + this.getWatertestresults() + ", waterweight=" + this.getWaterweight() + ", nassistnum=" + this.getNassistnum() + ", issuancedate=" + this.getIssuancedate() + ", arrivaldate=" + this.getArrivaldate() + ", dbizdate=" + this.getDbizdate() + ", contractno=" + this.getContractno() + ", contract=" + this.getContract() + ", reportnumber=" + this.getReportnumber() + ", completeinspection=" + this.getCompleteinspection() + ", isprice=" + this.getIsprice() + ", pricesummary=" + this.getPricesummary() + ", ntax=" + this.getNtax() + ", nnosubtaxrate=" + this.getNnosubtaxrate() + ", nnosubtax=" + this.getNnosubtax() + ", ncalcostmny=" + this.getNcalcostmny() + ", carrier=" + this.getCarrier() + ", nnum=" + this.getNnum() + ", vsourcebillcode=" + this.getVsourcebillcode() + ", vfirstbillcode=" + this.getVfirstbillcode() + ", vsrc2billcode=" + this.getVsrc2billcode() + ", vbdef13=" + this.getVbdef13() + ", vbdef14=" + this.getVbdef14() + ", vbdef20=" + this.getVbdef20() + ", nkdnum=" + this.getNkdnum() + ", norigtaxmny=" + this.getNorigtaxmny() + ", ntaxmny=" + this.getNtaxmny() + ", ntaxrate=" + this.getNtaxrate() + ", bonroadflag=" + this.getBonroadflag() + ", nqtorigtaxprice=" + this.getNqtorigtaxprice() + ", norigtaxprice=" + this.getNorigtaxprice() + ", vnotebody=" + this.getVnotebody() + ", vbdef40=" + this.getVbdef40() + ", clocationid=" + this.getClocationid() + ", vbdef16=" + this.getVbdef16() + ", vbdef17=" + this.getVbdef17() + ", vbdef22=" + this.getVbdef22() + ", vbdef2=" + this.getVbdef2() + ", vbdef5=" + this.getVbdef5() + ", vbdef10=" + this.getVbdef10() + ", vbdef15=" + this.getVbdef15() + ", vbdef21=" + this.getVbdef21() + ", vbdef37=" + this.getVbdef37() + ", vbdef38=" + this.getVbdef38() + ", vbdef39=" + this.getVbdef39() + ", vbatchcode=" + this.getVbatchcode() + ", nshouldnum=" + this.getNshouldnum() + ", vchangerate=" + this.getVchangerate() + ", ncorrespondnum=" + this.getNcorrespondnum() + ", ncorrespondastnum=" + this.getNcorrespondastnum() + ", nsignnum=" + this.getNsignnum() + ", naccumvminum=" + this.getNaccumvminum() + ")";
    }
}

/*
 * Carries one price settlement summary header together with its item lines as a mutable bean that
 * fastjson maps through the key names in the field annotations. Fastjson builds it with the
 * implicit no-argument constructor and fills it through the setters. Callers then read values back
 * through the getters, with no conversion, defaulting or validation in between. equals, hashCode
 * and toString all read through those same getters and walk every instance field in declaration
 * order, ending with the item list, so the three must be edited together whenever a field is
 * added, removed or reordered. The item list and each Date are held by reference, so their state
 * is shared with whoever passed them in.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Response object for one price settlement summary with its item lines in bvos, mapped to and from
 * JSON through the names in the JSONField annotations. Java field names can be renamed freely. The
 * annotation names must keep matching the keys the ERP side uses, or the field is no longer
 * filled. All fields are mutable and unchecked, and any of them may be null.
 */
public class BusiGetPriceSettlementSummaryInfoErpRspBO implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable across compatible field
     * changes. Change it only when older serialized instances should be rejected. Serializing this
     * object also requires the bvos list, and every item in it, to be serializable at runtime.
     */
    private static final long serialVersionUID = 3718575197916737241L;

    // 定价结算汇总单ID/汇总单号
    @JSONField(name = "cgeneralhid")
    private String summeryHeadId;
    // 单据号
    @JSONField(name = "vbillcode")
    private String documentNo;
    // 汇总日期
    @JSONField(name = "dbilldate")
    private Date invoiceDate;
    // 开始日期
    @JSONField(name = "startdate")
    private Date sumStartDate;
    // 结束日期
    @JSONField(name = "enddate")
    private Date sumEndDate;
    // 过衡开始日期
    @JSONField(name = "vdef16")
    private Date weightStartDate;
    // 过衡结束日期
    @JSONField(name = "vdef17")
    private Date weightEndDate;
    // 结算供应商
    @JSONField(name = "settlementsupplier")
    private String settlementsupplier;
    // 结算供应商编号
    @JSONField(name = "settlementsuppliercode")
    private String settlementsuppliercode;
    // 运输方式
    @JSONField(name = "vdef26")
    private String transType;
    // 区域
    @JSONField(name = "vdef25")
    private String area;
    // (总)转入矿点
    @JSONField(name = "vdef23")
    private String minePoint;
    // 结算总数量
    @JSONField(name = "hbalancenum")
    private String setTotalNum;
    // 让利总数量
    @JSONField(name = "hreceivenum")
    private String concessionTotalNum;
    // 让利总金额
    @JSONField(name = "hreceivemny")
    private String concessionTotalAmt;
    // 历史合计过衡金额
    @JSONField(name = "hjqbcmny")
    private String hisWeightAmt;
    // 历史合计质调金额
    @JSONField(name = "hlhbcmny")
    private String hisQuantityAmt;
    // 本次调整金额
    @JSONField(name = "updatemny")
    private String adjustAmt;
    // 申请支付总金额
    @JSONField(name = "hshouldmny")
    private String applyPayTotalAmt;
    // 实际支付总金额
    @JSONField(name = "hfactmny")
    private String actualPayAmt;
    // 实际单价
    @JSONField(name = "factprice")
    private String actualUnitPrice;
    // 原发货总数量
    @JSONField(name = "vdef6")
    private String orgIssueTotalNum;
    // 结算总金额
    @JSONField(name = "vdef13")
    private String setAmt;
    // 矿点单价
    @JSONField(name = "vdef7")
    private String mineUnitPrice;
    // 港杂费
    @JSONField(name = "vdef9")
    private String vdef9;
    // 矿点总数量
    @JSONField(name = "vdef8")
    private String mineTotalNum;
    // 专用线使用费
    @JSONField(name = "vdef14")
    private String specialLineUseFee;
    // 运费率
    @JSONField(name = "vdef12")
    private String frightRate;
    // 三方结算
    @JSONField(name = "vdef10")
    private String partySettlement;
    // 含价电厂
    @JSONField(name = "hjdcode")
    private String hjdcode;
    // 含量单标志
    @JSONField(name = "fbillflag")
    private String fbillflag;
    // 供货商
    @JSONField(name = "mtcvendor")
    private String coalSupplier;
    // 供货商编号
    @JSONField(name = "mtcvendorid")
    private String coalSupplierId;
    // 含价电厂类型
    @JSONField(name = "cghjtypeid")
    private String type;
    // 含价合同类型
    @JSONField(name = "vdef11")
    private String vdef11;
    // 矿点扣减金额
    @JSONField(name = "vdef15")
    private String mineReduceAmt;
    // 集采购销路径
    @JSONField(name = "vdef21")
    private String cenBuySellPath;
    // 付款方式
    @JSONField(name = "vdef22")
    private String payType;
    // 备注
    @JSONField(name = "vhnote")
    private String remark;
    // 合并结算单号
    @JSONField(name = "vdef48")
    private String mergeSetNo;
    // 原结算单号
    @JSONField(name = "vdef47")
    private String orgSetNo;
    // 合并打印类型
    @JSONField(name = "vdef49")
    private String mergePrintType;
    // 联价标识
    @JSONField(name = "uniteprice")
    private String uniteprice;
    // 业务员
    @JSONField(name = "vdef4")
    private String buyerId;
    // 采购部门
    @JSONField(name = "vdef5")
    private String purDeptId;
    // 车皮特殊吨价
    @JSONField(name = "vdef38")
    private String trainTonsPrice;
    // 仓储费
    @JSONField(name = "vdef46")
    private String vdef46;
    // 火车运费
    @JSONField(name = "vdef51")
    private String vdef51;
    // 最终供应商开票金额(元)
    @JSONField(name = "vdef87")
    private String finalSupAmt;
    // 已开票数量
    @JSONField(name = "hbillnumed")
    private String invoicedNum;
    // 公司代码
    @JSONField(name = "orgcode")
    private String orgCode;
    // 已开票金额
    @JSONField(name = "hbillmnyed")
    private String invoicedAmt;
    // 创建时间
    @JSONField(name = "creationtime")
    private Date createDate;
    // 创建人
    @JSONField(name = "creator")
    private String createMan;
    // 修改人
    @JSONField(name = "modifier")
    private String lastModMan;
    // 修改时间
    @JSONField(name = "modifiedtime")
    private Date lastModDate;
    // 审核人
    @JSONField(name = "approver")
    private String signatory;
    // 审核日期
    @JSONField(name = "taudittime")
    private Date signDate;
    // 结算财务组织
    @JSONField(name = "cfanaceorgvname")
    private String setFinanceNew;
    // 结算财务组织编码
    @JSONField(name = "cfanaceorgvid")
    private String setFinanceNewCode;
    // 仓库编码
    @JSONField(name = "storecode")
    private String storeOrg;
    // 仓库名称
    @JSONField(name = "storename")
    private String storeOrgName;
    // 汇总单明细
    @JSONField(name = "puSettlesummaryEvoList")
    private List<BusiGetPriceSettlementSummaryErpItemRspBO> bvos;

    /**
     * Returns the value bound to the cgeneralhid key, or null when the key was absent or held
     * null. equals and hashCode begin with this field, so two summaries with different ids fail
     * equals at its first field comparison, before any Date or list is looked at.
     */
    public String getSummeryHeadId() {
        return summeryHeadId;
    }

    /**
     * Returns the vbillcode value as text. Nothing here ties it to summeryHeadId. Two summaries
     * sharing a vbillcode but carrying different ids are still unequal, and one with a null
     * vbillcode matches only another whose vbillcode is also null.
     */
    public String getDocumentNo() {
        return documentNo;
    }

    /**
     * Returns the stored Date itself, not a copy. Calling a setter such as setTime on the returned
     * value changes this summary, including what equals and hashCode report. The other Date
     * getters below behave the same way.
     */
    public Date getInvoiceDate() {
        // Holds the dbilldate value and is null when the key is missing, so a call such as
        // getInvoiceDate().getTime() needs a null check first. The annotation sets no date format,
        // so fastjson's own parsing and settings decide how the JSON text became this Date.
        return invoiceDate;
    }

    /**
     * Returns the startdate value. It and getSumEndDate are set independently, so this class
     * accepts a start later than the end, or either one missing. Any range logic built on them has
     * to check order and null itself.
     */
    public Date getSumStartDate() {
        return sumStartDate;
    }

    /**
     * Returns the enddate value. Comparing it with getSumStartDate through before or after works
     * on the millisecond instant, not on the calendar day, so two values on the same day can still
     * compare as ordered.
     */
    public Date getSumEndDate() {
        return sumEndDate;
    }

    /**
     * Returns the value of the vdef16 key. The pair with getWeightEndDate, which reads vdef17,
     * behaves like the startdate and enddate pair, with no check on their order or presence.
     */
    public Date getWeightStartDate() {
        return weightStartDate;
    }

    public Date getWeightEndDate() {
        return weightEndDate;
    }

    /**
     * Returns the settlementsupplier text. It and getSettlementsuppliercode are stored apart and
     * nothing keeps them consistent, so a caller changing one has to change the other itself to
     * keep them in step.
     */
    public String getSettlementsupplier() {
        return settlementsupplier;
    }

    /**
     * Returns the settlementsuppliercode text as stored. The string comparison in equals is exact,
     * so codes such as S01 and s01, or S01 with a trailing space, make two summaries unequal.
     */
    public String getSettlementsuppliercode() {
        return settlementsuppliercode;
    }

    /**
     * Returns the vdef26 value unchanged. No set of allowed values is checked here, so any text,
     * including an empty string, is accepted and returned.
     */
    public String getTransType() {
        return transType;
    }

    /**
     * Returns the vdef25 value as text, with no lookup or validation against known areas.
     */
    public String getArea() {
        return area;
    }

    /**
     * Returns the vdef23 value. Like the other text fields it may be null, empty or any string the
     * sender supplied.
     */
    public String getMinePoint() {
        return minePoint;
    }

    /**
     * Totals are carried as received and this class does no arithmetic on them. Nothing here
     * checks that a total matches its item lines or that a unit price times a quantity gives an
     * amount.
     */
    public String getSetTotalNum() {
        // An empty string and null are kept apart. The getter returns "" when the key held an
        // empty string and null when the key was missing or null, and equals and hashCode treat
        // the two as different values.
        return setTotalNum;
    }

    /**
     * Returns the hreceivenum value as text. It is not compared with getConcessionTotalAmt or with
     * the item lines anywhere in this class.
     */
    public String getConcessionTotalNum() {
        return concessionTotalNum;
    }

    public String getConcessionTotalAmt() {
        return concessionTotalAmt;
    }

    /**
     * Returns the hjqbcmny value as received. Nothing here combines it with getHisQuantityAmt or
     * getAdjustAmt to form a total, so any such sum is the caller's own calculation.
     */
    public String getHisWeightAmt() {
        return hisWeightAmt;
    }

    public String getHisQuantityAmt() {
        return hisQuantityAmt;
    }

    public String getAdjustAmt() {
        return adjustAmt;
    }

    /**
     * Returns the hshouldmny value. It and getActualPayAmt are independent text values. Nothing
     * here requires the actual amount to be at most the applied amount, or to be present when the
     * applied one is.
     */
    public String getApplyPayTotalAmt() {
        return applyPayTotalAmt;
    }

    public String getActualPayAmt() {
        return actualPayAmt;
    }

    /**
     * Returns the factprice value as text. Because no arithmetic is done here, a price and the
     * quantities it would multiply can disagree without any error.
     */
    public String getActualUnitPrice() {
        return actualUnitPrice;
    }

    public String getOrgIssueTotalNum() {
        return orgIssueTotalNum;
    }

    /**
     * Returns the vdef13 value as text. Parsing with new BigDecimal keeps the digits as written,
     * so "0.10" gives scale 2, whereas Double.parseDouble yields the nearest binary value. A blank
     * or malformed string makes either throw NumberFormatException, and null makes either throw
     * NullPointerException.
     */
    public String getSetAmt() {
        return setAmt;
    }

    public String getMineUnitPrice() {
        return mineUnitPrice;
    }

    /**
     * Returns the vdef9 value. The Java name repeats the wire key, and the text is returned
     * exactly as received, with no interpretation here.
     */
    public String getVdef9() {
        return vdef9;
    }

    public String getMineTotalNum() {
        return mineTotalNum;
    }

    public String getSpecialLineUseFee() {
        return specialLineUseFee;
    }

    /**
     * Returns the vdef12 text. A rate written as 5% or as 0.05 is kept exactly as sent, since no
     * parsing happens in this class.
     */
    public String getFrightRate() {
        return frightRate;
    }

    public String getPartySettlement() {
        return partySettlement;
    }

    /**
     * Returns the hjdcode text. Codes like this one are compared exactly in equals, so letter case
     * and surrounding spaces count.
     */
    public String getHjdcode() {
        return hjdcode;
    }

    /**
     * Returns the fbillflag value as text. Any reading of its values as a yes or no happens
     * outside this class. Here it is only stored, compared and printed.
     */
    public String getFbillflag() {
        return fbillflag;
    }

    public String getCoalSupplier() {
        return coalSupplier;
    }

    /**
     * Returns the mtcvendorid value. Its link to getCoalSupplier is not checked, just as with the
     * settlement supplier pair.
     */
    public String getCoalSupplierId() {
        return coalSupplierId;
    }

    /**
     * Returns the value of the cghjtypeid key. The method name getType refers only to that field
     * and has nothing to do with the Java class of this object.
     */
    public String getType() {
        return type;
    }

    public String getVdef11() {
        return vdef11;
    }

    public String getMineReduceAmt() {
        return mineReduceAmt;
    }

    public String getCenBuySellPath() {
        return cenBuySellPath;
    }

    public String getPayType() {
        return payType;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns the vdef48 value as plain text. No lookup of the summaries it might refer to is done
     * here.
     */
    public String getMergeSetNo() {
        return mergeSetNo;
    }

    public String getOrgSetNo() {
        return orgSetNo;
    }

    public String getMergePrintType() {
        return mergePrintType;
    }

    /**
     * Returns the uniteprice value as text. No parsing or flag check is done, so null and an empty
     * string stay distinct.
     */
    public String getUniteprice() {
        return uniteprice;
    }

    /**
     * Returns the vdef4 value. Despite the Id in the name it is a free String like the other text
     * fields, and it is not checked against anything.
     */
    public String getBuyerId() {
        return buyerId;
    }

    public String getPurDeptId() {
        return purDeptId;
    }

    public String getTrainTonsPrice() {
        return trainTonsPrice;
    }

    public String getVdef46() {
        return vdef46;
    }

    public String getVdef51() {
        return vdef51;
    }

    /**
     * Returns the vdef87 value as text. It is independent of getInvoicedAmt and of the payment
     * amounts, and no relation between them is enforced.
     */
    public String getFinalSupAmt() {
        return finalSupAmt;
    }

    public String getInvoicedNum() {
        return invoicedNum;
    }

    /**
     * Returns the orgcode value, stored and compared exactly as given.
     */
    public String getOrgCode() {
        return orgCode;
    }

    public String getInvoicedAmt() {
        return invoicedAmt;
    }

    /**
     * Returns the creationtime value by reference, like the other Date getters, and null when the
     * key was not present.
     */
    public Date getCreateDate() {
        return createDate;
    }

    public String getCreateMan() {
        return createMan;
    }

    /**
     * Returns the modifier text. It and getLastModDate are set independently, so one can be filled
     * while the other is null.
     */
    public String getLastModMan() {
        return lastModMan;
    }

    public Date getLastModDate() {
        return lastModDate;
    }

    /**
     * Returns the approver value as text. Together with getSignDate it is part of equality, so a
     * summary read before and after approval compares unequal even if nothing else changed.
     */
    public String getSignatory() {
        return signatory;
    }

    public Date getSignDate() {
        return signDate;
    }

    /**
     * Returns the cfanaceorgvname value. The matching code comes from cfanaceorgvid through
     * getSetFinanceNewCode, and the two are not cross-checked.
     */
    public String getSetFinanceNew() {
        return setFinanceNew;
    }

    public String getSetFinanceNewCode() {
        return setFinanceNewCode;
    }

    /**
     * Returns the storecode value. getStoreOrgName carries the storename key separately, with no
     * check that the two describe the same store.
     */
    public String getStoreOrg() {
        return storeOrg;
    }

    public String getStoreOrgName() {
        return storeOrgName;
    }

    /**
     * Returns the live list held by this object. Adding, removing or replacing items through it
     * changes this summary's equality and hash without any setter being called.
     */
    public List<BusiGetPriceSettlementSummaryErpItemRspBO> getBvos() {
        // Yields null when the puSettlesummaryEvoList key is absent or null. With fastjson it
        // yields an empty list when the key holds an empty array. Code that loops over the items
        // has to test for null before calling size or iterating.
        return bvos;
    }

    /**
     * Setters store whatever they are given, with no trimming, parsing or range check. Callers
     * that do arithmetic on amount or quantity text taken from here must handle null, blank and
     * malformed values themselves.
     */
    public void setSummeryHeadId(String summeryHeadId) {
        // To change the id of a summary held as a HashMap key or HashSet member, remove it first,
        // call this setter, then insert it again. Setting it in place leaves the entry filed under
        // the old hash.
        this.summeryHeadId = summeryHeadId;
    }

    public void setDocumentNo(String documentNo) {
        // Setting a document number touches no other field, so the id and the number can be
        // changed independently and may fall out of step.
        this.documentNo = documentNo;
    }

    /**
     * Keeps the caller's Date instance as given. Later changes the caller makes to that instance
     * show up in this object. The other Date setters work the same way.
     */
    public void setInvoiceDate(Date invoiceDate) {
        // Passing null clears the date. hashCode then adds 43 for this field instead of the Date's
        // own hash.
        this.invoiceDate = invoiceDate;
    }

    public void setSumStartDate(Date sumStartDate) {
        // A start date later than the current end date is accepted as is, because the setters
        // never look at each other.
        this.sumStartDate = sumStartDate;
    }

    public void setSumEndDate(Date sumEndDate) {
        this.sumEndDate = sumEndDate;
    }

    public void setWeightStartDate(Date weightStartDate) {
        // Like setSumStartDate, this stores the value without comparing it with the weight end
        // date.
        this.weightStartDate = weightStartDate;
    }

    public void setWeightEndDate(Date weightEndDate) {
        this.weightEndDate = weightEndDate;
    }

    public void setSettlementsupplier(String settlementsupplier) {
        // Changing the supplier name leaves settlementsuppliercode untouched.
        this.settlementsupplier = settlementsupplier;
    }

    public void setSettlementsuppliercode(String settlementsuppliercode) {
        this.settlementsuppliercode = settlementsuppliercode;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setMinePoint(String minePoint) {
        this.minePoint = minePoint;
    }

    public void setSetTotalNum(String setTotalNum) {
        // Values such as 1,000.00 with a grouping comma, or text with spaces, are stored exactly.
        // Later parsing with new BigDecimal would throw NumberFormatException on them.
        this.setTotalNum = setTotalNum;
    }

    public void setConcessionTotalNum(String concessionTotalNum) {
        this.concessionTotalNum = concessionTotalNum;
    }

    public void setConcessionTotalAmt(String concessionTotalAmt) {
        this.concessionTotalAmt = concessionTotalAmt;
    }

    public void setHisWeightAmt(String hisWeightAmt) {
        this.hisWeightAmt = hisWeightAmt;
    }

    public void setHisQuantityAmt(String hisQuantityAmt) {
        this.hisQuantityAmt = hisQuantityAmt;
    }

    public void setAdjustAmt(String adjustAmt) {
        this.adjustAmt = adjustAmt;
    }

    public void setApplyPayTotalAmt(String applyPayTotalAmt) {
        // The applied amount is stored without regard to actualPayAmt or to any amounts held by
        // the items in bvos.
        this.applyPayTotalAmt = applyPayTotalAmt;
    }

    public void setActualPayAmt(String actualPayAmt) {
        this.actualPayAmt = actualPayAmt;
    }

    public void setActualUnitPrice(String actualUnitPrice) {
        this.actualUnitPrice = actualUnitPrice;
    }

    public void setOrgIssueTotalNum(String orgIssueTotalNum) {
        this.orgIssueTotalNum = orgIssueTotalNum;
    }

    public void setSetAmt(String setAmt) {
        this.setAmt = setAmt;
    }

    public void setMineUnitPrice(String mineUnitPrice) {
        this.mineUnitPrice = mineUnitPrice;
    }

    public void setVdef9(String vdef9) {
        // Stores the vdef9 text unchanged. When the object is serialized with fastjson, the value
        // goes back out under the same vdef9 key named in the annotation.
        this.vdef9 = vdef9;
    }

    public void setMineTotalNum(String mineTotalNum) {
        this.mineTotalNum = mineTotalNum;
    }

    public void setSpecialLineUseFee(String specialLineUseFee) {
        this.specialLineUseFee = specialLineUseFee;
    }

    public void setFrightRate(String frightRate) {
        this.frightRate = frightRate;
    }

    public void setPartySettlement(String partySettlement) {
        this.partySettlement = partySettlement;
    }

    public void setHjdcode(String hjdcode) {
        this.hjdcode = hjdcode;
    }

    public void setFbillflag(String fbillflag) {
        this.fbillflag = fbillflag;
    }

    public void setCoalSupplier(String coalSupplier) {
        this.coalSupplier = coalSupplier;
    }

    public void setCoalSupplierId(String coalSupplierId) {
        this.coalSupplierId = coalSupplierId;
    }

    public void setType(String type) {
        // Sets the cghjtypeid value. The Java name type does not decide the JSON key, because the
        // annotation names it explicitly.
        this.type = type;
    }

    public void setVdef11(String vdef11) {
        this.vdef11 = vdef11;
    }

    public void setMineReduceAmt(String mineReduceAmt) {
        this.mineReduceAmt = mineReduceAmt;
    }

    public void setCenBuySellPath(String cenBuySellPath) {
        this.cenBuySellPath = cenBuySellPath;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setRemark(String remark) {
        // The remark is printed verbatim by toString, so line breaks or very long text in it end
        // up unchanged in any log line built from this object.
        this.remark = remark;
    }

    public void setMergeSetNo(String mergeSetNo) {
        this.mergeSetNo = mergeSetNo;
    }

    public void setOrgSetNo(String orgSetNo) {
        this.orgSetNo = orgSetNo;
    }

    public void setMergePrintType(String mergePrintType) {
        this.mergePrintType = mergePrintType;
    }

    public void setUniteprice(String uniteprice) {
        this.uniteprice = uniteprice;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public void setPurDeptId(String purDeptId) {
        this.purDeptId = purDeptId;
    }

    public void setTrainTonsPrice(String trainTonsPrice) {
        this.trainTonsPrice = trainTonsPrice;
    }

    public void setVdef46(String vdef46) {
        this.vdef46 = vdef46;
    }

    public void setVdef51(String vdef51) {
        this.vdef51 = vdef51;
    }

    public void setFinalSupAmt(String finalSupAmt) {
        this.finalSupAmt = finalSupAmt;
    }

    public void setInvoicedNum(String invoicedNum) {
        this.invoicedNum = invoicedNum;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setInvoicedAmt(String invoicedAmt) {
        this.invoicedAmt = invoicedAmt;
    }

    public void setCreateDate(Date createDate) {
        // A timestamp built with new Date() carries milliseconds. Two summaries stamped by
        // separate calls will usually differ here and so compare unequal.
        this.createDate = createDate;
    }

    public void setCreateMan(String createMan) {
        this.createMan = createMan;
    }

    public void setLastModMan(String lastModMan) {
        this.lastModMan = lastModMan;
    }

    public void setLastModDate(Date lastModDate) {
        this.lastModDate = lastModDate;
    }

    public void setSignatory(String signatory) {
        // Setting the approver does not set signDate. The two are independent fields, and either
        // can be null while the other is set.
        this.signatory = signatory;
    }

    public void setSignDate(Date signDate) {
        this.signDate = signDate;
    }

    public void setSetFinanceNew(String setFinanceNew) {
        this.setFinanceNew = setFinanceNew;
    }

    public void setSetFinanceNewCode(String setFinanceNewCode) {
        this.setFinanceNewCode = setFinanceNewCode;
    }

    public void setStoreOrg(String storeOrg) {
        this.storeOrg = storeOrg;
    }

    public void setStoreOrgName(String storeOrgName) {
        this.storeOrgName = storeOrgName;
    }

    /**
     * Stores the given list reference as is, without copying; null is accepted. The caller and
     * this object then share one list, so later changes on either side affect both.
     */
    public void setBvos(List<BusiGetPriceSettlementSummaryErpItemRspBO> bvos) {
        // If the caller passes an unmodifiable list, for example from
        // Collections.unmodifiableList, getBvos returns that same list, and any add or remove
        // through it throws UnsupportedOperationException. Sorting the shared list afterwards
        // reorders the items seen here and so changes equals and hashCode.
        this.bvos = bvos;
    }

    /**
     * Treats two summaries as equal only when every instance field matches, audit data and item
     * list included. A matching id or document number alone is not enough, so code that pairs
     * summaries by id has to compare getSummeryHeadId directly. It calls the item type's equals on
     * each list element, so the cost grows with the number of items.
     */
    @Override
    public boolean equals(final Object o) {
        // The same reference is equal to itself without comparing any field, which also keeps
        // equals cheap for that case.
        if (o == this) {
            return true;
        }
        // Also covers a null argument, since instanceof is false for null. An object of any
        // unrelated type is never equal to a summary.
        if (!(o instanceof BusiGetPriceSettlementSummaryInfoErpRspBO)) {
            return false;
        }
        // The cast cannot fail here, because the instanceof check above has already passed.
        final BusiGetPriceSettlementSummaryInfoErpRspBO other = (BusiGetPriceSettlementSummaryInfoErpRspBO) o;
        // Asks the other object whether it accepts this class as a peer. A subclass that adds
        // state and overrides canEqual then refuses equality with a plain instance from either
        // side, which keeps equals symmetric.
        if (!other.canEqual((Object) this)) {
            return false;
        }
        // Every field below follows one pattern. Both null counts as equal, one null counts as
        // unequal, and otherwise the field's own equals decides. The first mismatch returns false,
        // so the order of these checks changes only how soon a difference is found, not the
        // outcome.
        final Object this$summeryHeadId = this.getSummeryHeadId();
        final Object other$summeryHeadId = other.getSummeryHeadId();
        if (this$summeryHeadId == null) {
            if (other$summeryHeadId != null) {
                return false;
            }
        } else if (!this$summeryHeadId.equals(other$summeryHeadId)) {
            return false;
        }
        // A second summary with the same id but a different document number fails here, after the
        // id check has already passed.
        final Object this$documentNo = this.getDocumentNo();
        final Object other$documentNo = other.getDocumentNo();
        if (this$documentNo == null) {
            if (other$documentNo != null) {
                return false;
            }
        } else if (!this$documentNo.equals(other$documentNo)) {
            return false;
        }
        // Date equality compares the millisecond value from getTime. Two dates that print alike
        // but differ by a few milliseconds are unequal. The same holds for the other Date fields
        // below.
        final Object this$invoiceDate = this.getInvoiceDate();
        final Object other$invoiceDate = other.getInvoiceDate();
        if (this$invoiceDate == null) {
            if (other$invoiceDate != null) {
                return false;
            }
        } else if (!this$invoiceDate.equals(other$invoiceDate)) {
            return false;
        }
        // Date.equals compares getTime values, but java.sql.Timestamp overrides equals to accept
        // only another Timestamp. If one summary holds a Timestamp and the other a plain Date for
        // the same instant, the result depends on which object equals is called on.
        final Object this$sumStartDate = this.getSumStartDate();
        final Object other$sumStartDate = other.getSumStartDate();
        if (this$sumStartDate == null) {
            if (other$sumStartDate != null) {
                return false;
            }
        } else if (!this$sumStartDate.equals(other$sumStartDate)) {
            return false;
        }
        final Object this$sumEndDate = this.getSumEndDate();
        final Object other$sumEndDate = other.getSumEndDate();
        if (this$sumEndDate == null) {
            if (other$sumEndDate != null) {
                return false;
            }
        } else if (!this$sumEndDate.equals(other$sumEndDate)) {
            return false;
        }
        final Object this$weightStartDate = this.getWeightStartDate();
        final Object other$weightStartDate = other.getWeightStartDate();
        if (this$weightStartDate == null) {
            if (other$weightStartDate != null) {
                return false;
            }
        } else if (!this$weightStartDate.equals(other$weightStartDate)) {
            return false;
        }
        final Object this$weightEndDate = this.getWeightEndDate();
        final Object other$weightEndDate = other.getWeightEndDate();
        if (this$weightEndDate == null) {
            if (other$weightEndDate != null) {
                return false;
            }
        } else if (!this$weightEndDate.equals(other$weightEndDate)) {
            return false;
        }
        // The supplier name is compared exactly, so the same supplier written with different
        // spacing or full-width characters counts as a different value.
        final Object this$settlementsupplier = this.getSettlementsupplier();
        final Object other$settlementsupplier = other.getSettlementsupplier();
        if (this$settlementsupplier == null) {
            if (other$settlementsupplier != null) {
                return false;
            }
        } else if (!this$settlementsupplier.equals(other$settlementsupplier)) {
            return false;
        }
        final Object this$settlementsuppliercode = this.getSettlementsuppliercode();
        final Object other$settlementsuppliercode = other.getSettlementsuppliercode();
        if (this$settlementsuppliercode == null) {
            if (other$settlementsuppliercode != null) {
                return false;
            }
        } else if (!this$settlementsuppliercode.equals(other$settlementsuppliercode)) {
            return false;
        }
        final Object this$transType = this.getTransType();
        final Object other$transType = other.getTransType();
        if (this$transType == null) {
            if (other$transType != null) {
                return false;
            }
        } else if (!this$transType.equals(other$transType)) {
            return false;
        }
        final Object this$area = this.getArea();
        final Object other$area = other.getArea();
        if (this$area == null) {
            if (other$area != null) {
                return false;
            }
        } else if (!this$area.equals(other$area)) {
            return false;
        }
        final Object this$minePoint = this.getMinePoint();
        final Object other$minePoint = other.getMinePoint();
        if (this$minePoint == null) {
            if (other$minePoint != null) {
                return false;
            }
        } else if (!this$minePoint.equals(other$minePoint)) {
            return false;
        }
        // Quantities and amounts are held as text, so equality is textual. "12.5" and "12.50" make
        // two summaries unequal, and usually give them different hashes, even though they denote
        // the same number. The same applies to every amount, price, quantity and rate field below.
        // Any normalisation of number formats has to happen before the values are set here.
        final Object this$setTotalNum = this.getSetTotalNum();
        final Object other$setTotalNum = other.getSetTotalNum();
        if (this$setTotalNum == null) {
            if (other$setTotalNum != null) {
                return false;
            }
        } else if (!this$setTotalNum.equals(other$setTotalNum)) {
            return false;
        }
        // Quantities are compared as strings just like amounts, so 0 and 0.00 are different values
        // here.
        final Object this$concessionTotalNum = this.getConcessionTotalNum();
        final Object other$concessionTotalNum = other.getConcessionTotalNum();
        if (this$concessionTotalNum == null) {
            if (other$concessionTotalNum != null) {
                return false;
            }
        } else if (!this$concessionTotalNum.equals(other$concessionTotalNum)) {
            return false;
        }
        final Object this$concessionTotalAmt = this.getConcessionTotalAmt();
        final Object other$concessionTotalAmt = other.getConcessionTotalAmt();
        if (this$concessionTotalAmt == null) {
            if (other$concessionTotalAmt != null) {
                return false;
            }
        } else if (!this$concessionTotalAmt.equals(other$concessionTotalAmt)) {
            return false;
        }
        final Object this$hisWeightAmt = this.getHisWeightAmt();
        final Object other$hisWeightAmt = other.getHisWeightAmt();
        if (this$hisWeightAmt == null) {
            if (other$hisWeightAmt != null) {
                return false;
            }
        } else if (!this$hisWeightAmt.equals(other$hisWeightAmt)) {
            return false;
        }
        final Object this$hisQuantityAmt = this.getHisQuantityAmt();
        final Object other$hisQuantityAmt = other.getHisQuantityAmt();
        if (this$hisQuantityAmt == null) {
            if (other$hisQuantityAmt != null) {
                return false;
            }
        } else if (!this$hisQuantityAmt.equals(other$hisQuantityAmt)) {
            return false;
        }
        final Object this$adjustAmt = this.getAdjustAmt();
        final Object other$adjustAmt = other.getAdjustAmt();
        if (this$adjustAmt == null) {
            if (other$adjustAmt != null) {
                return false;
            }
        } else if (!this$adjustAmt.equals(other$adjustAmt)) {
            return false;
        }
        final Object this$applyPayTotalAmt = this.getApplyPayTotalAmt();
        final Object other$applyPayTotalAmt = other.getApplyPayTotalAmt();
        if (this$applyPayTotalAmt == null) {
            if (other$applyPayTotalAmt != null) {
                return false;
            }
        } else if (!this$applyPayTotalAmt.equals(other$applyPayTotalAmt)) {
            return false;
        }
        final Object this$actualPayAmt = this.getActualPayAmt();
        final Object other$actualPayAmt = other.getActualPayAmt();
        if (this$actualPayAmt == null) {
            if (other$actualPayAmt != null) {
                return false;
            }
        } else if (!this$actualPayAmt.equals(other$actualPayAmt)) {
            return false;
        }
        final Object this$actualUnitPrice = this.getActualUnitPrice();
        final Object other$actualUnitPrice = other.getActualUnitPrice();
        if (this$actualUnitPrice == null) {
            if (other$actualUnitPrice != null) {
                return false;
            }
        } else if (!this$actualUnitPrice.equals(other$actualUnitPrice)) {
            return false;
        }
        final Object this$orgIssueTotalNum = this.getOrgIssueTotalNum();
        final Object other$orgIssueTotalNum = other.getOrgIssueTotalNum();
        if (this$orgIssueTotalNum == null) {
            if (other$orgIssueTotalNum != null) {
                return false;
            }
        } else if (!this$orgIssueTotalNum.equals(other$orgIssueTotalNum)) {
            return false;
        }
        final Object this$setAmt = this.getSetAmt();
        final Object other$setAmt = other.getSetAmt();
        if (this$setAmt == null) {
            if (other$setAmt != null) {
                return false;
            }
        } else if (!this$setAmt.equals(other$setAmt)) {
            return false;
        }
        final Object this$mineUnitPrice = this.getMineUnitPrice();
        final Object other$mineUnitPrice = other.getMineUnitPrice();
        if (this$mineUnitPrice == null) {
            if (other$mineUnitPrice != null) {
                return false;
            }
        } else if (!this$mineUnitPrice.equals(other$mineUnitPrice)) {
            return false;
        }
        // vdef9 is compared as plain text, with no numeric reading, in the same way as the named
        // amount fields.
        final Object this$vdef9 = this.getVdef9();
        final Object other$vdef9 = other.getVdef9();
        if (this$vdef9 == null) {
            if (other$vdef9 != null) {
                return false;
            }
        } else if (!this$vdef9.equals(other$vdef9)) {
            return false;
        }
        final Object this$mineTotalNum = this.getMineTotalNum();
        final Object other$mineTotalNum = other.getMineTotalNum();
        if (this$mineTotalNum == null) {
            if (other$mineTotalNum != null) {
                return false;
            }
        } else if (!this$mineTotalNum.equals(other$mineTotalNum)) {
            return false;
        }
        final Object this$specialLineUseFee = this.getSpecialLineUseFee();
        final Object other$specialLineUseFee = other.getSpecialLineUseFee();
        if (this$specialLineUseFee == null) {
            if (other$specialLineUseFee != null) {
                return false;
            }
        } else if (!this$specialLineUseFee.equals(other$specialLineUseFee)) {
            return false;
        }
        final Object this$frightRate = this.getFrightRate();
        final Object other$frightRate = other.getFrightRate();
        if (this$frightRate == null) {
            if (other$frightRate != null) {
                return false;
            }
        } else if (!this$frightRate.equals(other$frightRate)) {
            return false;
        }
        final Object this$partySettlement = this.getPartySettlement();
        final Object other$partySettlement = other.getPartySettlement();
        if (this$partySettlement == null) {
            if (other$partySettlement != null) {
                return false;
            }
        } else if (!this$partySettlement.equals(other$partySettlement)) {
            return false;
        }
        final Object this$hjdcode = this.getHjdcode();
        final Object other$hjdcode = other.getHjdcode();
        if (this$hjdcode == null) {
            if (other$hjdcode != null) {
                return false;
            }
        } else if (!this$hjdcode.equals(other$hjdcode)) {
            return false;
        }
        final Object this$fbillflag = this.getFbillflag();
        final Object other$fbillflag = other.getFbillflag();
        if (this$fbillflag == null) {
            if (other$fbillflag != null) {
                return false;
            }
        } else if (!this$fbillflag.equals(other$fbillflag)) {
            return false;
        }
        final Object this$coalSupplier = this.getCoalSupplier();
        final Object other$coalSupplier = other.getCoalSupplier();
        if (this$coalSupplier == null) {
            if (other$coalSupplier != null) {
                return false;
            }
        } else if (!this$coalSupplier.equals(other$coalSupplier)) {
            return false;
        }
        final Object this$coalSupplierId = this.getCoalSupplierId();
        final Object other$coalSupplierId = other.getCoalSupplierId();
        if (this$coalSupplierId == null) {
            if (other$coalSupplierId != null) {
                return false;
            }
        } else if (!this$coalSupplierId.equals(other$coalSupplierId)) {
            return false;
        }
        // The type field is compared like any other string. It has no link to the class check done
        // earlier through instanceof and canEqual.
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        if (this$type == null) {
            if (other$type != null) {
                return false;
            }
        } else if (!this$type.equals(other$type)) {
            return false;
        }
        // Fields whose names repeat the wire key are compared exactly like the named ones. They
        // have no special handling in equals, hashCode or toString.
        final Object this$vdef11 = this.getVdef11();
        final Object other$vdef11 = other.getVdef11();
        if (this$vdef11 == null) {
            if (other$vdef11 != null) {
                return false;
            }
        } else if (!this$vdef11.equals(other$vdef11)) {
            return false;
        }
        final Object this$mineReduceAmt = this.getMineReduceAmt();
        final Object other$mineReduceAmt = other.getMineReduceAmt();
        if (this$mineReduceAmt == null) {
            if (other$mineReduceAmt != null) {
                return false;
            }
        } else if (!this$mineReduceAmt.equals(other$mineReduceAmt)) {
            return false;
        }
        final Object this$cenBuySellPath = this.getCenBuySellPath();
        final Object other$cenBuySellPath = other.getCenBuySellPath();
        if (this$cenBuySellPath == null) {
            if (other$cenBuySellPath != null) {
                return false;
            }
        } else if (!this$cenBuySellPath.equals(other$cenBuySellPath)) {
            return false;
        }
        final Object this$payType = this.getPayType();
        final Object other$payType = other.getPayType();
        if (this$payType == null) {
            if (other$payType != null) {
                return false;
            }
        } else if (!this$payType.equals(other$payType)) {
            return false;
        }
        // The remark takes part in equality, so two summaries that differ only in their note text
        // are unequal.
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null) {
            if (other$remark != null) {
                return false;
            }
        } else if (!this$remark.equals(other$remark)) {
            return false;
        }
        // Merge and original settlement numbers are compared as plain strings. This class does not
        // relate a merged summary to the summaries it came from.
        final Object this$mergeSetNo = this.getMergeSetNo();
        final Object other$mergeSetNo = other.getMergeSetNo();
        if (this$mergeSetNo == null) {
            if (other$mergeSetNo != null) {
                return false;
            }
        } else if (!this$mergeSetNo.equals(other$mergeSetNo)) {
            return false;
        }
        final Object this$orgSetNo = this.getOrgSetNo();
        final Object other$orgSetNo = other.getOrgSetNo();
        if (this$orgSetNo == null) {
            if (other$orgSetNo != null) {
                return false;
            }
        } else if (!this$orgSetNo.equals(other$orgSetNo)) {
            return false;
        }
        final Object this$mergePrintType = this.getMergePrintType();
        final Object other$mergePrintType = other.getMergePrintType();
        if (this$mergePrintType == null) {
            if (other$mergePrintType != null) {
                return false;
            }
        } else if (!this$mergePrintType.equals(other$mergePrintType)) {
            return false;
        }
        final Object this$uniteprice = this.getUniteprice();
        final Object other$uniteprice = other.getUniteprice();
        if (this$uniteprice == null) {
            if (other$uniteprice != null) {
                return false;
            }
        } else if (!this$uniteprice.equals(other$uniteprice)) {
            return false;
        }
        final Object this$buyerId = this.getBuyerId();
        final Object other$buyerId = other.getBuyerId();
        if (this$buyerId == null) {
            if (other$buyerId != null) {
                return false;
            }
        } else if (!this$buyerId.equals(other$buyerId)) {
            return false;
        }
        final Object this$purDeptId = this.getPurDeptId();
        final Object other$purDeptId = other.getPurDeptId();
        if (this$purDeptId == null) {
            if (other$purDeptId != null) {
                return false;
            }
        } else if (!this$purDeptId.equals(other$purDeptId)) {
            return false;
        }
        final Object this$trainTonsPrice = this.getTrainTonsPrice();
        final Object other$trainTonsPrice = other.getTrainTonsPrice();
        if (this$trainTonsPrice == null) {
            if (other$trainTonsPrice != null) {
                return false;
            }
        } else if (!this$trainTonsPrice.equals(other$trainTonsPrice)) {
            return false;
        }
        final Object this$vdef46 = this.getVdef46();
        final Object other$vdef46 = other.getVdef46();
        if (this$vdef46 == null) {
            if (other$vdef46 != null) {
                return false;
            }
        } else if (!this$vdef46.equals(other$vdef46)) {
            return false;
        }
        final Object this$vdef51 = this.getVdef51();
        final Object other$vdef51 = other.getVdef51();
        if (this$vdef51 == null) {
            if (other$vdef51 != null) {
                return false;
            }
        } else if (!this$vdef51.equals(other$vdef51)) {
            return false;
        }
        final Object this$finalSupAmt = this.getFinalSupAmt();
        final Object other$finalSupAmt = other.getFinalSupAmt();
        if (this$finalSupAmt == null) {
            if (other$finalSupAmt != null) {
                return false;
            }
        } else if (!this$finalSupAmt.equals(other$finalSupAmt)) {
            return false;
        }
        final Object this$invoicedNum = this.getInvoicedNum();
        final Object other$invoicedNum = other.getInvoicedNum();
        if (this$invoicedNum == null) {
            if (other$invoicedNum != null) {
                return false;
            }
        } else if (!this$invoicedNum.equals(other$invoicedNum)) {
            return false;
        }
        final Object this$orgCode = this.getOrgCode();
        final Object other$orgCode = other.getOrgCode();
        if (this$orgCode == null) {
            if (other$orgCode != null) {
                return false;
            }
        } else if (!this$orgCode.equals(other$orgCode)) {
            return false;
        }
        final Object this$invoicedAmt = this.getInvoicedAmt();
        final Object other$invoicedAmt = other.getInvoicedAmt();
        if (this$invoicedAmt == null) {
            if (other$invoicedAmt != null) {
                return false;
            }
        } else if (!this$invoicedAmt.equals(other$invoicedAmt)) {
            return false;
        }
        // Creation, modification and approval dates and their user fields take part in equality.
        // Two summaries with identical business values but different audit data are therefore
        // unequal.
        final Object this$createDate = this.getCreateDate();
        final Object other$createDate = other.getCreateDate();
        if (this$createDate == null) {
            if (other$createDate != null) {
                return false;
            }
        } else if (!this$createDate.equals(other$createDate)) {
            return false;
        }
        final Object this$createMan = this.getCreateMan();
        final Object other$createMan = other.getCreateMan();
        if (this$createMan == null) {
            if (other$createMan != null) {
                return false;
            }
        } else if (!this$createMan.equals(other$createMan)) {
            return false;
        }
        final Object this$lastModMan = this.getLastModMan();
        final Object other$lastModMan = other.getLastModMan();
        if (this$lastModMan == null) {
            if (other$lastModMan != null) {
                return false;
            }
        } else if (!this$lastModMan.equals(other$lastModMan)) {
            return false;
        }
        final Object this$lastModDate = this.getLastModDate();
        final Object other$lastModDate = other.getLastModDate();
        if (this$lastModDate == null) {
            if (other$lastModDate != null) {
                return false;
            }
        } else if (!this$lastModDate.equals(other$lastModDate)) {
            return false;
        }
        final Object this$signatory = this.getSignatory();
        final Object other$signatory = other.getSignatory();
        if (this$signatory == null) {
            if (other$signatory != null) {
                return false;
            }
        } else if (!this$signatory.equals(other$signatory)) {
            return false;
        }
        final Object this$signDate = this.getSignDate();
        final Object other$signDate = other.getSignDate();
        if (this$signDate == null) {
            if (other$signDate != null) {
                return false;
            }
        } else if (!this$signDate.equals(other$signDate)) {
            return false;
        }
        // The finance organisation name and code are compared separately, so a summary with a
        // matching code but a differently spelled name is unequal.
        final Object this$setFinanceNew = this.getSetFinanceNew();
        final Object other$setFinanceNew = other.getSetFinanceNew();
        if (this$setFinanceNew == null) {
            if (other$setFinanceNew != null) {
                return false;
            }
        } else if (!this$setFinanceNew.equals(other$setFinanceNew)) {
            return false;
        }
        final Object this$setFinanceNewCode = this.getSetFinanceNewCode();
        final Object other$setFinanceNewCode = other.getSetFinanceNewCode();
        if (this$setFinanceNewCode == null) {
            if (other$setFinanceNewCode != null) {
                return false;
            }
        } else if (!this$setFinanceNewCode.equals(other$setFinanceNewCode)) {
            return false;
        }
        final Object this$storeOrg = this.getStoreOrg();
        final Object other$storeOrg = other.getStoreOrg();
        if (this$storeOrg == null) {
            if (other$storeOrg != null) {
                return false;
            }
        } else if (!this$storeOrg.equals(other$storeOrg)) {
            return false;
        }
        final Object this$storeOrgName = this.getStoreOrgName();
        final Object other$storeOrgName = other.getStoreOrgName();
        if (this$storeOrgName == null) {
            if (other$storeOrgName != null) {
                return false;
            }
        } else if (!this$storeOrgName.equals(other$storeOrgName)) {
            return false;
        }
        // The item list is compared element by element and in order. The same items in another
        // order make two summaries unequal. The comparison relies on the item type's own equals,
        // so item fields left out there are ignored here too. A null list and an empty list are
        // unequal.
        final Object this$bvos = this.getBvos();
        final Object other$bvos = other.getBvos();
        // List.equals requires the same size and pairwise equal items in order, but not the same
        // list class. An ArrayList and a LinkedList holding equal items in the same order
        // therefore compare equal.
        if (this$bvos == null) {
            if (other$bvos != null) {
                return false;
            }
        } else if (!this$bvos.equals(other$bvos)) {
            return false;
        }
        // Reached only when every field, including the item list, matched.
        return true;
    }

    /**
     * A subclass that adds fields to equals must override this to check its own type. Otherwise a
     * base instance can equal a subclass instance in one direction and not in the other.
     */
    protected boolean canEqual(final Object other) {
        // Returns true for this class and for any subclass, since instanceof accepts subclasses,
        // and false for null. equals calls it on the other object, so a subclass override decides
        // from its own side whether a plain summary may match it.
        return other instanceof BusiGetPriceSettlementSummaryInfoErpRspBO;
    }

    /**
     * Covers exactly the fields that equals compares, in the same order, so equal objects always
     * get equal hashes. A field added to equals must be added here and to toString as well. Every
     * field feeds the hash, so an instance must not be changed while it is a HashMap key or a
     * HashSet member, or it can no longer be found.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        // The hash starts at 1, and each field is folded in as result * 59 + fieldHash, with 43
        // used for a null field. With summeryHeadId and documentNo both null, the first two steps
        // give 1 * 59 + 43 = 102, then 102 * 59 + 43 = 6061. Every later field continues from the
        // running value, so moving a field changes the result even when no value changes.
        int result = 1;
        // Values are read through the getters rather than the fields. A subclass that overrides a
        // getter therefore changes what equals and hashCode see as well, keeping the two in
        // agreement.
        final Object $summeryHeadId = this.getSummeryHeadId();
        // A null field adds the fixed 43 rather than calling hashCode on it. This matches equals,
        // where two nulls are equal and null never equals a value.
        result = result * 59 + (($summeryHeadId == null) ? 43 : $summeryHeadId.hashCode());
        // Worked step: with summeryHeadId "A", whose String hash is 65, the first step gives 1 *
        // 59 + 65 = 124. A null documentNo then gives 124 * 59 + 43 = 7359.
        final Object $documentNo = this.getDocumentNo();
        result = result * 59 + (($documentNo == null) ? 43 : $documentNo.hashCode());
        // Date.hashCode folds the millisecond value as (int)(t ^ (t >>> 32)). A Date at 1000 ms
        // therefore adds 1000 at this step instead of the 43 used for null.
        final Object $invoiceDate = this.getInvoiceDate();
        result = result * 59 + (($invoiceDate == null) ? 43 : $invoiceDate.hashCode());
        final Object $sumStartDate = this.getSumStartDate();
        result = result * 59 + (($sumStartDate == null) ? 43 : $sumStartDate.hashCode());
        final Object $sumEndDate = this.getSumEndDate();
        result = result * 59 + (($sumEndDate == null) ? 43 : $sumEndDate.hashCode());
        final Object $weightStartDate = this.getWeightStartDate();
        result = result * 59 + (($weightStartDate == null) ? 43 : $weightStartDate.hashCode());
        final Object $weightEndDate = this.getWeightEndDate();
        result = result * 59 + (($weightEndDate == null) ? 43 : $weightEndDate.hashCode());
        final Object $settlementsupplier = this.getSettlementsupplier();
        result = result * 59 + (($settlementsupplier == null) ? 43 : $settlementsupplier.hashCode());
        final Object $settlementsuppliercode = this.getSettlementsuppliercode();
        result = result * 59 + (($settlementsuppliercode == null) ? 43 : $settlementsuppliercode.hashCode());
        final Object $transType = this.getTransType();
        result = result * 59 + (($transType == null) ? 43 : $transType.hashCode());
        final Object $area = this.getArea();
        result = result * 59 + (($area == null) ? 43 : $area.hashCode());
        final Object $minePoint = this.getMinePoint();
        result = result * 59 + (($minePoint == null) ? 43 : $minePoint.hashCode());
        final Object $setTotalNum = this.getSetTotalNum();
        // An empty string hashes to 0, so an empty total adds 0 here while a null total adds 43.
        // The hashes differ, which agrees with equals treating "" and null as different values.
        result = result * 59 + (($setTotalNum == null) ? 43 : $setTotalNum.hashCode());
        final Object $concessionTotalNum = this.getConcessionTotalNum();
        result = result * 59 + (($concessionTotalNum == null) ? 43 : $concessionTotalNum.hashCode());
        final Object $concessionTotalAmt = this.getConcessionTotalAmt();
        result = result * 59 + (($concessionTotalAmt == null) ? 43 : $concessionTotalAmt.hashCode());
        final Object $hisWeightAmt = this.getHisWeightAmt();
        result = result * 59 + (($hisWeightAmt == null) ? 43 : $hisWeightAmt.hashCode());
        final Object $hisQuantityAmt = this.getHisQuantityAmt();
        result = result * 59 + (($hisQuantityAmt == null) ? 43 : $hisQuantityAmt.hashCode());
        final Object $adjustAmt = this.getAdjustAmt();
        result = result * 59 + (($adjustAmt == null) ? 43 : $adjustAmt.hashCode());
        final Object $applyPayTotalAmt = this.getApplyPayTotalAmt();
        result = result * 59 + (($applyPayTotalAmt == null) ? 43 : $applyPayTotalAmt.hashCode());
        final Object $actualPayAmt = this.getActualPayAmt();
        result = result * 59 + (($actualPayAmt == null) ? 43 : $actualPayAmt.hashCode());
        final Object $actualUnitPrice = this.getActualUnitPrice();
        result = result * 59 + (($actualUnitPrice == null) ? 43 : $actualUnitPrice.hashCode());
        final Object $orgIssueTotalNum = this.getOrgIssueTotalNum();
        result = result * 59 + (($orgIssueTotalNum == null) ? 43 : $orgIssueTotalNum.hashCode());
        final Object $setAmt = this.getSetAmt();
        result = result * 59 + (($setAmt == null) ? 43 : $setAmt.hashCode());
        final Object $mineUnitPrice = this.getMineUnitPrice();
        result = result * 59 + (($mineUnitPrice == null) ? 43 : $mineUnitPrice.hashCode());
        final Object $vdef9 = this.getVdef9();
        result = result * 59 + (($vdef9 == null) ? 43 : $vdef9.hashCode());
        final Object $mineTotalNum = this.getMineTotalNum();
        result = result * 59 + (($mineTotalNum == null) ? 43 : $mineTotalNum.hashCode());
        final Object $specialLineUseFee = this.getSpecialLineUseFee();
        result = result * 59 + (($specialLineUseFee == null) ? 43 : $specialLineUseFee.hashCode());
        final Object $frightRate = this.getFrightRate();
        result = result * 59 + (($frightRate == null) ? 43 : $frightRate.hashCode());
        final Object $partySettlement = this.getPartySettlement();
        result = result * 59 + (($partySettlement == null) ? 43 : $partySettlement.hashCode());
        final Object $hjdcode = this.getHjdcode();
        result = result * 59 + (($hjdcode == null) ? 43 : $hjdcode.hashCode());
        final Object $fbillflag = this.getFbillflag();
        result = result * 59 + (($fbillflag == null) ? 43 : $fbillflag.hashCode());
        final Object $coalSupplier = this.getCoalSupplier();
        result = result * 59 + (($coalSupplier == null) ? 43 : $coalSupplier.hashCode());
        final Object $coalSupplierId = this.getCoalSupplierId();
        result = result * 59 + (($coalSupplierId == null) ? 43 : $coalSupplierId.hashCode());
        final Object $type = this.getType();
        result = result * 59 + (($type == null) ? 43 : $type.hashCode());
        final Object $vdef11 = this.getVdef11();
        result = result * 59 + (($vdef11 == null) ? 43 : $vdef11.hashCode());
        final Object $mineReduceAmt = this.getMineReduceAmt();
        result = result * 59 + (($mineReduceAmt == null) ? 43 : $mineReduceAmt.hashCode());
        final Object $cenBuySellPath = this.getCenBuySellPath();
        result = result * 59 + (($cenBuySellPath == null) ? 43 : $cenBuySellPath.hashCode());
        final Object $payType = this.getPayType();
        result = result * 59 + (($payType == null) ? 43 : $payType.hashCode());
        final Object $remark = this.getRemark();
        // String caches its hash after the first call. A long remark costs hashing time
        // proportional to its length once per String instance, not on every hashCode call.
        result = result * 59 + (($remark == null) ? 43 : $remark.hashCode());
        final Object $mergeSetNo = this.getMergeSetNo();
        result = result * 59 + (($mergeSetNo == null) ? 43 : $mergeSetNo.hashCode());
        final Object $orgSetNo = this.getOrgSetNo();
        result = result * 59 + (($orgSetNo == null) ? 43 : $orgSetNo.hashCode());
        final Object $mergePrintType = this.getMergePrintType();
        result = result * 59 + (($mergePrintType == null) ? 43 : $mergePrintType.hashCode());
        final Object $uniteprice = this.getUniteprice();
        result = result * 59 + (($uniteprice == null) ? 43 : $uniteprice.hashCode());
        final Object $buyerId = this.getBuyerId();
        result = result * 59 + (($buyerId == null) ? 43 : $buyerId.hashCode());
        final Object $purDeptId = this.getPurDeptId();
        result = result * 59 + (($purDeptId == null) ? 43 : $purDeptId.hashCode());
        final Object $trainTonsPrice = this.getTrainTonsPrice();
        result = result * 59 + (($trainTonsPrice == null) ? 43 : $trainTonsPrice.hashCode());
        final Object $vdef46 = this.getVdef46();
        result = result * 59 + (($vdef46 == null) ? 43 : $vdef46.hashCode());
        final Object $vdef51 = this.getVdef51();
        result = result * 59 + (($vdef51 == null) ? 43 : $vdef51.hashCode());
        final Object $finalSupAmt = this.getFinalSupAmt();
        result = result * 59 + (($finalSupAmt == null) ? 43 : $finalSupAmt.hashCode());
        final Object $invoicedNum = this.getInvoicedNum();
        result = result * 59 + (($invoicedNum == null) ? 43 : $invoicedNum.hashCode());
        final Object $orgCode = this.getOrgCode();
        result = result * 59 + (($orgCode == null) ? 43 : $orgCode.hashCode());
        final Object $invoicedAmt = this.getInvoicedAmt();
        result = result * 59 + (($invoicedAmt == null) ? 43 : $invoicedAmt.hashCode());
        final Object $createDate = this.getCreateDate();
        // Each Date contributes its own millisecond-based hash, so createDate values one
        // millisecond apart give different contributions. Date(1000) adds 1000 and Date(1001) adds
        // 1001 before the next multiplication.
        result = result * 59 + (($createDate == null) ? 43 : $createDate.hashCode());
        final Object $createMan = this.getCreateMan();
        result = result * 59 + (($createMan == null) ? 43 : $createMan.hashCode());
        final Object $lastModMan = this.getLastModMan();
        result = result * 59 + (($lastModMan == null) ? 43 : $lastModMan.hashCode());
        final Object $lastModDate = this.getLastModDate();
        result = result * 59 + (($lastModDate == null) ? 43 : $lastModDate.hashCode());
        final Object $signatory = this.getSignatory();
        result = result * 59 + (($signatory == null) ? 43 : $signatory.hashCode());
        final Object $signDate = this.getSignDate();
        result = result * 59 + (($signDate == null) ? 43 : $signDate.hashCode());
        final Object $setFinanceNew = this.getSetFinanceNew();
        result = result * 59 + (($setFinanceNew == null) ? 43 : $setFinanceNew.hashCode());
        final Object $setFinanceNewCode = this.getSetFinanceNewCode();
        result = result * 59 + (($setFinanceNewCode == null) ? 43 : $setFinanceNewCode.hashCode());
        final Object $storeOrg = this.getStoreOrg();
        result = result * 59 + (($storeOrg == null) ? 43 : $storeOrg.hashCode());
        final Object $storeOrgName = this.getStoreOrgName();
        result = result * 59 + (($storeOrgName == null) ? 43 : $storeOrgName.hashCode());
        // Under the List contract an empty list hashes to 1 while a null list adds 43, matching
        // equals treating them as different. A list holding one item with hash 10 hashes to 31 * 1
        // + 10 = 41.
        final Object $bvos = this.getBvos();
        // Item order also changes the hash, because each item's hashCode is folded in by position.
        // This stays consistent with equals only if the item type keeps its own equals and
        // hashCode in step.
        result = result * 59 + (($bvos == null) ? 43 : $bvos.hashCode());
        // The multiplications overflow int and wrap silently. Even with every field null the
        // running value reaches 1244954382 after sumEndDate, and the next step, for
        // weightStartDate, already passes 2147483647. Wrapping is harmless for hashing. The number
        // depends on field order and field set, so it must not be stored or compared across code
        // changes.
        return result;
    }

    /**
     * Builds the text as the class name followed by name=value pairs in declaration order inside
     * parentheses, and a null field prints as null. Values are neither quoted nor escaped, so a
     * remark containing a comma, an equals sign or a closing parenthesis makes the output
     * impossible to split back into fields reliably. It reads through the getters, so a subclass
     * getter override changes what is printed.
     */
    @Override
    public String toString() {
        // Prints every field, including the full bvos list through each item's toString. Log lines
        // therefore grow with the number of items. Creator, modifier, approver and remark values
        // appear in the output as stored. Dates print through Date.toString, which uses the JVM
        // default time zone, so one instant reads differently on hosts with different settings.
        return "BusiGetPriceSettlementSummaryInfoErpRspBO(summeryHeadId=" + this.getSummeryHeadId() + ", documentNo="
                + this.getDocumentNo() + ", invoiceDate=" + this.getInvoiceDate() + ", sumStartDate="
                + this.getSumStartDate() + ", sumEndDate=" + this.getSumEndDate() + ", weightStartDate="
                + this.getWeightStartDate() + ", weightEndDate=" + this.getWeightEndDate() + ", settlementsupplier="
                + this.getSettlementsupplier() + ", settlementsuppliercode=" + this.getSettlementsuppliercode()
                + ", transType=" + this.getTransType() + ", area=" + this.getArea() + ", minePoint="
                + this.getMinePoint() + ", setTotalNum=" + this.getSetTotalNum() + ", concessionTotalNum="
                + this.getConcessionTotalNum() + ", concessionTotalAmt=" + this.getConcessionTotalAmt()
                + ", hisWeightAmt=" + this.getHisWeightAmt() + ", hisQuantityAmt=" + this.getHisQuantityAmt()
                + ", adjustAmt=" + this.getAdjustAmt() + ", applyPayTotalAmt=" + this.getApplyPayTotalAmt()
                + ", actualPayAmt=" + this.getActualPayAmt() + ", actualUnitPrice=" + this.getActualUnitPrice()
                + ", orgIssueTotalNum=" + this.getOrgIssueTotalNum() + ", setAmt=" + this.getSetAmt()
                + ", mineUnitPrice=" + this.getMineUnitPrice() + ", vdef9=" + this.getVdef9() + ", mineTotalNum="
                + this.getMineTotalNum() + ", specialLineUseFee=" + this.getSpecialLineUseFee() + ", frightRate="
                + this.getFrightRate() + ", partySettlement=" + this.getPartySettlement() + ", hjdcode="
                + this.getHjdcode() + ", fbillflag=" + this.getFbillflag() + ", coalSupplier=" + this.getCoalSupplier()
                + ", coalSupplierId=" + this.getCoalSupplierId() + ", type=" + this.getType() + ", vdef11="
                + this.getVdef11() + ", mineReduceAmt=" + this.getMineReduceAmt() + ", cenBuySellPath="
                + this.getCenBuySellPath() + ", payType=" + this.getPayType() + ", remark=" + this.getRemark()
                + ", mergeSetNo=" + this.getMergeSetNo() + ", orgSetNo=" + this.getOrgSetNo() + ", mergePrintType="
                + this.getMergePrintType() + ", uniteprice=" + this.getUniteprice() + ", buyerId=" + this.getBuyerId()
                + ", purDeptId=" + this.getPurDeptId() + ", trainTonsPrice=" + this.getTrainTonsPrice() + ", vdef46="
                + this.getVdef46() + ", vdef51=" + this.getVdef51() + ", finalSupAmt=" + this.getFinalSupAmt()
                + ", invoicedNum=" + this.getInvoicedNum() + ", orgCode=" + this.getOrgCode() + ", invoicedAmt="
                + this.getInvoicedAmt() + ", createDate=" + this.getCreateDate() + ", createMan=" + this.getCreateMan()
                + ", lastModMan=" + this.getLastModMan() + ", lastModDate=" + this.getLastModDate() + ", signatory="
                + this.getSignatory() + ", signDate=" + this.getSignDate() + ", setFinanceNew=" + this.getSetFinanceNew()
                + ", setFinanceNewCode=" + this.getSetFinanceNewCode() + ", storeOrg=" + this.getStoreOrg()
                + ", storeOrgName=" + this.getStoreOrgName() + ", bvos=" + this.getBvos() + ")";
    }
}

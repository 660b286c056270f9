/*
 * Holds one document header exchanged as JSON through fastjson, together with its line items in a
 * list. Each property is read and written under the key named in its @JSONField annotation, such
 * as vbillcode, cvendorid or one of the numbered vdef keys, and the line items sit under bvos.
 * Setters store values as given and getters return them unchanged, with no validation, defaults or
 * synchronization. equals, hashCode and toString all read the same properties through the getters
 * in the same order, so the three must be edited together whenever a property changes. Most values
 * are plain strings, the two time values are Date, and the items are kept in a List.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenronix.pfscext.external.api.bo.BusiGetOriginalDocumentsItemRspBO;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Cerp推送采购订单信息
 *
 */
public class BusiGetOriginalDocumentErpRspBO implements Serializable {

    /**
     * Fixed serial version, so instances serialized with Java serialization stay readable after
     * fields are added. Changing this number makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = -4082859202410661805L;

    /**
     * 单据号
     */
    @JSONField(name = "vbillcode")
    private String documentNo;
    /**
     * 开票日期
     */
    @JSONField(name = "dbilldate")
    private Date invoiceDate;
    /**
     * 所属仓库编码
     */
    @JSONField(name = "cwarehouseid")
    private String warehouseId;
    /**
     * 发票类型编码
     */
    @JSONField(name = "ctrantypeid")
    private String ctrantTypeId;
    /**
     * 煤质化验编码
     */
    @JSONField(name = "vdef3")
    private String assayId;
    /**
     * 供应商编码
     */
    @JSONField(name = "cvendorid")
    private String supplierId;
    /**
     * 矿别编码
     */
    @JSONField(name = "vdef21")
    private String minePoint;
    /**
     * 基地编码
     */
    @JSONField(name = "vdef33")
    private String area;
    /**
     * 集中采购买卖路径
     */
    @JSONField(name = "vdef18")
    private String cenBuySellPath;
    /**
     * 供应商煤质化验编码
     */
    @JSONField(name = "vdef28")
    private String coalSupplierId;
    /**
     * 付款方式编码
     */
    @JSONField(name = "vdef23")
    private String payType;
    /**
     * 商务结算方式编码
     */
    @JSONField(name = "vdef27")
    private String busiSettMethod;
    /**
     * 运输方式编码
     */
    @JSONField(name = "csendtypeid")
    private String transType;
    /**
     * 商家所在地：
     */
    @JSONField(name = "merchantlocation")
    private String merchantLocation;
    /**
     * 运保费率
     */
    @JSONField(name = "freight")
    private String frightRate;
    /**
     * 离岸总金额
     */
    @JSONField(name = "ntotalnum")
    private String totalAmount;
    /**
     * 业务员编码
     */
    @JSONField(name = "cbizid")
    private String buyerId;
    /**
     * 采购部门编码
     */
    @JSONField(name = "cdptvid")
    private String purDeptId;
    /**
     * 采购退货类型
     */
    @JSONField(name = "freplenishflag")
    private String purReturnType;
    /**
     * 关联合同号
     */
    @JSONField(name = "vdef2")
    private String sourceContract;
    /**
     * 原煤采购退货
     */
    @JSONField(name = "coalpurchasing")
    private String rawCoalPur;
    /**
     * 运保预估
     */
    @JSONField(name = "temsign")
    private String freightEstimate;
    /**
     * 运保费结算
     */
    @JSONField(name = "freightsettlesign")
    private String freightSet;
    /**
     * 运保费结算单号码
     */
    @JSONField(name = "freightsettlebillnum")
    private String freightSetCode;
    /**
     * 票据到达情况
     */
    @JSONField(name = "vdef20")
    private String ticketsArrived;
    /**
     * 过磅时间
     */
    @JSONField(name = "vdef25")
    private Date weightTime;
    /**
     * 采购部负责人
     */
    @JSONField(name = "vdef26")
    private String purArer;
    /**
     * 项目类型
     */
    @JSONField(name = "vdef7")
    private String projectType;
    /**
     * 该供应商下是否有不合格供应商信息
     */
    @JSONField(name = "vdef45")
    private String supplierInfo;
    /**
     * 是否独家经营、是否有委托加工机床
     */
    @JSONField(name = "vdef13")
    private String commMachin;
    /**
     * 是否为集团内部采购/销售
     */
    @JSONField(name = "vdef17")
    private String risunPurSale;
    /**
     * 运费发票（直营必填报销）
     */
    @JSONField(name = "vdef29")
    private String freightInvoice;
    /**
     * 是否走ep平台
     */
    @JSONField(name = "vdef35")
    private String epPlatform;
    /**
     * 准入采购及库存管理登记
     */
    @JSONField(name = "vdef39")
    private String accessPur;
    /**
     * 两个国库原煤销售业务及是
     */
    @JSONField(name = "vdef40")
    private String setIdent;

    /**
     * 表体
     */
    @JSONField(name = "bvos")
    private List<BusiGetOriginalDocumentsItemRspBO> bvos;

    /**
     * Returns the header's document number, which fastjson reads and writes under the JSON key
     * vbillcode and not under the Java property name. It is the first property equals compares and
     * the first one folded into hashCode.
     */
    public String getDocumentNo() {
        return documentNo;
    }

    /**
     * Returns the stored Date itself. A caller that mutates it changes this object's equals and
     * hashCode result.
     */
    public Date getInvoiceDate() {
        return invoiceDate;
    }

    /**
     * Kept as a string exactly as received under cwarehouseid. Nothing here checks that it matches
     * any known warehouse.
     */
    public String getWarehouseId() {
        return warehouseId;
    }

    /**
     * The JSON key ctrantypeid comes from the field annotation. Renaming this getter or its field
     * leaves the wire key unchanged but changes the label that toString prints.
     */
    public String getCtrantTypeId() {
        return ctrantTypeId;
    }

    /**
     * Mapped from vdef3. The numbered vdef keys are assigned field by field in no numeric order,
     * so a key's number says nothing about the property's position in this class.
     */
    public String getAssayId() {
        return assayId;
    }

    /**
     * Mapped from cvendorid. This is a separate property from getCoalSupplierId, which is read
     * from vdef28, and the two are compared independently in equals.
     */
    public String getSupplierId() {
        return supplierId;
    }

    /**
     * Read from vdef21 and stored without trimming, so "X" and "X " with a trailing space are
     * different values in equals and hashCode.
     */
    public String getMinePoint() {
        return minePoint;
    }

    /**
     * Mapped from vdef33. A missing key and an explicit JSON null both leave this null.
     */
    public String getArea() {
        return area;
    }

    /**
     * Mapped from vdef18 and returned as received.
     */
    public String getCenBuySellPath() {
        return cenBuySellPath;
    }

    public String getCoalSupplierId() {
        return coalSupplierId;
    }

    public String getPayType() {
        return payType;
    }

    /**
     * Mapped from vdef27. payType, read from vdef23, is a separate property and is not derived
     * from this one.
     */
    public String getBusiSettMethod() {
        return busiSettMethod;
    }

    /**
     * Read from csendtypeid.
     */
    public String getTransType() {
        return transType;
    }

    /**
     * Read from merchantlocation. The Java property adds capital letters, but the wire key is the
     * lowercase one from the annotation.
     */
    public String getMerchantLocation() {
        return merchantLocation;
    }

    /**
     * Held as text, not a number, so equals and hashCode compare the characters: "1.0" and "1.00"
     * are different values here.
     */
    public String getFrightRate() {
        return frightRate;
    }

    /**
     * Also text: "100" and "100.00" differ in equals, and any arithmetic needs an explicit parse
     * that can fail on blank or malformed input.
     */
    public String getTotalAmount() {
        return totalAmount;
    }

    /**
     * Read from cbizid.
     */
    public String getBuyerId() {
        return buyerId;
    }

    /**
     * Read from cdptvid and returned as given.
     */
    public String getPurDeptId() {
        return purDeptId;
    }

    /**
     * Read from freplenishflag. Although the key looks like a flag, it is typed as String, so any
     * JSON value is kept as text and no boolean conversion happens here.
     */
    public String getPurReturnType() {
        return purReturnType;
    }

    /**
     * Read from vdef2.
     */
    public String getSourceContract() {
        return sourceContract;
    }

    /**
     * Read from coalpurchasing.
     */
    public String getRawCoalPur() {
        return rawCoalPur;
    }

    /**
     * Read from temsign. It is kept as a string, so no particular values are enforced.
     */
    public String getFreightEstimate() {
        return freightEstimate;
    }

    /**
     * freightSet comes from freightsettlesign and freightSetCode from freightsettlebillnum. The
     * two are stored and compared independently, so nothing here keeps them consistent with each
     * other.
     */
    public String getFreightSet() {
        return freightSet;
    }

    public String getFreightSetCode() {
        return freightSetCode;
    }

    /**
     * Read from vdef20.
     */
    public String getTicketsArrived() {
        return ticketsArrived;
    }

    /**
     * Returns the stored Date, read from vdef25. Like getInvoiceDate, it hands out the mutable
     * object itself, so a caller who changes it also changes this object's equals and hashCode
     * results.
     */
    public Date getWeightTime() {
        return weightTime;
    }

    /**
     * Read from vdef26 and returned as received.
     */
    public String getPurArer() {
        return purArer;
    }

    public String getProjectType() {
        return projectType;
    }

    /**
     * Read from vdef45.
     */
    public String getSupplierInfo() {
        return supplierInfo;
    }

    public String getCommMachin() {
        return commMachin;
    }

    /**
     * Read from vdef17.
     */
    public String getRisunPurSale() {
        return risunPurSale;
    }

    public String getFreightInvoice() {
        return freightInvoice;
    }

    /**
     * Read from vdef35. It is kept as text, so a JSON boolean or number arrives as its string form
     * and not as a Java boolean.
     */
    public String getEpPlatform() {
        return epPlatform;
    }

    public String getAccessPur() {
        return accessPur;
    }

    /**
     * Read from vdef40. It is the last scalar property and is compared just before bvos in equals.
     */
    public String getSetIdent() {
        return setIdent;
    }

    /**
     * Returns the list reference as stored, null when the payload had no bvos. Changes made
     * through it change this object's equality and hash.
     */
    public List<BusiGetOriginalDocumentsItemRspBO> getBvos() {
        return bvos;
    }

    /**
     * Setters do no checking. Null clears a property, an empty string is kept as an empty string,
     * and the two are unequal in equals and hash differently (null adds 43).
     */
    public void setDocumentNo(String documentNo) {
        this.documentNo = documentNo;
    }

    /**
     * Stored as given. Parsing from the vbillcode payload uses fastjson's default date handling
     * because no format is set on the annotation.
     */
    public void setInvoiceDate(Date invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    /**
     * Stores the value unchanged. fastjson calls setters like this one when it parses the
     * cwarehouseid key.
     */
    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public void setCtrantTypeId(String ctrantTypeId) {
        this.ctrantTypeId = ctrantTypeId;
    }

    public void setAssayId(String assayId) {
        this.assayId = assayId;
    }

    /**
     * Replaces supplierId only. coalSupplierId has its own setter and is not updated here.
     */
    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public void setMinePoint(String minePoint) {
        this.minePoint = minePoint;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCenBuySellPath(String cenBuySellPath) {
        this.cenBuySellPath = cenBuySellPath;
    }

    public void setCoalSupplierId(String coalSupplierId) {
        this.coalSupplierId = coalSupplierId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setBusiSettMethod(String busiSettMethod) {
        this.busiSettMethod = busiSettMethod;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public void setMerchantLocation(String merchantLocation) {
        this.merchantLocation = merchantLocation;
    }

    /**
     * Accepts any text. Because nothing parses the value, a malformed rate is only detected by
     * whatever code later converts it to a number.
     */
    public void setFrightRate(String frightRate) {
        this.frightRate = frightRate;
    }

    /**
     * Accepts any text with no numeric check, so "abc" is stored without complaint. Conversion
     * errors surface in callers that parse it.
     */
    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public void setPurDeptId(String purDeptId) {
        this.purDeptId = purDeptId;
    }

    /**
     * Stores the freplenishflag value as text, with no mapping to an enum or a set of allowed
     * values.
     */
    public void setPurReturnType(String purReturnType) {
        this.purReturnType = purReturnType;
    }

    public void setSourceContract(String sourceContract) {
        this.sourceContract = sourceContract;
    }

    public void setRawCoalPur(String rawCoalPur) {
        this.rawCoalPur = rawCoalPur;
    }

    public void setFreightEstimate(String freightEstimate) {
        this.freightEstimate = freightEstimate;
    }

    public void setFreightSet(String freightSet) {
        this.freightSet = freightSet;
    }

    /**
     * Sets only the code. The separate freightSet value is not cleared or checked when this
     * changes.
     */
    public void setFreightSetCode(String freightSetCode) {
        this.freightSetCode = freightSetCode;
    }

    public void setTicketsArrived(String ticketsArrived) {
        this.ticketsArrived = ticketsArrived;
    }

    /**
     * Same default date parsing as invoiceDate, since no format is given for vdef25.
     */
    public void setWeightTime(Date weightTime) {
        this.weightTime = weightTime;
    }

    public void setPurArer(String purArer) {
        this.purArer = purArer;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public void setSupplierInfo(String supplierInfo) {
        this.supplierInfo = supplierInfo;
    }

    public void setCommMachin(String commMachin) {
        this.commMachin = commMachin;
    }

    public void setRisunPurSale(String risunPurSale) {
        this.risunPurSale = risunPurSale;
    }

    public void setFreightInvoice(String freightInvoice) {
        this.freightInvoice = freightInvoice;
    }

    public void setEpPlatform(String epPlatform) {
        this.epPlatform = epPlatform;
    }

    public void setAccessPur(String accessPur) {
        this.accessPur = accessPur;
    }

    /**
     * Last scalar setter. After it only the line-item list remains.
     */
    public void setSetIdent(String setIdent) {
        this.setIdent = setIdent;
    }

    /**
     * Keeps the caller's list, not a copy, so later changes to that list show up here.
     */
    public void setBvos(List<BusiGetOriginalDocumentsItemRspBO> bvos) {
        this.bvos = bvos;
    }

    /**
     * Value equality over all 36 properties, bvos included. A null property equals only another
     * null. When a field is added, removed or renamed, equals, hashCode and toString must all
     * change together or equal objects can hash differently.
     */
    @Override
    public boolean equals(final Object o) {
        // Same instance is always equal, so the field walk is skipped.
        if (o == this) return true;
        // Also rejects null, since instanceof is false for null.
        if (!(o instanceof BusiGetOriginalDocumentErpRspBO)) return false;
        // This cast cannot throw ClassCastException, because the instanceof test above already
        // passed.
        final BusiGetOriginalDocumentErpRspBO other = (BusiGetOriginalDocumentErpRspBO) o;
        // Asks the other side too, so a subclass that overrides canEqual to narrow equality stays
        // symmetric with this class.
        if (!other.canEqual((Object) this)) return false;
        // Values are read through the getters, not the fields, so a subclass that overrides a
        // getter also changes what equals compares.
        final Object this$documentNo = this.getDocumentNo();
        final Object other$documentNo = other.getDocumentNo();
        // Each check returns at the first differing property, so the later ones are not read.
        if (this$documentNo == null ? other$documentNo != null : !this$documentNo.equals(other$documentNo))
            return false;
        // The order of these checks does not change the result, only how many getters run before a
        // mismatch is found.
        final Object this$invoiceDate = this.getInvoiceDate();
        final Object other$invoiceDate = other.getInvoiceDate();
        if (this$invoiceDate == null ? other$invoiceDate != null : !this$invoiceDate.equals(other$invoiceDate))
            return false;
        final Object this$warehouseId = this.getWarehouseId();
        final Object other$warehouseId = other.getWarehouseId();
        if (this$warehouseId == null ? other$warehouseId != null : !this$warehouseId.equals(other$warehouseId))
            return false;
        final Object this$ctrantTypeId = this.getCtrantTypeId();
        final Object other$ctrantTypeId = other.getCtrantTypeId();
        if (this$ctrantTypeId == null ? other$ctrantTypeId != null : !this$ctrantTypeId.equals(other$ctrantTypeId))
            return false;
        final Object this$assayId = this.getAssayId();
        final Object other$assayId = other.getAssayId();
        // Strings are compared with String.equals, which is case-sensitive, so "abc" and "ABC"
        // make two documents unequal.
        if (this$assayId == null ? other$assayId != null : !this$assayId.equals(other$assayId)) return false;
        final Object this$supplierId = this.getSupplierId();
        final Object other$supplierId = other.getSupplierId();
        if (this$supplierId == null ? other$supplierId != null : !this$supplierId.equals(other$supplierId))
            return false;
        final Object this$minePoint = this.getMinePoint();
        final Object other$minePoint = other.getMinePoint();
        if (this$minePoint == null ? other$minePoint != null : !this$minePoint.equals(other$minePoint)) return false;
        final Object this$area = this.getArea();
        final Object other$area = other.getArea();
        if (this$area == null ? other$area != null : !this$area.equals(other$area)) return false;
        final Object this$cenBuySellPath = this.getCenBuySellPath();
        final Object other$cenBuySellPath = other.getCenBuySellPath();
        if (this$cenBuySellPath == null ? other$cenBuySellPath != null : !this$cenBuySellPath.equals(other$cenBuySellPath))
            return false;
        final Object this$coalSupplierId = this.getCoalSupplierId();
        final Object other$coalSupplierId = other.getCoalSupplierId();
        if (this$coalSupplierId == null ? other$coalSupplierId != null : !this$coalSupplierId.equals(other$coalSupplierId))
            return false;
        final Object this$payType = this.getPayType();
        final Object other$payType = other.getPayType();
        if (this$payType == null ? other$payType != null : !this$payType.equals(other$payType)) return false;
        final Object this$busiSettMethod = this.getBusiSettMethod();
        final Object other$busiSettMethod = other.getBusiSettMethod();
        if (this$busiSettMethod == null ? other$busiSettMethod != null : !this$busiSettMethod.equals(other$busiSettMethod))
            return false;
        final Object this$transType = this.getTransType();
        final Object other$transType = other.getTransType();
        if (this$transType == null ? other$transType != null : !this$transType.equals(other$transType)) return false;
        final Object this$merchantLocation = this.getMerchantLocation();
        final Object other$merchantLocation = other.getMerchantLocation();
        if (this$merchantLocation == null ? other$merchantLocation != null : !this$merchantLocation.equals(other$merchantLocation))
            return false;
        // Compared as text, so numerically equal rates written differently make the objects
        // unequal.
        final Object this$frightRate = this.getFrightRate();
        final Object other$frightRate = other.getFrightRate();
        if (this$frightRate == null ? other$frightRate != null : !this$frightRate.equals(other$frightRate))
            return false;
        final Object this$totalAmount = this.getTotalAmount();
        final Object other$totalAmount = other.getTotalAmount();
        if (this$totalAmount == null ? other$totalAmount != null : !this$totalAmount.equals(other$totalAmount))
            return false;
        final Object this$buyerId = this.getBuyerId();
        final Object other$buyerId = other.getBuyerId();
        if (this$buyerId == null ? other$buyerId != null : !this$buyerId.equals(other$buyerId)) return false;
        final Object this$purDeptId = this.getPurDeptId();
        final Object other$purDeptId = other.getPurDeptId();
        if (this$purDeptId == null ? other$purDeptId != null : !this$purDeptId.equals(other$purDeptId)) return false;
        final Object this$purReturnType = this.getPurReturnType();
        final Object other$purReturnType = other.getPurReturnType();
        if (this$purReturnType == null ? other$purReturnType != null : !this$purReturnType.equals(other$purReturnType))
            return false;
        final Object this$sourceContract = this.getSourceContract();
        final Object other$sourceContract = other.getSourceContract();
        if (this$sourceContract == null ? other$sourceContract != null : !this$sourceContract.equals(other$sourceContract))
            return false;
        final Object this$rawCoalPur = this.getRawCoalPur();
        final Object other$rawCoalPur = other.getRawCoalPur();
        if (this$rawCoalPur == null ? other$rawCoalPur != null : !this$rawCoalPur.equals(other$rawCoalPur))
            return false;
        final Object this$freightEstimate = this.getFreightEstimate();
        final Object other$freightEstimate = other.getFreightEstimate();
        if (this$freightEstimate == null ? other$freightEstimate != null : !this$freightEstimate.equals(other$freightEstimate))
            return false;
        final Object this$freightSet = this.getFreightSet();
        final Object other$freightSet = other.getFreightSet();
        if (this$freightSet == null ? other$freightSet != null : !this$freightSet.equals(other$freightSet))
            return false;
        final Object this$freightSetCode = this.getFreightSetCode();
        final Object other$freightSetCode = other.getFreightSetCode();
        if (this$freightSetCode == null ? other$freightSetCode != null : !this$freightSetCode.equals(other$freightSetCode))
            return false;
        final Object this$ticketsArrived = this.getTicketsArrived();
        final Object other$ticketsArrived = other.getTicketsArrived();
        if (this$ticketsArrived == null ? other$ticketsArrived != null : !this$ticketsArrived.equals(other$ticketsArrived))
            return false;
        // Date.equals compares the millisecond instant, so two dates showing the same day but
        // different times are unequal.
        final Object this$weightTime = this.getWeightTime();
        final Object other$weightTime = other.getWeightTime();
        if (this$weightTime == null ? other$weightTime != null : !this$weightTime.equals(other$weightTime))
            return false;
        final Object this$purArer = this.getPurArer();
        final Object other$purArer = other.getPurArer();
        if (this$purArer == null ? other$purArer != null : !this$purArer.equals(other$purArer)) return false;
        final Object this$projectType = this.getProjectType();
        final Object other$projectType = other.getProjectType();
        if (this$projectType == null ? other$projectType != null : !this$projectType.equals(other$projectType))
            return false;
        final Object this$supplierInfo = this.getSupplierInfo();
        final Object other$supplierInfo = other.getSupplierInfo();
        // Like every check here, a null on one side and any non-null value on the other returns
        // false. Two nulls count as equal.
        if (this$supplierInfo == null ? other$supplierInfo != null : !this$supplierInfo.equals(other$supplierInfo))
            return false;
        final Object this$commMachin = this.getCommMachin();
        final Object other$commMachin = other.getCommMachin();
        if (this$commMachin == null ? other$commMachin != null : !this$commMachin.equals(other$commMachin))
            return false;
        final Object this$risunPurSale = this.getRisunPurSale();
        final Object other$risunPurSale = other.getRisunPurSale();
        if (this$risunPurSale == null ? other$risunPurSale != null : !this$risunPurSale.equals(other$risunPurSale))
            return false;
        final Object this$freightInvoice = this.getFreightInvoice();
        final Object other$freightInvoice = other.getFreightInvoice();
        if (this$freightInvoice == null ? other$freightInvoice != null : !this$freightInvoice.equals(other$freightInvoice))
            return false;
        final Object this$epPlatform = this.getEpPlatform();
        final Object other$epPlatform = other.getEpPlatform();
        if (this$epPlatform == null ? other$epPlatform != null : !this$epPlatform.equals(other$epPlatform))
            return false;
        final Object this$accessPur = this.getAccessPur();
        final Object other$accessPur = other.getAccessPur();
        if (this$accessPur == null ? other$accessPur != null : !this$accessPur.equals(other$accessPur))
            return false;
        final Object this$setIdent = this.getSetIdent();
        final Object other$setIdent = other.getSetIdent();
        if (this$setIdent == null ? other$setIdent != null : !this$setIdent.equals(other$setIdent)) return false;
        // Lists compare element by element in order, so the same line items in a different order
        // make the two documents unequal. Element equality depends on
        // BusiGetOriginalDocumentsItemRspBO's own equals.
        final Object this$bvos = this.getBvos();
        final Object other$bvos = other.getBvos();
        // A null list and an empty list are unequal, because the null branch requires the other
        // side to be null too. A document parsed without bvos and one with "bvos":[] therefore
        // differ.
        if (this$bvos == null ? other$bvos != null : !this$bvos.equals(other$bvos)) return false;
        // Reached only after all 36 property checks pass.
        return true;
    }

    /**
     * Protected hook for equals. A subclass that adds fields should override both this and equals,
     * or it can compare equal to a plain instance.
     */
    protected boolean canEqual(final Object other) {
        // Two plain instances both return true here, so for them equality rests entirely on the
        // field checks in equals.
        return other instanceof BusiGetOriginalDocumentErpRspBO;
    }

    /**
     * hashCode is overridden alongside equals so that instances can be used as HashMap keys or
     * HashSet members. Both methods must cover the same properties.
     */
    @Override
    public int hashCode() {
        // Same 59/43 scheme as equals' field set, so equal objects always hash alike. With every
        // field null: start 1, then 1*59+43=102, then 102*59+43=6061, and so on; int overflow just
        // wraps.
        final int PRIME = 59;
        // Starting at 1 rather than 0 means the first null field still contributes 43 after one
        // multiply.
        int result = 1;
        final Object $documentNo = this.getDocumentNo();
        // Worked example for a document whose only non-null property is documentNo "A", whose
        // String hash is 65. The running value becomes 1*59+65=124, then 124*59+43=7359 for the
        // null invoiceDate, and each further null adds 43 after another multiply by 59.
        result = result * PRIME + ($documentNo == null ? 43 : $documentNo.hashCode());
        final Object $invoiceDate = this.getInvoiceDate();
        result = result * PRIME + ($invoiceDate == null ? 43 : $invoiceDate.hashCode());
        final Object $warehouseId = this.getWarehouseId();
        result = result * PRIME + ($warehouseId == null ? 43 : $warehouseId.hashCode());
        final Object $ctrantTypeId = this.getCtrantTypeId();
        result = result * PRIME + ($ctrantTypeId == null ? 43 : $ctrantTypeId.hashCode());
        final Object $assayId = this.getAssayId();
        result = result * PRIME + ($assayId == null ? 43 : $assayId.hashCode());
        final Object $supplierId = this.getSupplierId();
        result = result * PRIME + ($supplierId == null ? 43 : $supplierId.hashCode());
        final Object $minePoint = this.getMinePoint();
        result = result * PRIME + ($minePoint == null ? 43 : $minePoint.hashCode());
        final Object $area = this.getArea();
        result = result * PRIME + ($area == null ? 43 : $area.hashCode());
        final Object $cenBuySellPath = this.getCenBuySellPath();
        result = result * PRIME + ($cenBuySellPath == null ? 43 : $cenBuySellPath.hashCode());
        final Object $coalSupplierId = this.getCoalSupplierId();
        result = result * PRIME + ($coalSupplierId == null ? 43 : $coalSupplierId.hashCode());
        final Object $payType = this.getPayType();
        result = result * PRIME + ($payType == null ? 43 : $payType.hashCode());
        final Object $busiSettMethod = this.getBusiSettMethod();
        result = result * PRIME + ($busiSettMethod == null ? 43 : $busiSettMethod.hashCode());
        final Object $transType = this.getTransType();
        result = result * PRIME + ($transType == null ? 43 : $transType.hashCode());
        final Object $merchantLocation = this.getMerchantLocation();
        result = result * PRIME + ($merchantLocation == null ? 43 : $merchantLocation.hashCode());
        final Object $frightRate = this.getFrightRate();
        result = result * PRIME + ($frightRate == null ? 43 : $frightRate.hashCode());
        final Object $totalAmount = this.getTotalAmount();
        result = result * PRIME + ($totalAmount == null ? 43 : $totalAmount.hashCode());
        final Object $buyerId = this.getBuyerId();
        result = result * PRIME + ($buyerId == null ? 43 : $buyerId.hashCode());
        final Object $purDeptId = this.getPurDeptId();
        result = result * PRIME + ($purDeptId == null ? 43 : $purDeptId.hashCode());
        final Object $purReturnType = this.getPurReturnType();
        result = result * PRIME + ($purReturnType == null ? 43 : $purReturnType.hashCode());
        final Object $sourceContract = this.getSourceContract();
        result = result * PRIME + ($sourceContract == null ? 43 : $sourceContract.hashCode());
        final Object $rawCoalPur = this.getRawCoalPur();
        result = result * PRIME + ($rawCoalPur == null ? 43 : $rawCoalPur.hashCode());
        final Object $freightEstimate = this.getFreightEstimate();
        result = result * PRIME + ($freightEstimate == null ? 43 : $freightEstimate.hashCode());
        final Object $freightSet = this.getFreightSet();
        result = result * PRIME + ($freightSet == null ? 43 : $freightSet.hashCode());
        final Object $freightSetCode = this.getFreightSetCode();
        result = result * PRIME + ($freightSetCode == null ? 43 : $freightSetCode.hashCode());
        final Object $ticketsArrived = this.getTicketsArrived();
        result = result * PRIME + ($ticketsArrived == null ? 43 : $ticketsArrived.hashCode());
        final Object $weightTime = this.getWeightTime();
        // Date.hashCode depends only on the millisecond instant, which keeps it consistent with
        // the Date.equals check in equals.
        result = result * PRIME + ($weightTime == null ? 43 : $weightTime.hashCode());
        final Object $purArer = this.getPurArer();
        result = result * PRIME + ($purArer == null ? 43 : $purArer.hashCode());
        final Object $projectType = this.getProjectType();
        result = result * PRIME + ($projectType == null ? 43 : $projectType.hashCode());
        final Object $supplierInfo = this.getSupplierInfo();
        result = result * PRIME + ($supplierInfo == null ? 43 : $supplierInfo.hashCode());
        final Object $commMachin = this.getCommMachin();
        result = result * PRIME + ($commMachin == null ? 43 : $commMachin.hashCode());
        final Object $risunPurSale = this.getRisunPurSale();
        result = result * PRIME + ($risunPurSale == null ? 43 : $risunPurSale.hashCode());
        final Object $freightInvoice = this.getFreightInvoice();
        result = result * PRIME + ($freightInvoice == null ? 43 : $freightInvoice.hashCode());
        final Object $epPlatform = this.getEpPlatform();
        result = result * PRIME + ($epPlatform == null ? 43 : $epPlatform.hashCode());
        final Object $accessPur = this.getAccessPur();
        result = result * PRIME + ($accessPur == null ? 43 : $accessPur.hashCode());
        final Object $setIdent = this.getSetIdent();
        result = result * PRIME + ($setIdent == null ? 43 : $setIdent.hashCode());
        final Object $bvos = this.getBvos();
        // List.hashCode combines the element hashes in order, so reordering the items can change
        // the result. Changing the list while this object is a key in a hash-based collection
        // leaves it in the wrong bucket, and lookups then fail.
        result = result * PRIME + ($bvos == null ? 43 : $bvos.hashCode());
        // After int overflow wraps, the result can be negative or zero.
        return result;
    }

    /**
     * Null properties print as the word null, so a null value and the literal string "null" look
     * the same in this output.
     */
    @Override
    public String toString() {
        // Prints every property, with the whole bvos list through each item's toString. Dates
        // print through Date.toString in the JVM default time zone, so the output can be long and
        // zone-dependent.
        return "BusiGetOriginalDocumentErpRspBO(documentNo=" + this.getDocumentNo() + ", invoiceDate=" + this.getInvoiceDate() + ", warehouseId=" + this.getWarehouseId() + ", ctrantTypeId=" + this.getCtrantTypeId() + ", assayId=" + this.getAssayId() + ", supplierId=" + this.getSupplierId() + ", minePoint=" + this.getMinePoint() + ", area=" + this.getArea() + ", cenBuySellPath=" + this.getCenBuySellPath() + ", coalSupplierId=" + this.getCoalSupplierId() + ", payType=" + this.getPayType() + ", busiSettMethod=" + this.getBusiSettMethod() + ", transType=" + this.getTransType() + ", merchantLocation=" + this.getMerchantLocation() + ", frightRate=" + this.getFrightRate() + ", totalAmount=" + this.getTotalAmount() + ", buyerId=" + this.getBuyerId() + ", purDeptId=" + this.getPurDeptId() + ", purReturnType=" + this.getPurReturnType() + ", sourceContract=" + this.getSourceContract() + ", rawCoalPur=" + this.getRawCoalPur() + ", freightEstimate=" + this.getFreightEstimate() + ", freightSet=" + this.getFreightSet() + ", freightSetCode=" + this.getFreightSetCode() + ", ticketsArrived=" + this.getTicketsArrived() + ", weightTime=" + this.getWeightTime() + ", purArer=" + this.getPurArer() + ", projectType=" + this.getProjectType() + ", supplierInfo=" + this.getSupplierInfo() + ", commMachin=" + this.getCommMachin() + ", risunPurSale=" + this.getRisunPurSale() + ", freightInvoice=" + this.getFreightInvoice() + ", epPlatform=" + this.getEpPlatform() + ", accessPur=" + this.getAccessPur() + ", setIdent=" + this.getSetIdent() + ", bvos=" + this.getBvos() + ")";
    }
}

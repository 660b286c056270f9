/*
 * Holds one line item of an original-documents response as a serializable value object, with no
 * logic of its own. fastjson's @JSONField annotations bind the short external JSON keys to
 * readable property names. Unannotated fields are read and written under their own Java names.
 * Lombok generates the accessors that callers and the JSON mapper use.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class BusiGetOriginalDocumentsItemRspBO implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable after recompiles, as long
     * as field changes stay compatible.
     */
    private static final long serialVersionUID = -7236229625012777818L;

    /**
     * Under fastjson, the key "crowno" maps to lineNumber in both directions; the key "lineNumber"
     * is not used.
     */
    @JSONField(name = "crowno")
    private String lineNumber;
    @JSONField(name = "cmaterialvid")
    private String materialCode;
    @JSONField(name = "cmaterialvidname")
    private String materialName;
    @JSONField(name = "materialspec")
    private String specification;
    @JSONField(name = "materialtype")
    private String model;
    @JSONField(name = "vchangerate")
    private String conversionRate;
    @JSONField(name = "vbatchcode")
    private String batchNumber;
    /**
     * Quantities, prices and amounts are kept as Strings, so deserialization does no numeric
     * parsing; callers must convert them before doing arithmetic.
     */
    @JSONField(name = "nshouldassistnum")
    private String receivableCount;
    @JSONField(name = "nshouldnum")
    private String receivableMainCount;
    @JSONField(name = "nassistnum")
    private String actualReceiveCount;
    @JSONField(name = "nnum")
    private String actualReceiveMainCount;
    /**
     * No format attribute is set, so fastjson's default date parsing turns the incoming value into
     * a Date.
     */
    @JSONField(name = "dbizdate")
    private Date warehouseDate;
    @JSONField(name = "flargess")
    private String giveaway;
    /**
     * With no annotation, this field is bound under the JSON key "invoicableQuantity" exactly.
     */
    private String invoicableQuantity;
    private String invoicableAmt;
    @JSONField(name = "norigtaxmny")
    private String priceTaxTotal;
    @JSONField(name = "norigtaxprice")
    private String contractPrice;
    private String settlementPrice;
    private String applyPayAmt;
    @JSONField(name = "ntaxrate")
    private String taxRate;
    @JSONField(name = "norigprice")
    private String noTaxPrice;
    @JSONField(name = "norigmny")
    private String noTaxAmt;
    @JSONField(name = "nqtorigtaxprice")
    private String taxPrice;
    @JSONField(name = "ntax")
    private String tax;
    @JSONField(name = "cgeneralbid")
    private String extBodyId;
    @JSONField(name = "vbdef39")
    private String settlementQuantity;
    private String cvendorid;
    private String checkdate;
    private String poundnum;
    private String platenumber;
    @JSONField(name = "castunitid")
    private String unit;
    private String primarynum;
    private String mingshui;
    private String deductionmix;
    private String watertestresults;
    private String waterweight;
    /**
     * Like warehouseDate, these Date fields rely on fastjson's default date parsing.
     */
    private Date issuancedate;
    private Date arrivaldate;
    @JSONField(name = "contractno")
    private String contractNo;
    private String contract;
    private String reportnumber;
    private String completeinspection;
    private String isprice;
    private String pricesummary;
    private String nnosubtaxrate;
    private String nnosubtax;
    private String ncalcostmny;
    private String carriercode;
    private String carriername;
    @JSONField(name = "vsourcebillcode")
    private String orgStatementNo;
    @JSONField(name = "vfirstbillcode")
    private String sourceStatementNo;
    private String vsrc2billcode;
    private String vbdef13;
    private String vbdef14;
    private String vbdef20;
    private String nkdnum;
    private String ntaxmny;
    private String bonroadflag;
    private String vnotebody;
    private String vbdef40;
    private String vbdef16;
    private String vbdef17;
    private String vbdef22;
    private String vbdef2;
    private String vbdef5;
    private String vbdef10;
    private String vbdef15;
    private String vbdef21;
    private String vbdef37;
    private String vbdef38;
    private String ncorrespondnum;
    private String ncorrespondastnum;
    /**
     * Bound to the key "nsignnum", not to its Java name.
     */
    @JSONField(name = "nsignnum")
    private String cumuInvoicableQuantity;
    private String naccumvminum;
}

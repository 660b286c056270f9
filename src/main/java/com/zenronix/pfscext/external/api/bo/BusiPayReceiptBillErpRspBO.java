/*
 * Holds one bill header returned by the supply-chain system, filled by fastjson from the JSON key
 * named in each field's annotation, with its detail rows in bvoList. Lombok @Data generates the
 * getters, setters, equals, hashCode and toString.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 供应链返回
 */
@Data
public class BusiPayReceiptBillErpRspBO implements Serializable {

    /**
     * Fixed so Java serialization does not derive a UID from the class shape; changing it breaks
     * reading instances serialized earlier.
     */
    private static final long serialVersionUID = 368937280459400970L;

    @JSONField(name = "billno")
    private String billno;
    @JSONField(name = "pk_paybill")
    private String pkPayBill;
    @JSONField(name = "pk_currtype")
    private String pkCurrtype;
    /**
     * No format is given, so fastjson's default date parsing decides which inputs are accepted.
     */
    @JSONField(name = "billdate")
    private Date billdate;
    @JSONField(name = "paytype")
    private String paytype;
    @JSONField(name = "supplier")
    private String supplier;
    @JSONField(name = "pk_deptid_v")
    private String pkDeptidV;
    @JSONField(name = "pk_psndoc")
    private String pkPsndoc;
    /**
     * Kept as text, like the two amounts below, so callers must parse them before any arithmetic.
     */
    @JSONField(name = "rate")
    private String rate;
    @JSONField(name = "money")
    private String money;
    @JSONField(name = "local_money")
    private String localMoney;
    @JSONField(name = "isreded")
    private Boolean isreded;
    @JSONField(name = "def22")
    private String def22;
    @JSONField(name = "def18")
    private String def18;
    @JSONField(name = "def18name")
    private String def18name;
    @JSONField(name = "def17")
    private String def17;
    @JSONField(name = "def11")
    private String def11;
    @JSONField(name = "def9")
    private String def9;
    @JSONField(name = "def8")
    private String def8;
    @JSONField(name = "def3")
    private Boolean def3;
    @JSONField(name = "def2")
    private String def2;
    @JSONField(name = "def2name")
    private String def2name;
    @JSONField(name = "def49")
    private String def49;
    /**
     * The Java name differs from the JSON key here and in the next three fields; only the
     * annotation decides which key is read.
     */
    @JSONField(name = "procurement_name")
    private String cenBuySellPath;
    @JSONField(name = "billtypename")
    private String paytypeName;
    @JSONField(name = "pk_fiorg")
    private String purchaseCode;
    @JSONField(name = "financeOrgName")
    private String purchaseName;
    /**
     * Each element is deserialized as a BusiPayReceiptInfoErpRspBO; the list stays null when the
     * key is absent.
     */
    @JSONField(name = "bvoList")
    private List<BusiPayReceiptInfoErpRspBO> bvoList;

}

/*
 * Carries one flat record of string and date values between JSON and Java. Each field's JSONField
 * annotation binds it to a differently named JSON key, so the JSON names are the ones to match
 * when parsing or serializing.
 */
package com.zenronix.pfscext.external.esb.bo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString that fastjson and callers
 * use.
 */
@Data
public class FscPurchaseStorageInfoExternalBO implements Serializable {

    @JSONField(name = "cgeneralhid")
    private String summeryHeadId;

    @JSONField(name = "storcode")
    private String storeCode;

    @JSONField(name = "storname")
    private String storeOrgName;

    @JSONField(name = "purcode")
    private String purcode;

    @JSONField(name = "purname")
    private String purname;

    @JSONField(name = "cbiztype")
    private String businessProcess;

    @JSONField(name = "cbiztypecode")
    private String businessProcessCode;

    @JSONField(name = "vbillcode")
    private String documentNo;

    /**
     * Fastjson parses this key into a Date, so the incoming value must be in a date form it
     * accepts.
     */
    @JSONField(name = "dbilldate")
    private Date invoiceDate;

    @JSONField(name = "cwarehouse")
    private String warehouseId;

    @JSONField(name = "ctrantype")
    private String type;

    @JSONField(name = "cwhsmanager")
    private String librarian;

    @JSONField(name = "cbiz")
    private String buyerId;

    @JSONField(name = "cdpt")
    private String purDeptId;

    /**
     * This value is kept as text, so it is not parsed or rounded during binding.
     */
    @JSONField(name = "ntotalnum")
    private String totalAmount;

    @JSONField(name = "freplenishflag")
    private String purchaseReturn;

    @JSONField(name = "vnote")
    private String remark;

    @JSONField(name = "cvendorname")
    private String supplier;

    @JSONField(name = "cvendorcode")
    private String supplierId;
    
    @JSONField(name = "creator")
    private String preparedMan;
    
    @JSONField(name = "creationtime")
    private Date preparedDate;
    
    @JSONField(name = "modifier")
    private String lastModMan;
    
    @JSONField(name = "modifiedtime")
    private Date lastModDate;
    
    @JSONField(name = "approver")
    private String approvalMan;
    
    /**
     * Unlike creationtime and modifiedtime, this time stays a String and passes through without
     * date parsing.
     */
    @JSONField(name = "taudittime")
    private String approvalDate;
    
    @JSONField(name = "fbillflag")
    private String fbillflag;
    
    
    @JSONField(name = "vdef2")
    private String sourceContractNum;
    
}

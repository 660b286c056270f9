/*
 * Holds one header record from an ERP purchase-storage summary response, with its body lines
 * nested in a list. Fastjson binds each JSON key to the field of the same name, and Lombok
 * supplies the accessors that callers use to read the parsed values.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all fields, so adding or
 * removing a field changes equality and the text output too.
 */
@Data
public class BusiGetPurchaseStorageSummaryInfoErpRspBO implements Serializable {

    /**
     * Fixed so serialized instances stay compatible across builds; change it only when the
     * serialized form is meant to break.
     */
    private static final long serialVersionUID = -8174632708360502229L;
    /**
     * Each annotation repeats the field's own name, which keeps the JSON key fixed even if the
     * Java field is later renamed.
     */
    @JSONField(name = "vbillcode")
    private String vbillcode;
    @JSONField(name = "cgeneralhid")
    private String cgeneralhid;
    /**
     * Fastjson parses the incoming value into a Date using its default date handling, since no
     * format is given here.
     */
    @JSONField(name = "dbilldate")
    private Date dbilldate;
    @JSONField(name = "cwarehouseid")
    private String cwarehouseid;
    @JSONField(name = "ctrantypeid")
    private String ctrantypeid;
    @JSONField(name = "vdef3")
    private String vdef3;
    @JSONField(name = "cvendorid")
    private String cvendorid;
    @JSONField(name = "cvendorname")
    private String cvendorname;
    @JSONField(name = "vdef21")
    private String vdef21;
    @JSONField(name = "vdef33")
    private String vdef33;
    @JSONField(name = "vdef18")
    private String vdef18;
    @JSONField(name = "vdef28")
    private String vdef28;
    @JSONField(name = "vdef23")
    private String vdef23;
    @JSONField(name = "vdef27")
    private String vdef27;
    @JSONField(name = "csendtypeid")
    private String csendtypeid;
    @JSONField(name = "merchantlocation")
    private String merchantlocation;
    /**
     * Like the other scalar fields, this is kept as a String, so the value is not parsed as a
     * number here.
     */
    @JSONField(name = "freight")
    private String freight;
    @JSONField(name = "ntotalnum")
    private String ntotalnum;
    @JSONField(name = "cbizid")
    private String cbizid;
    @JSONField(name = "cdptvid")
    private String cdptvid;
    @JSONField(name = "freplenishflag")
    private String freplenishflag;
    @JSONField(name = "vdef2")
    private String vdef2;
    @JSONField(name = "coalpurchasing")
    private String coalpurchasing;
    @JSONField(name = "partysettlement")
    private String partysettlement;
    @JSONField(name = "temsign")
    private String temsign;
    @JSONField(name = "freightsettlesign")
    private String freightsettlesign;
    @JSONField(name = "freightsettlebillnum")
    private String freightsettlebillnum;
    @JSONField(name = "vdef20")
    private String vdef20;
    @JSONField(name = "vdef25")
    private String vdef25;
    @JSONField(name = "vdef26")
    private String vdef26;
    @JSONField(name = "vdef7")
    private String vdef7;
    @JSONField(name = "vdef45")
    private String vdef45;
    @JSONField(name = "vdef13")
    private String vdef13;
    @JSONField(name = "vdef17")
    private String vdef17;
    @JSONField(name = "vdef29")
    private String vdef29;
    @JSONField(name = "vdef35")
    private String vdef35;
    @JSONField(name = "vdef39")
    private String vdef39;
    @JSONField(name = "vdef40")
    private String vdef40;
    @JSONField(name = "cwhsmanagerid")
    private String cwhsmanagerid;
    /**
     * The nested array becomes a list of body objects; if the key is absent, the field stays null
     * rather than empty.
     */
    @JSONField(name = "bvos")
    private List<BusiGetPurchaseStorageBodyErpRspBO> bvos;
}

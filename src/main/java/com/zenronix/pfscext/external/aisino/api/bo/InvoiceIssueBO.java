/*
 * Invoice header of an issue request, nested in InvoiceIssueExtReqBO: seller and buyer identity
 * and contact fields, original invoice references, operator names, spare fields, issue date and
 * totals.
 */
package com.zenronix.pfscext.external.aisino.api.bo;

import java.util.Date;
import java.io.Serializable;
import lombok.Data;

@Data
public class InvoiceIssueBO implements Serializable {

    private static final long serialVersionUID = 784788340131708492L;

    private String nSRSBH;

    private String dKBZ;

    private String kPXM;

    private String bMB_BBH;

    private String fJH;

    private String nSRDZDAH;

    private String dSPTBM;

    private String sWJG_DM;

    private String sGBZ;

    private String pYDM;

    private String xHF_DH;

    private String gHF_NSRSBH;

    private String gHF_SF;

    private String gHF_EMAIL;

    private String xHF_YHZH;

    private String hY_DM;

    private String hY_MC;

    private String sKY;

    private String fHR;

    private String xHF_NSRSBH;

    private String yFP_DM;

    private String yFP_HM;

    private String tSCHBZ;

    private String qDXMMC;

    private String cHYY;

    private String bZ;

    private String bYZD1;

    private String bYZD2;

    private String bYZD3;

    private String bYZD4;

    private String bYZD5;

    private String xHF_DZ;

    private String gHFQYLX;

    private String kPY;

    /**
     * Text here, while BillItemInfoExtBO holds kPLX as Integer, so values must be converted
     * between the two.
     */
    private String kPLX;

    private String cZDM;

    private String qD_BZ;

    /**
     * This tax total and the two amounts below are Double, so they may be null and carry binary
     * rounding.
     */
    private Double hJSE;

    private String fPQQLSH;

    private String nSRMC;

    private String gHF_YHZH;

    private String gHF_DZ;

    private String gHF_SJ;

    /**
     * The only Date field; all other non-amount fields are strings.
     */
    private Date kPRQ;

    private String xHFMC;

    private String gHFMC;

    private String gHF_GDDH;

    private Double kPHJJE;

    private Double hJBHSJE;
}

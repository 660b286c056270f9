/*
 * Carries five strings (fphm, fpje, fplxdm, jym, kprq) for the external invoice check. Unlike the
 * ERP request, it is a plain Serializable holder with no base class.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 百旺发票查验入参
 */
@Data
public class BusiInvoiceBaiwangCheckReqBO implements Serializable {

    private static final long serialVersionUID = -2859070103611359287L;

    private String fphm;

    private String fpje;

    private String fplxdm;

    private String jym;

    private String kprq;
}

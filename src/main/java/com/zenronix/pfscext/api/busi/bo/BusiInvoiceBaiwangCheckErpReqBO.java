/*
 * ERP-path invoice verification request carrying type, number, code, check code, total and date.
 * All are strings, so values pass through exactly as entered and fpje is not parsed as a number
 * here.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiInvoiceBaiwangCheckErpReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 218211760528071673L;

    /**
     * 发票类型：1	电子普通发票
     */
    private String fplx;

    /**
     * 发票号码
     */
    private String fphm;

    /**
     * 校验码
     */
    private String jym;

    /**
     * 发票总金额（含税金额合计），单位元。
     */
    private String fpje;

    /**
     * 开票日期
     */
    private String kprq;

    /**
     * 发票代码
     */
    private String fpdm;
}

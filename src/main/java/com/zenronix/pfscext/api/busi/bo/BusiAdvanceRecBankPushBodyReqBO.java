/*
 * Holds the bank push body as plain String fields, each null until set. It extends no base class,
 * so Lombok's equals and hashCode compare only these fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 银行来账推送报文体
 */
@Data
public class BusiAdvanceRecBankPushBodyReqBO implements Serializable {

    /**
     * The explicit id keeps serialized instances readable after recompiling. Changing it makes
     * older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 2138964388091393410L;

    private String fuyan;

    private String hexlsh;

    private String jiaoyije;

    private String jiaoyirq;

    private String jiaoyisj;

    private String jiaoylsh;

    private String jiedaibz;

    private String yewulx;

    private String yinhbz;

    private String zhaiyao;

    private String zhuanchh;

    private String zhuanchm;

    private String zhuanczh;

    private String zhuanczhmc;

    private String zhuanrhh;

    private String zhuanrhm;

    private String zhuanrzhzh;

    private String zhuanrzhzhmc;

    private String zhuanrzizh;

    private String zhuanrzizhmc;

    private String zizhye;
}

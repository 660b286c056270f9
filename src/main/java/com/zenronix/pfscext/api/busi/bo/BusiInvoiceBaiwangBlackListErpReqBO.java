/*
 * Blacklist check request for the invoice service, naming a unit and its taxpayer identification
 * string. Both are sent as given.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiInvoiceBaiwangBlackListErpReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -738397431165799721L;

    /**
     * 单位名称
     */
    private String dwmc;

    /**
     * 纳税人识别号
     */
    private String nsrsbh;
}

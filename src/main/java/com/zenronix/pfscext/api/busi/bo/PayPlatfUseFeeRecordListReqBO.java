/*
 * Paged request that filters platform usage fee records by inquiry number and trade state.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayPlatfUseFeeRecordListReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = -294108816929494134L;

    /**
     * 询价单编号
     */
    private String inquiryNo;

    /**
     * tradeState is a free string; a null value leaves it unset.
     */
    private String tradeState;
}

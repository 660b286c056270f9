/*
 * Response with receiving account details and the paying party.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryBalanceDetailRspBo extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -197812129687447348L;

    /**
     * 收款单位
     */
    private String recieverAcctName;

    /**
     * bankAcct is a String here, while QueryApplyPayInfoByIdReqBO holds a field of the same name
     * as a Long.
     */
    private String bankAcct;

    private String openBankName;

    /**
     * 联行号
     */
    private String bankLinkNo;

    /**
     * 付款单位
     */
    private Long payId;

    private String payName;
}

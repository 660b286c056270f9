/*
 * Lombok bean for one payee in a payment application, which can be built through the generated
 * builder. The amount is a Double and mainPayee a boxed Boolean, so either may be null.
 */
package com.zenronix.pfscext.external.api.bo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
@ToString
public class BusiApplyPayInfoPayee {
    /**
     * 收款人账号ID
     */
    private String acctId;
    /**
     * 给该收款人支付的金额
     */
    private Double amount;
    /**
     * 是否为主收款人
     */
    private Boolean mainPayee;
}

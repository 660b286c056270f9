/*
 * Lombok bean that identifies the paying account by ID alone. It can be constructed empty, with
 * all arguments, or through the builder.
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
public class BusiApplyPayInfoPayer {
    /**
     * 账号ID/付款人唯一标识符，用于标识一个付款人账号
     */
    private String acctId;
}

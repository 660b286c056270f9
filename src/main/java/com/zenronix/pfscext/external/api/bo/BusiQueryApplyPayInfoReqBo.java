/*
 * Lombok request object naming a trade and a payer account by string id, with no validation, so
 * either may be null.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class BusiQueryApplyPayInfoReqBo implements Serializable {

    private String trade_id;

    private String payer_acct_id;
}

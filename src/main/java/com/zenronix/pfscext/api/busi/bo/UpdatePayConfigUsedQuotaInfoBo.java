/*
 * Serializable pair of a supplier id and a BigDecimal quota amount, used as the element of
 * UpdatePayConfigUsedQuotaFscReqBo's list.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class UpdatePayConfigUsedQuotaInfoBo implements Serializable {

    private static final long serialVersionUID = 80343759548724299L;

    private Long supplierId;

    private BigDecimal useQuota;
}

/*
 * Serializable criteria row of supplier, contract, sub type and except org id, used as the list
 * element of SettlementModeExceptFscQryListReqBo.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class SettlementModeExceptFscQryListBo implements Serializable {

    private static final long serialVersionUID = 210869533972860294L;

    private Long supplierNo;

    private Long contractId;

    private String subType;

    private Long exceptOrgId;
}

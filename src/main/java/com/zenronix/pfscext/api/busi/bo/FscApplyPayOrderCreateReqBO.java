/*
 * Bundles a list of payable entries with approval type, flow key and flow values, on top of the
 * base request fields from PfscExtReqBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;

import java.util.List;

@Data
public class FscApplyPayOrderCreateReqBO extends PfscExtReqBaseBO {
    private static final long serialVersionUID = -1491068406458148708L;

    private Integer approvalType;
    private String approvalFlowKey;
    private String approvalFlow;
    private List<FscApplyPayOrderCreateBO> fscApplyPayOrderCreateBOList;

}

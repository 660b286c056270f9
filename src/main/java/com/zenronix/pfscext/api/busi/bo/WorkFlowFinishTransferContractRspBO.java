/*
 * Response returning a purchase contract code and a sale contract code as strings, over the
 * inherited response fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 流程结束转合同出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class WorkFlowFinishTransferContractRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -4914700241728324152L;

    private String purchaseContractCode;

    private String saleContractCode;
}

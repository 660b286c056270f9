/*
 * Request naming a purchase order id, a sale order id and a source string, over the inherited
 * request fields that equals and hashCode include.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 流程结束转合同入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class WorkFlowFinishTransferContractReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -5518208793770103283L;

    private Long purchaseOrderId;

    private String source;

    private Long saleOrderId;
}

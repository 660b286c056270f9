/*
 * Request naming a configuration and the purchase order numbers whose exception entries it
 * targets.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;

import java.util.List;

@Data
public class DealAutoInvoiceDeleteExceptReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -1776319219414326141L;

    /**
     * 配置ID
     */
    private Long configId;

    /**
     * 订单号集合
     */
    private List<Long> purchaseNoList;
}

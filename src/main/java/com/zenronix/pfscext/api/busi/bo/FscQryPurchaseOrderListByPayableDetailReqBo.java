/*
 * Query request narrowing purchase orders by a notification number and a purchase order code, both
 * strings that may be left null.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscQryPurchaseOrderListByPayableDetailReqBo extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 497934993202798887L;

    private String notificationNo;

    private String purchaseOrderCode;
}

/*
 * Request with no fields that implements Serializable directly instead of extending the request
 * base.
 */
package com.zenronix.pfscext.api.deal.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DealPurchaseCancelHangServiceReqBO implements Serializable {

    private static final long serialVersionUID = 7961002213820820846L;

}

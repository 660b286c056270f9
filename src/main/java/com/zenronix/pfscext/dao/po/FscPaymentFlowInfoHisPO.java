/*
 * Payment-flow history row: the properties of PaymentFlowInfo plus a modification time and free1.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

@Data
public class FscPaymentFlowInfoHisPO extends PaymentFlowInfo implements Serializable {

    private static final long serialVersionUID = 31519281336912629L;

    private Date modifyTime;

    private String free1;
}

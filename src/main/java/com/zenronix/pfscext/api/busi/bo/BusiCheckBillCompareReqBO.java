/*
 * Request for a bill comparison that holds only the bill date, stored as a Long.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class BusiCheckBillCompareReqBO implements Serializable {

    private static final long serialVersionUID = 5571519796047318227L;

    /**
     * 账单日期
     */
    private Long billDate;
}

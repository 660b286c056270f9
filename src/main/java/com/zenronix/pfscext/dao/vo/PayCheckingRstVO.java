/*
 * Serializable @Data holder of an orderId, inquiryNo, checkType and checkingRst, an operating unit
 * and supplier, and a range from startDate to endDate.
 */
package com.zenronix.pfscext.dao.vo;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

@Data
public class PayCheckingRstVO implements Serializable {

    private static final long serialVersionUID = 588694320106315238L;

    private String orderId;

    private String checkType;

    private Date startDate;

    private Date endDate;

    private Long operUnitNo;

    private Long supplierId;

    private String inquiryNo;

    private String checkingRst;
}

/*
 * Serializable title-and-content pair; Lombok's @Data generates its accessors, equals, hashCode
 * and toString.
 */
package com.zenronix.pfscext.utils.excel.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class FscBillApplyInvoicingExcelMailingInfoBO implements Serializable {

    private static final long serialVersionUID = 259903245628359211L;

    private String title;

    private String content;
}

/*
 * Reports total and successful counts, with a response code and description.
 */
package com.zenronix.pfscext.api.aisino.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class BuisSajtIssueInvoiceRspBO implements Serializable {

    private Integer totalCounts;
    private Integer successCounts;
    private String respCode;
    private String respDesc;
}

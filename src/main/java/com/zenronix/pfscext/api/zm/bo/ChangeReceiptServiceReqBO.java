/*
 * Wraps a list of receipt-change records into one serializable request object.
 */
package com.zenronix.pfscext.api.zm.bo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ChangeReceiptServiceReqBO implements Serializable {
    private static final long serialVersionUID = 8220898986107595848L;
    private List<ChangeOfReceiptBO> changeOfReceiptBOS;
}

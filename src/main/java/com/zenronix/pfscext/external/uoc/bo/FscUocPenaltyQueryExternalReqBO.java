/*
 * Serializable Lombok request BO holding only a list of Long inspection voucher ids.
 */
package com.zenronix.pfscext.external.uoc.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class FscUocPenaltyQueryExternalReqBO implements Serializable {
    private static final long serialVersionUID = 2169386111666430683L;
    private List<Long> inspectionVoucherIdList;
}

/*
 * Serializable Lombok request bean whose only field is a list of acceptance numbers.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class VerifyPushTaxParamExportReqBO implements Serializable {
    private static final long serialVersionUID = 1349334575778785612L;
    private List<String> applyNoList;
}

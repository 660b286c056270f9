/*
 * Request listing the inspection numbers to check for zero-tax applications; a plain Serializable
 * with accessors from Lombok.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class CheckApplyZeroTaxReqBO implements Serializable {

    private static final long serialVersionUID = 8234242505944240450L;
    /**需要校验的验收单号集合*/
    private List<String> inspectionIdList;
}

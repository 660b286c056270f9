/*
 * Request carrying a single bill number. The field keeps its underscore name, so Lombok's
 * accessors are getBill_no and setBill_no.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiGetBillRecReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -1975765761143708342L;

    private String bill_no;
}

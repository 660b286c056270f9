/*
 * Carries a list of string ids as a Lombok bean. A null list and an empty list compare unequal.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryLiquidatedDamagesListReqBo extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -483754552668916075L;

    private List<String> ids;
}

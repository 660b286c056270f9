/*
 * Order hand-up request listing inspection ids as Long. The list keeps duplicates and order as
 * given.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiOrderHandUpReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 2616833656261528873L;

    private List<Long> inspectionIds;
}

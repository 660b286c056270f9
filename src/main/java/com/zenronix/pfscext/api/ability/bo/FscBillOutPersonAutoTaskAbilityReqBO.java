/*
 * Request bean carrying inspection and supplier id lists plus a size limit; Lombok @Data generates
 * its accessors, equals, hashCode and toString.
 */
package com.zenronix.pfscext.api.ability.bo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class FscBillOutPersonAutoTaskAbilityReqBO implements Serializable {

    private static final long serialVersionUID = 2704710231427948805L;

    private List<Long> inspectionIdList;

    private List<Long> supplierIdList;

    private Long limitSize;
}

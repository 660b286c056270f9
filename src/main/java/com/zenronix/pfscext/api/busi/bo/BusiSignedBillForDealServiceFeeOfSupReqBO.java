/*
 * Request carrying applyNoList, a list of String values that is null until set, beside
 * PfscExtReqBaseBO state.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiSignedBillForDealServiceFeeOfSupReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -1070281482691736640L;

    private List<String> applyNoList;
}

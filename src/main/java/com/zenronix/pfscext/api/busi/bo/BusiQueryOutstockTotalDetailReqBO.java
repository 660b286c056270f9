/*
 * Request extending PfscExtReqPageBaseBO with one String filter, totalNo; equality includes the
 * inherited state.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQueryOutstockTotalDetailReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = 1303622982207638985L;

    private String totalNo;
}

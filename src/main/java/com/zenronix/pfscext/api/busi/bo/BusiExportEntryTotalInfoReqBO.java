/*
 * Adds a single applyNo String to the request base. equals combines it with the base fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiExportEntryTotalInfoReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -854396814077582257L;

    private String applyNo;
}

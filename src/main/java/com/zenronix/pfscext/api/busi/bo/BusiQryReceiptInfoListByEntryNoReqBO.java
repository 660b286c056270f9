/*
 * Request adding one entry-number string to PfscExtReqPageBaseBO, with Lombok accessors and
 * equality that includes inherited fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQryReceiptInfoListByEntryNoReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = -109594381710116214L;

    private String entryNo;
}

/*
 * Adds one entryNo String to the response base. It stays null until a value is set.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiCreateEntryInfoRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 1791525097705291726L;

    private String entryNo;
}

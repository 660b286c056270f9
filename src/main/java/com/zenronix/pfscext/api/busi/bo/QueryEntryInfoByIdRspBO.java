/*
 * Response wrapping one EntryInfoBO; a null entryInfoBO is allowed, and equals compares it
 * together with the base fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryEntryInfoByIdRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 612834497903210724L;

    private EntryInfoBO entryInfoBO;
}

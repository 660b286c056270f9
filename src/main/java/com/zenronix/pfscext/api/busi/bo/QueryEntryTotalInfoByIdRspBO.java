/*
 * Response wrapping one EntryTotalInfoBO, which may be null; only that object and the base fields
 * enter equals.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryEntryTotalInfoByIdRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -448110091091947516L;

    private EntryTotalInfoBO entryTotalInfoBO;
}

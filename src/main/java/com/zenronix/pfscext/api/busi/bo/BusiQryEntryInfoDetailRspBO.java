/*
 * Response that fixes PfscExtRspPageBaseBO's element type to EntryInfoDetailBO and adds no
 * instance fields beyond a serialization id.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQryEntryInfoDetailRspBO extends PfscExtRspPageBaseBO<EntryInfoDetailBO> {

    private static final long serialVersionUID = -4131785351709043504L;
}

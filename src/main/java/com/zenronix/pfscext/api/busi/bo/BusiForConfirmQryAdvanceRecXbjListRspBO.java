/*
 * Response holding the recXbjList entries. @EqualsAndHashCode(callSuper = true) makes equality
 * also compare the fields inherited from the response base class.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiForConfirmQryAdvanceRecXbjListRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 875467631684710222L;

    private List<BusiForConfirmQryAdvanceRecXbjRspBO> recXbjList;
}

/*
 * Options request that names a single group. The string is passed on as is, with no validation
 * here.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiOptionsReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -43231427912823961L;

    /**
     * 分组名
     */
    private String groupName;
}

/*
 * Request carrying a String dataType and four generic String parameters, param1 to param4.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiTestDataCreateReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -338648191465035377L;

    /**
     * 账单类型
     */
    private String dataType;

    /**
     * The meaning of param1 to param4 is not fixed by this type; all are plain Strings and may be
     * null.
     */
    private String param1;

    private String param2;

    private String param3;

    private String param4;
}

/*
 * Response for updating an apply pay status. It adds no fields to the base response, and Lombok
 * equality also compares the superclass's fields.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiUpdateApplyPayStatusRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 712755222994967098L;
}

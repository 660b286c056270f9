/*
 * Declares no fields, so the request carries only PfscExtReqBaseBO state, and equals and hashCode
 * call the superclass versions.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 新增开票邮寄地址入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BusiAddBillAddressReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -4752272519115780515L;

}

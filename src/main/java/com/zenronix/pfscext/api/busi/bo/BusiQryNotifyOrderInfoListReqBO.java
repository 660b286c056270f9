/*
 * Request that adds one application-number string to PfscExtReqPageBaseBO, with Lombok-generated
 * accessors and equality that includes inherited fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQryNotifyOrderInfoListReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = 8282461142885933255L;

    private String applyNo;
}

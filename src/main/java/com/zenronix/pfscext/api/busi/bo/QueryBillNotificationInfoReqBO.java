/*
 * Request naming one bill notification by its notificationNo string, with no format check applied
 * here.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryBillNotificationInfoReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -864343929511772133L;

    private String notificationNo;
}

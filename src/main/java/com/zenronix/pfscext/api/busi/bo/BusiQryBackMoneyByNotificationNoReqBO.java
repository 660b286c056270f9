/*
 * Request that adds one field, a notification number string, to whatever PfscExtReqPageBaseBO
 * already carries, with Lombok-generated accessors.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQryBackMoneyByNotificationNoReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = -2260109862672617823L;

    private String notificationNo;
}

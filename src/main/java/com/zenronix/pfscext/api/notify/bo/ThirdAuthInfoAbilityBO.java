/*
 * Field-less serializable holder; any two instances compare equal under the generated equals.
 */
package com.zenronix.pfscext.api.notify.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 会员第三方授权信息
 */
@Data
public class ThirdAuthInfoAbilityBO implements Serializable {

    private static final long serialVersionUID = 2119646029751067853L;
}

/*
 * Serializable request holding only the ID of a configuring user, with Lombok-generated accessors.
 */
package com.zenronix.pfscext.api.ability.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class FscOrderUserOverdueControlConfigQryAbilityReqBO implements Serializable {

	private static final long serialVersionUID = 5768238995584564880L;

	// 配置人员ID
	private Long configUserId;
}

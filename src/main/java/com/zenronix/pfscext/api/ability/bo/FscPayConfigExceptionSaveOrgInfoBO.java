/*
 * Serializable Lombok data holder that pairs a pay organization's id, name and path with a pay
 * user's id and name.
 */
package com.zenronix.pfscext.api.ability.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class FscPayConfigExceptionSaveOrgInfoBO implements Serializable {
    private static final long serialVersionUID = 4344078315728922567L;

    private Long payOrgId;

    private String payOrgName;

    private String payOrgPath;

    private Long payUserId;

    private String payUserName;
}

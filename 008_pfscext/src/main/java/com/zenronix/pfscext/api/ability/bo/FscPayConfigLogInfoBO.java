package com.zenronix.pfscext.api.ability.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class FscPayConfigLogInfoBO implements Serializable {

    private static final long serialVersionUID = 677369551686892207L;

    private String payBusiTypeStr;

    private String paySubTypeStr;

    private String paySubClassStr;

    private String exceptionMainStr;

    private String exceptionOrgStr;

    private String exceptionAgrStr;

    private String exceptionConnStr;

    private String payConfigType;

    private String payConfigTypeStr;
}

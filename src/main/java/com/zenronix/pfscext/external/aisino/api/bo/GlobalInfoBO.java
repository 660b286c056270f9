/*
 * Common header block shared by issue and detail download requests: terminal code, app id,
 * taxpayer id and authorization code.
 */
package com.zenronix.pfscext.external.aisino.api.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class GlobalInfoBO implements Serializable {

    private static final long serialVersionUID = 341873934644687330L;

    private String terminalCode;

    private String appId;

    private String taxpayerId;

    private String authorizationCode;
}

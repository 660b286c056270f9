/*
 * Request bean with no fields of its own; Lombok's @Data gives it equals, hashCode and toString.
 */
package com.zenronix.pfscext.external.umc.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 查询子账号入参
 */
@Data
public class FscUmcMemSubMemQueryExternalReqBO implements Serializable {

    private static final long serialVersionUID = 7633443148073924446L;
}

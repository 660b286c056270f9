/*
 * Serializable request with two Strings, documentNo and type; Lombok generates accessors, equals
 * and hashCode.
 */
package com.zenronix.pfscext.service.comb.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 原始单据信息入参
 */
@Data
public class FscOriginalDocumentsInfoReqBO implements Serializable {

    private static final long serialVersionUID = 1412495782539740184L;

    private String documentNo;

    private String type;
}

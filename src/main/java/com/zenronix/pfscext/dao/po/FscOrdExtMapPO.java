/*
 * Serializable order extension row: a field code, name and value attached to an object, given by
 * objId and objType, under an order id.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import lombok.Data;

@Data
public class FscOrdExtMapPO implements Serializable {

    private static final long serialVersionUID = 889656745742955452L;

    private Long objId;

    private Long orderId;

    private Integer objType;

    private String fieldCode;

    private String fieldValue;

    private Long id;

    private String fieldName;
}

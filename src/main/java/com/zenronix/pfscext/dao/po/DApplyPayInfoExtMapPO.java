/*
 * Serializable extension row that attaches a field code, name and value to an object given by
 * objId, a String here, and objType.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

@Data
public class DApplyPayInfoExtMapPO implements Serializable {

    private static final long serialVersionUID = 258567597348584725L;

    private String objId;

    private Integer objType;

    private String fieldCode;

    private String fieldValue;

    private Long id;

    private Date createTime;

    private String fieldName;
}

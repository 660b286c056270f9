/*
 * Holds a single constant that wraps the integer 888, read through getObjType.
 */
package com.zenronix.pfscext.enums;

public enum AuditObjType {

    RECEIPT_APPROVE_TYPE(888);
    private Integer objType;
    public Integer getObjType() {
        return objType;
    }

    AuditObjType(Integer objType) {
        this.objType = objType;
    }
}

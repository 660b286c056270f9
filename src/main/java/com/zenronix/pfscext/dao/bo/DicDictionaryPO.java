/*
 * Row of the data dictionary table: a node code with its parent code, title, description, sort
 * position, delete flag, system code, creating and updating user and time, and an orderBy string.
 * Lombok generates the accessors not written by hand.
 */
package com.zenronix.pfscext.dao.bo;

import lombok.Data;

import java.util.Date;

/**
 * 数据字典表 DIC_DICTIONARY
 */
@Data
public class DicDictionaryPO {

    /**
     * 父节点编码; getpCode/setpCode carry the property "pCode" that the request BOs copy in
     */
    private String pCode;

    private String code;

    private String title;

    private String descrip;

    private Integer orderId;

    private Integer delFlag;

    private String sysCode;

    private Long createUid;

    private Date createTm;

    private Long updateUid;

    private Date updateTm;

    private String orderBy;

    public String getpCode() {
        return pCode;
    }

    public void setpCode(String pCode) {
        this.pCode = pCode;
    }

    /**
     * Second setter for the same field, so callers or binders that expect the capitalised name
     * setPCode also reach pCode.
     */
    public void setPCode(String pCode) {
        this.pCode = pCode;
    }
}

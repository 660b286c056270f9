/*
 * Plain serializable holder for one dictionary entry: parent code, code, title, description and an
 * ordering number. It has hand-written getters and setters and declares no equals, hashCode or
 * toString of its own.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;

/**
 * 数据字典表(FscDictionary)查询响应数据
 */
public class FscDictionaryBusiRspDataBo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String pCode;

    private String code;

    private String title;

    private String descrip;

    /**
     * Boxed Integer, so an entry with no order stays null rather than 0.
     */
    private Integer orderId;

    /**
     * The lowercase p in getpCode and setpCode makes bean introspection report the property as
     * pCode. Renaming them to getPCode would yield PCode and change how the field is bound.
     */
    public String getpCode() {
        return pCode;
    }

    public void setpCode(String pCode) {
        this.pCode = pCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescrip() {
        return descrip;
    }

    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }
}

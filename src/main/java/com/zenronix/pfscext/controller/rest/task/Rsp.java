/*
 * Carries one response code, written in JSON as RSP_CODE. The accessors are marked @JsonIgnore, so
 * Jackson maps the value through the annotated field.
 */
package com.zenronix.pfscext.controller.rest.task;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class Rsp implements Serializable{
    private static final long serialVersionUID = -5196677580328320943L;
    @JsonProperty("RSP_CODE")
    private String rspCode;

    /**
     * The only constructor requires the code.
     */
    public Rsp(String rspCode){
        this.rspCode = rspCode;
    }

    @JsonIgnore
    public String getRspCode() {
        return rspCode;
    }

    @JsonIgnore
    public void setRspCode(String rspCode) {
        this.rspCode = rspCode;
    }
}

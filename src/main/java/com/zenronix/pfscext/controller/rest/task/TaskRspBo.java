/*
 * Response wrapping a single Rsp under the JSON name RSP, so the code appears nested as RSP then
 * RSP_CODE. The accessors are hidden from Jackson in favour of the field.
 */
package com.zenronix.pfscext.controller.rest.task;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class TaskRspBo implements Serializable{

    private static final long serialVersionUID = 5888254053422469140L;

    @JsonProperty("RSP")
    private Rsp rsp;

    @JsonIgnore
    public Rsp getRsp() {
        return rsp;
    }

    @JsonIgnore
    public void setRsp(Rsp rsp) {
        this.rsp = rsp;
    }

}

/*
 * Single-field request whose JSON key is fixed by the fastjson annotation.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;

@Data
public class BusiGetBankInformationServiceErpReqBO implements Serializable {

    private static final long serialVersionUID = 4055349799875108174L;

    @JSONField(name = "def5")
    private String def5;
}

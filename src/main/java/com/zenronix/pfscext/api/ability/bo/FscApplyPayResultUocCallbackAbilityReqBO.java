/*
 * Serializable request that carries only a list of payable numbers, with Lombok generating its
 * accessors, equality and toString.
 */
package com.zenronix.pfscext.api.ability.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class FscApplyPayResultUocCallbackAbilityReqBO implements Serializable {

    private static final long serialVersionUID = 8278976821726836233L;

    private List<String> payableNoList;

}

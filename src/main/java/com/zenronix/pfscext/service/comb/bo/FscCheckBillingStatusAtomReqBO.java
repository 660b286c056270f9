/*
 * Serializable request that carries string flags and a list of orgCodeDocumentNos; Lombok supplies
 * its accessors.
 */
package com.zenronix.pfscext.service.comb.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 开票状态校验入参
 */
@Data
public class FscCheckBillingStatusAtomReqBO implements Serializable {

    private static final long serialVersionUID = -922508328983695623L;

    private String isProfessionalOrgExt;

    private String operationType;

    /**
     * Null until set, and held by reference rather than copied.
     */
    private List<String> orgCodeDocumentNos;

    private String type;
}

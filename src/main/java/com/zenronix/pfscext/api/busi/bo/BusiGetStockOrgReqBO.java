/*
 * Serializable request for fetching organizations that carries no parameters at all.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;

@Data
/**
 * 取组织
 */
public class BusiGetStockOrgReqBO  implements Serializable {
    private static final long serialVersionUID = 820334756470715440L;
}

/*
 * Adds a single nullable inspectionId to the request base. equals and hashCode use it together
 * with the base state.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 售后处理入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BusiAfterSaleProcessReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 1416320727161396708L;

    private Long inspectionId;
}

/*
 * Request carrying the document number whose electronic invoices are looked up; Lombok equality
 * with callSuper also compares the base class fields.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 查电子发票入参类
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscGetElectronicInvoiceAbilityReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -5131301911286444L;

    /**
     * 单据编号
     */
    private String notificationNo;
}

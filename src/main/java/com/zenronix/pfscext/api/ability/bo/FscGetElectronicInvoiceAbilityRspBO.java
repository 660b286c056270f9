/*
 * Response returning the electronic invoices found, as a list of invoice info objects, on top of
 * the base response fields.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 查电子发票出参类
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscGetElectronicInvoiceAbilityRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 3243023623797423498L;

    private List<FscGetElectronicInvoiceInfoBO> invoiceInfoList;
}

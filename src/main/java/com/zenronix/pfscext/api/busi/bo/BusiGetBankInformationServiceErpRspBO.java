/*
 * Raw ERP bank-information reply holding code, msg and a list of data entries. It is a plain
 * Serializable holder, not a subclass of the shared response base.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * ERP银行信息出参
 */
@Data
public class BusiGetBankInformationServiceErpRspBO implements Serializable {

    private static final long serialVersionUID = -5442498758977820994L;

    private String code;

    private List<BusiGetBankInformationServiceDataErpRspBO> data;

    private String msg;
}

/*
 * Serializable holder of five String bank account fields, with Lombok-generated accessors, equals,
 * hashCode and toString.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * ERP银行信息
 */
@Data
public class BusiQueryErpBankInfoBO implements Serializable {

    private static final long serialVersionUID = 2792105484387880655L;

    /**
     * The id is a String too, so equality here is exact text comparison.
     */
    private String bankAccountId;

    private String bankAccountName;

    private String bankAccount;

    private String bankAccountLineNo;

    private String bankAccountNo;
}

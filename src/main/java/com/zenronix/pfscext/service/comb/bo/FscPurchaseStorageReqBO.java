package com.zenronix.pfscext.service.comb.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 采购入库入参
 */
@Data
public class FscPurchaseStorageReqBO implements Serializable {

    private static final long serialVersionUID = 6561335200626686149L;

    private String billType;

    private String ctrantTypeId;

    private String documentNo;

    private String pkOrg;

    private String pkSupplier;

    private String type;
}

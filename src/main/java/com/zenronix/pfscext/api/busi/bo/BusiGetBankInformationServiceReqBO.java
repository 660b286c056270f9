/*
 * Request naming one supplier and a list of notification numbers, with no base request fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class BusiGetBankInformationServiceReqBO implements Serializable {


    private static final long serialVersionUID = -3976262232646313377L;

    private List<String> notificationNos;

    private String supplierId;
}

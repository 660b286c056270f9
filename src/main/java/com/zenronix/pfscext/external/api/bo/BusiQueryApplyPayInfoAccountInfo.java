/*
 * Lombok data object holding one payee bank account's name, number, bank and branch identifiers,
 * location, currency and SWIFT code, all as strings.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class BusiQueryApplyPayInfoAccountInfo implements Serializable {

    /**
     * Snake-case names carry into the Lombok accessors, for example getAccount_name.
     */
    private String account_name;

    private String account_no;

    private String bank_address;

    private String bank_city;

    private String bank_id;

    private String bank_province;

    private String branch_id;

    private String branch_name;

    private String currency;

    private String swift_code;
}

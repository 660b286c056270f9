/*
 * Serializable bean mapping an organization id to a merchant id and sub-account number, with
 * Lombok-generated accessors.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import lombok.Data;

@Data
public class OrgPayConfigPO implements Serializable {

    private static final long serialVersionUID = 338190082691201423L;

    private Long orgId;

    private String merId;

    private String subAcctNo;
}

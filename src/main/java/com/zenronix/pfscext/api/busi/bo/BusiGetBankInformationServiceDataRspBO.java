/*
 * Same three bank account fields as the annotated record, but without JSON key mappings, so
 * serializers use the field names.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class BusiGetBankInformationServiceDataRspBO implements Serializable {

    private static final long serialVersionUID = -1473554825019371712L;
    //主键
    private String pkBankaccbas;

    //账号名
    private String name;

    //账号
    private String accnum;
}

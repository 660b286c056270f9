/*
 * Bank account record read from JSON by fastjson; the annotations tie JSON keys to fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;

@Data
public class BusiGetBankInformationServiceDataErpRspBO implements Serializable {
    private static final long serialVersionUID = -1180709219280507518L;

    //主键
    @JSONField(name = "pk_bankaccbas")
    private String pkBankaccbas;

    //账号名
    @JSONField(name = "name")
    private String name;

    //账号
    @JSONField(name = "accnum")
    private String accnum;

}

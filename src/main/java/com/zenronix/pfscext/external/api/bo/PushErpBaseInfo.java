/*
 * Holds the ERP account set, enterprise, organization and user codes; each @JSONField pins the
 * fastjson key to the capitalized name, so a field is written as EntCode rather than entCode.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;

/**
 * erp基础信息
 */
@Data
public class PushErpBaseInfo implements Serializable {
    private static final long serialVersionUID = -4907228853691421565L;

    // 账套号
    @JSONField(name="CultureName")
    private String CultureName;

    // 企业编码
    @JSONField(name="EntCode")
    private String EntCode;

    // 组织编码	当账套下只有一个组织的时候，可以不填
    @JSONField(name="OrgCode")
    private String OrgCode;

    // 用户编码	pi账号编码，该账号需要在 ERP 中已经存在
    @JSONField(name="UserCode")
    private String UserCode;

}

/*
 * Identifies the bill whose circulation trail is wanted. The key is sent under the JSON name
 * billid.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;
import java.io.Serializable;
import lombok.Data;

/**
 * 从ERP获取单据流转信息入参
 */
@Data
public class BusiGetCirculationInfoFromErpReqBO implements Serializable {

    private static final long serialVersionUID = -6154426566056315591L;

    /**
     * 单据主键
     */
    @JSONField(name = "billid")
    private String billid;
}

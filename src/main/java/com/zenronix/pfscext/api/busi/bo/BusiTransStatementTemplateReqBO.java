/*
 * Request carrying a template id and a String-to-Object parameter map. Java serialization of this
 * object fails with NotSerializableException if any map value is not Serializable.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.Map;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiTransStatementTemplateReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 220344103698975127L;

    /**
     * 消息模板id
     */
    private String templateId;

    /**
     * 占位符参数
     */
    private Map<String, Object> params;
}

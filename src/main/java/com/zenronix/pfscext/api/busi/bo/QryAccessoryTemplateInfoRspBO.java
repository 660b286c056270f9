/*
 * Response describing one attachment template by name, code, URL, remark, creator and creation
 * time.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QryAccessoryTemplateInfoRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 2595915982833533226L;

    private String accessoryName;

    private String accessoryCode;

    private String accessoryUrl;

    private String remark;

    /**
     * The creator id is a String here, not a Long like the ids in the neighbouring classes.
     */
    private String createOperId;

    /**
     * 创建时间
     */
    private Date createTime;
}

/*
 * Input for adding an accessory template, giving its name, code, URL, remark, creator and creation
 * time; equals and hashCode also call the PfscExtReqBaseBO versions.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AddAccessoryTemplateReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 5322159420629867066L;

    private String accessoryName;

    private String accessoryCode;

    private String accessoryUrl;

    /**
     * 备注
     */
    private String remark;

    private String createOperId;

    /**
     * 创建时间
     */
    private Date createTime;
}

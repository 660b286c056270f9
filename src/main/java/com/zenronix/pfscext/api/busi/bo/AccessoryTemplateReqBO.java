/*
 * Paged query input for accessory templates, filtering by accessory code, creator ID and creation
 * time; paging fields come from PfscExtReqPageBaseBO, and equals and hashCode also call the
 * superclass versions.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AccessoryTemplateReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = -45730668030986044L;

    private String accessoryCode;

    private String createOperId;

    /**
     * 创建时间
     */
    private Date createTime;
}

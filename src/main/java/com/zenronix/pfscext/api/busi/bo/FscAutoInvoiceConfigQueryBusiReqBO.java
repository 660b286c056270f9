/*
 * Query request for an automatic invoice generation configuration, selected by config ID or by the
 * organization it was created for; generated equality also compares the base class fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscAutoInvoiceConfigQueryBusiReqBO extends PfscExtReqBaseBO {
    private static final long serialVersionUID = -4388217318628386163L;

    /**
     * 自动生成发票配置ID
     */
    private Long configId;
    /**
     * 新建自动生成发票配置组织ID
     */
    private Long configOrgId;
}

/*
 * Request with three string keys for company, industry category and attachment type, plus
 * inherited base request fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;

@Data
public class BusiGetBasicFileInfoReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 3867626366397881882L;

    //公司主键
    private String pkOrg;

    //行业大类
    private String pkStordoc;

    //附件类型
    private String fileType;

}

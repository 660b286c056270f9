package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiGetYuanGuangAttachmentNameReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetYuanGuangAttachmentNameRspBO;

/**
 * 获取附件名称专用接口
 */
public interface BusiGetYuanGuangAttachmentNameService {
    /**
     * 池化附件查询（小模型-调用共享服务）
     */
    BusiGetYuanGuangAttachmentNameRspBO query(BusiGetYuanGuangAttachmentNameReqBO reqBo);

}

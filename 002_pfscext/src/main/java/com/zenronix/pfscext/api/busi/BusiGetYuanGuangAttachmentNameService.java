package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiGetYuanGuangAttachmentNameReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetYuanGuangAttachmentNameRspBO;

/**
 * @desc 查询原广文件上传的附件名称
 */
public interface BusiGetYuanGuangAttachmentNameService {
    /**
     * 查询原广文件上传的附件名称
     * @param req 入参
     * @return 返回值
     */
    BusiGetYuanGuangAttachmentNameRspBO query(BusiGetYuanGuangAttachmentNameReqBO req);
}

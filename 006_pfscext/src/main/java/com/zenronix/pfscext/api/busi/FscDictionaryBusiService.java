/*
 * Groups four data dictionary operations behind one remote interface: query, create, batch update
 * and delete. Each operation takes its own request object and returns its own response object. The
 * interface sets no order between the calls, and no state is shared between them.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscDictionaryBusiReqBo;
import com.zenronix.pfscext.api.busi.bo.FscDictionaryBusiRspBo;
import com.zenronix.pfscext.api.busi.bo.FscDictionaryCreateBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscDictionaryCreateBusiRspBO;
import com.zenronix.pfscext.api.busi.bo.FscDictionaryDeleteBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscDictionaryDeleteBusiRspBO;
import com.zenronix.pfscext.api.busi.bo.FscDictionaryUpdateBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscDictionaryUpdateBusiRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * @description 数据字典公共服务 业务
 *
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface FscDictionaryBusiService {
    // This is the query call. Its request and response types end in "Bo", while the other three
    // methods use types ending in "BO". Check the exact class name when you build a request.
    FscDictionaryBusiRspBo qryDic(FscDictionaryBusiReqBo reqBo);

    /**
     * 创建数据字典
     * @param fscDictionaryCreateBusiReqBO
     * @return
     */
    FscDictionaryCreateBusiRspBO createDic(FscDictionaryCreateBusiReqBO fscDictionaryCreateBusiReqBO);

    /**
     * 批量修改数据字典
     * @param fscDictionaryUpdateBusiReqBO
     * @return
     */
    FscDictionaryUpdateBusiRspBO updateDic(FscDictionaryUpdateBusiReqBO fscDictionaryUpdateBusiReqBO);

    /**
     * 删除数据字典
     * @param fscDictionaryDeleteBusiReqBO
     * @return
     */
    FscDictionaryDeleteBusiRspBO deleteDic(FscDictionaryDeleteBusiReqBO fscDictionaryDeleteBusiReqBO);
}

/*
 * Declares the dictionary maintenance contract: query, create, update and delete. Each operation
 * takes its own request BO and returns its own response BO. The interface holds no shared state
 * and requires no call order. Rules on missing, duplicate or invalid entries belong to whichever
 * class implements it.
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
 * Attaches service metadata to the interface: version 1.0.0, group FSC_GROUP_DEV and HSF as the
 * invocation type.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface FscDictionaryBusiService {

    /**
     * 描述: 字典查询
     *
     * @param reqBO
     * @return
     */
    FscDictionaryBusiRspBo qryDic(FscDictionaryBusiReqBo reqBO);
    /**
     * 描述: 字典添加
     *
     * @param reqBO
     * @return
     */
    FscDictionaryCreateBusiRspBO createDic(FscDictionaryCreateBusiReqBO reqBO);
    /**
     * 描述: 字典修改
     *
     * @param reqBO
     * @return
     */
    FscDictionaryUpdateBusiRspBO updateDic(FscDictionaryUpdateBusiReqBO reqBO);
    /**
     * 描述: 字典删除
     *
     * @param reqBO
     * @return
     */
    FscDictionaryDeleteBusiRspBO deleteDic(FscDictionaryDeleteBusiReqBO reqBO);
}

package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscDictionaryBusiReqBo;
import com.zenronix.pfscext.api.busi.bo.FscDictionaryBusiRspBo;
import com.zenronix.pfscext.api.busi.bo.FscDictionaryCreateBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscDictionaryCreateBusiRspBO;
import com.zenronix.pfscext.api.busi.bo.FscDictionaryDeleteBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscDictionaryDeleteBusiRspBO;
import com.zenronix.pfscext.api.busi.bo.FscDictionaryUpdateBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscDictionaryUpdateBusiRspBO;

/**
 * 数据字典Service接口
 *
 */
public interface FscDictionaryBusiService {

	/**
	 * 功能描述：数据字典查询
	 */
	FscDictionaryBusiRspBo qryDic(FscDictionaryBusiReqBo fscDictionaryBusiReqBo);

	/**
	 * 功能描述：数据字典新增
	 */
	FscDictionaryCreateBusiRspBO createDic(FscDictionaryCreateBusiReqBO fscDictionaryCreateBusiReqBO);

	/**
	 * 功能描述：数据字典修改
	 */
	FscDictionaryUpdateBusiRspBO updateDic(FscDictionaryUpdateBusiReqBO fscDictionaryUpdateBusiReqBO);

	/**
	 * 功能描述：数据字典删除
	 */
	FscDictionaryDeleteBusiRspBO deleteDic(FscDictionaryDeleteBusiReqBO fscDictionaryDeleteBusiReqBO);
}

/*
 * Declares two dictionary queries, qryDic and qryDicDescp, which take the same request type and
 * return the same response type.
 */
package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.service.atom.bo.DictionaryAtomReqBo;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomRspBo;

public interface DictionaryAtomService {
	/**
	 * 数据字典原子服务
	 * @param ateeDictionaryFunReqBo
	 * @return
	 */
	DictionaryAtomRspBo qryDic(DictionaryAtomReqBo ateeDictionaryFunReqBo);
	
	DictionaryAtomRspBo qryDicDescp(DictionaryAtomReqBo ateeDictionaryFunReqBo);

}

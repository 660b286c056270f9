/*
 * Declares one query operation, qryDic, which takes a DictionaryAtomReqBo and returns a
 * DictionaryAtomRspBo.
 */
package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.service.atom.bo.DictionaryAtomReqBo;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomRspBo;

public interface DictionaryAtomService {
    DictionaryAtomRspBo qryDic(DictionaryAtomReqBo dictionaryAtomReqBo);
}

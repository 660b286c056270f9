/*
 * Looks up active dictionary entries that match a request and returns them as a code-to-title map
 * inside a response that carries a result code and a description. Validation failures are reported
 * through the response code rather than thrown, so callers must check the code.
 */
package com.zenronix.pfscext.service.atom.impl;

import com.google.common.collect.Maps;
import com.zenronix.pfscext.dao.DicDictionaryMapper;
import com.zenronix.pfscext.dao.bo.DicDictionaryPO;
import com.zenronix.pfscext.service.atom.DictionaryAtomService;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomReqBo;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomRspBo;

import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class DictionaryAtomServiceImpl implements DictionaryAtomService {

    private final DicDictionaryMapper dicDictionaryMapper;

    /**
     * The delete-flag value the query filters on, so only rows whose flag is 0 are returned.
     */
    private static final Integer EFFECTIVE = 0;


    public DictionaryAtomServiceImpl(DicDictionaryMapper dicDictionaryMapper) {
        this.dicDictionaryMapper = dicDictionaryMapper;
    }

    @Override
    public DictionaryAtomRspBo qryDic(DictionaryAtomReqBo reqBo) {
        DictionaryAtomRspBo retBo = new DictionaryAtomRspBo();
        // A non-empty message from validateArg stops the lookup, and the message is echoed in the
        // response description.
        String validateArgStr = validateArg(reqBo);
        if (!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRespCode("180058");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }
        DicDictionaryPO qryPo = new DicDictionaryPO();
        // Request properties with matching names become query conditions on the dictionary table.
        BeanUtils.copyProperties(reqBo, qryPo);
        // 查询有效的数据
        qryPo.setDelFlag(EFFECTIVE);
        List<DicDictionaryPO> listByCondition = dicDictionaryMapper.getListByCondition(qryPo);
        // When nothing matches, data is left unset, but the response still reports success. Null
        // rows are skipped, and when two rows share a code, the later row's title wins.
        if (!CollectionUtils.isEmpty(listByCondition)) {
            Map<String, String> data = Maps.newHashMapWithExpectedSize(listByCondition.size());
            for (DicDictionaryPO po : listByCondition) {
                if (po != null) {
                    data.put(po.getCode(), po.getTitle());
                }
            }
            retBo.setData(data);
        }
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }

    /**
     * Returns the first failure message, or null when reqBo is present and its pCode is non-empty.
     */
    private String validateArg(DictionaryAtomReqBo reqBo) {
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getpCode())) {
            return "入参对象pCode不能为空";
        }
        return null;
    }
}

/*
 * Answers dictionary lookups by returning a map from each entry's code to its title (qryDic) or to
 * its description (qryDicDescp). Both methods use the same flow: validate the request, copy it
 * into a query object that is fixed to delete flag 0, run the mapper query and build the map. A
 * failed check returns code "180058" with the reason, and every other path returns "0000". An
 * empty result still counts as success but leaves the data unset.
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

/**
 * 字典表查询服务
 */
@Service
public class DictionaryAtomServiceImpl implements DictionaryAtomService {

    private final DicDictionaryMapper dicDictionaryMapper;
    /**
     * The delete-flag value that every query sets, so the mapper is always asked with delFlag 0.
     */
    private static final Integer EFFECTIVE = 0;
    /**
     * The mapper is injected through the constructor, so the final field is set once when the bean
     * is created.
     */
    public DictionaryAtomServiceImpl(DicDictionaryMapper dicDictionaryMapper) {
        this.dicDictionaryMapper = dicDictionaryMapper;
    }

    @Override
    public DictionaryAtomRspBo qryDic(DictionaryAtomReqBo reqBo) {
        DictionaryAtomRspBo retBo = new DictionaryAtomRspBo();
        String validateArgStr = validateArg(reqBo);
        // validateArg returns null when the request is valid and a message otherwise, so any
        // non-empty text means failure.
        if(!StringUtils.isEmpty(validateArgStr)){
            retBo.setRespCode("180058");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }

        DicDictionaryPO qryPo = new DicDictionaryPO();
        // Matching properties such as pCode are copied from the request first, and setting delFlag
        // afterwards overrides any copied value.
        BeanUtils.copyProperties(reqBo,qryPo);
        qryPo.setDelFlag(EFFECTIVE);
        List<DicDictionaryPO> listByCondition = dicDictionaryMapper.getListByCondition(qryPo);
        // A null or empty result skips the map, so the caller gets success with no data instead of
        // an empty map.
        if(!CollectionUtils.isEmpty(listByCondition)){
            Map<String, String> data = Maps.newHashMapWithExpectedSize(listByCondition.size());
            for(DicDictionaryPO po: listByCondition){
                if(po != null){
                    // Null rows are skipped. If two rows share a code, the later row's title
                    // replaces the earlier one.
                    data.put(po.getCode(),po.getTitle());
                }
            }
            retBo.setData(data);
        }
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }

    /**
     * The checks run in order and the first failure's message is returned: a null request is
     * reported before a missing pCode.
     */
    private String validateArg(DictionaryAtomReqBo reqBo){
        if(reqBo == null){
            return "入参对象不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getpCode())){
            return "入参对象pCode不能为空";
        }
        return null;
    }
    /**
     * Works the same as qryDic, except each code maps to the entry's descrip field rather than its
     * title.
     */
    @Override
    public DictionaryAtomRspBo qryDicDescp(DictionaryAtomReqBo reqBo) {
        DictionaryAtomRspBo retBo = new DictionaryAtomRspBo();
        String validateArgStr = validateArg(reqBo);
        if(!StringUtils.isEmpty(validateArgStr)){
            retBo.setRespCode("180058");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }

        DicDictionaryPO qryPo = new DicDictionaryPO();
        BeanUtils.copyProperties(reqBo,qryPo);
        qryPo.setDelFlag(EFFECTIVE);
        List<DicDictionaryPO> listByCondition = dicDictionaryMapper.getListByCondition(qryPo);
        if(!CollectionUtils.isEmpty(listByCondition)){
            Map<String, String> data = Maps.newHashMapWithExpectedSize(listByCondition.size());
            for(DicDictionaryPO po: listByCondition){
                if(po != null){
                    data.put(po.getCode(),po.getDescrip());
                }
            }
            retBo.setData(data);
        }
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }
}

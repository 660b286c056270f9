/*
 * Looks up reconciliation records for a version number and maps each record onto
 * ReconcilitionHisListVO rows for the front end. The isTempTable flag picks the table: "1" reads
 * the temporary table and "0" the history table. A blank version number returns success at once, a
 * blank flag throws, and any other flag returns 18000 with empty rows. History rows also get a
 * status name from the RECONCIL_STATUS dictionary via getReconcilStatusMap, plus an order id as
 * text. A query failure, including a non-numeric version number, becomes PfscExtBusinessException
 * 18000, while an empty result is reported in the response.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.ReconcilitionHisItemService;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionHisListRepBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionHisListRspBO;
import com.zenronix.pfscext.api.busi.vo.ReconcilitionHisListVO;
import com.zenronix.pfscext.dao.ReconcilitionHisMapper;
import com.zenronix.pfscext.dao.ReconcilitionHisTempMapper;
import com.zenronix.pfscext.dao.po.ReconcilitionHis;
import com.zenronix.pfscext.dao.po.ReconcilitionHisTemp;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.DictionaryAtomService;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomReqBo;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomRspBo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 *  功能点：结算对账—查询结算对账
 */
@Service
public class ReconcilitionHisItemServiceImpl implements ReconcilitionHisItemService {

    private static final Logger LOGGER = LoggerFactory.getLogger(ReconcilitionHisItemServiceImpl.class);

    /**
     * Values of the request's isTempTable flag: 1 selects the temporary table, 0 the history
     * table.
     */
    private static final String IS_TEMP_YES = "1";
    private static final String IS_TEMP_NO = "0";

    /**
     * Used only by getReconcilStatusMap to translate status codes into names.
     */
    private DictionaryAtomService dicDictionaryService;
    /**
     * 结算对账临时表
     */
    private ReconcilitionHisTempMapper reconcilitionHisTempMapper;
    /**
     * 结算对账历史表
     */
    private ReconcilitionHisMapper reconcilitionHisMapper;

    @Autowired
    public ReconcilitionHisItemServiceImpl(DictionaryAtomService dicDictionaryService, ReconcilitionHisTempMapper reconcilitionHisTempMapper, ReconcilitionHisMapper reconcilitionHisMapper) {
        this.dicDictionaryService = dicDictionaryService;
        this.reconcilitionHisTempMapper = reconcilitionHisTempMapper;
        this.reconcilitionHisMapper = reconcilitionHisMapper;
    }

    @Override
    public ReconcilitionHisListRspBO queryReconcilitionHisList(ReconcilitionHisListRepBO reqBo) {
        // The guard avoids building the log string when debug logging is off.
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug(new StringBuilder("查询结算对账服务的实现类入参：版本号：").append(reqBo.getVersionNo()).append("是否临时表：").append(reqBo.getIsTempTable()).toString());
        }
        ReconcilitionHisListRspBO rspBo = new ReconcilitionHisListRspBO();
        //版本号为空,直接返回
        if (!StringUtils.hasText(reqBo.getVersionNo())) {
            // Success is returned without any query and without setting rows.
            rspBo.setRespCode("0000");
            rspBo.setRespDesc("成功");
            return rspBo;
        }

        //判断是否为空、是否临时表
        if (!StringUtils.hasText(reqBo.getIsTempTable())) {
            // A blank flag throws. A non-blank flag that is neither 1 nor 0 instead falls to the
            // last branch, which returns an error response.
            throw new PfscExtBusinessException("18000", "是否临时表不能为空");
        }
        //如果为临时表则查询结算对账临时表
        if (IS_TEMP_YES.equals(reqBo.getIsTempTable())) {
            List<ReconcilitionHisTemp> reconcilitionHisTemp;
            //先查出version对应的结算单
            try {
                // Integer.valueOf is inside the try, so a version number such as "abc" raises
                // NumberFormatException, which surfaces as the same 18000 business exception as a
                // database failure.
                reconcilitionHisTemp = reconcilitionHisTempMapper.selectByVersionNo(Integer.valueOf(reqBo.getVersionNo()));
            } catch (Exception e) {
                LOGGER.error(new StringBuilder("查询结算对账失败，版本号为：").append(reqBo.getVersionNo()).toString(), e);
                throw new PfscExtBusinessException("18000", "查询结算对账失败");
            }
            // An empty result is not an exception: the caller gets code 18000 in the response.
            if (CollectionUtils.isEmpty(reconcilitionHisTemp)) {
                LOGGER.error(new StringBuilder("找不到版本号对应的结算对账记录，版本号为：").append(reqBo.getVersionNo()).toString());
                rspBo.setRespCode("18000");
                rspBo.setRespDesc("找不到版本号对应的结算对账记录");
                return rspBo;
            }
            //将生成的结算单放入rows里,用于返回给前台
            List<ReconcilitionHisListVO> reconcilitionHisListVoList = new ArrayList<>();
            // Temporary rows are copied by matching property names only; unlike the history
            // branch, no status name or order id conversion is done.
            for (ReconcilitionHisTemp reconcilitionHisTemps : reconcilitionHisTemp) {
                ReconcilitionHisListVO reconcilitionHisListVO = new ReconcilitionHisListVO();
                //属性赋值
                BeanUtils.copyProperties(reconcilitionHisTemps, reconcilitionHisListVO);
                reconcilitionHisListVoList.add(reconcilitionHisListVO);
            }
            rspBo.setRespCode("0000");
            rspBo.setRespDesc("成功");
            rspBo.setRows(reconcilitionHisListVoList);
            return rspBo;
            //如果为历史表则查询结算对账历史表
        } else if (IS_TEMP_NO.equals(reqBo.getIsTempTable())) {
            List<ReconcilitionHis> reconcilitionHis;
            //先查出version对应的结算单
            try {
                // Same parsing and error handling as the temporary branch, against the history
                // mapper.
                reconcilitionHis = reconcilitionHisMapper.selectByVersionNo(Integer.valueOf(reqBo.getVersionNo()));
            } catch (Exception e) {
                LOGGER.error(new StringBuilder("查询结算对账失败，版本号为：").append(reqBo.getVersionNo()).toString(), e);
                throw new PfscExtBusinessException("18000", "查询结算对账失败");
            }
            if (CollectionUtils.isEmpty(reconcilitionHis)) {
                LOGGER.error(new StringBuilder("找不到版本号对应的结算对账记录，版本号为：").append(reqBo.getVersionNo()).toString());
                rspBo.setRespCode("18000");
                rspBo.setRespDesc("找不到版本号对应的结算对账记录");
                return rspBo;
            }
            //将生成的结算单放入rows里,用于返回给前台
            List<ReconcilitionHisListVO> reconcilitionHisListVoList = new ArrayList<>();
            // getReconcilStatusMap is called inside this loop, so the dictionary is queried once
            // per history row. The status code becomes a map key through StringBuilder.append, so
            // a null status is looked up as the key "null".
            for (ReconcilitionHis reconcilitionHiss : reconcilitionHis) {
                ReconcilitionHisListVO reconcilitionHisListVO = new ReconcilitionHisListVO();
                //属性赋值
                BeanUtils.copyProperties(reconcilitionHiss, reconcilitionHisListVO);
                //转换结算状态名称
                reconcilitionHisListVO.setReconciliationStatusName(getReconcilStatusMap().get(new StringBuilder().append(reconcilitionHiss.getReconciliationStatus()).toString()));
                //订单id为null时转为空字符串
                if(reconcilitionHiss.getOrderId()!=null){
                    // The order id is set separately as a String; a null order id becomes an empty
                    // string, not null.
                    reconcilitionHisListVO.setOrderId(reconcilitionHiss.getOrderId().toString());
                }else{
                    reconcilitionHisListVO.setOrderId("");
                }
                reconcilitionHisListVoList.add(reconcilitionHisListVO);
            }
            rspBo.setRespCode("0000");
            rspBo.setRespDesc("成功");
            rspBo.setRows(reconcilitionHisListVoList);
            return rspBo;
        }else {
            // Any flag other than 1 or 0, e.g. "2", lands here, and the description reuses the
            // blank-flag text.
            LOGGER.error(new StringBuilder("是否临时表为空，版本号为：").append(reqBo.getVersionNo()).toString() );
            rspBo.setRespCode("18000");
            rspBo.setRespDesc("是否临时表不能为空");
            rspBo.setRows(new ArrayList<>());
            return rspBo;
        }
    }

    /**
     * 查询结算对账状态字典表中的code和name
     */
    private Map<String, String> getReconcilStatusMap(){
        // Starts as an empty map, so a null dictionary response yields no status names instead of
        // failing.
        Map<String,String> map = new HashMap<>(2);
        DictionaryAtomReqBo dictionaryAtomReqBo = new DictionaryAtomReqBo();
        //字典代码
        dictionaryAtomReqBo.setpCode("RECONCIL_STATUS");
        // Queries entries under dictionary code RECONCIL_STATUS; the response's getData map is
        // used as-is, keyed by status code.
        DictionaryAtomRspBo dictionaryAtomRspBo = dicDictionaryService.qryDic(dictionaryAtomReqBo);
        if (dictionaryAtomRspBo != null) {
            map = dictionaryAtomRspBo.getData();
        }
        return map;
    }



}

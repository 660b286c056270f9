package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.bo.TranDetailExt;
import com.zenronix.pfscext.dao.po.AcctPinganData;

import java.util.List;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * 持久层接口
 *
 */
@Repository
public interface AcctPinganDataMapper {

    /**
     * del by pk
     *
     * @param id
     * @return
     */
    int deleteByPrimaryKey(Integer id);

    /**
     * ins
     *
     * @param record
     * @return
     */
    int insert(AcctPinganData record);

    /**
     * ins select
     *
     * @param record
     * @return
     */
    int insertSelective(AcctPinganData record);

    /**
     * sel by pk
     *
     * @param id
     * @return
     */
    AcctPinganData selectByPrimaryKey(Integer id);

    /**
     * upd by pk
     *
     * @param record
     * @return
     */
    int updateByPrimaryKeySelective(AcctPinganData record);

    /**
     * upd by pk
     *
     * @param record
     * @return
     */
    int updateByPrimaryKey(AcctPinganData record);

    /**
     * 批量新增
     *
     * @param record
     * @return
     */
    int insertByBatch(List<AcctPinganData> record);

    /**
     * 清空历史数据
     *
     * @return
     */
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    int clearAll();


    /**
     * 查询平安交易缺失数据
     *
     * @return
     */
    List<AcctPinganData> queryTranAbsence();

    /**
     * 查询银行交易缺失数据
     *
     * @param tran
     * @return
     */
    List<TranDetailExt> queryBankAbsence(TranDetailExt tran);

}

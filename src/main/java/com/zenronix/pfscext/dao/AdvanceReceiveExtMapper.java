package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.bo.AdvanceReceiveExtBO;
import com.zenronix.pfscext.dao.po.AdvanceReceiveExtPO;
import com.zenronix.pfscext.dao.vo.AdvanceReceiveExtVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 预收补充信息表 持久层接口
 *
 */
@Repository
public interface AdvanceReceiveExtMapper {

    /**
     * delete by pk
     *
     * @param advanceReceiveRelSeq
     * @return
     */
    int deleteByPrimaryKey(Long advanceReceiveRelSeq);

    /**
     * 根据关联单号批量解绑-逻辑删除
     *
     * @param seqs
     * @return
     */
    int deleteBySeqs(@Param("seqs") List<Long> seqs);

    /**
     * Insert
     *
     * @param advanceReceiveExtPO
     * @return
     */
    int insert(AdvanceReceiveExtPO advanceReceiveExtPO);

    /**
     * Insert Selective
     *
     * @param advanceReceiveExtPO
     * @return
     */
    int insertSelective(AdvanceReceiveExtPO advanceReceiveExtPO);

    /**
     * sel by pk
     *
     * @param advanceReceiveRelSeq
     * @return
     */
    AdvanceReceiveExtPO selectByPrimaryKey(Long advanceReceiveRelSeq);

    /**
     * update by pk
     *
     * @param advanceReceiveExtPO
     * @return
     */
    int updateByPrimaryKeySelective(AdvanceReceiveExtPO advanceReceiveExtPO);

    /**
     * upd by pk
     *
     * @param advanceReceiveExtPO
     * @return
     */
    int updateByPrimaryKey(AdvanceReceiveExtPO advanceReceiveExtPO);

    /**
     * 批量新增
     *
     * @param advanceReceiveExt
     * @return
     */
    public void insertList(List<AdvanceReceiveExtPO> advanceReceiveExt);

    /**
     * 查询未核销的关联单信息
     *
     * @param advanceReceiveExtBO
     * @return
     */
    List<AdvanceReceiveExtBO> selectUnwriteOffBySeqList(AdvanceReceiveExtBO advanceReceiveExtBO);

    /**
     * 根据入参条件查询预收补充信息
     *
     * @param advanceReceiveExtBO seq receiveBillNo accountPeriod relId
     * @return
     */
    List<AdvanceReceiveExtBO> selectByConditionsList(@Param("advanceReceiveExtBO") AdvanceReceiveExtBO advanceReceiveExtBO);

    /**
     * 根据seq批量查询
     *
     * @param seqs
     * @return
     */
    List<AdvanceReceiveExtPO> selectBySeqs(@Param("seqs") List<Long> seqs);

    /**
     * 批量作废预收关联信息
     *
     * @param seqs
     * @return
     */
    int updateStatusBySeqs(@Param("seqs") List<Long> seqs);

    /**
     * 增强查询未解绑的预收关联信息
     *
     * @param advanceReceiveExtVO
     * @return
     */
    List<AdvanceReceiveExtVO> selectListDlzq(@Param("advanceReceiveExtVO") AdvanceReceiveExtVO advanceReceiveExtVO);
}

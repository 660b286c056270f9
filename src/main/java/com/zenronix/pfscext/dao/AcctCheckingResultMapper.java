package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.bo.AcctCheckingResultExt;
import com.zenronix.pfscext.dao.po.AcctCheckingResult;

import java.util.List;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description 核对结果 持久层接口
 */
@Repository
public interface AcctCheckingResultMapper {

    /**
     * del
     *
     * @param id
     * @return
     */
    int deleteByPrimaryKey(Long id);

    /**
     * ins
     *
     * @param record
     * @return
     */
    int insert(AcctCheckingResult record);

    /**
     * ins
     *
     * @param record
     * @return
     */
    int insertSelective(AcctCheckingResult record);

    /**
     * sel
     *
     * @param id
     * @return
     */
    AcctCheckingResult selectByPrimaryKey(Long id);

    /**
     * 修改
     *
     * @param record
     * @return
     */
    int updateByPrimaryKeySelective(AcctCheckingResult record);

    /**
     * 修改
     *
     * @param record
     * @return
     */
    int updateByPrimaryKey(AcctCheckingResult record);

    /**
     * 批量新增
     *
     * @param record
     * @return
     */
    int insertByBatch(List<AcctCheckingResult> record);

    /**
     * 查询对账结果
     *
     * @param record
     * @return
     */
    int countResult(AcctCheckingResult record);

    /**
     * 清空指定日期交易数据
     *
     * @param record
     * @return
     */
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    int clearDayResult(AcctCheckingResult record);


    /**
     * 保存对账结果占位数据
     *
     * @param record
     * @return
     */
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    int insertHolder(AcctCheckingResult record);

    /**
     * 分页查询对账结果
     *
     * @param record
     * @return
     */
    // read apart from the caller's transaction, so that it sees the holder rows insertHolder commits in its own
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    List<AcctCheckingResult> selectSelective(AcctCheckingResult record);

    /**
     * 查询记录
     *
     * @param ext
     * @return
     */
    int selectForCount(AcctCheckingResultExt ext);

    /**
     * 分页查询对账结果
     *
     * @param ext
     * @return
     */
    List<AcctCheckingResult> queryPage(AcctCheckingResultExt ext);
}

package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.vo.ApplyDetailVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * desc:申请明细 接口层
 */
@Repository
public interface ApplyDetailMapper {

    /**
     * 删除
     *
     * @param applyNo   申请单号
     * @param payableNo 应付单号
     * @return
     */
    int deleteByPrimaryKey(@Param("applyNo") Long applyNo, @Param("payableNo") String payableNo);

    /**
     * 插入
     *
     * @param record
     * @return
     */
    int insert(ApplyDetail record);

    /**
     * 插入
     *
     * @param record
     * @return
     */
    int insertSelective(ApplyDetail record);

    /**
     * 查询
     *
     * @param applyNo   申请单号
     * @param payableNo 应付单号
     * @return
     */
    ApplyDetail selectByPrimaryKey(@Param("applyNo") Long applyNo, @Param("payableNo") String payableNo);

    /**
     * 修改
     *
     * @param record
     * @return
     */
    int updateByPrimaryKeySelective(ApplyDetail record);

    /**
     * 修改
     *
     * @param record
     * @return
     */
    int updateByPrimaryKey(ApplyDetail record);

    /**
     * 根据申请单号查询应付单列表
     *
     * @param applyNo
     * @return
     */
    List<ApplyDetail> selectPayableList(@Param("applyNo") Long applyNo);

    /**
     * 根据申请单id查询申请明细
     *
     * @param applyNo
     * @return
     */
    List<ApplyDetail> selectByApplyNo(Long applyNo);

    /**
     * 条件查询
     *
     * @param applyDetailVO
     * @return
     */
    List<ApplyDetail> selectList(ApplyDetailVO applyDetailVO);

    /**
     * 根据applyNo修改
     *
     * @param record
     * @return
     */
    int updateByApplyNo(ApplyDetail record);
}

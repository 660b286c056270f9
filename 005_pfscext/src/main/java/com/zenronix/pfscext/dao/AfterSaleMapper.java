package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.AfterSale;
import com.zenronix.pfscext.dao.vo.AfterSaleVO;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 售后协同单主单 接口层
 */
@Repository
public interface AfterSaleMapper {

    /**
     * 根据主键删除售后协同单
     *
     * @param id
     * @return
     */
    int deleteByPrimaryKey(Long id);

    /**
     * 插入
     *
     * @param record
     * @return
     */
    int insert(AfterSale record);

    /**
     * 插入
     *
     * @param record
     * @return
     */
    int insertSelective(AfterSale record);

    /**
     * 根据主键查询售后协同单
     *
     * @param id
     * @return
     */
    AfterSale selectByPrimaryKey(Long id);

    /**
     * 根据条件查询售后协同单集合
     *
     * @param afterSaleVO
     * @return
     */
    List<AfterSale> selectList(AfterSaleVO afterSaleVO);

    /**
     * 根据条件查询售后单总条数
     *
     * @param afterSaleVO
     * @return
     */
    int selectCount(AfterSaleVO afterSaleVO);

    /**
     * 根据主键修改售后协同单
     *
     * @param record
     * @return
     */
    int updateByPrimaryKeySelective(AfterSale record);

    /**
     * 根据主键修改售后协同单
     *
     * @param record
     * @return
     */
    int updateByPrimaryKey(AfterSale record);

    /**
     * 按批次号修改售后协同单审批状态
     *
     * @param afterSaleVO
     * @return
     */
    int updateProcessStatus(AfterSaleVO afterSaleVO);
}

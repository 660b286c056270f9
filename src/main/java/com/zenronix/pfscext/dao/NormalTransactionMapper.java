package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.NormalTransaction;

import org.springframework.stereotype.Repository;

/**
 * Keyed by a Long id. Every write returns the affected-row count, so a delete or update returning
 * 0 found no row with that id.
 */
@Repository
public interface NormalTransactionMapper {

    /**
     * 删除
     *根据ID删除
     * @param id 数据对象ID
     * @return 影响条数
     */
    int deleteByPrimaryKey(Long id);
    /**
     * 新增
     *所有字段
     * @param normalTransaction
     * @return
     */
    int insert(NormalTransaction normalTransaction);

    /**
     * 新增
     *仅插入非null字段
     * @param normalTransaction
     * @return
     */
    int insertSelective(NormalTransaction normalTransaction);

    /**
     * 单个查询
     *根据ID查询单个对象
     * @param id 数据对象ID
     * @return
     */
    NormalTransaction selectByPrimaryKey(Long id);

    /**
     * 更新
     *查询，并更新值不为null的字段
     * @param normalTransaction
     * @return
     */
    int updateByPrimaryKeySelective(NormalTransaction normalTransaction);

    /**
     * 根据Model 对象中的主键ID查询，并更新所有值，如果为null值会更新到数据库中
     * @param normalTransaction Model object
     * @return 影响条数
     */
    int updateByPrimaryKey(NormalTransaction normalTransaction);
}

package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.ChangeOrderItemInfoPO;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * Mapper for change-order item rows, keyed by a Long id. Per the method comments, the selective
 * insert and update skip null fields, so only the full-field variants can write a null.
 */
@Mapper
@Repository
public interface ChangeOrderItemInfoMapper {

    /**
     * 根据主键删除
     *
     * @param id
     * @return
     */
    int deleteByPrimaryKey(Long id);

    /**
     * 全量插入
     *
     * @param changeOrderItemInfo
     * @return
     */
    int insert(ChangeOrderItemInfoPO changeOrderItemInfo);

    /**
     * 动态字段，根据非空字段插入非空数据
     *
     * @param changeOrderItemInfo
     * @return
     */
    int insertSelective(ChangeOrderItemInfoPO changeOrderItemInfo);

    /**
     * 根据主键查询
     *
     * @param id
     * @return
     */
    ChangeOrderItemInfoPO selectByPrimaryKey(Long id);

    /**
     * 动态字段，根据非空字段更新非空数据
     *
     * @param changeOrderItemInfo
     * @return
     */
    int updateByPrimaryKeySelective(ChangeOrderItemInfoPO changeOrderItemInfo);

    /**
     * 全量字段，根据主键更新数据
     *
     * @param changeOrderItemInfo
     * @return
     */
    int updateByPrimaryKey(ChangeOrderItemInfoPO changeOrderItemInfo);
}

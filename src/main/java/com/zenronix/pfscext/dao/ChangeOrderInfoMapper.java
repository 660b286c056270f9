package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.ChangeOrderInfoPO;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * MyBatis mapper for change-order rows. The primary-key delete and select take the whole PO rather
 * than an id, so the caller must fill the key fields on it before calling.
 */
@Mapper
@Repository
public interface ChangeOrderInfoMapper {

    /**
     * 根据主键删除
     *
     * @param changeOrderInfo
     * @return
     */
    int deleteByPrimaryKey(ChangeOrderInfoPO changeOrderInfo);

    /**
     * 全量插入
     *
     * @param changeOrderInfo
     * @return
     */
    int insert(ChangeOrderInfoPO changeOrderInfo);

    /**
     * 动态字段，根据非空字段插入非空数据
     *
     * @param changeOrderInfo
     * @return
     */
    int insertSelective(ChangeOrderInfoPO changeOrderInfo);

    /**
     * 根据主键查询
     *
     * @param changeOrderInfo
     * @return
     */
    ChangeOrderInfoPO selectByPrimaryKey(ChangeOrderInfoPO changeOrderInfo);

    /**
     * 动态字段，根据非空字段更新非空数据
     *
     * @param changeOrderInfo
     * @return
     */
    int updateByPrimaryKeySelective(ChangeOrderInfoPO changeOrderInfo);

    /**
     * 全量字段，根据主键更新数据
     *
     * @param changeOrderInfo
     * @return
     */
    int updateByPrimaryKey(ChangeOrderInfoPO changeOrderInfo);
}

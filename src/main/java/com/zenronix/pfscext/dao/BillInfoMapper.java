package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.BillInfo;

import org.springframework.stereotype.Repository;

/**
 * 发票登记 持久层接口
 *
 */
@Repository
public interface BillInfoMapper {

    /**
     * del by pk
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
    int insert(BillInfo record);

    /**
     * ins select
     *
     * @param record
     * @return
     */
    int insertSelective(BillInfo record);

    /**
     * sel by pk
     *
     * @param id
     * @return
     */
    BillInfo selectByPrimaryKey(Long id);

    /**
     * upd by pk
     *
     * @param record
     * @return
     */
    int updateByPrimaryKeySelective(BillInfo record);

    /**
     * upd by pk
     *
     * @param record
     * @return
     */
    int updateByPrimaryKey(BillInfo record);
}

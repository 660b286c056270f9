/*
 * MyBatis mapper giving keyed create, read, update and delete for supplier rows identified by a
 * Long id, each bound to the same-named statement.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.SupplierInfo;

import org.springframework.stereotype.Repository;

@Repository
public interface SupplierInfoMapper {
    int deleteByPrimaryKey(Long id);

    int insert(SupplierInfo record);

    int insertSelective(SupplierInfo record);

    SupplierInfo selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SupplierInfo record);

    int updateByPrimaryKey(SupplierInfo record);
}

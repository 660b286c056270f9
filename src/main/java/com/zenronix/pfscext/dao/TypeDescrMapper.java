/*
 * MyBatis mapper for type description rows with a composite key of grpName and typeCode. Both
 * parts are named with @Param in the keyed delete and select, while insert and update take the
 * whole record.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.TypeDescr;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface TypeDescrMapper {
    int deleteByPrimaryKey(@Param(value = "grpName") String grpName, @Param(value = "typeCode") String typeCode);

    int insert(TypeDescr record);

    int insertSelective(TypeDescr record);

    TypeDescr selectByPrimaryKey(@Param(value = "grpName") String grpName, @Param(value = "typeCode") String typeCode);

    int updateByPrimaryKeySelective(TypeDescr record);

    int updateByPrimaryKey(TypeDescr record);
}

/*
 * MyBatis mapper giving keyed create, read, update and delete for service request log rows
 * identified by a String logId; writes return affected row counts.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.ServiceReqLog;

import org.springframework.stereotype.Repository;

@Repository
public interface ServiceReqLogMapper {
    int deleteByPrimaryKey(String logId);

    int insert(ServiceReqLog record);

    int insertSelective(ServiceReqLog record);

    ServiceReqLog selectByPrimaryKey(String logId);

    int updateByPrimaryKeySelective(ServiceReqLog record);

    int updateByPrimaryKey(ServiceReqLog record);
}

/*
 * Looks up one exception code record by a String id and an Integer flag through a single mapped
 * statement.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.ExceptionCode;

import org.springframework.stereotype.Repository;

@Repository
public interface ExceptionCodeMapper {

    /**
     * 通过 id 和 否外部接口 查询记录
     */
    ExceptionCode selectByIdAndCenter(String id, Integer isExternal);
}

package com.zenronix.pfscext.dao;

import org.springframework.stereotype.Repository;

/**
 * 持久层接口
 *
 */
@Repository
public interface AcctPinganDataArchiveMapper {

    /**
     * 归档
     * @return
     */
    int archive();
}

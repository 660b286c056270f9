package com.zenronix.pfscext.dao;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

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
    // committed on its own like clearAll: else the caller's transaction holds read locks on the rows clearAll deletes
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    int archive();
}

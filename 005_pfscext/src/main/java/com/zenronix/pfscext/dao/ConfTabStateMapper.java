/*
 * Repository interface returning the state record stored for one tab id.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.ConfTabStatePO;

import org.springframework.stereotype.Repository;

@Repository
public interface ConfTabStateMapper {
    ConfTabStatePO selectByTabId(Integer tabId);
}

/*
 * Declares read-only queries for tab-state records: a single lookup by tab id and a filtered list.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.ConfTabStatePO;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface ConfTabStateMapper {


    ConfTabStatePO selectByTabId(Integer tabId);

    List<ConfTabStatePO> getList(ConfTabStatePO confTabStatePO);
}

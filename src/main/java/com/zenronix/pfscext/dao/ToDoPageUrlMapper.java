/*
 * Fetches a single to-do page URL record that matches a filled-in example record.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.ToDoPageUrl;

import org.springframework.stereotype.Repository;

@Repository
public interface ToDoPageUrlMapper {

    ToDoPageUrl selectOneByCondition(ToDoPageUrl param);

}

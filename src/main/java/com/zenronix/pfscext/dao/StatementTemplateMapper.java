/*
 * Declares one MyBatis lookup returning a StatementTemplatePO for a String id.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.StatementTemplatePO;

import org.springframework.stereotype.Repository;

/**
 * 模板信息
 */
@Repository
public interface StatementTemplateMapper {


    StatementTemplatePO selectById(String id);
}

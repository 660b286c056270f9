/*
 * Inserts income calculation records and reads one back by its String income number.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.IncomeCalc;

import org.springframework.stereotype.Repository;

@Repository
public interface IncomeCalcMapper {
    int insert(IncomeCalc record);

    IncomeCalc selectByPrimaryKey(String incomeNo);
}

/*
 * Declares data access for credit-line records: inserts, lookup and delete by numeric id, record
 * updates, plus filtered lists, a change sum and paged summaries that take a CreditLine as filter.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.CreditLine;

import java.math.BigDecimal;
import java.util.List;

public interface CreditLineMapper {
    int deleteByPrimaryKey(Long creditLineId);

    int insert(CreditLine record);

    int insertSelective(CreditLine record);

    CreditLine selectByPrimaryKey(Long creditLineId);
    /**
     * 根据核心企业id、供应商企业id、信保平台编码、仓储货物类型、仓库、业务线 联合查询
     * @param paraCreditLine
     * @return
     */
    CreditLine selectByPrimary(CreditLine paraCreditLine);

    int updateByPrimaryKeySelective(CreditLine record);

    int updateByPrimaryKey(CreditLine record);

    //查询额度变更信息，查询聚合
    List<CreditLine> distinctAndSumChangeInfo(CreditLine record);

    //供应商额度汇总信息
    List<CreditLine> selectPage(CreditLine creditLine, Page<CreditLine> page);

    //供应商额度汇总信息 不分页
    List<CreditLine> selectNoPage(CreditLine record);

    //额度变更合计
    BigDecimal getSumChange(CreditLine creditLine);

    /**
     * Takes a raw Page, so unlike selectPage the compiler does not tie the page to CreditLine
     * results.
     */
    List<CreditLine> getSupplierSum(CreditLine record, Page page);
}

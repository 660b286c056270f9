/*
 * Provides MyBatis access to invoice return records keyed by a String id, plus updates and queries
 * driven by an InvoiceReturnVO. The paged query passes its VO and page without @Param. Its mapped
 * SQL therefore sees them under MyBatis default positional names rather than named keys.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.InvoiceReturn;
import com.zenronix.pfscext.dao.vo.InvoiceReturnVO;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface InvoiceReturnMapper {
    /**
     * 根据主键删除
     * @return
     */
    int deleteByPrimaryKey(String id);

    int insert(InvoiceReturn record);

    int insertSelective(InvoiceReturn record);

    InvoiceReturn selectByPrimaryKey(String id);


    /**
     * Both this update and updateByPrimaryKey take a whole record. updateBy, by contrast, takes a
     * VO.
     */
    int updateByPrimaryKeySelective(InvoiceReturn record);

    int updateByPrimaryKey(InvoiceReturn record);

    /**
     * 根据条件修改
     * invoiceReturnVO id为必传
     * @return
     */
    int updateBy(InvoiceReturnVO record);

    /**
     * 根据条件查询所有
     * invoiceReturnVO
     * @return
     */
    List<InvoiceReturn> selectListBy(InvoiceReturnVO invoiceReturnVO);


    /**
     * 根据条件分页查询
     * invoiceReturnVO
     * @return
     */
    List<InvoiceReturn> selectPageList(InvoiceReturnVO invoiceReturnVO, Page<Map<String, Object>> page);
}

/*
 * MyBatis mapper for sale invoice detail rows. Each method binds by name to the mapped statement
 * with the same id in this interface's namespace, so the SQL lives there. Writes return affected
 * row counts; reads return entities or lists.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.SaleInvoiceDetail;
import com.zenronix.pfscext.dao.vo.SaleInvoiceDetailVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface SaleInvoiceDetailMapper {
    int deleteByPrimaryKey(Long id);

    int insert(SaleInvoiceDetail record);

    int insertSelective(SaleInvoiceDetail record);

    SaleInvoiceDetail selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SaleInvoiceDetail record);

    int updateByPrimaryKey(SaleInvoiceDetail record);

    List<SaleInvoiceDetail> selectListPage(@Param("saleInvoiceDetailVO") SaleInvoiceDetailVO saleInvoiceDetailVO,
                                           Page<Map<String,Object>> page);

    List<SaleInvoiceDetail> selectByInvoiceNo(@Param("invoiceNo") String invoiceNo);

    SaleInvoiceDetail selectSumOfItem(SaleInvoiceDetailVO saleInvoiceDetailVO);
}

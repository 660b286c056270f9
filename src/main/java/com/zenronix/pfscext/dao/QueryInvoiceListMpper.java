/*
 * MyBatis mapper for invoice lists: two list queries over the same request criteria and page
 * object, and a detail query keyed by an order id string.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.QueryInvoiceListBoReqBo;
import com.zenronix.pfscext.api.busi.vo.QueryInvoiceListDetailVo;
import com.zenronix.pfscext.api.busi.vo.QueryInvoiceListVo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 发票列表查询
 */
@Repository
public interface QueryInvoiceListMpper {

    List<QueryInvoiceListVo> queryList(@Param("reqBo") QueryInvoiceListBoReqBo reqBo, Page<Map<String, Object>> page);

    List<QueryInvoiceListVo> queryListAll(@Param("reqBo") QueryInvoiceListBoReqBo reqBo, Page<Map<String, Object>> page);

    List<QueryInvoiceListDetailVo> queryListDetail(String orderId);
}

/*
 * Reads and changes automatic-invoicing configuration through MyBatis. It loads config rows (all
 * of them, by id or by business model), updates a config, and manages its exception entries with
 * list, paged list, add, update, delete, duplicate check and count, all keyed by configId.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.AutoInvoiceConfigExcept;
import com.zenronix.pfscext.dao.po.AutoInvoiceConfigInfo;
import com.zenronix.pfscext.dao.vo.DealAutoInvoiceAddExceptVO;
import com.zenronix.pfscext.dao.vo.DealAutoInvoiceConfigVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface AutoInvoiceConfigMapper {
    /**
     * 自动开票配置查询
     *
     */
    List<AutoInvoiceConfigInfo> queryAutoInvoiceConfigInfo();

    /**
     * 自动开票配置更新
     * @param dealAutoInvoiceConfigVO
     */
    int updateAutoInvoiceConfig(DealAutoInvoiceConfigVO dealAutoInvoiceConfigVO);


    AutoInvoiceConfigInfo queryAutoInvoiceConfigInfoById(@Param("configId") Long configId);

    List<AutoInvoiceConfigExcept> queryAutoInvoiceConfigExceptByConfigId(@Param("configId") Long configId, Page<Map<String, Object>> page);

    int addAutoInvoiceConfigExcept(DealAutoInvoiceAddExceptVO dealAutoInvoiceAddExceptVO);

    int checkPurchaseNo(@Param("configId") Long configId,@Param("purchaseNo") Long purchaseNo);

    int updateAutoInvoiceConfigExcept(DealAutoInvoiceAddExceptVO dealAutoInvoiceAddExceptVO);

    /**
     * The map keys become the statement's parameter names, so callers must supply the keys it
     * reads; nothing checks them at compile time.
     */
    int deleteAutoInvoiceConfigExcept(Map<String, Object> param);

    List<AutoInvoiceConfigExcept> queryConfigExceptByConfigId(@Param("configId") Long configId);

    AutoInvoiceConfigInfo queryAutoInvoiceConfigInfoByBusinessModel(@Param("businessModel") String businessModel);

    /**
     * Returns a boxed Long, so a null query result reaches the caller as null instead of failing.
     */
    Long queryConfigExceptCount(@Param("configId") Long configId);
}

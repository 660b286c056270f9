/*
 * Declares the MyBatis data-access operations for stock detail records: primary-key insert, read,
 * update and delete, a remaining-quantity update taken from a view object, lookups by inspection
 * and item number or by unit price and SKU, a paged list query and a batch update.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.StocksDetail;
import com.zenronix.pfscext.dao.vo.StocksDetailVO;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface StocksDetailMapper {
    int deleteByPrimaryKey(Long id);

    int insert(StocksDetail record);

    int insertSelective(StocksDetail record);

    StocksDetail selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(StocksDetail record);

    int updateByPrimaryKey(StocksDetail record);

    int updateRemainQuantity(StocksDetailVO stocksDetailVO);

    /**
     * Returns a single record, so if more than one row matches, MyBatis raises an error instead of
     * picking one.
     */
    StocksDetail selectByConditions(@Param("inspectionId") Long inspectionId, @Param("itemNo") Long itemNo);

    List<StocksDetail> selectBypurchaseUnitPriceSkuId(@Param("purchaseUnitPrice") BigDecimal purchaseUnitPrice, @Param("skuId") Long skuId);
    /**
     * The price argument is bound under the name purchaseUnitPrice here as well, so the mapped
     * statement reads it by that name.
     */
    List<StocksDetail> selectBySaleUnitPriceSkuId(@Param("purchaseUnitPrice") BigDecimal purchaseUnitPrice, @Param("skuId") Long skuId);

    List<StocksDetail> getListPage(@Param("stocksDetailVO") StocksDetailVO stocksDetailVO, @Param("page") Page<Map<String,Object>> page);
    /**
     * The list is bound as stocksDetailList, and the mapped statement iterates over it under that
     * name.
     */
    int updateBatch(@Param("stocksDetailList") List<StocksDetail> stocksDetailList);
}

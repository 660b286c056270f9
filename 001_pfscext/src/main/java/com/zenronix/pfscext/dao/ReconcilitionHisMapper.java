package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconciliationReqBo;
import com.zenronix.pfscext.dao.po.ReconcilitionHis;
import com.zenronix.pfscext.dao.po.ReconcilitionSubmitInvoicePO;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface ReconcilitionHisMapper {
    int deleteByPrimaryKey(Long id);

    int insert(ReconcilitionHis record);

    int insertSelective(ReconcilitionHis record);

    /**
     * Returns null when the id does not exist.
     */
    ReconcilitionHis selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(ReconcilitionHis record);

    int updateByPrimaryKey(ReconcilitionHis record);

    /**
     * The filter is exposed to SQL as "condition" and the paging object as "page".
     */
    List<ReconcilitionHis> getPageListByCondition(@Param("condition") ReconciliationReqBo condition, @Param("page") Page<Map<String, Object>> page);

    /**
     * Same "condition" filter without paging, so every matching row is loaded.
     */
    List<ReconcilitionHis> getHisByCondition(@Param("condition") ReconciliationReqBo condition);

    /**
     * 根据版本号查询结果集
     * 功能：根据版本号查询结果集
     * @param versionNo
     * @return Object
     */
    List<ReconcilitionHis> selectByVersionNo(Integer versionNo);
    /**
     * 将同意状态数据插入
     * 功能：将同意状态数据插入
     * @param version
     * @param status
     * @param rstatus
     * @param username
     * @return Object
     */
    int insertAccountAgreement(@Param("version") Integer version, @Param("status") String status,
                               @Param("rstatus") String rstatus, @Param("username") String username,
                               @Param("purchaseNo") Long purchaseNo, @Param("contions") List<QueryPayPurchaseOrderInfoReqBO> contions,
                               @Param("busiModel") String busiModel, @Param("purchaserId") Long purchaserId);
    /**
     * 将不同意状态数据插入
     * 功能：将不同意状态数据插入
     * @param version
     * @param status
     * @param rstatus
     * @param username
     * @return Object
     */
    int insertAccountDisagreement(@Param("version") Integer version, @Param("status") String status,
                                  @Param("rstatus") String rstatus, @Param("username") String username,
                                  @Param("purchaseNo") Long purchaseNo, @Param("contions") List<QueryPayPurchaseOrderInfoReqBO> contions,
                                  @Param("busiModel") String busiModel, @Param("purchaserId") Long purchaserId);
    /**
     * 将不存在状态数据插入
     * 功能：将不存在状态数据插入
     * @param version
     * @param status
     * @param rstatus
     * @param username
     * @return Object
     */
    int insertAccountByJD(@Param("version") Integer version, @Param("status") String status,
                          @Param("rstatus") String rstatus, @Param("username") String username,
                          @Param("flag") Integer flag, @Param("purchaseNo") Long purchaseNo,
                          @Param("contions") List<QueryPayPurchaseOrderInfoReqBO> contions,
                          @Param("busiModel") String busiModel, @Param("purchaserId") Long purchaserId);
    /**
     * 核对完毕  待接单
     * 功能：核对完毕  待接单
     * @param version
     * @param rstatus
     * @return
     */
    List<ReconcilitionHis> selectNonacceptance(@Param("version") Integer version,@Param("rstatus") String rstatus
            ,@Param("purchaseNo") Long purchaseNo, @Param("contions") List<QueryPayPurchaseOrderInfoReqBO> contions,
                                               @Param("busiModel") String busiModel);
    /**
     * 售后单状态数据插入
     * 功能：售后单状态数据插入
     * @param version
     * @param status
     * @param rstatus
     * @param username
     * @return Object
     */
    int insertAftersale(@Param("version") Integer version, @Param("status") String status,
                        @Param("rstatus") String rstatus, @Param("username") String username,
                        @Param("purchaseNo") Long purchaseNo, @Param("busiModel") String busiModel,
                        @Param("purchaserId") Long purchaserId);
    /**
     * 为同意修改，债务转移、未结算
     * 功能：为同意修改，債務轉移、未結算
     * @param version
     * @param status
     * @param rstatus
     * @param username
     * @return Object
     */
    int updateAccountAgreement(@Param("version") Integer version, @Param("status") String status,
                               @Param("rstatus") String rstatus, @Param("username") String username,
                               @Param("purchaseNo") Long purchaseNo,
                               @Param("busiModel") String busiModel, @Param("purchaserId") Long purchaserId);
    /**
     * 为不同意修改，债务转移、未结算
     * 功能：为不同意修改，債務轉移、未結算
     * @param version
     * @param status
     * @param rstatus
     * @param username
     * @return Object
     */
    int updateAccountDisagreement(@Param("version") Integer version, @Param("status") String status,
                                  @Param("rstatus") String rstatus, @Param("username") String username,
                                  @Param("purchaseNo") Long purchaseNo,
                                  @Param("busiModel") String busiModel, @Param("purchaserId") Long purchaserId);
    /**
     * 同意、不同意为待重新对账、待核对
     * 功能：沒有通過，但是是掛的1101-010商品，核對通過  待接單
     * @param version
     * @param status
     * @return Object
     */
    ReconcilitionSubmitInvoicePO selectAccount(@Param("version") Integer version, @Param("status") String status);
    /**
     * 同意、不同意查询供应商
     * 功能：查询供应商
     * @param version
     * @return Object
     */
    List<Integer> selectSupplierNo(@Param("version") Integer version);

    /**
     * 批量新增
     * 功能：批量新增
     * @param list
     * @return Object
     */
    int insertReconcilitionHisList(List<ReconcilitionHis> list);

    /**
     * 未接单转待审核
     * @param condition 查询条件
     * @return
     */
    int selectByOrderIds(@Param("condition") List<QueryPayPurchaseOrderInfoReqBO> condition);

    /**
     * 京东-线上活动，自动转有权入账
     * @param condition 查询条件
     * @return
     */
    int selectByActivity(@Param("condition") List<SaleOrderInfo> condition);
}

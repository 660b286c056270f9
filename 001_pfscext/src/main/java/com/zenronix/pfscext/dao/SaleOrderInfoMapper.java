/*
 * Declares the MyBatis statements for sale-order rows, and the methods taking separate key
 * arguments address one row by the pair orderId and inspectionId. Filters reach the statements
 * mostly through a SaleOrderInfoVO or a SaleOrderInfo, and the paged queries add a Page argument
 * beside that object. Annotated parameters are seen under their @Param names, while a lone
 * unannotated object exposes its properties directly, so renaming either side breaks the binding.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.ApplySaleOrderInfoRspPO;
import com.zenronix.pfscext.dao.po.BusiBackMoneyPO;
import com.zenronix.pfscext.dao.po.SaleAndPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.po.ZmSaleOrderInfoRqePO;
import com.zenronix.pfscext.dao.po.ZmSaleOrderInfoRspPO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoForApplyVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Spring registers this as a repository bean, and MyBatis pairs each method with the mapped
 * statement of the same name.
 */
@Repository
public interface SaleOrderInfoMapper {

    int insert(SaleOrderInfo record);

    /**
     * Keys are boxed Long here, so a null key is passed on to the statement instead of failing in
     * Java.
     */
    int deleteByPrimaryKey(@Param("orderId") Long orderId, @Param("inspectionId") Long inspectionId);

    /**
     * A single unannotated record exposes its properties directly, so the statement reads them
     * without any prefix.
     */
    int deleteBy(SaleOrderInfo record);

    /**
     * Keys are primitive long, so passing a null Long throws NullPointerException while unboxing,
     * before any SQL runs; updateBillNoByPrimaryKey, getCheckByPrimaryKey and
     * updateStatusByPrimaryKey follow the same rule.
     */
    int updateByPrimaryKey(@Param("orderId") long orderId, @Param("inspectionId") long inspectionId);

    /**
     * @Description 更新结算编号，订单状态
     * @param orderId 销售单id
     * @param inspectionId 验证单id
     * @param billNo 结算编号
     * @return
     */
    int updateBillNoByPrimaryKey(@Param("orderId") long orderId, @Param("inspectionId") long inspectionId, @Param("billNo") String billNo);

    /**
     * @Description 根据billNo更新结算单号下订单状态
     * @param billNo 结算编号
     * @return
     */
    int updateBillConfirmByBillNo(@Param("billNo") String billNo);

    int updateByPrimaryKeySelective(SaleOrderInfo record);

    int updateByApplyNo(SaleOrderInfo record);

    int updateByCondition(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO, @Param("saleOrderInfo") SaleOrderInfo saleOrderInfo);

    /**
     * Binds the same two names as updateByCondition.
     */
    int cancelBillApplyInfo(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO, @Param("saleOrderInfo") SaleOrderInfo saleOrderInfo);

    SaleOrderInfo getModelByPrimaryKey(@Param("orderId") Long orderId, @Param("inspectionId") Long inspectionId);

    /**
     * Returns one row: no match gives null, and more than one match makes MyBatis throw
     * TooManyResultsException.
     */
    SaleOrderInfo getModelBy(SaleOrderInfo saleOrderInfo);

    /**
     * List results come back empty, not null, when nothing matches.
     */
    List<SaleOrderInfo> getModelByApplyNO(SaleOrderInfo saleOrderInfo);

    List<SaleOrderInfo> getModelByBillNo(SaleOrderInfo saleOrderInfo);

    List<SaleOrderInfo> getList(SaleOrderInfoVO saleOrderInfoVO);

    /**
     * Unlike getList, the VO is annotated here, so its fields must be referenced with the
     * saleOrderInfoVO prefix.
     */
    List<SaleOrderInfo> getOrderByAccountMonth( @Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO);

    List<SaleOrderInfo> getListJoin(SaleOrderInfoVO saleOrderInfoVO);

    /**
     * Returns a single SaleOrderInfo for the VO filter, with the same null and too-many-rows rules
     * as getModelBy.
     */
    SaleOrderInfo getSumJoin(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO);

    List<SaleOrderInfo> getListPageJoin(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO, Page<Map<String, Object>> page);

    List<SaleOrderInfo> getListPageJoinDlzq(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO, Page<Map<String, Object>> page);

    List<SaleOrderInfo> getListPage(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO, Page<Map<String, Object>> page);

    SaleOrderInfo getSum(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO);

    /**
     * Returns an int rather than a row, and its primitive keys carry the same null rule as
     * updateByPrimaryKey.
     */
    int getCheckByPrimaryKey(@Param("orderId") long orderId, @Param("inspectionId") long inspectionId);

    int getCheck(@Param("billNo") String billNo);

    int getCheckBy(SaleOrderInfo saleOrderInfo);

    List<SaleOrderInfo> getListPageByApplyNo(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO, Page<Map<String, Object>> page);

    /**
     * Only the VO is bound, under saleOrderInfoVO, so every value the statement uses must come
     * from that object.
     */
    int updateOrderByCondition(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO);


    int updateOrderStatusByCondition(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO);

    List<SaleOrderInfo> getListPageJoinRecvAmtDetail(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO, Page<Map<String, Object>> page);

    List<SaleOrderInfo> getListByApplyNo(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO);

    List<SaleAndPurchaseOrderInfo> getListPageJoinPurchaseOrderInfo(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO, Page<Map<String, Object>> page);

    /**
     * Returns one String: null when no row matches, and an exception when several do.
     */
    String getApplyNoByInspectionId(@Param("inspectionId") Long inspectionId);

    List<SaleOrderInfo> getMarketSaleOrderListByApplyNo(@Param("applyNo") String applyNo);

    /**
     * 通过订单申请单号获取销售单列表（电厂侧)
     * @param applyNo
     * @return
     */
    List<SaleOrderInfo> getSaleOrderListByApplyNo(@Param("applyNo") String applyNo);

    /**
     * 通过通知结算单号获取销售单列表（煤炭侧）
     * @param notificationNo
     * @return
     */
    List<SaleOrderInfo> getSaleOrderListByNotifyNo(@Param("notificationNo") String notificationNo);

    /**
     * 中煤的订单列表查询
     * @param zmSaleOrderInfoRqePO
     * @param page
     * @return
     */
    List<ZmSaleOrderInfoRspPO> getListPageSaleOrderInfo(@Param("zmSaleOrderInfoRqePO") ZmSaleOrderInfoRqePO zmSaleOrderInfoRqePO, Page<Map<String, Object>> page);

    /**
     * Bound like getListPageSaleOrderInfo, with the request PO as zmSaleOrderInfoRqePO and the
     * Page reachable only by position.
     */
    List<ZmSaleOrderInfoRspPO> getListNoBill(@Param("zmSaleOrderInfoRqePO") ZmSaleOrderInfoRqePO zmSaleOrderInfoRqePO, Page<Map<String, Object>> page);

    List<Long> getInspectionIdByBillNo(@Param("billNo") String billNo);

    int updateStatusByApplyNo(@Param("applyNo") String applyNo, @Param("orderStatus") String orderStatus);

    /**
     * 按中煤 订单列表筛选条件筛选(可付款,结算中）
     * @param saleOrderInfoVO
     * @return
     */
    List<SaleOrderInfo> getOrderInfoForPay(SaleOrderInfoVO saleOrderInfoVO);

    /**
     * 根据 payOrderId 查询 saleOrderInfos
     * @param payOrderIds,saleOrderInfo
     * @return
     */
    List<SaleOrderInfo> getOrderInfoByPayOrderId(@Param("payOrderIds") List<Long> payOrderIds,@Param("saleOrderInfo") SaleOrderInfo saleOrderInfo);


    /**
     * 更新 总付款单号和 付款状态
     * @param saleOrderInfos
     * @param payOrderId
     * @param isPayFlag
     * @return
     */
    int updatePayOrderInfo(@Param("list") List<SaleOrderInfo> saleOrderInfos,@Param("payOrderId") Long payOrderId,@Param("payOrderCode")String payOrderCode,@Param("isPayFlag") String isPayFlag,@Param("payOrderIdYear") Long payOrderIdYear);

    /**签章模块1.4	订单申请列表查询
     * @param saleOrderInfoForApplyVO
     * @param page
     * @return
     */
    List<ApplySaleOrderInfoRspPO> getListPageForApply(@Param("saleOrderInfoForApplyVO") SaleOrderInfoForApplyVO saleOrderInfoForApplyVO, Page<Map<String, Object>> page);

    /**
     * Primitive keys again: a null Long argument fails on unboxing, and the int is the
     * affected-row count.
     */
    int updateStatusByPrimaryKey(@Param("orderId") long orderId, @Param("inspectionId") long inspectionId,@Param("orderStatus") String orderStatus);

    /**
     * 返回商户保证金所用
     * @param orderCode
     * @param page
     * @return
     */
    List<BusiBackMoneyPO> getListPageForBackMoney(@Param("orderCodes") List<String> orderCode, Page<Map<String, Object>> page);

    /**
     * 根据单号集合查询订单集合（批量）
     * @param saleOrderInfo
     * @return
     */
    List<SaleOrderInfo> getListOrderInfo(@Param("list") List<SaleOrderInfo> saleOrderInfo);

    /**
     * 京东对账 查询结算生成页面生成的订单
     * @param saleOrderInfoVO
     * @return
     */
    List<SaleOrderInfo> getCheckOrderStatus(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO);

    /**
     * 京东对账 查询结算生成页面生成的订单
     * @param saleOrderInfoVO
     * @return
     */
    List<SaleOrderInfo> getListPageJoinActivity(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO);

    /**
     * 校验待接单状态
     * @param applyNoList
     * @return
     */
    int checkOrderStatus(@Param("applyNoList") List<String> applyNoList);

}

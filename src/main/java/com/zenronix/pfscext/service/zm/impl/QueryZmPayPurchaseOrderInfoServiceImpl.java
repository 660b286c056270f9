/*
 * Lists, page by page, purchase orders of the minimum-market purchase type that are waiting for an
 * invoicing-notice application, together with a total amount. queryListPage first rejects requests
 * lacking the order end date, company id or supplier number. It then builds a PayPurchaseOrderInfo
 * from the request and copies it into the VO the mapper queries with, adding date ranges, sort
 * order, buyer scope and pay type. Each returned order is filled with its items and with
 * descriptions for its status codes. A second mapper call over the same VO supplies the total
 * amount.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.PayPurchaseOrderInfoBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoRspBO;
import com.zenronix.pfscext.api.busi.vo.PayItemInfoExtVO;
import com.zenronix.pfscext.api.zm.QueryZmPayPurchaseOrderInfoService;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.PurchaseSaleType;
import com.zenronix.pfscext.enums.ReconciliationStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.utils.AntiSqlInjectionManage;
import com.zenronix.pfscext.utils.FscCommonUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 开票通知待申请-查询服务(最小市场单元专用)
 */
@Service
public class QueryZmPayPurchaseOrderInfoServiceImpl implements QueryZmPayPurchaseOrderInfoService {
    private static final Logger LOGGER = LoggerFactory.getLogger(QueryZmPayPurchaseOrderInfoServiceImpl.class);

	private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

	private PayItemInfoMapper payItemInfoMapper;

	private EnumsService enumsService;

	@Autowired
	public QueryZmPayPurchaseOrderInfoServiceImpl(PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper, PayItemInfoMapper payItemInfoMapper, EnumsService enumsService) {
		this.payPurchaseOrderInfoMapper = payPurchaseOrderInfoMapper;
		this.payItemInfoMapper = payItemInfoMapper;
		this.enumsService = enumsService;
	}

    /**
     * 开票通知待申请-查询服务业务服务
     *
     * @param reqBO QueryPayPurchaseOrderInfoReqBO 请求参数
     * @return QueryPayPurchaseOrderInfoRspBO 响应参数
     */
    @Override
    public QueryPayPurchaseOrderInfoRspBO queryListPage(QueryPayPurchaseOrderInfoReqBO reqBO) {

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("开票通知待申请查询业务服务入参：" + reqBO.toString());
        }

        //查询入参校验
        if (reqBO.getOrderDateEnd() == null) {
            // Missing inputs are checked in this order: end date, company id, supplier number.
            // Each one throws code 0001 before any database call.
            throw new PfscExtBusinessException("0001", "开票通知待申请查询业务服务-订单日期（结束）[orderDateEnd]不能为空");
        }

        if (reqBO.getCompanyId() == null) {
            throw new PfscExtBusinessException("0001", "开票通知待申请查询业务服务-运营商编号[companyId]不能为空");
        }

        if (reqBO.getSupplierNo() == null) {
            throw new PfscExtBusinessException("0001", "开票通知待申请查询业务服务-供应商[supplierNo]不能为空");
        }

        // 响应对象
        QueryPayPurchaseOrderInfoRspBO rspBO = new QueryPayPurchaseOrderInfoRspBO();

        // 数据库实体对象
        PayPurchaseOrderInfo payPurchaseOrderInfo = new PayPurchaseOrderInfo();
        // Matching request properties are copied first. Source is then stored in its string form,
        // and the company id becomes the operating unit number.
        BeanUtils.copyProperties(reqBO, payPurchaseOrderInfo);
        payPurchaseOrderInfo.setSource(String.valueOf(reqBO.getSource()));
        payPurchaseOrderInfo.setOrderSource(reqBO.getOrderSource());

        payPurchaseOrderInfo.setOperUnitNo(reqBO.getCompanyId());

        //查询条件
        if (reqBO.getSupplierNo() != null) {
            payPurchaseOrderInfo.setSupplierNo(reqBO.getSupplierNo());
        }

        /*
        如果选择了某一个采购员，则只查该采购员
        反之，则查整个运营商下的所有采购员
         */
        Long excludeOrg = null;

        // With a buyer number, the query is narrowed to that buyer. Without one, the company id is
        // handed to the VO as excludeOrg instead.
        if (reqBO.getPurchaseNo() != null) {
            payPurchaseOrderInfo.setPurchaseNo(reqBO.getPurchaseNo());
        } else {
            excludeOrg = reqBO.getCompanyId();
        }
        //查询排序
        String orderBy;
        // A custom sort is used only when both the sort name and the sort order are non-empty.
        if (!StringUtils.isEmpty(reqBO.getSortName()) && !StringUtils.isEmpty(reqBO.getSortOrder())) {
            // A true result from sqlValidate for either part aborts the request with code 18000.
            // Otherwise the two are joined with a space, so ORDER_DATE and asc give "ORDER_DATE
            // asc". Without both parts, the sort defaults to newest receive date first.
            if (AntiSqlInjectionManage.sqlValidate(reqBO.getSortName()) || AntiSqlInjectionManage.sqlValidate(reqBO.getSortOrder())) {
                LOGGER.error("您发送请求的参数中含有非法字符");
                throw new PfscExtBusinessException("18000", "您发送请求中的参数中含有非法字符");
            } else {
                orderBy =  reqBO.getSortName() + " " + reqBO.getSortOrder();
            }
        } else {
            orderBy = "RECV_DATE desc";
        }

        // 分页
        Page<Map<String, Object>> page = new Page<>(
                reqBO.getPageNo() < 1 ? 1 : reqBO.getPageNo(),
                reqBO.getPageSize() < 1 ? 10 : reqBO.getPageSize());


        // Page number below 1 becomes 1 and page size below 1 becomes 10, so pageNo 0 with
        // pageSize 0 asks for the first ten rows.
        List<PayPurchaseOrderInfoBO> boList = new LinkedList<>();

        PayPurchaseOrderInfoVO vo = new PayPurchaseOrderInfoVO();
        // The VO starts from the entity's properties. The date ranges, excludeOrg, orderBy and pay
        // type are then set explicitly.
        BeanUtils.copyProperties(payPurchaseOrderInfo, vo);
        vo.setOrderDateStart(reqBO.getOrderDateStart());
        vo.setOrderDateEnd(reqBO.getOrderDateEnd());
        vo.setRecvDateStart(reqBO.getRecvDateStart());
        vo.setRecvDateEnd(reqBO.getRecvDateEnd());

        vo.setExcludeOrg(excludeOrg);
        vo.setOrderBy(orderBy);
        vo.setPayType(reqBO.getPayType());

        //只查询最小市场单元的采购类型
        vo.setPurchaseSaleType(PurchaseSaleType.MINMARKET.getCode());
        // Only the minimum-market purchase type is queried, as set just above. The record and page
        // totals are later read from the page passed in here.
        List<PayPurchaseOrderInfo> payPurchaseOrderInfoPOs = payPurchaseOrderInfoMapper.getListPageExcludePurchaseZm(vo,page);

        for (PayPurchaseOrderInfo singlePO : payPurchaseOrderInfoPOs) {
            PayPurchaseOrderInfoBO singleBO = new PayPurchaseOrderInfoBO();
            // Matching properties are shared by the copy, while the three ids below are converted
            // from numbers to strings separately.
            BeanUtils.copyProperties(singlePO, singleBO);

            //订单表数据
            singleBO.setParentOrderId(FscCommonUtils.long2String(singlePO.getParentOrderId()));
            singleBO.setOrderId(FscCommonUtils.long2String(singlePO.getOrderId()));
            singleBO.setInspectionId(FscCommonUtils.long2String(singlePO.getInspectionId()));

            List<PayItemInfoExtVO> itemVOList = new LinkedList<>();
            //关联查询订单下的所有商品信息
            List<PayItemInfo> itemList = payItemInfoMapper.selectByOrderId(singlePO.getOrderId());
            // Each order's items come from a separate query by order id. An empty result leaves an
            // empty item list on the BO rather than null.
            if (!itemList.isEmpty()) {
                for (PayItemInfo singleItem : itemList) {
                    PayItemInfoExtVO sinleItemVO = new PayItemInfoExtVO();
                    BeanUtils.copyProperties(singleItem, sinleItemVO);
                    sinleItemVO.setSeq(FscCommonUtils.long2String(singleItem.getSeq()));

                    // 去掉数量末尾多余的0
                    sinleItemVO.setQuantity(singleItem.getQuantity() == null ? null : singleItem.getQuantity().stripTrailingZeros());
                    // Trailing zeros are dropped from both quantities, so 2.500 becomes 2.5, while
                    // null quantities stay null.
                    sinleItemVO.setQuantitySale(singleItem.getQuantitySale() == null ? null : singleItem.getQuantitySale().stripTrailingZeros());

                    itemVOList.add(sinleItemVO);
                }
            }
            singleBO.setItemInfos(itemVOList);

            //订单状态编码转成描述
            OrderStatus orderStatusEnum = OrderStatus.getInstance(singleBO.getOrderStatus());
            // Each status code is resolved to an enum constant, and the enum service supplies its
            // display text. The same happens for reconciliation status and purchase type below.
            singleBO.setOrderStatusStr(enumsService.getDescr(orderStatusEnum));

            //对账状态编码转成描述
            ReconciliationStatus reconciliationStatus = ReconciliationStatus.getInstance(singleBO.getReconcilitionStatus());
            singleBO.setReconcilitionStatusStr(enumsService.getDescr(reconciliationStatus));

            //采购方式编码转成描述
            PurchaseSaleType purchaseSaleTypeEnum = PurchaseSaleType.getInstance(singleBO.getPurchaseSaleType());
            singleBO.setPurchaseSaleTypeStr(enumsService.getDescr(purchaseSaleTypeEnum));

            boList.add(singleBO);
        }

        // 计算合计金额
        payPurchaseOrderInfo = payPurchaseOrderInfoMapper.sumUpExcludePurchase(vo);

        // Just before this, payPurchaseOrderInfo was replaced by the result of
        // sumUpExcludePurchase over the same VO, called without the page. Its orderAmt becomes
        // totalAmt.
        rspBO.setRows(boList);
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        rspBO.setTotalAmt(payPurchaseOrderInfo.getOrderAmt());
        return rspBO;
    }

}

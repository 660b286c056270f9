/*
 * Builds the two read-only views of a billing application. queryApply returns the application
 * header with one page of its sale orders, each carrying its line items. queryInvoice returns one
 * page of the invoices issued for the application, each with its detail lines. Both methods
 * validate the request, load the application by its number and fail with a business exception when
 * it is absent, then run a paged mapper query and copy the Page totals into the response. The
 * injected mappers and lookup services are shared collaborators, and the class keeps no state
 * between calls.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQueryDetailBillApplyInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoApplyRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoInvoiceDetailRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoInvoiceInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoInvoiceRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoItemRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoOrderRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoReqBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.SaleInvoiceDetailMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.SaleInvoiceDetail;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleInvoiceInfoVO;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.ApplyType;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.SaleInvoiceInfoInvoiceStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.UserInfoService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * @Description:查询开票申请详情
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiQueryDetailBillApplyInfoService.class)
public class BusiQueryDetailBillApplyInfoServiceImpl implements BusiQueryDetailBillApplyInfoService {

    private static final Logger logger = LoggerFactory.getLogger(BusiQueryDetailBillApplyInfoServiceImpl.class);

    @Autowired
    private EnumsService enumsService;

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;
    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;
    @Autowired
    private SaleInvoiceDetailMapper saleInvoiceDetailMapper;
    @Autowired
    private UserInfoService userInfoService;

    /**
     * Requires a non-null request with a non-blank applyNo. Sale orders are filtered by the
     * application's number, operating unit and source and sorted by inspection id descending. Each
     * order on the page then triggers one more query for its items, so the cost grows with page
     * size.
     */
    public BusiQueryDetailBillApplyInfoApplyRspBO queryApply(BusiQueryDetailBillApplyInfoReqBO reqBO) {
        // 入参非空校验
        if (logger.isDebugEnabled()) {
            logger.debug("查询开票申请详情服务(电子超市)-查询开票申请信息入参：" + reqBO);
        }
        if (reqBO == null) {
            throw new PfscExtBusinessException("18000", "入参不能为空");
        }
        String applyNo = reqBO.getApplyNo();
        if (!StringUtils.hasText(applyNo)) {
            throw new PfscExtBusinessException("18000", "入参开票申请单号【applyNo】不能为空");
        }
        // 0.查询申请开票单
        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);
        if (billApplyInfo == null) {
            throw new PfscExtBusinessException("18000", "找不到开票申请单【开票申请单号=" + applyNo + "】");
        }
        // 1.查询销售单列表
        SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
        saleOrderInfoVO.setApplyNo(applyNo);
        saleOrderInfoVO.setOperUnitNo(billApplyInfo.getOperUnitNo());
        saleOrderInfoVO.setSource(billApplyInfo.getSource());
        saleOrderInfoVO.setOrderBy(" tt.inspectionId DESC");
        // The same Page instance handed to the paged query is read after it for the counts written
        // into the response, so those reads must stay after the query.
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        List<SaleOrderInfo> saleOrderInfoList = saleOrderInfoMapper.getListPageByApplyNo(saleOrderInfoVO, page);
        //2. 封装销售单返回信息
        List<BusiQueryDetailBillApplyInfoOrderRspBO> orderList = new ArrayList<BusiQueryDetailBillApplyInfoOrderRspBO>();
        // A null order list from the mapper yields an empty rows list rather than an error.
        if (saleOrderInfoList != null) {
            for (SaleOrderInfo saleOrderInfo : saleOrderInfoList) {
                // 2.1 查询销售明细列表
                SaleItemInfoVO condition = new SaleItemInfoVO();
                condition.setInspectionId(saleOrderInfo.getInspectionId());
                condition.setApplyNo(billApplyInfo.getApplyNo());
                // Items are matched on both the order's inspection id and the application number,
                // so only lines tied to this application come back.
                List<SaleItemInfo> saleItemInfoList = saleItemInfoMapper.getListContainsItemApplyInfo(condition);
                //2.2 封装sku明细返回信息
                List<BusiQueryDetailBillApplyInfoItemRspBO> itemList = new ArrayList<>();
                for (SaleItemInfo saleItemInfo : saleItemInfoList) {
                    BusiQueryDetailBillApplyInfoItemRspBO item = new BusiQueryDetailBillApplyInfoItemRspBO();
                    BeanUtils.copyProperties(saleItemInfo, item);
                    // 按明细申请时取已申请的金额和数量，否则取明细的全部金额和数量
                    if (ApplyType.APPLY_TYPE_ITEM.getCode().equals(billApplyInfo.getApplyType())) {
                        item.setAmountApply(saleItemInfo.getAmountApplied());
                        item.setQuantityApply(saleItemInfo.getQuantityApplied());
                    } else {
                        item.setAmountApply(saleItemInfo.getAmount());
                        item.setQuantityApply(saleItemInfo.getQuantity());
                    }
                    itemList.add(item);
                }
                // 2.3 封装销售单订单信息
                BusiQueryDetailBillApplyInfoOrderRspBO order = new BusiQueryDetailBillApplyInfoOrderRspBO();
                // The order id and status description are set after the bulk copy, so they replace
                // whatever the copy wrote. The numeric status is mapped to its enum and then to
                // display text.
                BeanUtils.copyProperties(saleOrderInfo, order);
                order.setOrderId(String.valueOf(saleOrderInfo.getOrderId()));
                order.setOrderStatusDescr(enumsService.getDescr(OrderStatus.getInstance(saleOrderInfo.getOrderStatus())));
                order.setItemList(itemList);
                orderList.add(order);
            }
        }
        // 3.封装返回信息
        BusiQueryDetailBillApplyInfoApplyRspBO rspBO = new BusiQueryDetailBillApplyInfoApplyRspBO();
        // Header fields come straight from the application record, and the user name is then
        // resolved separately.
        BeanUtils.copyProperties(billApplyInfo, rspBO);
        // 3.1 查询下单人名称
        try {
            // Any exception from the user lookup is replaced by a business exception with code
            // 18000. A failing user service therefore fails the whole query, even though the
            // orders were already built.
            rspBO.setSubUserName(userInfoService.queryUserNameByUserId(billApplyInfo.getUserId()));
        } catch (Exception e) {
            throw new PfscExtBusinessException("18000", "调用会员中心接口：UmcMemDetailQueryAbilityService 失败");
        }
        // Order count and record total both carry the query's total count, not the size of the
        // current page.
        rspBO.setOrderCount(page.getTotalCount());
        rspBO.setRows(orderList);
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        return rspBO;
    }

    /**
     * Applies the same request checks and application lookup as queryApply, then pages through the
     * invoices linked to the application number. Each invoice then triggers one query for its
     * detail lines by invoice number.
     */
    @Override
    public BusiQueryDetailBillApplyInfoInvoiceRspBO queryInvoice(BusiQueryDetailBillApplyInfoReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("查询开票申请详情服务(电子超市)-查询发票信息入参：" + reqBO);
        }
        if (reqBO == null) {
            throw new PfscExtBusinessException("18000", "入参不能为空");
        }
        String applyNo = reqBO.getApplyNo();
        if (!StringUtils.hasText(applyNo)) {
            throw new PfscExtBusinessException("18000", "入参开票申请单号【applyNo】不能为空");
        }
        // 0.查询申请开票单
        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);
        if (billApplyInfo == null) {
            throw new PfscExtBusinessException("18000", "找不到开票申请单【开票申请单号=" + applyNo + "】");
        }
        BusiQueryDetailBillApplyInfoInvoiceRspBO rspBO = new BusiQueryDetailBillApplyInfoInvoiceRspBO();
        List<BusiQueryDetailBillApplyInfoInvoiceInfoRspBO> rows = new ArrayList<>();
        // Rows is attached to the response before it is filled, and later additions show through
        // the same list reference.
        rspBO.setRows(rows);
        // 1.根据申请单查询发票
        SaleInvoiceInfoVO saleInvoiceInfoVO =  new SaleInvoiceInfoVO();
        saleInvoiceInfoVO.setApplyNo(applyNo);
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        List<SaleInvoiceInfo> saleInvoiceInfoList = saleInvoiceInfoMapper.selectListPage(saleInvoiceInfoVO,page);
        // 2.封装发票信息
        rspBO.setIsExistsInvoice("1");
        if (saleInvoiceInfoList.isEmpty()) {
            rspBO.setIsExistsInvoice("0");
        }
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        for (SaleInvoiceInfo saleInvoiceInfo : saleInvoiceInfoList) {
            BusiQueryDetailBillApplyInfoInvoiceInfoRspBO row = new BusiQueryDetailBillApplyInfoInvoiceInfoRspBO();
            List<BusiQueryDetailBillApplyInfoInvoiceDetailRspBO> invoiceDetails = new ArrayList<>();
            row.setInvoiceDetails(invoiceDetails);
            rows.add(row);
            // The row starts from the application's fields, and the invoice's own code, number,
            // date and amounts are then set over them.
            BeanUtils.copyProperties(billApplyInfo, row);
            row.setInvoiceCode(saleInvoiceInfo.getInvoiceCode());
            row.setInvoiceNo(saleInvoiceInfo.getInvoiceNo());
            row.setInvoiceDate(saleInvoiceInfo.getInvoiceDate());
            row.setTaxAmt(saleInvoiceInfo.getTaxAmt());
            row.setUntaxAmt(saleInvoiceInfo.getUntaxAmt());
            row.setAmt(saleInvoiceInfo.getAmt());
            // The invoice type text comes from the application, not the invoice, so every row of
            // one application shows the same type. The stored type is a string parsed with
            // Integer.valueOf, which throws NumberFormatException when it is not numeric.
            row.setInvoiceType(enumsService.getDescr(InvoiceType.getInstance(Integer.valueOf(billApplyInfo.getInvoiceType()))));
            row.setInvoiceStatusDescr(enumsService.getDescr(SaleInvoiceInfoInvoiceStatus.getInstance(saleInvoiceInfo.getInvoiceStatus())));
            // 2.1 查询发票明细
            List<SaleInvoiceDetail> saleInvoiceDetailList = saleInvoiceDetailMapper.selectByInvoiceNo(saleInvoiceInfo.getInvoiceNo());
            for (SaleInvoiceDetail saleInvoiceDetail : saleInvoiceDetailList) {
                BusiQueryDetailBillApplyInfoInvoiceDetailRspBO invoiceDetail = new BusiQueryDetailBillApplyInfoInvoiceDetailRspBO();
                BeanUtils.copyProperties(saleInvoiceDetail,invoiceDetail);
                // Inspection id and item number are set as text after the copy, so they replace
                // the copied values.
                invoiceDetail.setInspectionId(String.valueOf(saleInvoiceDetail.getInspectionId()));
                invoiceDetail.setItemNo(String.valueOf(saleInvoiceDetail.getItemNo()));
                invoiceDetails.add(invoiceDetail);
            }
        }
        // With no invoices, the response still carries the paging fields and an empty rows list.
        return rspBO;
    }
}

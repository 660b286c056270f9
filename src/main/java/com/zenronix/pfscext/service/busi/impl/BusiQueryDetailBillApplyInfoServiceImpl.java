/*
 * Serves two POST endpoints that return the details of one invoice application, looked up by its
 * apply number. Both endpoints first require a request with a non-blank applyNo and a stored
 * application record, and fail with business code 18000 otherwise. queryApply pages the sale
 * orders linked to the application, nests each order's item lines, and adds notify orders, the
 * submitting user's name and an order count. queryInvoice pages the invoices issued for the
 * application and nests each invoice's detail lines. In both, the paging totals are read from the
 * Page object after the paged mapper query has run.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQueryDetailBillApplyInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoApplyRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoInvoiceDetailRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoInvoiceInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoInvoiceRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoItemRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoOrderRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.NotifyOrderInfoBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.PayOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleInvoiceDetailMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.PayOrderInfoPO;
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
import com.zenronix.pfscext.enums.SaleOrderPayStatus;
import com.zenronix.pfscext.enums.SaleOrderPayType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.UserInfoService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Exposed as a REST controller whose base path embeds the service interface's qualified name, with
 * queryApply and queryInvoice appended by the method mappings.
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQueryDetailBillApplyInfoService")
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
    @Autowired
    private PayOrderInfoMapper payOrderInfoMapper;
    @Autowired
    private OrganizationInfoService organizationInfoService;

    /**
     * 查询开票申请详情服务(电子超市)-查询开票申请信息
     */
    @Override
    @PostMapping("queryApply")
    public BusiQueryDetailBillApplyInfoApplyRspBO queryApply(@RequestBody BusiQueryDetailBillApplyInfoReqBO reqBO) {
        // The guard means the request's string form is only built when debug logging is on.
        if (logger.isDebugEnabled()) logger.debug("查询开票申请详情服务(电子超市)-查询开票申请信息入参：" + reqBO);
        if (reqBO == null) {
            throw new PfscExtBusinessException("18000", "入参不能为空");
        }

        // 开票申请单号
        String applyNo = reqBO.getApplyNo();
        // hasText rejects null, empty and whitespace-only numbers, so an applyNo of "  " fails
        // here before any database call.
        if (!StringUtils.hasText(applyNo)) throw new PfscExtBusinessException("18000", "入参开票申请单号【applyNo】不能为空");

        // 校验--找不到开票申请单
        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);
        if (billApplyInfo == null) throw new PfscExtBusinessException("18000", "找不到开票申请单【开票申请单号=" + applyNo + "】");

        // 根据开票单号applyNo查询销售单列表
        SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
        // The sale-order search is scoped by the apply number and also by the operating unit and
        // source copied from the loaded application record.
        saleOrderInfoVO.setApplyNo(applyNo);
        saleOrderInfoVO.setOperUnitNo(billApplyInfo.getOperUnitNo());
        saleOrderInfoVO.setSource(billApplyInfo.getSource());
        //按检验单ID倒序排列
        saleOrderInfoVO.setOrderBy(" tt.inspectionId DESC");
        //采购商品单编号
        saleOrderInfoVO.setSaleOrderCode(reqBO.getPurchaseOrderCode());
        //外部订单编号
        saleOrderInfoVO.setExtOrderId(reqBO.getExtOrderId());
        //检验单ID
        saleOrderInfoVO.setInspectionId(reqBO.getInspectionId());
        //采购单号、外部订单编号、检验单ID，组合查询
        saleOrderInfoVO.setCombinationQuery(reqBO.getCombinationQuery());

        // pageNo and pageSize are unboxed with intValue, so the request must carry both or a
        // NullPointerException is thrown before any query runs.
        Page<Map<String, Object>> page = new Page(reqBO.getPageNo().intValue(), reqBO.getPageSize().intValue());
        // The paged query also records the total count on page, which is read below as the
        // orderCount fallback and for the paging fields.
        List<SaleOrderInfo> saleOrderInfoList = saleOrderInfoMapper.getListPageByApplyNo(saleOrderInfoVO, page);

        // Notify orders are fetched by apply number only, so they are neither paged nor narrowed
        // by the request's search fields.
        List<NotifyOrderInfoBO> notifyOrderInfoList = saleOrderInfoMapper.getNotifyListByApplyNo(applyNo);

        BusiQueryDetailBillApplyInfoApplyRspBO rspBO = new BusiQueryDetailBillApplyInfoApplyRspBO();
        rspBO.setNotifyInfoList(notifyOrderInfoList);

        // 循环查询销售料单列表
        List<BusiQueryDetailBillApplyInfoOrderRspBO> orderList = new ArrayList<>();
        // An empty page leaves orderList empty and does not set invoiceMakeName.
        if (!CollectionUtils.isEmpty(saleOrderInfoList)) {
            for (SaleOrderInfo saleOrderInfo : saleOrderInfoList) {
                // 根据单据Id和开票申请单号查询销售料单列表
                SaleItemInfoVO condition = new SaleItemInfoVO();
                condition.setInspectionId(saleOrderInfo.getInspectionId());
                condition.setApplyNo(billApplyInfo.getApplyNo());
                // Each order on the page triggers its own item query by inspection id and apply
                // number, so a page of 10 orders costs 10 extra queries.
                List<SaleItemInfo> saleItemInfoList = saleItemInfoMapper.getListContainsItemApplyInfo(condition);

                // 销售料单行列表
                List<BusiQueryDetailBillApplyInfoItemRspBO> itemList = new ArrayList<>();
                for (SaleItemInfo saleItemInfo : saleItemInfoList) {
                    BusiQueryDetailBillApplyInfoItemRspBO item = new BusiQueryDetailBillApplyInfoItemRspBO();
                    // Same-named properties are copied first, and the apply amount and quantity
                    // set just below then override anything the copy put there.
                    BeanUtils.copyProperties(saleItemInfo, item);
                    // Item-level applications report the amount and quantity recorded as applied
                    // for the line, while any other apply type reports the full line. For example,
                    // a line of amount 100 with 40 applied shows 40 under item level and 100
                    // otherwise.
                    if (ApplyType.APPLY_TYPE_ITEM.getCode().equals(billApplyInfo.getApplyType())) {
                        item.setAmountApply(saleItemInfo.getAmountApplied());
                        item.setQuantityApply(saleItemInfo.getQuantityApplied());
                    } else {
                        item.setAmountApply(saleItemInfo.getAmount());
                        item.setQuantityApply(saleItemInfo.getQuantity());
                    }
                    //设置外部订单编号
                    item.setExtOrderId(saleOrderInfo.getExtOrderId());
                    itemList.add(item);
                }
                BusiQueryDetailBillApplyInfoOrderRspBO order = new BusiQueryDetailBillApplyInfoOrderRspBO();
                BeanUtils.copyProperties(saleOrderInfo, order);
                // orderId is set explicitly as text. Spring's copy only carries a property across
                // when the source type is assignable to the target type.
                order.setOrderId(String.valueOf(saleOrderInfo.getOrderId()));
                order.setOrderStatusDescr(enumsService.getDescr(OrderStatus.getInstance(saleOrderInfo.getOrderStatus())));
                order.setItemList(itemList);
                // StringUtils.isEmpty treats null and "" alike, so the pay type and pay status
                // texts stay null when their codes are missing.
                if(!StringUtils.isEmpty(saleOrderInfo.getPayType())){
                    logger.info("1111--------payType="+saleOrderInfo.getPayType());
                    order.setPayTypeStr(SaleOrderPayType.desc(saleOrderInfo.getPayType()));
                }
                if(!StringUtils.isEmpty(saleOrderInfo.getPayStatus())){
                    order.setPayStatusStr(SaleOrderPayStatus.desc(saleOrderInfo.getPayStatus()));
                }
                logger.info("返回对象的payTypeStr="+order.getPayTypeStr());
                orderList.add(order);

            }
            // The invoice maker name comes from the first order on the current page only.
            rspBO.setInvoiceMakeName(saleOrderInfoList.get(0).getOperUnitName());
        }

        // This copy runs after the order loop. Any property the application shares by name and
        // compatible type with the response replaces whatever was set on it above.
        BeanUtils.copyProperties(billApplyInfo, rspBO);
        // 查询用户名称
        try {
            // Any failure of the user-name lookup is turned into a business error with code 18000,
            // so callers never see the underlying exception.
            rspBO.setSubUserName(userInfoService.queryUserNameByUserId(billApplyInfo.getUserId()));
        } catch (Exception e) {
            // 调用会员中心接口：UmcMemDetailQueryAbilityService 失败
            throw new PfscExtBusinessException("18000", "调用会员中心接口：UmcMemDetailQueryAbilityService 失败");
        }


        // 查询付款单
        PayOrderInfoPO payOrderInfoPO = new PayOrderInfoPO();
        payOrderInfoPO.setApplyNo(applyNo);
        // The pay order query is keyed only by apply number.
        List<PayOrderInfoPO> payOrderInfoPOS = payOrderInfoMapper.selectByApplyNo(payOrderInfoPO);
        if(!CollectionUtils.isEmpty(payOrderInfoPOS)){
            // When pay orders exist, the first one's orderCount is used, with null reported as 0.
            // Otherwise the total of the sale-order query is used. For example, with no pay orders
            // and 23 matching sale orders, orderCount is 23.
            rspBO.setOrderCount(null==payOrderInfoPOS.get(0).getOrderCount()?0:payOrderInfoPOS.get(0).getOrderCount().intValue());
        }else{
            rspBO.setOrderCount(page.getTotalCount());
        }

        rspBO.setRows(orderList);
        // recordsTotal and total are the overall match count and page count that the paged query
        // recorded, not the size of orderList.
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        return rspBO;
    }

    /**
     * 查询开票申请详情服务(电子超市)-查询发票信息
     */
    @Override
    @PostMapping("queryInvoice")
    public BusiQueryDetailBillApplyInfoInvoiceRspBO queryInvoice(@RequestBody BusiQueryDetailBillApplyInfoReqBO reqBO) {
        if (logger.isDebugEnabled()) logger.debug("查询开票申请详情服务(电子超市)-查询发票信息入参：" + reqBO);
        if (reqBO == null) {
            throw new PfscExtBusinessException("18000", "入参不能为空");
        }

        // 开票申请单号
        String applyNo = reqBO.getApplyNo();
        // Same blank-number check as in queryApply.
        if (!StringUtils.hasText(applyNo)) throw new PfscExtBusinessException("18000", "入参开票申请单号【applyNo】不能为空");

        // 校验开票申请单号--找不到开票申请单
        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);
        // Same existence check as in queryApply, so an unknown apply number fails before any
        // invoice is read.
        if (billApplyInfo == null) throw new PfscExtBusinessException("18000", "找不到开票申请单【开票申请单号=" + applyNo + "】");

        BusiQueryDetailBillApplyInfoInvoiceRspBO rspBO = new BusiQueryDetailBillApplyInfoInvoiceRspBO();

        List<BusiQueryDetailBillApplyInfoInvoiceInfoRspBO> rows = new ArrayList<>();
        // The list is attached to the response before it is filled, so rows added in the loop
        // appear in the result, and an empty page yields an empty list rather than null.
        rspBO.setRows(rows);
        SaleInvoiceInfoVO saleInvoiceInfoVO = new SaleInvoiceInfoVO();
        saleInvoiceInfoVO.setApplyNo(applyNo);
        saleInvoiceInfoVO.setInvoiceCode(reqBO.getInvoiceCode());
        saleInvoiceInfoVO.setInvoiceNo(reqBO.getInvoiceNo());
        // As in queryApply, pageNo and pageSize must both be present.
        Page<Map<String, Object>> page = new Page(reqBO.getPageNo().intValue(), reqBO.getPageSize().intValue());
        // Invoices are filtered by apply number plus the optional invoice code and number from the
        // request.
        List<SaleInvoiceInfo> saleInvoiceInfoList = saleInvoiceInfoMapper.selectListPage(saleInvoiceInfoVO, page);
        // The flag reflects only the list returned for this page: "1" when it holds at least one
        // invoice, "0" when it is empty.
        rspBO.setIsExistsInvoice("1");
        if(saleInvoiceInfoList.isEmpty()){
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
            // Application fields are copied onto each row first. The invoice-specific fields set
            // below overwrite any of the same name.
            BeanUtils.copyProperties(billApplyInfo, row);
            if(!StringUtils.isEmpty(row.getInvoiceType())){
                // The invoice type is parsed with Integer.valueOf, so a non-numeric value throws
                // NumberFormatException and fails the whole request.
                row.setInvoiceTypeStr(InvoiceType.getInstance(Integer.valueOf(row.getInvoiceType())).getCodeDescr());
            }
            row.setInvoiceCode(saleInvoiceInfo.getInvoiceCode());
            row.setInvoiceNo(saleInvoiceInfo.getInvoiceNo());
            row.setInvoiceDate(saleInvoiceInfo.getInvoiceDate());
            row.setTaxAmt(saleInvoiceInfo.getTaxAmt());
            row.setUntaxAmt(saleInvoiceInfo.getUntaxAmt());
            row.setAmt(saleInvoiceInfo.getAmt());
            // The status code is mapped to an enum instance and then to its display text through
            // enumsService.
            row.setInvoiceStatusDescr(enumsService.getDescr(SaleInvoiceInfoInvoiceStatus.getInstance(saleInvoiceInfo.getInvoiceStatus())));

            // Detail lines are fetched by invoice number alone, one query per invoice on the page.
            List<SaleInvoiceDetail> saleInvoiceDetailList = saleInvoiceDetailMapper.selectByInvoiceNo(saleInvoiceInfo.getInvoiceNo());
            for (SaleInvoiceDetail saleInvoiceDetail : saleInvoiceDetailList) {
                BusiQueryDetailBillApplyInfoInvoiceDetailRspBO invoiceDetail = new BusiQueryDetailBillApplyInfoInvoiceDetailRspBO();
                BeanUtils.copyProperties(saleInvoiceDetail,invoiceDetail);
                // inspectionId and itemNo are converted to text explicitly, because the copy above
                // only fills properties whose types are assignable.
                invoiceDetail.setInspectionId(String.valueOf(saleInvoiceDetail.getInspectionId()));
                invoiceDetail.setItemNo(String.valueOf(saleInvoiceDetail.getItemNo()));
                invoiceDetails.add(invoiceDetail);
            }

        }
        // Paging fields were already set before the loop, so the response carries both the rows
        // and the totals.
        return rspBO;
    }
}

/*
 * Turns e-market sale orders into invoice applications. It checks the request, then builds an
 * order query from the request's own fields, restricted to e-market orders still in the
 * not-applied state. It then handles each matching order in turn: it draws a new application
 * number, marks the order and its items as applied under that number, and queues an application
 * record. Each record holds the request's invoice header and mailing address and the order's
 * amount and parties. All records are written in one batch insert after the loop.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiAddBillApplyInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoVO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.InvoiceClasses;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.BillSNService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 新增开票申请服务(电子超市)(专业公司和采购单位共用)
 */
@Service
public class BusiAddBillApplyInfoServiceImpl implements BusiAddBillApplyInfoService {
    private static final Logger logger = LoggerFactory.getLogger(BusiAddBillApplyInfoServiceImpl.class);

    /**
     * Supplies a fresh application number for each order.
     */
    @Autowired
    private BillSNService billSNService;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    /**
     * 每个订单生成一个开票申请单，申请金额即订单金额
     */
    @Override
    public PfscExtRspBaseBO add(BusiAddBillApplyInfoReqBO reqBO) {
        // The guard avoids building the concatenated request string when debug logging is off.
        if (logger.isDebugEnabled()) {
            logger.debug("新增开票申请服务(电子超市)(专业公司和采购单位共用)入参："+reqBO);
        }

        // Every failed check throws PfscExtBusinessException with code "0001" instead of returning
        // an error response, so nothing below runs.
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }

        if (!StringUtils.hasText(reqBO.getIsOperUnit())) {
            throw new PfscExtBusinessException("0001", "入参是否专业公司用户【isOperUnit】不能为空");
        }

        // Zero or negative is rejected the same as null; the same rule applies to
        // purchaseProjectId below.
        if (reqBO.getPurchaseNo() == null || reqBO.getPurchaseNo() <= 0) {
            throw new PfscExtBusinessException("0001", "入参采购单位【purchaseNo】不能为空");
        }

        if (reqBO.getPurchaseProjectId() == null || reqBO.getPurchaseProjectId() <= 0) {
            throw new PfscExtBusinessException("0001", "入参采购单位账套【purchaseProjectId】不能为空");
        }

        InvoiceHeaderVO invoiceInfo = reqBO.getInvoiceInfo();
        InvoiceMailAddrInfoVO mailAddrInfo = reqBO.getMailAddrInfo();

        if (invoiceInfo == null) {
            throw new PfscExtBusinessException("0001", "发票信息不正确");
        }

        if (!StringUtils.hasText(invoiceInfo.getInvoiceTitle())) {
            throw new PfscExtBusinessException("0001", "发票信息中的发票抬头不能为空");
        }

        if (mailAddrInfo == null) {
            throw new PfscExtBusinessException("0001", "邮寄信息不正确");
        }

        // Only the recipient name is required; province, address and phone fields are passed
        // through unchecked.
        if (!StringUtils.hasText(mailAddrInfo.getName())) {
            throw new PfscExtBusinessException("0001", "邮寄信息不正确");
        }


        String saleOrderCode = reqBO.getSaleOrderCode();
        List<String> saleOrderCodeList = new ArrayList<>();

        // The codes are split on commas with no trimming, so "A, B" yields "A" and " B", and
        // "A,,B" keeps an empty middle code.
        if (StringUtils.hasText(saleOrderCode)) {
            try {
                for (String element : saleOrderCode.split(",")) {
                    saleOrderCodeList.add(element);
                }
            } catch (Exception e) {
                throw new PfscExtBusinessException("0001", "入参中的订单编号【orderId】格式不正确");
            }
        }

        SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
        // Spring copies every property with a matching name and type from the request, so the
        // request's filter fields become query conditions, including the raw comma-separated
        // saleOrderCode.
        BeanUtils.copyProperties(reqBO, saleOrderInfoVO);

        // The company is used as the operator-unit filter only when isOperUnit is exactly "1". Any
        // other non-blank value leaves operUnitNo as copied from the request.
        if ("1".equals(reqBO.getIsOperUnit())) {
            saleOrderInfoVO.setOperUnitNo(reqBO.getCompanyId());
        }

        // Source and status are forced after the copy, so only unapplied e-market orders are
        // selected whatever the request carried.
        saleOrderInfoVO.setSource(OrderSource.ELECTRIC_MARKET.getCode());
        saleOrderInfoVO.setOrderStatus(OrderStatus.NO_APPLY.getCode());
        if(saleOrderInfoVO.getOrderDateEnd() != null) {
            //订单结束时间设为当天23:59:59
            String orderDateEndString = null;
            try {
                // The date is formatted and then reparsed in the default time zone, so an end date
                // at any hour becomes 23:59:59 of that same day and the whole last day is
                // included.
                orderDateEndString = new SimpleDateFormat("yyyy-MM-dd").format(saleOrderInfoVO.getOrderDateEnd()) + " 23:59:59";
                saleOrderInfoVO.setOrderDateEnd(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(orderDateEndString));
            } catch (ParseException e) {
                throw new PfscExtBusinessException("18000", "格式化日期出错");
            }
        }
        // With no codes given, saleOrderCode keeps whatever was copied, blank or null.
        if (!saleOrderCodeList.isEmpty()) {
            saleOrderInfoVO.setSaleOrderCodeList(saleOrderCodeList);
            // the comma list copied above is no single code
            saleOrderInfoVO.setSaleOrderCode(null);
        }

        // An empty result stops here, before any number is drawn or any row is updated.
        List<SaleOrderInfo> orderList = saleOrderInfoMapper.getListJoin(saleOrderInfoVO);
        if (orderList.isEmpty()) {
            throw new PfscExtBusinessException("0001", "没有满足条件的订单");
        }

        List<BillApplyInfo> billApplyInfoList = new ArrayList<>();
        for (SaleOrderInfo order : orderList) {
            // Drawn before the updates so that the order, its items and the application record all
            // carry the same number.
            String applyNo = billSNService.getSnAsString(BillType.INVOICE_APPLICATION);

            // 订单状态修改
            saleOrderInfoVO = new SaleOrderInfoVO();
            // The update matches on inspectionId together with the not-applied status, so rows
            // already marked applied are not overwritten with a second number.
            saleOrderInfoVO.setOrderStatus(OrderStatus.NO_APPLY.getCode());
            saleOrderInfoVO.setInspectionId(order.getInspectionId());
            SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
            saleOrderInfo.setApplyNo(applyNo);
            saleOrderInfo.setOrderStatus(OrderStatus.APPLIED.getCode());
            saleOrderInfoMapper.updateByCondition(saleOrderInfoVO, saleOrderInfo);

            // 订单商品状态修改
            SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
            // Items are matched the same way, by the order's inspectionId and the not-applied item
            // status.
            saleItemInfoVO.setItemStatus(OrderStatus.NO_APPLY.getCode());
            saleItemInfoVO.setInspectionId(order.getInspectionId());
            SaleItemInfo saleItemInfo = new SaleItemInfo();
            saleItemInfo.setApplyNo(applyNo);
            saleItemInfo.setItemStatus(OrderStatus.APPLIED.getCode());
            saleItemInfoMapper.updateByCondition(saleItemInfoVO, saleItemInfo);

            //每个订单对应一个申请单
            BillApplyInfo billApplyInfo = new BillApplyInfo();
            // 申请单数据入库
            //发票信息
            billApplyInfo.setInvoiceType(String.valueOf(invoiceInfo.getInvoiceType()));
            billApplyInfo.setInvoceName(invoiceInfo.getInvoiceTitle());
            billApplyInfo.setTaxNo(invoiceInfo.getTaxpayerId());
            billApplyInfo.setAddr(invoiceInfo.getAddress());
            billApplyInfo.setPhone(invoiceInfo.getPhone());
            billApplyInfo.setBankName(invoiceInfo.getBank());
            billApplyInfo.setBankAcctNo(invoiceInfo.getAccount());
            //邮寄信息
            billApplyInfo.setName(mailAddrInfo.getName());
            billApplyInfo.setProvince(mailAddrInfo.getProvince());
            billApplyInfo.setCity(mailAddrInfo.getCity());
            billApplyInfo.setCounty(mailAddrInfo.getCounty());
            // A town of "0" is stored as null. Any other value, null included, is stored as given.
            billApplyInfo.setTown("0".equals(mailAddrInfo.getTown()) ? null : mailAddrInfo.getTown());
            billApplyInfo.setProvId(mailAddrInfo.getProvId());
            billApplyInfo.setCityId(mailAddrInfo.getCityId());
            billApplyInfo.setCountyId(mailAddrInfo.getCountyId());
            billApplyInfo.setTownId(mailAddrInfo.getTownId());
            billApplyInfo.setAddrDesc(mailAddrInfo.getAddrDesc());
            // The mailing "tel" goes to the mobile column, and "specialPlane" goes to the tel
            // column.
            billApplyInfo.setMobile(mailAddrInfo.getTel());
            billApplyInfo.setTel(mailAddrInfo.getSpecialPlane());
            billApplyInfo.setPostCode(mailAddrInfo.getPostCode());
            //申请单信息
            billApplyInfo.setApplyNo(applyNo); //申请单单编号
            billApplyInfo.setApplyDate(new Date()); //申请日期
            // One application per order, so the amount is the whole order amount.
            billApplyInfo.setAmt(order.getOrderAmt()); //申请金额
            // New applications start in the not-applied bill status.
            billApplyInfo.setBillStatus(BillStatus.NO_APPLY.getCode()); //处理结果
            billApplyInfo.setUserId(reqBO.getUserId());
            billApplyInfo.setSource(OrderSource.ELECTRIC_MARKET.getCode());
            // The party fields come from the order row, not from the request, so each application
            // matches its own order's parties.
            billApplyInfo.setPurchaseNo(order.getPurchaseNo()); //采购单位客户编号
            billApplyInfo.setPurchaseName(order.getPurchaseName()); //采购单位客户名称
            billApplyInfo.setPurchaseProjectId(order.getPurchaseProjectId()); //采购单位账套编号
            billApplyInfo.setOperUnitNo(order.getOperUnitNo()); //运营单位编号
            billApplyInfo.setOperUnitName(order.getOperUnitName()); //运营单位名称
            billApplyInfo.setSupplierNo(order.getSupplierNo()); //供应商客户编号
            billApplyInfo.setSupplierName(order.getSupplierName()); //供应商客户名称
            // Every application is set to paper invoice, whatever the request holds.
            billApplyInfo.setInvoiceClasses(InvoiceClasses.PAPER_INVOICE.getCode()); //默认纸质发票

            billApplyInfoList.add(billApplyInfo);
        }
        // The records are inserted only after all order and item updates in the loop have run.
        billApplyInfoMapper.insertByBatch(billApplyInfoList);

        // A bare base response means success, since every failure surfaces as an exception.
        return new PfscExtRspBaseBO();
    }

}

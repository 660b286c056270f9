/*
 * Turns a set of selected, not-yet-applied sale items into one invoice application. It checks the
 * request and sums the chosen items per inspection to get the amount. It verifies that every order
 * under those inspections belongs to the caller's unit and draws a new application number. It then
 * marks the orders and the items as applied with that number. Last, it inserts the application row
 * with invoice title, mailing address, and header data taken from the first order. On success it
 * returns an empty base response.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiAddBillApplyInfoDlzqService;
import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoDlzqReqBO;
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
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.BillSNService;
import com.zenronix.pfscext.utils.BusinessUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 新增开票申请服务(电力专区)(专业公司和采购单位共用)：所选商品明细生成一张开票申请单，申请金额即明细金额合计
 */
@Service
public class BusiAddBillApplyInfoDlzqServiceImpl implements BusiAddBillApplyInfoDlzqService {

    private static final Logger logger = LoggerFactory.getLogger(BusiAddBillApplyInfoDlzqServiceImpl.class);

    /**
     * isOperUnit value for a professional-company user. Any other non-blank value passes true as
     * the third argument when the unit number is resolved.
     */
    private static final String OPER_UNIT_YES = "1";

    @Autowired
    private BillSNService billSNService;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Override
    public PfscExtRspBaseBO add(BusiAddBillApplyInfoDlzqReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("新增开票申请服务(电力专区)入参：" + reqBO);
        }
        // The null check comes after the debug log, which only concatenates reqBO into a string
        // and so tolerates null.
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        if (!StringUtils.hasText(reqBO.getIsOperUnit())) {
            throw new PfscExtBusinessException("0001", "入参是否专业公司用户【isOperUnit】不能为空");
        }
        List<Long> seqNos = reqBO.getSeqNos();
        // At least one item sequence number is required, so an empty list fails before any query
        // runs.
        if (seqNos == null || seqNos.isEmpty()) {
            throw new PfscExtBusinessException("0001", "入参商品ID【seqNos】不能为空");
        }
        InvoiceHeaderVO invoiceInfo = reqBO.getInvoiceInfo();
        InvoiceMailAddrInfoVO mailAddrInfo = reqBO.getMailAddrInfo();
        // Only the invoice title and the recipient name are required. All other invoice and
        // mailing fields are copied as given, including nulls.
        if (invoiceInfo == null || !StringUtils.hasText(invoiceInfo.getInvoiceTitle())) {
            throw new PfscExtBusinessException("0001", "发票信息中的发票抬头不能为空");
        }
        if (mailAddrInfo == null || !StringUtils.hasText(mailAddrInfo.getName())) {
            throw new PfscExtBusinessException("0001", "邮寄信息不正确");
        }

        // 所选的未申请商品明细，按验收单汇总
        SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
        // This criteria object is reused later as the item update condition, so that update
        // targets the same seqNos filtered by NO_APPLY status.
        saleItemInfoVO.setSeqList(seqNos);
        saleItemInfoVO.setItemStatus(OrderStatus.NO_APPLY.getCode());
        List<SaleOrderInfo> sums = saleItemInfoMapper.selectSumGroupByInspectionId(saleItemInfoVO);
        // An empty result means none of the chosen items is still unapplied.
        if (sums.isEmpty()) {
            throw new PfscExtBusinessException("0001", "没有满足条件的订单");
        }
        List<Long> inspectionIdList = new ArrayList<>();
        BigDecimal amt = BigDecimal.ZERO;
        // Each summary row is one inspection with its summed item amount. For example, rows of
        // 100.00 and 50.50 give amt 150.50 and two inspection ids.
        for (SaleOrderInfo sum : sums) {
            inspectionIdList.add(sum.getInspectionId());
            amt = amt.add(sum.getOrderAmt());
        }

        // 订单须属于本单位
        Long operUnitNo = BusinessUtils.judgeOperUnitNo(reqBO.getOperUnitNo(), reqBO.getCompanyId(),
                !OPER_UNIT_YES.equals(reqBO.getIsOperUnit()));
        SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
        saleOrderInfoVO.setInspectionIdList(inspectionIdList);
        List<SaleOrderInfo> orders = saleOrderInfoMapper.getList(saleOrderInfoVO);
        // Every loaded order must carry the resolved unit number. If no number was resolved, the
        // check is skipped for all orders.
        for (SaleOrderInfo order : orders) {
            if (operUnitNo != null && !operUnitNo.equals(order.getOperUnitNo())) {
                throw new PfscExtBusinessException("18000", "不能办理其他公司的业务");
            }
        }
        // This assumes at least one order was found for the inspection ids. Header fields for the
        // application come from this first order only.
        SaleOrderInfo order = orders.get(0);

        // One fresh application number links the orders, the items and the application row written
        // below.
        String applyNo = billSNService.getSnAsString(BillType.INVOICE_APPLICATION);

        // 订单状态修改
        saleOrderInfoVO = new SaleOrderInfoVO();
        // Only the inspection ids filter this update, so every order under those inspections gets
        // the applied status and the new number.
        saleOrderInfoVO.setInspectionIdList(inspectionIdList);
        SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
        saleOrderInfo.setApplyNo(applyNo);
        saleOrderInfo.setOrderStatus(OrderStatus.APPLIED.getCode());
        saleOrderInfoMapper.updateByCondition(saleOrderInfoVO, saleOrderInfo);

        // 订单商品状态修改
        SaleItemInfo saleItemInfo = new SaleItemInfo();
        saleItemInfo.setApplyNo(applyNo);
        saleItemInfo.setItemStatus(OrderStatus.APPLIED.getCode());
        // Items are updated with the earlier selection criteria, meaning the requested seqNos that
        // are still NO_APPLY.
        saleItemInfoMapper.updateByCondition(saleItemInfoVO, saleItemInfo);

        BillApplyInfo billApplyInfo = new BillApplyInfo();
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
        // A town of "0" is stored as null. Any other value, including null, is kept as is.
        billApplyInfo.setTown("0".equals(mailAddrInfo.getTown()) ? null : mailAddrInfo.getTown());
        billApplyInfo.setProvId(mailAddrInfo.getProvId());
        billApplyInfo.setCityId(mailAddrInfo.getCityId());
        billApplyInfo.setCountyId(mailAddrInfo.getCountyId());
        billApplyInfo.setTownId(mailAddrInfo.getTownId());
        billApplyInfo.setAddrDesc(mailAddrInfo.getAddrDesc());
        // The address's tel is stored as mobile, and its specialPlane as tel.
        billApplyInfo.setMobile(mailAddrInfo.getTel());
        billApplyInfo.setTel(mailAddrInfo.getSpecialPlane());
        billApplyInfo.setPostCode(mailAddrInfo.getPostCode());
        //申请单信息
        billApplyInfo.setApplyNo(applyNo);
        billApplyInfo.setApplyDate(new Date());
        // amt is the item sum computed above, not an order-level total.
        billApplyInfo.setAmt(amt);
        // The new application starts in BillStatus NO_APPLY, while its orders and items are
        // already set to APPLIED.
        billApplyInfo.setBillStatus(BillStatus.NO_APPLY.getCode());
        billApplyInfo.setUserId(reqBO.getUserId());
        // Source, purchaser, unit and supplier fields come from the first order. When a unit
        // number was resolved, the check above makes every order share it.
        billApplyInfo.setSource(order.getSource());
        billApplyInfo.setPurchaseNo(order.getPurchaseNo());
        billApplyInfo.setPurchaseName(order.getPurchaseName());
        billApplyInfo.setPurchaseProjectId(order.getPurchaseProjectId());
        billApplyInfo.setOperUnitNo(order.getOperUnitNo());
        billApplyInfo.setOperUnitName(order.getOperUnitName());
        billApplyInfo.setSupplierNo(order.getSupplierNo());
        billApplyInfo.setSupplierName(order.getSupplierName());
        // Every application created here is a paper invoice.
        billApplyInfo.setInvoiceClasses(InvoiceClasses.PAPER_INVOICE.getCode());
        billApplyInfoMapper.insert(billApplyInfo);

        return new PfscExtRspBaseBO();
    }
}

/*
 * Records the stock-out for an invoice application. It loads the application and, for
 * consult-price orders, offsets each order's total against that order's open advance receipts,
 * creating a receivable for any remainder. It then walks every sent invoice and its details,
 * creating or adding to stock-out detail rows and reducing stock remaining quantities. Along the
 * way it accumulates tax, untaxed, gross and profit totals. Those totals, together with the
 * write-off sum from the first phase, go into one new stock-out header row and into an accounting
 * engine call that carries tax and profit.
 */
package com.zenronix.pfscext.service.atom.impl;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.OutstockDetailMapper;
import com.zenronix.pfscext.dao.OutstockInfoMapper;
import com.zenronix.pfscext.dao.RecvAbleInfoMapper;
import com.zenronix.pfscext.dao.SaleInvoiceDetailMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.StocksDetailMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.OutstockDetail;
import com.zenronix.pfscext.dao.po.OutstockInfo;
import com.zenronix.pfscext.dao.po.RecvAbleInfo;
import com.zenronix.pfscext.dao.po.SaleInvoiceDetail;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.po.StocksDetail;
import com.zenronix.pfscext.dao.vo.OutstockDetailVO;
import com.zenronix.pfscext.dao.vo.RecvAbleInfoVO;
import com.zenronix.pfscext.dao.vo.SaleInvoiceInfoVO;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.dao.vo.StocksDetailVO;
import com.zenronix.pfscext.enums.ApplyType;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.BusinessType;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OutstockInfoStatus;
import com.zenronix.pfscext.enums.RecvAbleInfoRecvStatus;
import com.zenronix.pfscext.enums.RecvAbleInfoRecvType;
import com.zenronix.pfscext.enums.SaleInvoiceInfoInvoiceStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.AccountantEngineService;
import com.zenronix.pfscext.service.atom.BillSNService;
import com.zenronix.pfscext.service.atom.BusiOutstockService;
import com.zenronix.pfscext.service.atom.SourceMappingService;
import com.zenronix.pfscext.service.atom.bo.AccountantEngineReqBO;
import com.zenronix.pfscext.service.atom.bo.OutstockReqBO;
import com.zenronix.pfscext.utils.FscStringUtils;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class BusiOutstockServiceImpl implements BusiOutstockService {

    private static final Logger logger = LoggerFactory.getLogger(BusiOutstockServiceImpl.class);

    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;
    @Autowired
    private SaleInvoiceDetailMapper saleInvoiceDetailMapper;
    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;

    @Autowired
    private BillSNService billSNService;

    @Autowired
    private OutstockDetailMapper outstockDetailMapper;

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Autowired
    private OutstockInfoMapper outstockInfoMapper;
    @Autowired
    private StocksDetailMapper stocksDetailMapper;
    @Autowired
    private RecvAbleInfoMapper recvAbleInfoMapper;

    @Autowired
    private AccountantEngineService accountantEngineService;

    /**
     * Injected only when a bean of this type exists; insertAndUpdate calls it to turn the
     * application source into the source passed to the accounting engine.
     */
    @Autowired(required = false)
    private SourceMappingService sourceMappingService;

    /**
     * Runs in a fixed order: receivable settlement, then per-invoice detail and stock work, then
     * the header insert, then the accounting call. The running totals and the outstockNo generated
     * midway are shared across these phases.
     */
    @Override
    public PfscExtRspBaseBO insertAndUpdate(OutstockReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("出库服务入参：" + reqBO);
        }
        // A null, empty or whitespace-only applyNo is rejected with code 0001 before any database
        // access.
        String applyNo = reqBO.getApplyNo();
        if (!StringUtils.hasText(applyNo)) {
            throw new PfscExtBusinessException("0001", "开票申请单号[applyNo]不能为空");
        }
        // This application row supplies the source, the apply type and the party fields that are
        // copied onto new receivables, the stock-out header and the accounting request.
        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);
        String source = billApplyInfo.getSource();////来源
        String applyType = billApplyInfo.getApplyType();
        ////根据applyNo和开票状态查询开票申请关联的所有发票
        SaleInvoiceInfoVO saleInvoiceInfoVO = new SaleInvoiceInfoVO();
        saleInvoiceInfoVO.setApplyNo(applyNo);
        // Only invoices in the sent state are selected, so only they feed the totals, detail rows
        // and stock deductions below. When none match, the header is still inserted with zero
        // amounts.
        saleInvoiceInfoVO.setInvoiceStatus(SaleInvoiceInfoInvoiceStatus.SEND_BILL.getCode());////寄送发票

        List<SaleInvoiceInfo> saleInvoiceInfoList = saleInvoiceInfoMapper.selectBy(saleInvoiceInfoVO);

        ////计算以后写回的预收单的总金额，默认为0
        BigDecimal writeoffAmt = BigDecimal.ZERO;

        ////根据订单来源来判断是否需要写回预收单，看是否存在已经预付款的订单
        if (OrderSource.CONSULT_PRICE.getCode().equals(source)) {//询价
            ////则要对预收账款信息表做进一步处理

            ////根据applyNo查询申请信息items 以orderId分组，计算台账金额
            SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
            // Item amounts for this application are summed per order id, giving one orderAmt per
            // order to settle.
            saleItemInfoVO.setApplyNo(applyNo);
            ////查询以orderId分组计算出来的订单总额
            List<SaleOrderInfo> orderList = saleItemInfoMapper.selectSumGroupByOrderId(saleItemInfoVO);

            // Each order's amount is consumed by its open advance receipts in the order the mapper
            // returns them. For example, orderAmt 100 with receipts of 30 and 90: the first gives
            // writeoff 30, order 70, receipt 0. The second gives writeoff 100, receipt 20, order
            // 0, and then the loop stops.
            for (SaleOrderInfo order : orderList) {
                Long orderId = order.getOrderId();
                String saleOrderCode = order.getSaleOrderCode();
                ////订单总金额
                BigDecimal orderAmt = order.getOrderAmt();
                ////根据orderId查询需冲销金额 大于 0 的预收账款信息
                RecvAbleInfoVO recvAbleInfoVO = new RecvAbleInfoVO();
                recvAbleInfoVO.setOrderId(orderId);
                recvAbleInfoVO.setRecvType(RecvAbleInfoRecvType.ADVANCE_RECV.getCode());////预收
                // Receipts with nothing left to write off are excluded, so exhausted receipts are
                // never revisited.
                recvAbleInfoVO.setNeedAgainstAmtMoreThan(BigDecimal.ZERO);
                List<RecvAbleInfo> recvAbleInfoList = recvAbleInfoMapper.selectList(recvAbleInfoVO);

                for (RecvAbleInfo recvAbleInfo : recvAbleInfoList) {
                    BigDecimal needAgainstAmt = recvAbleInfo.getNeedAgainstAmt();//需冲销金额
                    ////对其更新处理
                    ////若预收单的可冲销金额 < 订单台账的金额
                    if (needAgainstAmt.compareTo(orderAmt) < 0) {
                        ////写回金额+="可冲销金额"
                        writeoffAmt = writeoffAmt.add(needAgainstAmt);
                        ////订单台账金额-="可冲销金额"
                        orderAmt = orderAmt.subtract(needAgainstAmt);
                        ////可冲销金额 = 0
                        needAgainstAmt = BigDecimal.ZERO;

                        ////更新当前预收单的"可冲销金额"
                        RecvAbleInfo record = new RecvAbleInfo();
                        // The record carries only the key and the new amount, so the selective
                        // update changes just that column.
                        record.setRecvableNo(recvAbleInfo.getRecvableNo());
                        record.setNeedAgainstAmt(needAgainstAmt);////可冲销金额
                        recvAbleInfoMapper.updateByPrimaryKeySelective(record);
                    } else {
                        ////预收单的可冲销金额 >= 订单台账的金额

                        ////写回金额+="订单台账的金额"
                        writeoffAmt = writeoffAmt.add(orderAmt);
                        ////预收单的可冲销金额 -= 订单台账的金额
                        needAgainstAmt = needAgainstAmt.subtract(orderAmt);
                        ////订单台账的金额 = 0
                        orderAmt = BigDecimal.ZERO;

                        ////更新当前预收单的"可冲销金额"
                        RecvAbleInfo record = new RecvAbleInfo();
                        // An exact match also lands in this branch, leaving the receipt at zero
                        // and the order fully covered.
                        record.setRecvableNo(recvAbleInfo.getRecvableNo());
                        record.setNeedAgainstAmt(needAgainstAmt);////可冲销金额
                        recvAbleInfoMapper.updateByPrimaryKeySelective(record);
                        // The order is fully covered, so any later receipts for it keep their
                        // amounts.
                        break;
                    }
                }

                ////判断订单剩余的台账金额不为0，则新插入一条应收账款信息
                if (orderAmt.compareTo(BigDecimal.ZERO) > 0) {
                    // Whatever the advance receipts did not cover becomes a new receivable
                    // awaiting collection. With no open receipts this is the whole order amount.
                    // For example, an order of 100 with one receipt of 30 inserts a receivable of
                    // 70 here.
                    RecvAbleInfo record = new RecvAbleInfo();
                    record.setRecvableNo(billSNService.getSnAsString(BillType.RECVABLE_ACCOUNT));
                    record.setRecvType(RecvAbleInfoRecvType.ABLE_RECV.getCode());////应收
                    record.setRecvStatus(RecvAbleInfoRecvStatus.TO_RECEIVE.getCode());////待收款
                    record.setOrderId(orderId);
                    record.setSaleOrderCode(saleOrderCode);
                    record.setSource(source);
                    record.setPurchaseProjectId(billApplyInfo.getPurchaseProjectId());
                    record.setRecvableAmt(orderAmt);
                    record.setWriteoffAmt(BigDecimal.ZERO);
                    record.setNeedAgainstAmt(BigDecimal.ZERO);
                    record.setInvoiceApyNo(billApplyInfo.getApplyNo());
                    record.setOperUnitNo(billApplyInfo.getOperUnitNo());
                    record.setSupplierNo(billApplyInfo.getSupplierNo());
                    record.setPurchaseNo(billApplyInfo.getPurchaseNo());
                    record.setRecvDate(null);
                    record.setCreateDate(new Date());
                    recvAbleInfoMapper.insert(record);
                }
            } /// in-循环订单，对其相关预付信息进行处理
        } /// in-处理预收账款综合处理
        ////出库处理 insert-outstockNo, ==> 用于出库记账
        String outstockNo = billSNService.getSnAsString(BillType.STOCK_OUT);
        ////存放总税额
        BigDecimal taxAmt = BigDecimal.ZERO;
        ////存放总去税额
        BigDecimal untaxAmt = BigDecimal.ZERO;
        ////存放总含税金额
        BigDecimal amt = BigDecimal.ZERO;
        ////用于记账
        BigDecimal profits = BigDecimal.ZERO;

        ////用于判断一个seq只减一次
        Set<Long> seqSet = new HashSet<>();
        ////循环处理发票
        for (SaleInvoiceInfo invoice : saleInvoiceInfoList) {
            //// 设置总费用
            taxAmt = taxAmt.add(invoice.getTaxAmt());
            // Header-level invoice amounts are summed across all selected invoices and later
            // stored on the stock-out header.
            untaxAmt = untaxAmt.add(invoice.getUntaxAmt());
            amt = amt.add(invoice.getAmt());
            ////根据发票号查询关联的所有的开票明细，循环处理
            List<SaleInvoiceDetail> saleInvoiceDetaillist = saleInvoiceDetailMapper.selectByInvoiceNo(invoice.getInvoiceNo());
            // Each invoice detail is matched back to its sale item, then written into a stock-out
            // detail row and charged against stock.
            for (SaleInvoiceDetail saleInvoiceDetail : saleInvoiceDetaillist) {
                ////单品
                SaleItemInfoVO saleItemInfoVO = null;
                ////根据applyType查询不同的表
                if (ApplyType.APPLY_TYPE_ITEM.getCode().equals(applyType)) {
                    // Item-type applications are looked up through the join with the application
                    // item data and keyed by applyNo as well. This yields quantityApply, which is
                    // used below in place of the full quantity.
                    saleItemInfoVO = new SaleItemInfoVO();
                    saleItemInfoVO.setApplyNo(applyNo);
                    saleItemInfoVO.setInspectionId(saleInvoiceDetail.getInspectionId());
                    saleItemInfoVO.setItemNo(saleInvoiceDetail.getItemNo());
                    saleItemInfoVO = saleItemInfoMapper.selectVOJoinSaleItemApplyInfo(saleItemInfoVO);
                } else {
                    // Other application types find the sale item by inspection id and item number
                    // only.
                    saleItemInfoVO = new SaleItemInfoVO();
                    saleItemInfoVO.setInspectionId(saleInvoiceDetail.getInspectionId());
                    saleItemInfoVO.setItemNo(saleInvoiceDetail.getItemNo());
                    saleItemInfoVO = saleItemInfoMapper.selectVO(saleItemInfoVO);
                }

                ////处理相关出库明细表 out/insert-OutstockDetail
                OutstockDetailVO outstockDetailVO = new OutstockDetailVO();
                outstockDetailVO.setOutstockNo(outstockNo);
                outstockDetailVO.setInspectionId(saleInvoiceDetail.getInspectionId());
                outstockDetailVO.setItemNo(saleInvoiceDetail.getItemNo());
                // Because outstockNo was generated in this call, matches can only be rows written
                // for earlier details here with the same inspection id and item number. The first
                // such detail inserts a row and later ones add to it.
                List<OutstockDetail> outstockDetailList = outstockDetailMapper.selectList(outstockDetailVO);

                if (outstockDetailList.isEmpty()) {
                    ////若是不存在，则新插入
                    OutstockDetail outstockDetail = new OutstockDetail();
                    // Properties are copied from the sale item first. The seq is then cleared so
                    // the insert gets a new key instead of reusing the item's.
                    BeanUtils.copyProperties(saleItemInfoVO, outstockDetail);
                    outstockDetail.setSeq(null);////生成新的主键
                    if (ApplyType.APPLY_TYPE_ITEM.getCode().equals(applyType)) {
                        // Item-type applications record the applied quantity rather than the
                        // item's full quantity.
                        outstockDetail.setQuantity(saleItemInfoVO.getQuantityApply());////单品的数量需要变化
                    }
                    outstockDetail.setAmount(saleInvoiceDetail.getAmount());
                    outstockDetail.setUntaxAmt(saleInvoiceDetail.getUntaxAmt());
                    outstockDetail.setTaxAmt(saleInvoiceDetail.getTaxAmt());
                    outstockDetail.setOutstockNo(outstockNo);
                    outstockDetail.setInvoiceNo(invoice.getInvoiceNo());////发票号
                    outstockDetail.setInvoiceCode(invoice.getInvoiceCode());
                    outstockDetailMapper.insertSelective(outstockDetail);
                } else {
                    ////若是存在，则需要更新，更新含金额、去税额、税额
                    OutstockDetail outstockDetail = outstockDetailList.get(0);
                    // Only the key and the changed columns are set, so the selective update leaves
                    // the other columns unchanged.
                    OutstockDetail forUpdate = new OutstockDetail();
                    forUpdate.setSeq(outstockDetail.getSeq());

                    ////判断是否已经存在发票号，否则追加
                    if (!StringUtils.hasText(outstockDetail.getInvoiceNo()) || !outstockDetail.getInvoiceNo().contains(invoice.getInvoiceNo())) {
                        String invoiceNo = new StringBuilder(String.valueOf(FscStringUtils.valueOf(outstockDetail.getInvoiceNo()))).append(",").append(invoice.getInvoiceNo()).toString();
                        forUpdate.setInvoiceNo(invoiceNo);
                    }


                    // Amount, untaxed amount and tax accumulate, so a row shared by several
                    // details ends up holding their sum.
                    forUpdate.setAmount(outstockDetail.getAmount().add(saleInvoiceDetail.getAmount()));
                    forUpdate.setUntaxAmt(outstockDetail.getUntaxAmt().add(saleInvoiceDetail.getUntaxAmt()));
                    forUpdate.setTaxAmt(outstockDetail.getTaxAmt().add(saleInvoiceDetail.getTaxAmt()));
                    outstockDetailMapper.updateByPrimaryKeySelective(forUpdate);
                }

                ////处理相关库存明细表 inspectionId ==> stocksDetail
                StocksDetail stocksDetail = stocksDetailMapper.selectByConditions(saleItemInfoVO.getInspectionId(), saleItemInfoVO.getPurchaseItemNo());
                if (stocksDetail == null) {
                    logger.error("调用出库服务失败。库存商品" + new StringBuilder("[验收单号=").append(saleItemInfoVO.getInspectionId()).append("，采购商品行号=").append(saleItemInfoVO.getPurchaseItemNo()).append("]不存在。入参=").append(reqBO).toString());
                    throw new PfscExtBusinessException("18001", "调用出库服务失败。库存商品" + new StringBuilder("[验收单号=").append(saleItemInfoVO.getInspectionId()).append("，采购商品行号=").append(saleItemInfoVO.getPurchaseItemNo()).append("]不存在。").toString());
                }
                // Every detail adds its untaxed amount to profit, even when its stock row was
                // already charged.
                profits = profits.add(saleInvoiceDetail.getUntaxAmt());////利润加上去税金额
                ////从库存明细获取当前销售相关的成本金额
                ////若库存明细表的seq没在seqSet中存在
                ////则需要从利润中减去对应的成本金额（销售的利润-成本利润）
                if (!seqSet.contains(stocksDetail.getSeq())) {
                    BigDecimal untaxAmtReal = stocksDetail.getUntaxAmt();
                    if (ApplyType.APPLY_TYPE_ITEM.getCode().equals(applyType)) {
                        // For item-type applications, the stock row's untaxed cost is prorated by
                        // applied over total quantity and rounded half-up to two places. For
                        // example, cost 300.00 with quantity 10 and 4 applied gives 120.00.
                        untaxAmtReal = untaxAmtReal.multiply(saleItemInfoVO.getQuantityApply())//乘以申请数量
                                .divide(saleItemInfoVO.getQuantity(), 2, BigDecimal.ROUND_HALF_UP);
                    }
                    profits = profits.subtract(untaxAmtReal);//利润减去实际成本金额

                    StocksDetailVO stocksDetailVO = new StocksDetailVO();
                    stocksDetailVO.setSeq(stocksDetail.getSeq());
                    if (ApplyType.APPLY_TYPE_ITEM.getCode().equals(applyType)) {
                        // The quantity taken off the stock row's remaining quantity matches the
                        // one used for the cost: applied for items, full otherwise.
                        stocksDetailVO.setSaleQuantity(saleItemInfoVO.getQuantityApply());
                    } else {
                        stocksDetailVO.setSaleQuantity(saleItemInfoVO.getQuantity());
                    }
                    ////修改库存明细表中的剩余数量 -= 销售数量
                    stocksDetailMapper.updateRemainQuantity(stocksDetailVO);
                    seqSet.add(stocksDetail.getSeq());
                }
            }
        }
        ////处理出库信息，出库金额，出库时间，清单,作为台账的依据
        OutstockInfo outstockInfo = new OutstockInfo();
        // One header row per call, keyed by the same outstockNo as the detail rows. It is marked
        // not yet summarised and carries the accumulated totals.
        outstockInfo.setOutstockNo(outstockNo);
        outstockInfo.setOutstockDate(new Date());////出库日期
        outstockInfo.setPurchaseNo(billApplyInfo.getPurchaseNo());////采购单号
        outstockInfo.setPurchaseProjectId(billApplyInfo.getPurchaseProjectId());////采购项目id
        outstockInfo.setSource(source);////来源
        outstockInfo.setCompanyOrg(billApplyInfo.getOperUnitNo());////法人主体，取自开票申请的运营商单位编号
        outstockInfo.setUntaxAmt(untaxAmt);////自动累加
        outstockInfo.setTaxAmt(taxAmt);////自动累加
        outstockInfo.setAmount(amt);////自动累加
        // This is the total from the advance-receipt phase; it stays zero for sources other than
        // consult-price.
        outstockInfo.setWriteoffAmt(writeoffAmt);////注意：写回预收账款的金额
        outstockInfo.setSupplierNo(billApplyInfo.getSupplierNo());////供应商单位编号
        outstockInfo.setApplyNo(applyNo);////开票申请单号
        outstockInfo.setStatus(OutstockInfoStatus.NO_SUM.getCode());////未汇总
        outstockInfo.setBranchCompany(billApplyInfo.getBranchCompany());////开票申请的所属分子公司
        outstockInfoMapper.insertSelective(outstockInfo);
        ////出库记账
        String targetSource = sourceMappingService.queryAccountingTargetSource(source);

        logger.debug(new StringBuilder("出库记账,出库单号=").append(outstockNo).append(",应缴税费=").append(taxAmt).append(",利润=").append(profits).toString());
        AccountantEngineReqBO accBo = new AccountantEngineReqBO();
        accBo.setBusinessType(BusinessType.STOCK_OUT.getCode());
        accBo.setSource(targetSource);
        accBo.setOperUnit(billApplyInfo.getOperUnitNo());
        accBo.setServiceNo(outstockNo);
        accBo.setRemark("出库记账");
        // Amounts are passed as a list in this order: total tax first, then profit (untaxed sales
        // less the costs charged).
        accBo.setAmounts(Arrays.asList(taxAmt, profits));
        accountantEngineService.executeAccountantEngine(accBo);
        // The response is an empty base object, so failures surface only as exceptions thrown
        // above.
        return new PfscExtRspBaseBO();
    }
}

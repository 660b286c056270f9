/*
 * Creates the outstock records for one billing application when called over REST. It loads the
 * application header and its sale items, then splits the items into two groups by
 * NoAgreeOrderCategory. For the category "1" group it first writes receipt rows, new stock rows
 * and one entry header. Then, for each non-empty group in turn, it draws an outstock number,
 * batch-inserts the detail rows, batch-updates stock rows and inserts an outstock header holding
 * that group's totals. The two private helpers cut lists longer than 1000 rows into chunks for
 * those batch calls. Every failure throws, so a returned response always carries code "0000".
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiCreateOutstockInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiCreateOutstockInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCreateOutstockInfoRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.EntryInfoMapper;
import com.zenronix.pfscext.dao.OutstockDetailMapper;
import com.zenronix.pfscext.dao.OutstockInfoMapper;
import com.zenronix.pfscext.dao.ReceiptInfoMapper;
import com.zenronix.pfscext.dao.SaleInvoiceDetailMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.StocksDetailMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.EntryInfoPO;
import com.zenronix.pfscext.dao.po.OutstockDetail;
import com.zenronix.pfscext.dao.po.OutstockInfo;
import com.zenronix.pfscext.dao.po.ReceiptInfoPO;
import com.zenronix.pfscext.dao.po.StocksDetail;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.enums.ApplyType;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.OutstockInfoStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.AccountantEngineService;
import com.zenronix.pfscext.service.atom.BillSNService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 *  新建出库服务（结算中心提供的新建出库单能力实现）
 *
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiCreateOutstockInfoService")
public class BusiCreateOutstockInfoServiceImpl implements BusiCreateOutstockInfoService {

    /**
     * Used only to record a stock-update failure before the exception is rethrown.
     */
    private static final Logger log = LoggerFactory.getLogger(BusiCreateOutstockInfoServiceImpl.class);

    /**
     * The mappers and services below are injected by Spring field injection, and the method calls
     * the ones it uses without null checks.
     */
    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;

    /**
     * Supplies the entry number (PURCHASE_STORAGE) and the outstock numbers (STOCK_OUT) as
     * strings.
     */
    @Autowired
    private BillSNService billSNService;

    @Autowired
    private OutstockDetailMapper outstockDetailMapper;

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Autowired
    private OutstockInfoMapper outstockInfoMapper;

    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;

    @Autowired
    private StocksDetailMapper stocksDetailMapper;

    @Autowired
    private SaleInvoiceDetailMapper saleInvoiceDetailMapper;

    @Autowired
    private AccountantEngineService accountantEngineService;

    @Autowired
    private ReceiptInfoMapper receiptInfoMapper;

    @Autowired
    private EntryInfoMapper entryInfoMapper;


    /**
     *  公共业务服务（结算中心提供的新建出库单能力实现）
     * 1. 保存出库主表数据+保存出库明细表；
     * 2. 更新库存明细的库存（入参在第一步已经准备好了）
     * @param reqBO
     * @return
     */

    @Override
    @PostMapping("addOutstockInfo")
    public BusiCreateOutstockInfoRspBO addOutstockInfo(@RequestBody BusiCreateOutstockInfoReqBO reqBO){
        // The response is filled in only at the very end, because every failure path throws
        // instead of returning an error code.
        BusiCreateOutstockInfoRspBO rspBO = new BusiCreateOutstockInfoRspBO();
        // A null, empty or whitespace-only application number is rejected with code "0001" before
        // any database access.
        if (reqBO.getApplyNo() == null || !StringUtils.hasText(reqBO.getApplyNo())) {
            throw new PfscExtBusinessException("0001", "开票申请单号不能为空");
        }
        // A single timestamp is shared by every outstock detail and header created in this call.
        Date outstockDate = new Date(); // 出库日期
        String applyNo = reqBO.getApplyNo();
        // The header looked up by primary key supplies the source, apply type, supplier, operating
        // unit, branch company and purchase numbers that are copied onto every record written
        // below.
        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);
        if (billApplyInfo == null) {
            throw new PfscExtBusinessException("0001", "开票申请单[" + applyNo + "]不存在");
        }
        String source = billApplyInfo.getSource();
        String applyType = billApplyInfo.getApplyType();
        // These three totals are used twice. They first sum the category "1" items for the entry
        // header, then they are reset and summed again for each outstock group.
        BigDecimal taxAmt = BigDecimal.ZERO;
        BigDecimal untaxAmt = BigDecimal.ZERO;
        BigDecimal amt = BigDecimal.ZERO;
        // The query object carries only the application number as its filter.
        SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
        saleItemInfoVO.setApplyNo(applyNo);
        // The result is iterated directly. An empty list writes no rows at all and still returns
        // success.
        List<SaleItemInfoVO> saleItemInfoVOs = saleItemInfoMapper.selectVOJoinSaleItemApplyInfoA(saleItemInfoVO);

        List<SaleItemInfoVO> noAutotrophySaleItems = new ArrayList<>();
        List<SaleItemInfoVO> autotrophySaleItems = new ArrayList<>();

        // Only NoAgreeOrderCategory "1" goes to the second group. Any other value, including null,
        // goes to the first.
        for (SaleItemInfoVO saleItemInfo:saleItemInfoVOs){
            // Calling equals on the literal means a null category does not throw and simply falls
            // into the else branch.
            if("1".equals(saleItemInfo.getNoAgreeOrderCategory())){
                autotrophySaleItems.add(saleItemInfo);
            }else{
                noAutotrophySaleItems.add(saleItemInfo);
            }
        }

        // The first group is processed first, so its outstock number is generated and its rows are
        // written before the second group's.
        List<List<SaleItemInfoVO>> saleItems = new ArrayList<>();
        saleItems.add(noAutotrophySaleItems);
        saleItems.add(autotrophySaleItems);
        // Items in the second group also get receipt rows and stock rows under one shared entry
        // number and date. These are written before any outstock rows.
        if(autotrophySaleItems.size()>0){
            Date entryDate = new Date(); // 入库日期
            // One entry number is drawn for the whole category "1" group, however many items it
            // has.
            String entryNo = billSNService.getSnAsString(BillType.PURCHASE_STORAGE); // 入库单号
            for (SaleItemInfoVO saleItemInfo:autotrophySaleItems){
                ReceiptInfoPO receiptInfoPO = new ReceiptInfoPO();
                // copyProperties copies the properties that have the same name and a compatible
                // type. The setters that follow fill the fields whose names differ (orderId to
                // orderNo, untaxAmt to notTaxAmt, taxRate to taxPercent) or that come from outside
                // the item.
                BeanUtils.copyProperties(saleItemInfo,receiptInfoPO);
                // 入缴款库（针对自我滋生类订单需要同步单独缴入缴款库）
                receiptInfoPO.setOrderNo(saleItemInfo.getOrderId());
                receiptInfoPO.setNotTaxAmt(saleItemInfo.getUntaxAmt());
                receiptInfoPO.setTaxPercent(saleItemInfo.getTaxRate());
                receiptInfoPO.setEntryDate(entryDate);
                receiptInfoPO.setEntryNo(entryNo);
                receiptInfoMapper.insert(receiptInfoPO);

                // 针对自我滋生类订单需要生成单独的入库单（库存明细表数据）
                StocksDetail stocksDetail = new StocksDetail();
                BeanUtils.copyProperties(saleItemInfo,stocksDetail);
                stocksDetail.setEntryNo(entryNo);
                // The remaining quantity of the new stock row starts at the full item quantity.
                stocksDetail.setRemainQuality(saleItemInfo.getQuantity());
                stocksDetail.setEntryDate(entryDate);
                // The supplier comes from the application header and overwrites whatever value was
                // copied from the item.
                stocksDetail.setSupplierNo(billApplyInfo.getSupplierNo());
                stocksDetailMapper.insert(stocksDetail);
                // BigDecimal.add throws NullPointerException on a null argument, so an item with a
                // null amount, untaxed amount or tax amount fails the whole request here.
                amt = amt.add(saleItemInfo.getAmount());
                untaxAmt = untaxAmt.add(saleItemInfo.getUntaxAmt());
                taxAmt = taxAmt.add(saleItemInfo.getTaxAmt());
            }

            // One entry header summarises all category "1" items. For example, items with amounts
            // 100 and 50 give an entry amount of 150.
            EntryInfoPO entryInfoPO = new EntryInfoPO();
            entryInfoPO.setEntryDate(entryDate);
            entryInfoPO.setEntryNo(entryNo);
            entryInfoPO.setEntryType(2); // 自我滋生
            entryInfoPO.setNotificationNo(reqBO.getApplyNo());
            entryInfoPO.setPurchaseId(billApplyInfo.getSupplierNo());
            entryInfoPO.setNotTaxAmt(untaxAmt);//不含税金额
            entryInfoPO.setTax(taxAmt);//税额
            entryInfoPO.setAmt(amt);//含税金额
            entryInfoPO.setStatus("01");
            entryInfoPO.setSource(billApplyInfo.getSource());
            entryInfoPO.setOprCompanyId(billApplyInfo.getOperUnitNo());
            // Unlike the other fields, the write-off amount and the creating user come from the
            // request, not from the application header.
            entryInfoPO.setWriteoffAmt(reqBO.getWriteoffAmt());
            entryInfoPO.setCreateUser(reqBO.getUserId());
            entryInfoPO.setBranchCompany(billApplyInfo.getBranchCompany());
            entryInfoMapper.insert(entryInfoPO);

        }
        // The groups are visited in list order, so the first group's outstock number is drawn
        // before the second's.
        for (List<SaleItemInfoVO> saleItemInfos : saleItems){
            if(saleItemInfos != null  && saleItemInfos.size() > 0) {
                // Each non-empty group gets its own outstock number, and so its own header and
                // detail set. An empty group creates nothing.
                String outstockNo = billSNService.getSnAsString(BillType.STOCK_OUT); // 出库单号(需要唯一)
                // Each header carries the totals of its own group only.
                taxAmt = BigDecimal.ZERO;
                untaxAmt = BigDecimal.ZERO;
                amt = BigDecimal.ZERO;
                // 出库明细数据
                List<OutstockDetail> outstockDetailList = new LinkedList<>();
                // 库存信息
                List<StocksDetail> stocksDetailList = new LinkedList<>();
                for (SaleItemInfoVO saleItemInfo : saleItemInfos) {
                    billSNService.getSnAsString(BillType.PURCHASE_STORAGE);
                    if (saleItemInfoVO == null) {
                        throw new PfscExtBusinessException("18000", "销售订单明细不能为空");
                    }
                    // 出库明细
                    OutstockDetail outstockDetail = new OutstockDetail();
                    // The detail starts as a property copy of the item. The explicit setters below
                    // then pin down the sequence, the amounts and the outstock keys whatever the
                    // copy produced.
                    BeanUtils.copyProperties(saleItemInfo, outstockDetail);
                    outstockDetail.setSeq(saleItemInfo.getSeq());
                    // For item-level applications the applied quantity replaces the quantity
                    // copied from the item. The stock update below reuses outstockDetail's
                    // quantity, so it follows the same rule.
                    if (ApplyType.APPLY_TYPE_ITEM.getCode().equals(applyType)) {
                        // 按明细申请时取申请数量
                        outstockDetail.setQuantity(saleItemInfo.getQuantityApply());
                    }
                    // 回填含税金额、不含税金额和税额
                    outstockDetail.setAmount(saleItemInfo.getAmount());
                    outstockDetail.setUntaxAmt(saleItemInfo.getUntaxAmt());
                    outstockDetail.setTaxAmt(saleItemInfo.getTaxAmt());
                    // All details in a group share this group's outstock number and the single
                    // outstock date taken at the start of the call.
                    outstockDetail.setOutstockNo(outstockNo);
                    outstockDetail.setOutstockDate(outstockDate);
                    outstockDetailList.add(outstockDetail); // 收集出库明细
                    // 汇总合计金额
                    amt = amt.add(saleItemInfo.getAmount());
                    untaxAmt = untaxAmt.add(saleItemInfo.getUntaxAmt());
                    taxAmt = taxAmt.add(saleItemInfo.getTaxAmt());
                    // 库存明细
                    StocksDetail stocksDetail = new StocksDetail();
                    // Each stock update row carries only the item number and the quantity, both
                    // taken from the detail just built.
                    stocksDetail.setItemNo(outstockDetail.getItemNo());
                    stocksDetail.setQuantity(outstockDetail.getQuantity());
                    stocksDetailList.add(stocksDetail); // 收集库存明细
                }
                // Lists over 1000 rows are written in chunks of at most 1000 per insertBatch call.
                if (outstockDetailList.size() > 1000) {//当输出集合大于1000条时，需要分次输出
                    // For example, 2300 details give three insertBatch calls, of 1000, 1000 and
                    // 300 rows.
                    List<List<OutstockDetail>> splitOutStockDetails= maxNumSplit(outstockDetailList);
                    for (List<OutstockDetail> splitOutStockDetail : splitOutStockDetails) {
                        outstockDetailMapper.insertBatch(splitOutStockDetail);
                    }
                } else {
                    //保存出库明细表
                    outstockDetailMapper.insertBatch(outstockDetailList);
                }
                //****************************异常处理
                try {
                    //更新剩余库存
                    if (stocksDetailList.size() > 0) {
                        // The stock update uses the same 1000-row chunking as the insert. Any
                        // exception from either path is logged and rethrown as a RuntimeException
                        // that wraps the cause, so this group's outstock header is never inserted.
                        if (stocksDetailList.size() > 1000) {
                            List<List<StocksDetail>> lists = splitUpdateNum(stocksDetailList);
                            for (List<StocksDetail> list : lists) {
                                stocksDetailMapper.updateBatch(list);
                            }
                        } else {
                            stocksDetailMapper.updateBatch(stocksDetailList);
                        }
                    }
                } catch (Exception e) {
                    log.error("出库时更新库存失败!", e);
                    throw new RuntimeException("出库时更新库存失败!", e);
                }
                // *****************************异常处理
                OutstockInfo outstockInfo = new OutstockInfo();
                outstockInfo.setOutstockNo(outstockNo);
                outstockInfo.setOutstockDate(outstockDate);
                // 获取采购申请单号
                outstockInfo.setPurchaseNo(billApplyInfo.getPurchaseNo());
                outstockInfo.setPurchaseProjectId(billApplyInfo.getPurchaseProjectId());
                outstockInfo.setSource(source);
                outstockInfo.setCompanyOrg(billApplyInfo.getOperUnitNo());
                outstockInfo.setUntaxAmt(untaxAmt);
                outstockInfo.setTaxAmt(taxAmt);
                outstockInfo.setAmount(amt);
                outstockInfo.setSupplierNo(billApplyInfo.getSupplierNo());
                outstockInfo.setApplyNo(applyNo); // 开票申请单号
                // Every new header starts in the NO_SUM status.
                outstockInfo.setStatus(OutstockInfoStatus.NO_SUM.getCode());
                outstockInfo.setBranchCompany(billApplyInfo.getBranchCompany());
                outstockInfoMapper.insertSelective(outstockInfo); // 新建出库主表信息
            }
        }
        // Reached only after all groups have been written without an exception.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }


    //批量更新 List最大长度为1000 所以大于1000将其分次 每次1000
    private List<List<StocksDetail>> splitUpdateNum(List<StocksDetail> stocksDetailList) {
        // The result holds views, not copies, so changes made through a chunk write through to
        // stocksDetailList.
        List<List<StocksDetail>> splitStocksDetailList = new LinkedList<>();
        // The first count chunks are full and the last one takes the remainder. For example, 2500
        // rows give count 2 and chunks [0,1000), [1000,2000), [2000,2500). With exactly 2000 rows,
        // start equals the size on the last pass, so no empty chunk is added.
        int count = stocksDetailList.size() / 1000; //首先将集合的长度除1000
        for (int i = 0; i <= count; i++) {
            int start = i * 1000;
            int end = (i + 1) * 1000;
            if (i < count) {
                // subList returns views backed by stocksDetailList. That list must not be
                // structurally changed while the chunks are in use.
                List<StocksDetail> subList = stocksDetailList.subList(start, end);
                splitStocksDetailList.add(subList);

            } else {
                // This guard is what skips the empty trailing chunk when the size is an exact
                // multiple of 1000.
                if(start != stocksDetailList.size()){
                    List<StocksDetail> subList = stocksDetailList.subList(start, stocksDetailList.size());
                    splitStocksDetailList.add(subList);
                }
            }
        }
        return splitStocksDetailList;
    }

    //批量插入时 list中输出集合最大长度为1000条 所以大于1000条时 要分次插入 每次插入1000
    private List<List<OutstockDetail>> maxNumSplit(List<OutstockDetail> outstockDetailList) {
        // This method mirrors splitUpdateNum for outstock details and is called only for lists
        // longer than 1000, so it always returns at least two chunks.
        List<List<OutstockDetail>> splitOutStockDetails = new LinkedList<>();
        // This uses the same chunking as splitUpdateNum. For example, 1001 rows give chunks
        // [0,1000) and [1000,1001).
        int count = outstockDetailList.size() / 1000; //首先将集合的长度除1000
        for (int i = 0; i <= count; i++) {
            int start = i * 1000;
            int end = (i + 1) * 1000;
            if (i < count) {
                List<OutstockDetail> subList = outstockDetailList.subList(start, end);
                splitOutStockDetails.add(subList);
            } else {
                // The last pass adds the remainder only when it is non-empty. For example, 3000
                // rows give exactly three full chunks.
                if(start != outstockDetailList.size()){
                    List<OutstockDetail> subList = outstockDetailList.subList(start, outstockDetailList.size());
                    splitOutStockDetails.add(subList);
                }

            }
        }
        // The chunks are subList views of outstockDetailList, which is not modified while they are
        // inserted.
        return splitOutStockDetails;
    }



}

/*
 * Creates a stock-out record from an invoice application: it generates an outstock number, writes
 * one detail row per applied sale item, deducts each item's quantity from a matching stock line,
 * and finally writes the outstock header. The application must exist, and its sale items are
 * loaded through a join on the application number. The quantity taken depends on the application
 * type: item-type applications use the applied quantity, others use the full item quantity. Header
 * totals are accumulated while the items are processed, which is why the header is inserted last.
 * A missing application number, application or stock line ends the call with a business exception.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.BusiCreateOutstockInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiCreateOutstockInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCreateOutstockInfoRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.OutstockDetailMapper;
import com.zenronix.pfscext.dao.OutstockInfoMapper;
import com.zenronix.pfscext.dao.SaleInvoiceDetailMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.StocksDetailMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.OutstockDetail;
import com.zenronix.pfscext.dao.po.OutstockInfo;
import com.zenronix.pfscext.dao.po.StocksDetail;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.dao.vo.StocksDetailVO;
import com.zenronix.pfscext.enums.ApplyType;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.OutstockInfoStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.AccountantEngineService;
import com.zenronix.pfscext.service.atom.BillSNService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

@HSFProvider(serviceInterface = BusiCreateOutstockInfoService.class,serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
public class BusiCreateOutstockInfoServiceImpl implements BusiCreateOutstockInfoService {

    private  static final Logger log = LoggerFactory.getLogger(BusiCreateOutstockInfoServiceImpl.class);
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
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;
    @Autowired
    private StocksDetailMapper stocksDetailMapper;
    @Autowired
    private SaleInvoiceDetailMapper saleInvoiceDetailMapper;
    @Autowired
    private AccountantEngineService accountantEngineService;
    /**
     * 出库服务接口
     * 功能：
     * 1、按开票申请单生成出库单及出库商品明细
     * 2、扣减对应库存明细的剩余数量
     *
     * @param reqBO
     * @return
     */
    @Override
    public BusiCreateOutstockInfoRspBO addOutstockInfo(BusiCreateOutstockInfoReqBO reqBO) {
        BusiCreateOutstockInfoRspBO rspBO = new BusiCreateOutstockInfoRspBO();
        
        // Null, empty or whitespace-only numbers skip the whole body and throw from the else
        // branch at the end.
        if (reqBO.getApplyNo() != null && StringUtils.hasText(reqBO.getApplyNo())){
            // One timestamp is taken before the loop so every detail row and the header share the
            // same outstock date.
            Date outstockDate = (new Date());
      //获取申请单号
            String applyNo = reqBO.getApplyNo();
            BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);
            if (billApplyInfo == null) {
                throw new PfscExtBusinessException("0001","开票申请单[" + applyNo + "]不存在");
            }
            // Both values are read once; source goes onto the header and applyType decides, per
            // item, which quantity is used.
            String source = billApplyInfo.getSource();
            String applyType = billApplyInfo.getApplyType();
      //【出库单号】：生成方法参看 BillSNService
            String outstockNo = billSNService.getSnAsString(BillType.STOCK_OUT);
            // Running totals start at zero and only non-null item amounts are added, e.g. item
            // amounts 120.00, null and 30.50 give a header amount of 150.50.
            BigDecimal taxAmt = BigDecimal.ZERO;
            BigDecimal untaxAmt = BigDecimal.ZERO;
            BigDecimal amt = BigDecimal.ZERO;
      //【开票申请单销售明细】(出库所有商品):申请开票商品Seq  由销售订单商品明细表查询
            SaleItemInfoVO saleItemInfoVO=new SaleItemInfoVO();
            saleItemInfoVO.setApplyNo(applyNo);
            // If the join returns no rows the loop is skipped and a header with zero totals is
            // still inserted.
            List<SaleItemInfoVO> saleItemInfoVOs =saleItemInfoMapper.selectVOJoinSaleItemApplyInfoA(saleItemInfoVO);
      //【出库单】【1、循环】【出库申请开票】的订单商品明细
      /**
       * 例：A001商品 申请开票数量10   库存数量30  则出库的数量为10（当“申请标识”为商品标识时）
       */
            for(SaleItemInfoVO saleItemInfo:saleItemInfoVOs){
              //【入库单号】：生成方法参看 BillSNService
                String busInOutNO=billSNService.getSnAsString(BillType.PURCHASE_STORAGE);
                log.error("电子超市是按商品数量维度提交开票的"+saleItemInfoVO);
                if(saleItemInfoVO == null){
                    throw new PfscExtBusinessException("18000","销售订单明细不能为空");
                }
                //【出库单据 出库开票申请商品明细】
                OutstockDetail outstockDetail = new OutstockDetail();
                // copyProperties fills matching properties from the sale item first; the setters
                // that follow override seq, the three amounts and, for item-type applications, the
                // quantity.
                BeanUtils.copyProperties(saleItemInfo,outstockDetail);
                outstockDetail.setSeq(saleItemInfo.getSeq());
                // For any other apply type the quantity copied from the sale item stays on the
                // detail row.
                if(ApplyType.APPLY_TYPE_ITEM.getCode().equals(applyType)){
                      //【出库申请商品数量（按商品标识)】
                    outstockDetail.setQuantity(saleItemInfo.getQuantityApply());
                }
              //【商品明细总含税金额】
                outstockDetail.setAmount(saleItemInfo.getAmount());
                // 【商品明细未税】
                outstockDetail.setUntaxAmt(saleItemInfo.getUntaxAmt());
                //【商品明细税额】
                outstockDetail.setTaxAmt(saleItemInfo.getTaxAmt());
                if (saleItemInfo.getAmount() != null) { amt = amt.add(saleItemInfo.getAmount()); }
                if (saleItemInfo.getUntaxAmt() != null) { untaxAmt = untaxAmt.add(saleItemInfo.getUntaxAmt()); }
                if (saleItemInfo.getTaxAmt() != null) { taxAmt = taxAmt.add(saleItemInfo.getTaxAmt()); }
                //【出库单号】
                outstockDetail.setOutstockNo(outstockNo);
                //【出库申请单日期】
                outstockDetail.setOutstockDate(outstockDate);
                //保存做发票申请的时候出库的商品明细记录
                outstockDetailMapper.insertSelective(outstockDetail);
                //按销售单价+商品标识查询库存明细
                List<StocksDetail> stocksDetails = stocksDetailMapper.selectBySaleUnitPriceSkuId(saleItemInfo.getSaleUnitPrice(),saleItemInfo.getSkuId());
                // The detail row for this item has already been inserted by the time a missing
                // stock line makes this throw.
                if(stocksDetails == null || stocksDetails.isEmpty()){
                    log.error("调用出库服务失败。库存商品[验收单号=" + saleItemInfo.getInspectionId() + "，采购商品行号=" +
                            saleItemInfo.getPurchaseItemNo() + "]不存在。入参="+reqBO);
                    throw new PfscExtBusinessException("0001","调用出库服务失败。库存商品[验收单号=" + saleItemInfo.getInspectionId() + "，采购商品行号=" +
                            saleItemInfo.getPurchaseItemNo() + "]不存在。");
                }
                // Several stock lines can match the price and SKU; only the first one returned is
                // reduced.
                StocksDetail stocksDetail = stocksDetails.get(0);
//                更新入库商品数量（剩余出库+本次出库数量）
                StocksDetailVO stocksDetailVO = new StocksDetailVO();
                stocksDetailVO.setSeq(stocksDetail.getSeq());
                // Example: an item with quantity 8 of which 3 were applied deducts 3 for an
                // item-type application and 8 for any other type.
                if(ApplyType.APPLY_TYPE_ITEM.getCode().equals(applyType)){
                    stocksDetailVO.setSaleQuantity(saleItemInfo.getQuantityApply());
                }else {
                    stocksDetailVO.setSaleQuantity(saleItemInfo.getQuantity());
                }
                // The mapper receives only the stock seq and the quantity sold; how the remaining
                // quantity is changed is decided inside that update.
                stocksDetailMapper.updateRemainQuantity(stocksDetailVO);
            }
            // The header is built after the loop because its three amounts are the totals gathered
            // there; its company org is taken from the application's operating unit.
            OutstockInfo outstockInfo = new OutstockInfo();
            outstockInfo.setOutstockNo(outstockNo);
            outstockInfo.setOutstockDate(outstockDate);
            outstockInfo.setPurchaseNo(billApplyInfo.getPurchaseNo());
            outstockInfo.setPurchaseProjectId(billApplyInfo.getPurchaseProjectId());
            outstockInfo.setSource(source);
            outstockInfo.setCompanyOrg(billApplyInfo.getOperUnitNo());
            outstockInfo.setUntaxAmt(untaxAmt);
            outstockInfo.setTaxAmt(taxAmt);
            outstockInfo.setAmount(amt);
            outstockInfo.setSupplierNo(billApplyInfo.getSupplierNo());
            outstockInfo.setApplyNo(applyNo);
            // Every header created here starts in the NO_SUM status.
            outstockInfo.setStatus(OutstockInfoStatus.NO_SUM.getCode());
            outstockInfo.setBranchCompany(billApplyInfo.getBranchCompany());
      //保存出库单
            outstockInfoMapper.insertSelective(outstockInfo);
            // Only the generated outstock number is returned besides the success code and text set
            // after the branch.
            rspBO.setOutstockNo(outstockNo);
        }else {
            throw new PfscExtBusinessException("0001","开票申请单号不能为空");
        }
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}

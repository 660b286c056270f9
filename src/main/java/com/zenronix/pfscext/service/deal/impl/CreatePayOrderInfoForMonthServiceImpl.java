/*
 * Builds one monthly deal-service-fee pay order per supplier from sale orders not yet linked to a
 * pay order, then links those orders to it. The add method queries candidate orders, groups them
 * by supplier number while summing their fees, and resolves each supplier's code through the
 * remote supplier service. It then inserts the pay order and updates its orders inside one manual
 * transaction per supplier. Suppliers whose code lookup fails or returns nothing are written to
 * the business error table and skipped. A failure of the whole run is also written there, each
 * entry through its own short transaction in addBusiErrorLog.
 */
package com.zenronix.pfscext.service.deal.impl;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.OrderSequence;
import com.zenronix.pfscext.api.deal.CreatePayOrderInfoForMonthService;
import com.zenronix.pfscext.api.deal.bo.CreatePayOrderInfoForMonthReqBO;
import com.zenronix.pfscext.api.deal.bo.CreatePayOrderInfoForMonthRspBO;
import com.zenronix.pfscext.dao.BusiErrorLogMapper;
import com.zenronix.pfscext.dao.PayOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BusiErrorLog;
import com.zenronix.pfscext.dao.po.PayOrderInfoPO;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.PayOrderInfoType;
import com.zenronix.pfscext.enums.PayOrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.DatesUtils;
import com.zenronix.umcext.ability.supplier.UmcQrySupplierInfoDetailAbilityService;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoDetailAbilityReqBO;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoDetailAbilityRspBO;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;

/**
 * 月底按月结算,新增成交服务费结算单
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = CreatePayOrderInfoForMonthService.class)
public class CreatePayOrderInfoForMonthServiceImpl implements CreatePayOrderInfoForMonthService {

    private static final Logger logger = LoggerFactory.getLogger(CreatePayOrderInfoForMonthServiceImpl.class);

    @Autowired
    private PayOrderInfoMapper payOrderInfoMapper;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    /**
     * Named sequence bean that supplies the numeric pay order ids.
     */
    @Resource(name = "dealServiceFeeSeq")
    private OrderSequence dealServiceFeeSeqService;
    @HSFConsumer(serviceVersion = "1.0.0",serviceGroup = "UMC_GROUP_DEV")
    private UmcQrySupplierInfoDetailAbilityService umcQrySupplierInfoDetailAbilityService;
    @Autowired
    private BusiErrorLogMapper busiErrorLogMapper;
    /**
     * Shared by the per-supplier pay order transaction and the error log transaction, both of
     * which start from the same transactionDefinition.
     */
    @Autowired
    DataSourceTransactionManager dataSourceTransactionManager;
    @Autowired
    TransactionDefinition transactionDefinition;

    @Override
    public CreatePayOrderInfoForMonthRspBO add(CreatePayOrderInfoForMonthReqBO reqBO) {
        // This line sits outside the try, so a null request throws here instead of being written
        // to the error table.
        logger.debug("新增月度成交服务费的缴费单服务入参CreatePayOrderInfoForMonthReqBO："+ reqBO.toString());

        CreatePayOrderInfoForMonthRspBO rspBO = new CreatePayOrderInfoForMonthRspBO();
        try{
            //查询未与缴费单关联订单数据行
            logger.debug("查询未处理的订单信息开始 ");
            SaleOrderInfoVO saleOrderInfoVO =new SaleOrderInfoVO();
            // Orders are limited by the end date from DatesUtils.getFirstDayOfMonth and by pay
            // flag "0"; updatePayOrderInfo is later called with "1" for the orders that get
            // linked.
            saleOrderInfoVO.setOrderDateEnd(DatesUtils.getFirstDayOfMonth());
            saleOrderInfoVO.setIsPayFlag("0");
            List<SaleOrderInfo> list = saleOrderInfoMapper.getOrderInfoForPay(saleOrderInfoVO);
            logger.debug("订单查询结果:"+list.toString());

            //按供应商编号分组的来源订单信息集合
            Map<Long,List<SaleOrderInfo>> map = new HashMap<>();
            //同一供应商编号下订单的总成交服务费
            Map<Long,BigDecimal> mapOrderServiceFee = new HashMap<>();
            if(!list.isEmpty()){
                // Builds both maps in one pass. For example, supplier 7 with fees 10.00 and 5.50
                // ends with a list of two orders and a total of 15.50, which gives an order count
                // of 2 and document and actual amounts of 15.50.
                for (SaleOrderInfo saleOrderInfo : list){
                    if (map.containsKey(saleOrderInfo.getSupplierNo())){
                        map.get(saleOrderInfo.getSupplierNo()).add(saleOrderInfo);
                    } else {
                        List<SaleOrderInfo> listFormap = new ArrayList<>();
                        listFormap.add(saleOrderInfo);
                        map.put(saleOrderInfo.getSupplierNo(), listFormap);
                    }
                    if(!mapOrderServiceFee.containsKey(saleOrderInfo.getSupplierNo())){
                        // The first order's fee seeds the total, and later fees are added with
                        // BigDecimal.add, which keeps the exact decimal value.
                        mapOrderServiceFee.put(saleOrderInfo.getSupplierNo(), saleOrderInfo.getOrderDealServiceFee());
                    } else {
                        BigDecimal bigDecimal = mapOrderServiceFee.get(saleOrderInfo.getSupplierNo());
                        bigDecimal = bigDecimal.add(saleOrderInfo.getOrderDealServiceFee());
                        mapOrderServiceFee.put(saleOrderInfo.getSupplierNo(),bigDecimal);
                    }
                }
            }
            //新增缴费单数据
            if(!map.isEmpty()){
                // The formatters are local to this call, so SimpleDateFormat, which is not thread
                // safe, is not shared between concurrent invocations.
                SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
                SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
                // HashMap gives no defined key order, so which suppliers are handled before a
                // failure stops the loop is not fixed.
                for (Long supplierNo : map.keySet()){
                    List<SaleOrderInfo> listSaleOrder = map.get(supplierNo);
                    PayOrderInfoPO payOrderInfoPO = new PayOrderInfoPO();
                    // The id is drawn before the supplier lookup, so a supplier that is skipped
                    // below still uses up one sequence value.
                    Long payOrderId = dealServiceFeeSeqService.nextId();
                    payOrderInfoPO.setPayOrderId(payOrderId);
                    //缴费单编码
                    StringBuffer payOrderCode = new StringBuffer("pesappYDCJFWF-");
                    String supCode = "";
                    try {
                        UmcQrySupplierInfoDetailAbilityReqBO supInfo = new UmcQrySupplierInfoDetailAbilityReqBO();
                        supInfo.setSupplierId(supplierNo);
                        supInfo.setQryType(1);
                        UmcQrySupplierInfoDetailAbilityRspBO rspInfoBO =umcQrySupplierInfoDetailAbilityService.qrySupplierInfoDetail(supInfo);
                        // Only response code "0000" yields a code. Any other code leaves supCode
                        // empty, and the check below turns that into a skip.
                        if("0000".equals(rspInfoBO.getRespCode())){
                            supCode = rspInfoBO.getSupplierCode();
                        }
                    } catch (Exception e){
                        logger.error("查询供应商编号失败:"+e.toString());
                        BusiErrorLog busiErrorLog = new BusiErrorLog();
                        busiErrorLog.setBusiName("新增月底成交服务费查询供应商编码");
                        busiErrorLog.setBusiDataName("supplierCode");
                        busiErrorLog.setBusiDataId(String.valueOf(supplierNo));
                        // Keeps at most the first 200 characters of the exception text for the
                        // remark.
                        busiErrorLog.setRemark(e.toString().substring(0,Math.min(200,e.toString().length())));
                        addBusiErrorLog(busiErrorLog);
                        // A lookup failure skips only this supplier, and the loop goes on to the
                        // next one.
                        continue;
                    }
                    if (null == supCode || "".equals(supCode)){
                        logger.error("供应商编码为空:"+listSaleOrder.get(0).getSupplierNo());
                        BusiErrorLog busiErrorLog = new BusiErrorLog();
                        busiErrorLog.setBusiName("新增月底成交服务费查询供应商编码");
                        busiErrorLog.setBusiDataName("supplierCode");
                        busiErrorLog.setBusiDataId(String.valueOf(supplierNo));
                        busiErrorLog.setRemark("供应商编码为空");
                        addBusiErrorLog(busiErrorLog);
                        continue;
                    }
                    // The code is the fixed prefix, the supplier code, the four-digit year and the
                    // two-digit month of the first order in the group. For supplier code S01 it
                    // becomes the prefix followed by S01, the year and the month.
                    payOrderCode.append(supCode).append(yearFormat.format(listSaleOrder.get(0).getOrderDate())).append(monthFormat.format(listSaleOrder.get(0).getOrderDate()));
                    payOrderInfoPO.setPayOrderCode(payOrderCode.toString());
                    payOrderInfoPO.setPayOrderType(PayOrderInfoType.MONTH_SERVICE_FEE.getCode());
                    payOrderInfoPO.setCreateTime(new Date());
                    //订单数量
                    payOrderInfoPO.setOrderCount((long)listSaleOrder.size());
                    //单据金额
                    payOrderInfoPO.setDocumentAmount(mapOrderServiceFee.get(supplierNo));
                    //实际金额
                    payOrderInfoPO.setActualAmount(mapOrderServiceFee.get(supplierNo));
                    //抵扣金额
                    payOrderInfoPO.setDeductionAmount(BigDecimal.ZERO);
                    payOrderInfoPO.setSupplierId(supplierNo);
                    // The name here, and the year and month below, all come from the first order
                    // in the supplier's list.
                    payOrderInfoPO.setSupplierName(listSaleOrder.get(0).getSupplierName());
                    //处理中
                    payOrderInfoPO.setPayOrderStatus(PayOrderStatus.PROCESSING.getCode());
                    payOrderInfoPO.setPayOrderYear(yearFormat.format(listSaleOrder.get(0).getOrderDate()));
                    payOrderInfoPO.setPayOrderMonth(monthFormat.format(listSaleOrder.get(0).getOrderDate()));

                    // The insert and the order update run in one transaction. If the update throws,
                    // the insert is rolled back and the exception reaches the outer catch and stops
                    // the loop, so the remaining suppliers are not processed in this run.
                    TransactionStatus payStatus =
                            dataSourceTransactionManager.getTransaction(transactionDefinition);
                    try {
                        payOrderInfoMapper.insert(payOrderInfoPO);

                        //订单信息表添加缴费单ID,编码
                        updateOrderInfoTOPay(listSaleOrder,payOrderId,payOrderCode.toString());
                    } catch (RuntimeException e) {
                        dataSourceTransactionManager.rollback(payStatus);
                        throw e;
                    }
                    dataSourceTransactionManager.commit(payStatus);

                }
            }
            // The success code and text are set only after every supplier has finished. When the
            // outer catch runs, the returned response carries neither.
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("成功");
        } catch (Exception e){
            logger.error("新增成交服务费缴费单失败:"+e.toString());
            // This run-level error entry has no data name or id, unlike the per-supplier entries.
            BusiErrorLog busiErrorLog = new BusiErrorLog();
            busiErrorLog.setBusiName("新增月度成交服务费失败");
            busiErrorLog.setRemark(e.toString().substring(0,Math.min(200,e.toString().length())));
            addBusiErrorLog(busiErrorLog);
        }
        return rspBO;
    }

    /**
     * 更新订单信息缴费单ID和编码
     */
    private void updateOrderInfoTOPay(List<SaleOrderInfo> list,Long payOrderId,String payOrderCode) {
        // An empty list leaves the orders untouched and raises nothing.
        if(!list.isEmpty()){
            try{
                // Passes "1" as the pay flag, in contrast to the "0" used to select the orders,
                // and null as the last argument.
                saleOrderInfoMapper.updatePayOrderInfo(list,payOrderId,payOrderCode,"1",null);
            } catch (Exception e){
                // Any mapper failure becomes a runtime business exception with code 18000, so the
                // caller's RuntimeException catch rolls back the pay order insert.
                throw new PfscExtBusinessException("18000","更新订单数据失败");
            }
        }
    }
    /**
     * 操作失败记录数据
     */
    private void addBusiErrorLog(BusiErrorLog busiErrorLog) {
        // Opens its own transaction so the error row is committed on its own. When this is called
        // from the outer catch, the pay order transaction has already been rolled back.
        TransactionStatus transactionStatus =
                dataSourceTransactionManager.getTransaction(transactionDefinition);
        try {
            logger.error("添加业务失败记录开始");
            busiErrorLogMapper.insert(busiErrorLog);
            //事务提交
            dataSourceTransactionManager.commit(transactionStatus);
        } catch (Exception e){
            // Errors while logging are swallowed after the rollback, so recording a failure never
            // throws out of add.
            logger.error("添加业务失败记录失败:"+e.toString());
            dataSourceTransactionManager.rollback(transactionStatus);
        }
    }
}

/*
 * Answers two paged queries over electricity-marketing sale orders and builds the same response
 * shape for both. Each method copies the request into a query object, forces the source to
 * ELECTRIC_MARKET and the status filter to NO_APPLY, and runs its own paged mapper query. For
 * every order row it then loads the item lines by inspection id and fills readable pay-type and
 * order-status labels. query also looks up each order's bill to copy the bill date, and reorders
 * the rows with dateSort so the latest bill date comes first. Both methods return code 0000 with
 * paging totals read back from the Page object after the mapper call.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoItemRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoOrderRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoRspBO;
import com.zenronix.pfscext.api.zm.BusiZmQuerySaleOrderInfoService;
import com.zenronix.pfscext.dao.SaleBillInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.SaleBillInfoPO;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.ZmSaleOrderInfoRqePO;
import com.zenronix.pfscext.dao.po.ZmSaleOrderInfoRspPO;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 查询账单订单信息
 **/
public class BusiZmQuerySaleOrderInfoServiceImpl implements BusiZmQuerySaleOrderInfoService {
    private static final Logger LOGGER = LoggerFactory.getLogger(BusiZmQuerySaleOrderInfoServiceImpl.class);
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;
    @Autowired
    private SaleBillInfoMapper saleBillInfoMapper;
    private static final String IS_OPER_UNIT_NO = "0";            //是否经营单位    否

    private static final String IS_OPER_UNIT_YES = "1";            //是否经营单位    是

    /**
     * 描述:电力营销待形成账单单查询
     */
    @Override
    public BusiQuerySaleOrderInfoRspBO queryNoBill(BusiQuerySaleOrderInfoReqBO reqBO) {

        BusiQuerySaleOrderInfoRspBO rspBO = new BusiQuerySaleOrderInfoRspBO();

        if (LOGGER.isDebugEnabled())
            LOGGER.debug("待形成账单入参：" + reqBO);

        //非空校验
        if (null == reqBO) {
            // A null request is rejected with code 18000 before any query object is built; the
            // debug line above only concatenates the request, so it prints null rather than
            // failing.
            throw new PfscExtBusinessException("18000", "入参不能为空");
        }

        ZmSaleOrderInfoRqePO reqPO = new ZmSaleOrderInfoRqePO();

        // Spring's BeanUtils copies properties whose names and compatible types match between
        // request and query object; the source and status set next overwrite anything the caller
        // supplied for those two fields.
        BeanUtils.copyProperties(reqBO,reqPO);

        reqPO.setSource(OrderSource.ELECTRIC_MARKET.getCode());
        reqPO.setOrderStatus(OrderStatus.NO_APPLY.getCode());
        // 分页设置
        Page<Map<String, Object>> page = new Page<Map<String, Object>>(reqBO.getPageNo(), reqBO.getPageSize());

        // The Page built from the request's page number and size is passed with the query, and its
        // totals are read back into the response at the end, so the same instance must be used in
        // both places.
        List<ZmSaleOrderInfoRspPO> zmsaleOrderInfoList = saleOrderInfoMapper.getListNoBill(reqPO, page);

        List<BusiQuerySaleOrderInfoOrderRspBO> orderList = new ArrayList<>();
        // A null or empty result skips the loop and leaves orderList empty; the response is still
        // returned as success with the page totals.
        if(zmsaleOrderInfoList!=null && zmsaleOrderInfoList.size()>0) {
            for (ZmSaleOrderInfoRspPO zmSaleOrderInfoRspPO : zmsaleOrderInfoList) {
                BusiQuerySaleOrderInfoOrderRspBO querySaleOrderInfoOrderRspBO = new BusiQuerySaleOrderInfoOrderRspBO();
                BeanUtils.copyProperties(zmSaleOrderInfoRspPO, querySaleOrderInfoOrderRspBO);

                SaleItemInfoVO vo = new SaleItemInfoVO();
                // The inspection id links an order to its item lines; Long.valueOf throws if the
                // id is missing or not numeric, which aborts the whole query rather than skipping
                // the row.
                vo.setInspectionId(Long.valueOf(zmSaleOrderInfoRspPO.getInspectionId()));
                // One item query runs per order row, so a page of N orders costs N further mapper
                // calls.
                List<SaleItemInfo> saleItemInfoList = saleItemInfoMapper.getList(vo);
                List<BusiQuerySaleOrderInfoItemRspBO> itemList = new ArrayList<>();
                for (SaleItemInfo items : saleItemInfoList) {
                    BusiQuerySaleOrderInfoItemRspBO itemRspBO = new BusiQuerySaleOrderInfoItemRspBO();
                    BeanUtils.copyProperties(items, itemRspBO);
                    itemList.add(itemRspBO);
                }
                querySaleOrderInfoOrderRspBO.setItemInfos(itemList);
                // Only codes 01 (prepayment) and 02 (credit term) get a label; any other non-empty
                // code, or a null or empty one, leaves payTypeStr unset.
                if (querySaleOrderInfoOrderRspBO.getPayType()!= null && !"".equals(querySaleOrderInfoOrderRspBO.getPayType())){
                    String payType = querySaleOrderInfoOrderRspBO.getPayType();
                    if ("01".equals(payType)){
                        querySaleOrderInfoOrderRspBO.setPayTypeStr("预存款");
                    }else if ("02".equals(payType)){
                        querySaleOrderInfoOrderRspBO.setPayTypeStr("账期");
                    }
                }

                String orderStatus = querySaleOrderInfoOrderRspBO.getOrderStatus();

                // Tries each OrderStatus code in turn and copies the matching description; a null,
                // empty or unrecognised code leaves the description unset.
                if (orderStatus != null && !"".equals(orderStatus)) {
                    if (orderStatus.equals(OrderStatus.NO_APPLY.getCode())) {
                        querySaleOrderInfoOrderRspBO.setOrderStatusDescr(OrderStatus.NO_APPLY.getDescr());
                    } else if (orderStatus.equals(OrderStatus.APPLIED.getCode())) {
                        querySaleOrderInfoOrderRspBO.setOrderStatusDescr(OrderStatus.APPLIED.getDescr());
                    } else if (orderStatus.equals(OrderStatus.SEND_BILL.getCode())) {
                        querySaleOrderInfoOrderRspBO.setOrderStatusDescr(OrderStatus.SEND_BILL.getDescr());
                    } else if (orderStatus.equals(OrderStatus.RECEIVE_BILL.getCode())) {
                        querySaleOrderInfoOrderRspBO.setOrderStatusDescr(OrderStatus.RECEIVE_BILL.getDescr());
                    } else if (orderStatus.equals(OrderStatus.REFUNDING.getCode())) {
                        querySaleOrderInfoOrderRspBO.setOrderStatusDescr(OrderStatus.REFUNDING.getDescr());
                    } else if (orderStatus.equals(OrderStatus.AFTER_SALE.getCode())) {
                        querySaleOrderInfoOrderRspBO.setOrderStatusDescr(OrderStatus.AFTER_SALE.getDescr());
                    } else if (orderStatus.equals(OrderStatus.HANGING.getCode())) {
                        querySaleOrderInfoOrderRspBO.setOrderStatusDescr(OrderStatus.HANGING.getDescr());
                    } else if (orderStatus.equals(OrderStatus.INVALID.getCode())) {
                        querySaleOrderInfoOrderRspBO.setOrderStatusDescr(OrderStatus.INVALID.getDescr());
                    }
                }

                orderList.add(querySaleOrderInfoOrderRspBO);
            }

            // Runs only for non-empty results and is not guarded by isDebugEnabled, so the whole
            // list's toString is built even when debug logging is off.
            LOGGER.debug("待形成账单出参:" + orderList.toString());
        }

        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setRows(orderList);
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        return rspBO;
    }

    /**
     *描述:电力营销账单已确认的验收单并且没提交开票的
     */
    @Override
    public BusiQuerySaleOrderInfoRspBO query( BusiQuerySaleOrderInfoReqBO reqBO) {

        BusiQuerySaleOrderInfoRspBO rspBO = new BusiQuerySaleOrderInfoRspBO();

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("验收单查询（账单已确认的验收单并且没提交开票的）入参：" + reqBO);
            LOGGER.debug("采购单位：" + reqBO.getPurchaseProjectId());
        }

        //非空校验
        if (null == reqBO) {
            throw new PfscExtBusinessException("18000", "入参不能为空");
        }

        ZmSaleOrderInfoRqePO reqPO = new ZmSaleOrderInfoRqePO();
        BeanUtils.copyProperties(reqBO,reqPO);

        reqPO.setSource(OrderSource.ELECTRIC_MARKET.getCode());
        // Uses the same NO_APPLY status filter as queryNoBill; the two result sets are told apart
        // by the mapper statement used below.
        reqPO.setOrderStatus(OrderStatus.NO_APPLY.getCode());
        // 分页设置
        Page<Map<String, Object>> page = new Page<Map<String, Object>>(reqBO.getPageNo(), reqBO.getPageSize());

        // Apart from this mapper call, the rest mirrors queryNoBill except for the bill-date
        // lookup and the sort.
        List<ZmSaleOrderInfoRspPO> zmsaleOrderInfoList = saleOrderInfoMapper.getListPageSaleOrderInfo(reqPO, page);

        List<BusiQuerySaleOrderInfoOrderRspBO> orderList = new ArrayList<>();
        if(zmsaleOrderInfoList!=null && zmsaleOrderInfoList.size()>0) {
            for (ZmSaleOrderInfoRspPO zmSaleOrderInfoRspPO : zmsaleOrderInfoList) {
                BusiQuerySaleOrderInfoOrderRspBO querySaleOrderInfoOrderRspBO = new BusiQuerySaleOrderInfoOrderRspBO();
                BeanUtils.copyProperties(zmSaleOrderInfoRspPO, querySaleOrderInfoOrderRspBO);

                SaleItemInfoVO vo = new SaleItemInfoVO();
                vo.setInspectionId(Long.valueOf(zmSaleOrderInfoRspPO.getInspectionId()));
                List<SaleItemInfo> saleItemInfoList = saleItemInfoMapper.getList(vo);
                List<BusiQuerySaleOrderInfoItemRspBO> itemList = new ArrayList<>();
                for (SaleItemInfo items : saleItemInfoList) {
                    BusiQuerySaleOrderInfoItemRspBO itemRspBO = new BusiQuerySaleOrderInfoItemRspBO();
                    BeanUtils.copyProperties(items, itemRspBO);
                    itemList.add(itemRspBO);
                }
                querySaleOrderInfoOrderRspBO.setItemInfos(itemList);
                if (querySaleOrderInfoOrderRspBO.getPayType()!= null && !"".equals(querySaleOrderInfoOrderRspBO.getPayType())){
                    String payType = querySaleOrderInfoOrderRspBO.getPayType();
                    if ("01".equals(payType)){
                        querySaleOrderInfoOrderRspBO.setPayTypeStr("预存款");
                    }else if ("02".equals(payType)){
                        querySaleOrderInfoOrderRspBO.setPayTypeStr("账期");
                    }
                }

                String orderStatus = querySaleOrderInfoOrderRspBO.getOrderStatus();

                if (orderStatus != null && !"".equals(orderStatus)) {
                    if (orderStatus.equals(OrderStatus.NO_APPLY.getCode())) {
                        querySaleOrderInfoOrderRspBO.setOrderStatusDescr(OrderStatus.NO_APPLY.getDescr());
                    } else if (orderStatus.equals(OrderStatus.APPLIED.getCode())) {
                        querySaleOrderInfoOrderRspBO.setOrderStatusDescr(OrderStatus.APPLIED.getDescr());
                    } else if (orderStatus.equals(OrderStatus.SEND_BILL.getCode())) {
                        querySaleOrderInfoOrderRspBO.setOrderStatusDescr(OrderStatus.SEND_BILL.getDescr());
                    } else if (orderStatus.equals(OrderStatus.RECEIVE_BILL.getCode())) {
                        querySaleOrderInfoOrderRspBO.setOrderStatusDescr(OrderStatus.RECEIVE_BILL.getDescr());
                    } else if (orderStatus.equals(OrderStatus.REFUNDING.getCode())) {
                        querySaleOrderInfoOrderRspBO.setOrderStatusDescr(OrderStatus.REFUNDING.getDescr());
                    } else if (orderStatus.equals(OrderStatus.AFTER_SALE.getCode())) {
                        querySaleOrderInfoOrderRspBO.setOrderStatusDescr(OrderStatus.AFTER_SALE.getDescr());
                    } else if (orderStatus.equals(OrderStatus.HANGING.getCode())) {
                        querySaleOrderInfoOrderRspBO.setOrderStatusDescr(OrderStatus.HANGING.getDescr());
                    } else if (orderStatus.equals(OrderStatus.INVALID.getCode())) {
                        querySaleOrderInfoOrderRspBO.setOrderStatusDescr(OrderStatus.INVALID.getDescr());
                    }
                }
                //给账单日期赋值
                String billNo = querySaleOrderInfoOrderRspBO.getBillNo();
                // Looks up the bill by the order's bill number; if no bill exists or it has no
                // date, billDate keeps whatever the row copy gave it.
                SaleBillInfoPO saleBillInfoPO = saleBillInfoMapper.selectByPrimaryKey(billNo);
                if(saleBillInfoPO!=null && saleBillInfoPO.getBillDate()!=null){
                    querySaleOrderInfoOrderRspBO.setBillDate(saleBillInfoPO.getBillDate());
                }
                // dateSort runs after every add, so each call is a full bubble sort of the rows
                // gathered so far, and the list is in its final order once the last row is added.
                orderList.add(querySaleOrderInfoOrderRspBO);
                //给账单时间排序
                dateSort(orderList);
            }

            LOGGER.debug("验收单查询（账单已确认的验收单并且没提交开票的）出参:" + orderList.toString());
        }

        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setRows(orderList);
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        return rspBO;
    }

    /**
     * 按账单日期降序冒泡排序，账单日期为空的相邻元素不做交换
     */
    public void dateSort(List<BusiQuerySaleOrderInfoOrderRspBO> array){
        // Sorts in place by bill date, latest first, swapping neighbours whose earlier element has
        // the older date. For d1<d2<d3 in order [d1,d3,d2], the first pass swaps d1 with d3, then
        // d1 with d2, giving [d3,d2,d1]. A pair where either date is null is never swapped, so
        // with [d1,null,d3] nothing moves: rows are ordered only within runs between null dates.
        BusiQuerySaleOrderInfoOrderRspBO tem = null;
        // For an empty or one-element list size()-1 is at most 0, so no pass runs.
        for(int i=0;i<array.size()-1;i++){
            for(int j=0;j<array.size()-1-i;j++){
                if(array.get(j).getBillDate()!=null && array.get(j+1).getBillDate()!=null ){
                    //前一个日期早于后一个日期时交换
                    if((array.get(j).getBillDate()).compareTo(array.get(j+1).getBillDate()) < 0){
                        tem = array.get(j);
                        array.set(j,array.get(j+1));
                        array.set(j+1,tem);
                    }
                }

            }

        }
    }

}

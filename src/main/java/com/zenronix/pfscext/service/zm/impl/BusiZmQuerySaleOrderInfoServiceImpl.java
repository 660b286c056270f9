/*
 * Serves two paged REST queries over sale orders fixed to the electronic-marketplace source and
 * the not-yet-applied order status, returning each order together with its item lines. Both
 * methods copy the request into a query object, force those two filters, run a different order
 * query against one shared Page object, and then enrich each row the same way: they load its items
 * by inspection id, attach readable text for the pay type, and attach a status description. The
 * "query" variant also looks up each row's bill to add the bill date, then orders the rows so the
 * newest bill date comes first, using dateSort. Totals and the page number in the response are
 * read back from the Page object after the query.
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
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description:订单查询接口
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.zm.BusiZmQuerySaleOrderInfoService")
public class BusiZmQuerySaleOrderInfoServiceImpl implements BusiZmQuerySaleOrderInfoService {

    /**
     * Debug logging of inputs and outputs is only emitted when the debug level is enabled for this
     * class.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(BusiZmQuerySaleOrderInfoServiceImpl.class);
    /**
     * Mappers for orders, order items and bills; the bill mapper is used only by query.
     */
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;
    @Autowired
    private SaleBillInfoMapper saleBillInfoMapper;

    private static final String IS_OPER_UNIT_NO = "0";
    private static final String IS_OPER_UNIT_YES = "1";


    /**
     * Lists not-yet-billed orders; a null list or no rows from the mapper still yields a success
     * response with an empty row list.
     */
    @Override
    @PostMapping("queryNoBill")
    public BusiQuerySaleOrderInfoRspBO queryNoBill(@RequestBody BusiQuerySaleOrderInfoReqBO reqBO) {
        BusiQuerySaleOrderInfoRspBO rspBO = new BusiQuerySaleOrderInfoRspBO();
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("待形成账单入参：" + reqBO);
        }
        // The debug log above runs before this check, so a null request is logged as "null" and
        // then rejected.
        if (reqBO == null) {
            throw new PfscExtBusinessException("18000", "入参不能为空");
        }
        ZmSaleOrderInfoRqePO reqPO = new ZmSaleOrderInfoRqePO();
        // Request fields are copied first so that the source and order status set next override
        // anything the caller sent.
        BeanUtils.copyProperties(reqBO, reqPO);
        //固定为电商
        reqPO.setSource(OrderSource.ELECTRIC_MARKET.getCode());
        reqPO.setOrderStatus(OrderStatus.NO_APPLY.getCode());
        // Page number and size come straight from the request; the same Page instance is later
        // read for the response totals.
        Page<Map<String, Object>> page = new Page<Map<String, Object>>(reqBO.getPageNo(), reqBO.getPageSize());
        List<ZmSaleOrderInfoRspPO> zmsaleOrderInfoList = saleOrderInfoMapper.getListNoBill(reqPO, page);
        List<BusiQuerySaleOrderInfoOrderRspBO> orderList = new ArrayList<>();
        if (zmsaleOrderInfoList != null && zmsaleOrderInfoList.size() > 0) {
            for (ZmSaleOrderInfoRspPO zmSaleOrderInfoRspPO : zmsaleOrderInfoList) {
                BusiQuerySaleOrderInfoOrderRspBO querySaleOrderInfoOrderRspBO = new BusiQuerySaleOrderInfoOrderRspBO();
                BeanUtils.copyProperties(zmSaleOrderInfoRspPO, querySaleOrderInfoOrderRspBO);
                SaleItemInfoVO vo = new SaleItemInfoVO();
                // The inspection id is parsed as a long, so an id that is not numeric throws
                // NumberFormatException and fails the call.
                vo.setInspectionId(Long.valueOf(zmSaleOrderInfoRspPO.getInspectionId()));
                // One item query runs per order row, so a page of N orders costs N extra queries.
                List<SaleItemInfo> saleItemInfoList = saleItemInfoMapper.getList(vo);
                List<BusiQuerySaleOrderInfoItemRspBO> itemList = new ArrayList<>();
                for (SaleItemInfo items : saleItemInfoList) {
                    BusiQuerySaleOrderInfoItemRspBO itemRspBO = new BusiQuerySaleOrderInfoItemRspBO();
                    BeanUtils.copyProperties(items, itemRspBO);
                    itemList.add(itemRspBO);
                }
                querySaleOrderInfoOrderRspBO.setItemInfos(itemList);
                // Pay type "01" is shown as prepaid deposit and "02" as credit period; any other
                // non-empty code leaves the text unset.
                if(null != querySaleOrderInfoOrderRspBO.getPayType() && !"".equals(querySaleOrderInfoOrderRspBO.getPayType())){
                    String payType= querySaleOrderInfoOrderRspBO.getPayType();
                    if("01".equals(payType)){
                        querySaleOrderInfoOrderRspBO.setPayTypeStr("预存款");
                    }else if("02".equals(payType)){
                        querySaleOrderInfoOrderRspBO.setPayTypeStr("账期");
                    }
                }
                // The code is matched against each OrderStatus constant in turn, and its
                // description is copied; an unmatched, null or empty status leaves the description
                // unset.
                String orderStatus = querySaleOrderInfoOrderRspBO.getOrderStatus();
                if (null!=orderStatus && !"".equals(orderStatus)){
                    if (orderStatus.equals(OrderStatus.NO_APPLY.getCode())){
                        querySaleOrderInfoOrderRspBO.setOrderStatusDescr(OrderStatus.NO_APPLY.getDescr());
                    }else if (orderStatus.equals(OrderStatus.APPLIED.getCode())){
                        querySaleOrderInfoOrderRspBO.setOrderStatusDescr(OrderStatus.APPLIED.getDescr());
                    }else if (orderStatus.equals(OrderStatus.SEND_BILL.getCode())){
                        querySaleOrderInfoOrderRspBO.setOrderStatusDescr(OrderStatus.SEND_BILL.getDescr());
                    }else if (orderStatus.equals(OrderStatus.RECEIVE_BILL.getCode())){
                        querySaleOrderInfoOrderRspBO.setOrderStatusDescr(OrderStatus.RECEIVE_BILL.getDescr());
                    }else if (orderStatus.equals(OrderStatus.REFUNDING.getCode())){
                        querySaleOrderInfoOrderRspBO.setOrderStatusDescr(OrderStatus.REFUNDING.getDescr());
                    }else if (orderStatus.equals(OrderStatus.AFTER_SALE.getCode())){
                        querySaleOrderInfoOrderRspBO.setOrderStatusDescr(OrderStatus.AFTER_SALE.getDescr());
                    }else if (orderStatus.equals(OrderStatus.HANGING.getCode())){
                        querySaleOrderInfoOrderRspBO.setOrderStatusDescr(OrderStatus.HANGING.getDescr());
                    }else if (orderStatus.equals(OrderStatus.INVALID.getCode())){
                        querySaleOrderInfoOrderRspBO.setOrderStatusDescr(OrderStatus.INVALID.getDescr());
                    }
                }
                orderList.add(querySaleOrderInfoOrderRspBO);
            }
            // This log runs without the level guard, but the string is still only written at debug
            // level.
            LOGGER.debug("待形成账单出参:" + orderList.toString());
        }
        // Success is reported even when the page is empty.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setRows(orderList);
        // Total record count and page count are read from the Page object filled during the mapper
        // call, not from the size of orderList.
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        return rspBO;
    }

    /**
     * Lists orders through the paged sale-order query and adds each row's bill date, then returns
     * them ordered by bill date, newest first.
     */
    @Override
    @PostMapping("query")
    public BusiQuerySaleOrderInfoRspBO query(@RequestBody BusiQuerySaleOrderInfoReqBO reqBO) {
        BusiQuerySaleOrderInfoRspBO rspBO = new BusiQuerySaleOrderInfoRspBO();
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("验收单查询（账单已确认的验收单并且没提交开票的）入参：" + reqBO);
            // This line reads from reqBO before the null check below, so it runs only when debug
            // logging is enabled.
            LOGGER.debug("采购单位：" + reqBO.getPurchaseProjectId());
        }
        if (reqBO == null) {
            throw new PfscExtBusinessException("18000", "入参不能为空");
        }
        ZmSaleOrderInfoRqePO reqPO = new ZmSaleOrderInfoRqePO();
        BeanUtils.copyProperties(reqBO, reqPO);
        //固定为电商
        reqPO.setSource(OrderSource.ELECTRIC_MARKET.getCode());
        //订单状态待申请
        reqPO.setOrderStatus(OrderStatus.NO_APPLY.getCode());
        Page<Map<String, Object>> page = new Page<Map<String, Object>>(reqBO.getPageNo(), reqBO.getPageSize());
        // Same filters as queryNoBill, but a different mapper query selects the rows.
        List<ZmSaleOrderInfoRspPO> zmsaleOrderInfoList = saleOrderInfoMapper.getListPageSaleOrderInfo(reqPO, page);
        List<BusiQuerySaleOrderInfoOrderRspBO> orderList = new ArrayList<>();
        if (zmsaleOrderInfoList != null && zmsaleOrderInfoList.size() > 0) {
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
                if(null != querySaleOrderInfoOrderRspBO.getPayType() && !"".equals(querySaleOrderInfoOrderRspBO.getPayType())){
                    String payType= querySaleOrderInfoOrderRspBO.getPayType();
                    if("01".equals(payType)){
                        querySaleOrderInfoOrderRspBO.setPayTypeStr("预存款");
                    }else if("02".equals(payType)){
                        querySaleOrderInfoOrderRspBO.setPayTypeStr("账期");
                    }
                }
                String orderStatus = querySaleOrderInfoOrderRspBO.getOrderStatus();
                if (null!=orderStatus && !"".equals(orderStatus)){
                    if (orderStatus.equals(OrderStatus.NO_APPLY.getCode())){
                        querySaleOrderInfoOrderRspBO.setOrderStatusDescr(OrderStatus.NO_APPLY.getDescr());
                    }else if (orderStatus.equals(OrderStatus.APPLIED.getCode())){
                        querySaleOrderInfoOrderRspBO.setOrderStatusDescr(OrderStatus.APPLIED.getDescr());
                    }else if (orderStatus.equals(OrderStatus.SEND_BILL.getCode())){
                        querySaleOrderInfoOrderRspBO.setOrderStatusDescr(OrderStatus.SEND_BILL.getDescr());
                    }else if (orderStatus.equals(OrderStatus.RECEIVE_BILL.getCode())){
                        querySaleOrderInfoOrderRspBO.setOrderStatusDescr(OrderStatus.RECEIVE_BILL.getDescr());
                    }else if (orderStatus.equals(OrderStatus.REFUNDING.getCode())){
                        querySaleOrderInfoOrderRspBO.setOrderStatusDescr(OrderStatus.REFUNDING.getDescr());
                    }else if (orderStatus.equals(OrderStatus.AFTER_SALE.getCode())){
                        querySaleOrderInfoOrderRspBO.setOrderStatusDescr(OrderStatus.AFTER_SALE.getDescr());
                    }else if (orderStatus.equals(OrderStatus.HANGING.getCode())){
                        querySaleOrderInfoOrderRspBO.setOrderStatusDescr(OrderStatus.HANGING.getDescr());
                    }else if (orderStatus.equals(OrderStatus.INVALID.getCode())){
                        querySaleOrderInfoOrderRspBO.setOrderStatusDescr(OrderStatus.INVALID.getDescr());
                    }
                }
                //获取账单的账单日期
                String billNo = querySaleOrderInfoOrderRspBO.getBillNo();
                // The bill is fetched by the row's bill number; when no bill is found or its date
                // is null, the row keeps whatever bill date was copied from the order.
                SaleBillInfoPO saleBillInfoPO = saleBillInfoMapper.selectByPrimaryKey(billNo);
                if(null!= saleBillInfoPO){
                    if(null!=saleBillInfoPO.getBillDate()){
                        querySaleOrderInfoOrderRspBO.setBillDate(saleBillInfoPO.getBillDate());
                    }
                }
                // The list is re-sorted after every row is added, so once the loop ends the rows
                // are in descending bill-date order, with undated rows last.
                orderList.add(querySaleOrderInfoOrderRspBO);
                //账单日期降序
                dateSort(orderList);
            }
            // The logged output is the already-sorted list.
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
     * @Description 日期降序
     */
    public void dateSort(List<BusiQuerySaleOrderInfoOrderRspBO> array){
        //冒泡
        BusiQuerySaleOrderInfoOrderRspBO tem = null;
        // Bubble sort in place; after pass i the last i+1 positions hold their final rows, which
        // is why the inner bound shrinks by i.
        for (int i = 0; i < array.size() - 1; i++) {
            for (int j = 0; j < array.size() - 1 - i; j++) {
                // A pair is swapped only when the later row has a date, so a row without a date is
                // never moved ahead of another and undated rows sink to the end.
                if (null!=array.get(j + 1).getBillDate()){
                    // Example: dates [Jan 2020, null, Jan 2021]; pass 0 skips j=0 because j+1 is
                    // null, then swaps at j=1 giving [2020, 2021, null]; pass 1 swaps at j=0
                    // giving [2021, 2020, null].
                    if (null==array.get(j).getBillDate() || array.get(j).getBillDate().compareTo(array.get(j + 1).getBillDate()) < 0) {
                        tem = array.get(j);
                        array.set(j, array.get(j + 1));
                        array.set(j + 1, tem);
                    }
                }
            }
        }
    }

}

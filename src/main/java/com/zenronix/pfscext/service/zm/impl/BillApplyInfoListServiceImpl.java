/*
 * Builds one page of bills, each with its orders, for display. A paged mapper query by bill status
 * returns the bills. Each bill is copied into a response object, its date is reformatted, its
 * status code becomes a description and its purchase project id becomes a name. The bill's orders
 * are then fetched with one extra query per bill and converted the same way. Paging totals are
 * read from the Page object passed to the first query. Any exception along the way ends the call
 * with PfscExtBusinessException, so the caller gets either the whole page or an exception.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.zm.BillApplyInfoListService;
import com.zenronix.pfscext.api.zm.bo.BillInfoAndOrderInfoReqBO;
import com.zenronix.pfscext.api.zm.bo.BillInfoAndOrderInfoRspBO;
import com.zenronix.pfscext.api.zm.bo.OrderInfoBO;
import com.zenronix.pfscext.api.zm.vo.BillInfoAndOrderInfoVO;
import com.zenronix.pfscext.api.zm.vo.OrderInfoVO11;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.SaleBillInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.enums.BillStatus1;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.ReconciliationStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BillApplyInfoListServiceImpl implements BillApplyInfoListService {

    private static final Logger logger = LoggerFactory.getLogger(BillApplyInfoListServiceImpl.class);
    @Autowired
    private SaleBillInfoMapper saleBillInfoMapper;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private OrganizationInfoService organizationInfoService;

    @Override
    public PfscExtRspPageBaseBO<BillInfoAndOrderInfoRspBO> queryZmBillInfo(BillInfoAndOrderInfoReqBO billInfoAndOrderInfoReqBO) {
        //分页对象
        final Page<Map<String, Object>> page = new Page<>(billInfoAndOrderInfoReqBO.getPageNo() < 1 ? 1 : billInfoAndOrderInfoReqBO.getPageNo(), billInfoAndOrderInfoReqBO.getPageSize() < 1 ? 10 : billInfoAndOrderInfoReqBO.getPageSize());
        // The page object above maps a page number below 1 to 1 and a page size below 1 to 10.
        PfscExtRspPageBaseBO<BillInfoAndOrderInfoRspBO> rsp = new PfscExtRspPageBaseBO<>();
        List<BillInfoAndOrderInfoRspBO> billInfoAndOrderInfoRspBOS = new ArrayList<>();
        // This is reused across bills, but a fresh instance is assigned at the top of each
        // iteration before use.
        BillInfoAndOrderInfoRspBO billInfoAndOrderInfoRspBO=null;
        try{
            //按账单状态分页查询账单
            List<BillInfoAndOrderInfoVO> billInfoAndOrderInfoVOS = saleBillInfoMapper.selectByBillStatus(billInfoAndOrderInfoReqBO,page);
            logger.error("查询账单列表"+billInfoAndOrderInfoVOS.toString());
            String   dd="";
            // This output pattern is shared by bill and order dates, and dd holds the latest
            // formatted result.
            SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            if(billInfoAndOrderInfoVOS!=null){
                for(BillInfoAndOrderInfoVO billInfoAndOrderInfoVO:billInfoAndOrderInfoVOS){
                    //订单集合
                    List<OrderInfoBO> orderInfoBOS = new ArrayList<>();
                    billInfoAndOrderInfoRspBO=new BillInfoAndOrderInfoRspBO();
                    BeanUtils.copyProperties(billInfoAndOrderInfoVO,billInfoAndOrderInfoRspBO);
                    logger.debug("账单："+billInfoAndOrderInfoRspBO.toString());
                    // This pattern reads back the text form that the date's toString gives. If
                    // that text does not match, parse throws ParseException and the catch below
                    // ends the call.
                    SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
                    dd=format.format(sdf.parse(billInfoAndOrderInfoVO.getBillDate().toString()));
                    // The copied billStatus still holds the raw code, and the next statement
                    // overwrites it with the BillStatus1 description.
                    billInfoAndOrderInfoRspBO.setBillDate(dd);
                    // 账单状态
                    billInfoAndOrderInfoRspBO.setBillStatus(BillStatus1.getInstance(billInfoAndOrderInfoRspBO.getBillStatus()).getDescr());

                    //采购项目编号设置采购项目名称
                    String projectName = organizationInfoService.queryProjectName(Long.valueOf(billInfoAndOrderInfoVO.getPurchaseProjectId())).getAccountName();
                    // The project id goes through Long.valueOf, so a non-numeric id throws
                    // NumberFormatException, which the catch turns into a failed query.
                    billInfoAndOrderInfoRspBO.setPurchaseProjectName(projectName);

                    //根据账单编号查询到订单集合
                    List<OrderInfoVO11> orderInfoVO11s = saleBillInfoMapper.selectOrderSale2(billInfoAndOrderInfoVO.getBillNo());
                    // This runs one mapper call per bill, so a page of 10 bills makes 10 extra
                    // order queries.
                    logger.debug("账单billNo:"+billInfoAndOrderInfoVO.getBillNo()+"查询到的订单："+orderInfoVO11s.size());
                    for(OrderInfoVO11 orderInfoVO:orderInfoVO11s){
                        OrderInfoBO orderInfoBO = new OrderInfoBO();
                        BeanUtils.copyProperties(orderInfoVO,orderInfoBO);
                        // The order create date gets the same parse and reformat round trip as the
                        // bill date.
                        dd=format.format(sdf.parse(orderInfoVO.getOrderCreateDate().toString()));
                        orderInfoBO.setOrderCreateDate(dd);
                        // 上游申请开票状态，设置描述
                        orderInfoBO.setUpstreamNotificationStatus(NotificationInvoiceStatus.getInstance(orderInfoBO.getUpstreamNotificationStatus()).getCodeDescr());
                        //上游对账状态设置描述
                        orderInfoBO.setUpstreamReconciliationStatus(ReconciliationStatus.getInstance(String.valueOf(orderInfoVO.getUpstreamReconciliationStatus())).getDescr());
                        // Before it is added, both upstream statuses are replaced by their
                        // descriptions. The reconciliation status goes through String.valueOf, so
                        // its code is looked up by its text form.
                        orderInfoBOS.add(orderInfoBO);
                    }
                    billInfoAndOrderInfoRspBO.setOrderInfoVOS(orderInfoBOS);
                    billInfoAndOrderInfoRspBOS.add(billInfoAndOrderInfoRspBO);

                }

            }
        }catch (Exception e){
            // Any parse, lookup or mapper failure ends here with code RSP_CODE_PARAM_ERROR, and no
            // rows are returned to the caller.
            logger.error("查询账单列表失败"+e,e);
            rsp.setRespDesc("失败");
            rsp.setRespCode("18000");
            rsp.setRows(billInfoAndOrderInfoRspBOS);
            throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR","查询账单列表失败");
        }
        rsp.setRows(billInfoAndOrderInfoRspBOS);
        // The totals come from the Page object passed to selectByBillStatus, read after the loop
        // has finished.
        rsp.setRecordsTotal(page.getTotalCount());
        rsp.setPageNo(page.getPageNo());
        rsp.setTotal(page.getTotalPages());
        rsp.setRespDesc("成功");
        rsp.setRespCode("0000");
        return rsp;
    }
}

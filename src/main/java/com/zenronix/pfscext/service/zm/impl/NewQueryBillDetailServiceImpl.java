/*
 * Returns the detail of the bill or bills matching a bill number, each with its orders converted
 * for display. queryZmBillDetail rejects a null request or a null bill number, then reads bills
 * with SaleBillInfoMapper.selectDetail. For each bill it loads the orders by bill number with
 * selectOrderSale and rewrites dates, statuses, pay model and ERP flag, then looks up the purchase
 * project name through the remote account service. isErpMap supplies the IS_ERP dictionary map.
 * Failures after validation are logged and rethrown as PfscExtBusinessException.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.zenronix.order.third.intf.constant.BusinessException;
import com.zenronix.pfscext.api.zm.NewQueryBillDetailService;
import com.zenronix.pfscext.api.zm.bo.BillInfoAndOrderInfoRspBO;
import com.zenronix.pfscext.api.zm.bo.OrderInfoBO;
import com.zenronix.pfscext.api.zm.bo.QueryBillDetailReqBO;
import com.zenronix.pfscext.api.zm.vo.BillInfoAndOrderInfoVO;
import com.zenronix.pfscext.api.zm.vo.OrderInfoVO11;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.SaleBillInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.enums.BillStatus1;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.ReconciliationStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.DictionaryAtomService;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomReqBo;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomRspBo;
import com.zenronix.umcext.ability.account.UmcQryEnterpriseAccountDetailAbilityService;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountDetailAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountDetailAbilityRspBO;
import com.zenronix.umcext.common.UmcEnterpriseAccountBO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.dubbo.config.annotation.Reference;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Published as a Dubbo provider of NewQueryBillDetailService under version 1.0.0 and group
 * FSC_GROUP_DEV.
 */
@Service(version = "1.0.0", group = "FSC_GROUP_DEV", interfaceClass = NewQueryBillDetailService.class)
public class NewQueryBillDetailServiceImpl implements  NewQueryBillDetailService{


    private static final Logger logger = LoggerFactory.getLogger(NewQueryBillDetailServiceImpl.class);

    /**
     * Supplies selectDetail for the bill and selectOrderSale for its orders.
     */
    @Autowired
    private SaleBillInfoMapper saleBillInfoMapper;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private DictionaryAtomService dicDictionaryService;

    /**
     * Remote account service used to turn the purchase project id into an account name.
     */
    @Reference(interfaceClass = UmcQryEnterpriseAccountDetailAbilityService.class, version = "1.0.0",group = "service")
    private   UmcQryEnterpriseAccountDetailAbilityService umcQryEnterpriseAccountDetailAbilityService;


    @Override
    public PfscExtRspPageBaseBO<BillInfoAndOrderInfoRspBO> queryZmBillDetail(QueryBillDetailReqBO queryBillDetailReqBO) {
        // Validation runs before any query and throws BusinessException with code 18001. It sits
        // outside the try block, so it is not converted into PfscExtBusinessException.
        if(null == queryBillDetailReqBO){
            throw new BusinessException("18001", "入参不能为空");
        }
        if(null == queryBillDetailReqBO.getBillNo()){
            throw new BusinessException("18001", "账单编号不能为空");
        }
        PfscExtRspPageBaseBO<BillInfoAndOrderInfoRspBO> rsp =new PfscExtRspPageBaseBO<>();
        List<BillInfoAndOrderInfoRspBO> billInfoAndOrderInfoRspBOS =new ArrayList<>();
        List<OrderInfoBO> orderInfoBOS =new ArrayList<>();
        String dd="";

        // Output format for both the bill date and the order creation dates.
        SimpleDateFormat format =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try{
            // Bills are selected by the request fields with no paging, and each result row is
            // processed the same way.
            List<BillInfoAndOrderInfoVO> billInfoAndOrderInfoVOS =saleBillInfoMapper.selectDetail(queryBillDetailReqBO);
            logger.error("查询账单详情"+billInfoAndOrderInfoVOS.toString());
            if(null != billInfoAndOrderInfoVOS) {
                for (BillInfoAndOrderInfoVO billInfoAndOrderInfoVO : billInfoAndOrderInfoVOS) {
                    BillInfoAndOrderInfoRspBO billInfoAndOrderInfoRspBO=new BillInfoAndOrderInfoRspBO();
                    List<OrderInfoVO11>   orderInfoVO11s =saleBillInfoMapper.selectOrderSale(billInfoAndOrderInfoVO.getBillNo());
                    logger.error("查询账单列表详情"+orderInfoVO11s.toString());
                    BeanUtils.copyProperties(billInfoAndOrderInfoVO, billInfoAndOrderInfoRspBO);
                    // The pattern matches the text of java.util.Date.toString, and the US locale
                    // lets English day and month names parse.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
                    java.util.Date date = simpleDateFormat.parse(billInfoAndOrderInfoVO.getBillDate().toString());

                    dd = format.format(date);
                    billInfoAndOrderInfoRspBO.setBillDate(dd);
                    // Replaces the copied status code with its BillStatus1 description.
                    billInfoAndOrderInfoRspBO.setBillStatus(BillStatus1.getInstance(billInfoAndOrderInfoRspBO.getBillStatus()).getDescr());
                    for(OrderInfoVO11 orderInfoVO : orderInfoVO11s){
                        OrderInfoBO orderInfoBO =new OrderInfoBO();
                        BeanUtils.copyProperties(orderInfoVO, orderInfoBO);
                        // Pay model is read per order here, not per bill. Code 2 gives 采购员模式,
                        // other non-empty codes give 结算员模式, and null or empty leaves payMolde as
                        // copied.
                        String payModel =orderInfoVO.getPayModel();
                        if(null != payModel && !"".equals(payModel) ){
                            if("2".equals(payModel) ){
                                orderInfoBO.setPayMolde("采购员模式");
                            }else{
                                orderInfoBO.setPayMolde("结算员模式");
                            }

                        }
                        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
                        java.util.Date date1 = simpleDateFormat1.parse(orderInfoVO.getOrderCreateDate().toString());

                        dd = format.format(date1);
                        orderInfoBO.setOrderCreateDate(dd);
                        // Both upstream statuses become descriptions; the reconciliation code goes
                        // through String.valueOf before the lookup.
                        orderInfoBO.setUpstreamNotificationStatus(NotificationInvoiceStatus.getInstance(orderInfoBO.getUpstreamNotificationStatus()).getCodeDescr());  //回传单创建状态
                        orderInfoBO.setUpstreamReconciliationStatus(ReconciliationStatus.getInstance(String.valueOf(orderInfoVO.getUpstreamReconciliationStatus())).getDescr());  //回传对账单创建状态
                        // Each order with an ERP value triggers one IS_ERP dictionary read, and a
                        // code that is not in the dictionary maps to null.
                        if(orderInfoVO.getErpOrder()!=null){
                            logger.error("erpOrder??"+orderInfoVO.getErpOrder());
                            orderInfoBO.setErpOrder(isErpMap().get(orderInfoVO.getErpOrder()));
                        }

                        orderInfoBOS.add(orderInfoBO);
                    }
                    //查询采购项目
                    if(null != billInfoAndOrderInfoVO.getPurchaseProjectId()
                            && !"".equals(billInfoAndOrderInfoVO.getPurchaseProjectId())){
                        // The project lookup runs only when the id is neither null nor empty. A
                        // non-numeric id makes Long.valueOf throw, which ends in the catch block.
                        UmcQryEnterpriseAccountDetailAbilityReqBO abilityReqBO=new UmcQryEnterpriseAccountDetailAbilityReqBO();
                        abilityReqBO.setAccountId(Long.valueOf(billInfoAndOrderInfoVO.getPurchaseProjectId()));
                        UmcQryEnterpriseAccountDetailAbilityRspBO  rspBO=  umcQryEnterpriseAccountDetailAbilityService.qryEnterpriseAccountDetail(abilityReqBO);
                        // A null response leaves purchaseProjectName unset.
                        if(null != rspBO){
                            UmcEnterpriseAccountBO  umcEnterpriseAccountBO =  rspBO.getUmcEnterpriseAccountBO();
                            billInfoAndOrderInfoRspBO.setPurchaseProjectName(umcEnterpriseAccountBO.getAccountName());
                        }
                    }

                    billInfoAndOrderInfoRspBO.setOrderInfoVOS(orderInfoBOS);
                    billInfoAndOrderInfoRspBOS.add(billInfoAndOrderInfoRspBO);
                }
            }

        } catch(Exception e){
            // Any exception from the queries, remote calls or date parsing is logged and raised as
            // PfscExtBusinessException with code RSP_CODE_PARAM_ERROR.
            logger.error("查询账单详情失败" + e, e);
            rsp.setRespDesc("失败");
            rsp.setRespCode("18000");
            rsp.setRows(billInfoAndOrderInfoRspBOS);
            throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "查询账单详情失败");
        }
        // On success the rows are returned with code 0000; unlike the list query, no paging fields
        // are set.
        rsp.setRows(billInfoAndOrderInfoRspBOS);
        rsp.setRespDesc("成功");
        rsp.setRespCode("0000");
        return rsp;
    }

    /**
     * Loads the IS_ERP dictionary as a code-to-text map. A null service response yields an empty
     * map, so lookups return null.
     */
    private  Map<String, String> isErpMap() {
        Map<String, String> map = new HashMap<>(2);
        DictionaryAtomReqBo dictionaryAtomReqBo = new DictionaryAtomReqBo();
        dictionaryAtomReqBo.setpCode("IS_ERP");
        DictionaryAtomRspBo dictionaryAtomRspBo = dicDictionaryService.qryDic(dictionaryAtomReqBo);
        if (null != dictionaryAtomRspBo) {
            map = dictionaryAtomRspBo.getData();
        }
        return map;
    }
}

/*
 * Builds a paged list of bills for one user, each bill carrying its orders. queryZmBillInfo first
 * asks the remote member service for the user's role, and if the role is purchaser it limits the
 * query to that purchaser. It then pages bills through SaleBillInfoMapper.select and loads each
 * bill's orders with selectOrderSale. Codes and dates are rewritten into display text: pay model,
 * bill and order statuses, the purchase project's account name, and the ERP flag taken from the
 * IS_ERP dictionary through isErpMap. Any exception during loading or formatting is logged and
 * raised as PfscExtBusinessException.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.github.pagehelper.Page;
import com.zenronix.pfscext.api.zm.NewQueryZmBillInfoService;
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
import com.zenronix.pfscext.service.atom.DictionaryAtomService;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomReqBo;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomRspBo;
import com.zenronix.umcext.ability.account.UmcQryEnterpriseAccountDetailAbilityService;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountDetailAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountDetailAbilityRspBO;
import com.zenronix.umcext.ability.member.UmcQryUserIsPurchaserOrSettleAbilityService;
import com.zenronix.umcext.ability.member.bo.UmcQryUserIsPurchaserOrSettleAbilityReqBO;
import com.zenronix.umcext.ability.member.bo.UmcQryUserIsPurchaserOrSettleAbilityRspBO;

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
 * Published as a Dubbo provider of NewQueryZmBillInfoService under version 1.0.0 and group
 * FSC_GROUP_DEV, so callers must ask for the same version and group to reach it.
 */
@Service(version = "1.0.0", group = "FSC_GROUP_DEV", interfaceClass = NewQueryZmBillInfoService.class)
public class NewQueryZmBillInfoServiceImpl implements NewQueryZmBillInfoService {

    private static final Logger logger = LoggerFactory.getLogger(NewQueryZmBillInfoServiceImpl.class);


    /**
     * Source of the paged bill query and of the per-bill order query used below.
     */
    @Autowired
    private SaleBillInfoMapper saleBillInfoMapper;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    /**
     * Dictionary service read by isErpMap to translate ERP codes into text.
     */
    @Autowired
    private DictionaryAtomService dicDictionaryService;

    /**
     * Remote account service that turns a bill's purchase project id into an account name.
     */
    @Reference(interfaceClass = UmcQryEnterpriseAccountDetailAbilityService.class, version = "1.0.0",group = "service")
    private   UmcQryEnterpriseAccountDetailAbilityService umcQryEnterpriseAccountDetailAbilityService;

    /**
     * Remote member service that reports the user's role; only the value purchaser changes the
     * query.
     */
    @Reference(interfaceClass = UmcQryUserIsPurchaserOrSettleAbilityService.class, version = "1.0.0",group = "service")
    private   UmcQryUserIsPurchaserOrSettleAbilityService umcQryUserIsPurchaserOrSettleAbilityService;

    @Override
    public PfscExtRspPageBaseBO<BillInfoAndOrderInfoRspBO> queryZmBillInfo(BillInfoAndOrderInfoReqBO billInfoAndOrderInfoReqBO) {

        // These request and response objects are created once and reused for every bill. The
        // account id is overwritten before each remote call, so each lookup uses only the current
        // bill's id.
        UmcQryEnterpriseAccountDetailAbilityReqBO  umcReqBO=new UmcQryEnterpriseAccountDetailAbilityReqBO();
        UmcQryEnterpriseAccountDetailAbilityRspBO  umcRspBO=new UmcQryEnterpriseAccountDetailAbilityRspBO();
        // PageHelper page built from the request's pageNo and pageSize and handed to the mapper,
        // which limits the bill query to that page.
        Page<Map<String, Object>> page =new Page<>();

        page.setPageNum(billInfoAndOrderInfoReqBO.getPageNo());
        page.setPageSize(billInfoAndOrderInfoReqBO.getPageSize());
        PfscExtRspPageBaseBO<BillInfoAndOrderInfoRspBO> rsp =new PfscExtRspPageBaseBO<>();
        List<BillInfoAndOrderInfoRspBO>  billInfoAndOrderInfoRspBOS= new ArrayList<>();
        String authFlag="";
        UmcQryUserIsPurchaserOrSettleAbilityReqBO reqBO =new UmcQryUserIsPurchaserOrSettleAbilityReqBO();
        reqBO.setUserId(billInfoAndOrderInfoReqBO.getUserId());
        // Runs before the query so the role can narrow it. A null response leaves authFlag empty,
        // and the query is then not restricted by purchaser.
        UmcQryUserIsPurchaserOrSettleAbilityRspBO umcQryUserIsPurchaserOrSettleAbilityRspBO=umcQryUserIsPurchaserOrSettleAbilityService.qryUserIsPurchaserOrSettle(reqBO);
        if(null != umcQryUserIsPurchaserOrSettleAbilityRspBO){
            authFlag=umcQryUserIsPurchaserOrSettleAbilityRspBO.getAuthFlag();
        }
        // For example, authFlag purchaser with userId 42 sets purchaserId to 42, so only that
        // purchaser's bills are selected; any other flag leaves purchaserId as sent.
        if(!"".equals(authFlag) && "purchaser".equals(authFlag)){
            billInfoAndOrderInfoReqBO.setPurchaserId(billInfoAndOrderInfoReqBO.getUserId());
        }
        try{

            List<BillInfoAndOrderInfoVO> billInfoAndOrderInfoVOS = saleBillInfoMapper.select(page, billInfoAndOrderInfoReqBO);
            logger.error("查询账单列表"+billInfoAndOrderInfoVOS.toString());
            String dd = "";
            // Output format shared by bill and order dates; dd is reused for both.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            if(null != billInfoAndOrderInfoVOS) {
                for (BillInfoAndOrderInfoVO billInfoAndOrderInfoVO : billInfoAndOrderInfoVOS) {
                    List<OrderInfoBO> orderInfoBOS =new ArrayList<>();
                    BillInfoAndOrderInfoRspBO billInfoAndOrderInfoRspBO =new BillInfoAndOrderInfoRspBO();
                    //按billNo 销售单号查询订单信息
                    List<OrderInfoVO11>   orderInfoVO11s =saleBillInfoMapper.selectOrderSale(billInfoAndOrderInfoVO.getBillNo());
                    logger.error("查询账单列表详情"+orderInfoVO11s.toString());

                    BeanUtils.copyProperties(billInfoAndOrderInfoVO, billInfoAndOrderInfoRspBO);
                    String payModel =billInfoAndOrderInfoVO.getPayModel();
                    // Pay model code 2 becomes 采购员模式, any other non-empty code such as 1 becomes
                    // 结算员模式, and null or empty leaves the copied value.
                    if(null != payModel && !"".equals(payModel) ){
                        if("2".equals(payModel) ){
                            billInfoAndOrderInfoRspBO.setPayModel("采购员模式");
                        }else{
                            billInfoAndOrderInfoRspBO.setPayModel("结算员模式");
                        }

                    }
                    // Only bills with a purchase project id get a project name. The id must parse
                    // as a long, otherwise NumberFormatException reaches the catch block.
                    if(billInfoAndOrderInfoVO.getPurchaseProjectId() != null){
                        umcReqBO.setAccountId(Long.valueOf(billInfoAndOrderInfoVO.getPurchaseProjectId()));
                        umcRspBO=umcQryEnterpriseAccountDetailAbilityService.qryEnterpriseAccountDetail(umcReqBO);
                        billInfoAndOrderInfoRspBO.setPurchaseProjectName(umcRspBO.getUmcEnterpriseAccountBO().getAccountName());
                    }
                    //页面显示格式
                    logger.error("日期"+billInfoAndOrderInfoVO.getBillDate().toString());
                    // The pattern matches the text that java.util.Date.toString produces, and the
                    // US locale lets English day and month names parse. The parsed date is then
                    // reformatted with sdf.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
                    java.util.Date date = simpleDateFormat.parse(billInfoAndOrderInfoVO.getBillDate().toString());

                    dd = sdf.format(date);
                    billInfoAndOrderInfoRspBO.setBillDate(dd);//账单日期
                    //账单状态
                    billInfoAndOrderInfoRspBO.setBillStatus(BillStatus1.getInstance(billInfoAndOrderInfoRspBO.getBillStatus()).getDescr());
                    for(OrderInfoVO11 orderInfoVO : orderInfoVO11s){
                        OrderInfoBO orderInfoBO =new OrderInfoBO();
                        BeanUtils.copyProperties(orderInfoVO, orderInfoBO);
                        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
                        java.util.Date date1 = simpleDateFormat1.parse(orderInfoVO.getOrderCreateDate().toString());

                        dd = sdf.format(date1);
                        // Each order with an ERP value calls isErpMap, so the IS_ERP dictionary is
                        // read once per such order. A value missing from the dictionary becomes
                        // null.
                        if(orderInfoBO.getErpOrder()!=null){
                            orderInfoBO.setErpOrder(isErpMap().get(orderInfoBO.getErpOrder()));
                        }
                        orderInfoBO.setOrderCreateDate(dd);
                        // Both upstream statuses are turned from codes into descriptions; the
                        // reconciliation code is read from the VO and passed through
                        // String.valueOf first.
                        orderInfoBO.setUpstreamNotificationStatus(NotificationInvoiceStatus.getInstance(orderInfoBO.getUpstreamNotificationStatus()).getCodeDescr());  //回传单创建状态
                        orderInfoBO.setUpstreamReconciliationStatus(ReconciliationStatus.getInstance(String.valueOf(orderInfoVO.getUpstreamReconciliationStatus())).getDescr());  //回传对账单创建状态

                        orderInfoBOS.add(orderInfoBO);
                    }
                    // Orders are attached to the bill only after all of them are converted, so a
                    // parse failure in any order drops the whole result.
                    billInfoAndOrderInfoRspBO.setOrderInfoVOS(orderInfoBOS);
                    billInfoAndOrderInfoRspBOS.add(billInfoAndOrderInfoRspBO);
                }
            }

         }
        catch(Exception e){
            // Any exception from the queries, remote calls or date parsing ends here and reaches
            // the caller as PfscExtBusinessException with code RSP_CODE_PARAM_ERROR.
            logger.error("查询账单列表失败" + e, e);
            rsp.setRespDesc("失败");
            rsp.setRespCode("18000");
            rsp.setRows(billInfoAndOrderInfoRspBOS);
            throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "查询账单列表失败");
        }
        rsp.setRows(billInfoAndOrderInfoRspBOS);
        // recordsTotal is the number of bills built for this page, and pageNo echoes the request.
        rsp.setRecordsTotal(billInfoAndOrderInfoRspBOS.size());
        rsp.setPageNo(billInfoAndOrderInfoReqBO.getPageNo());
        rsp.setRespDesc("成功");
        rsp.setRespCode("0000");
        return rsp;

    }

    /**
     * Loads the IS_ERP dictionary as a code-to-text map. If the dictionary service returns null,
     * an empty map is returned, so every lookup yields null.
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

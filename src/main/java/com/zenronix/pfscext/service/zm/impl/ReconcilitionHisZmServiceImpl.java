/*
 * Answers a reconciliation-history query for one version number, reading the temporary table or
 * the history table depending on the isTempTable flag. Temporary rows are copied straight into
 * list VOs. History rows are copied and then enriched, row by row, from the purchase-order record,
 * the enterprise account service and three dictionary lookups, and their dates are reformatted to
 * text. The dictionary helpers run again for every row, so each history row costs several
 * dictionary queries, one order lookup and possibly one account call. The submit service calls
 * this query in history mode and parses the orderId strings it returns.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.zenronix.pfscext.api.busi.bo.ReconcilitionHisListRepBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionHisListRspBO;
import com.zenronix.pfscext.api.busi.vo.ReconcilitionHisListVO;
import com.zenronix.pfscext.api.zm.ReconcilitionHisZmService;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.ReconcilitionHisMapper;
import com.zenronix.pfscext.dao.ReconcilitionHisTempMapper;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfoZm;
import com.zenronix.pfscext.dao.po.ReconcilitionHis;
import com.zenronix.pfscext.dao.po.ReconcilitionHisTemp;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.DictionaryAtomService;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomReqBo;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomRspBo;
import com.zenronix.umcext.ability.account.UmcQryEnterpriseAccountDetailAbilityService;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountDetailAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountDetailAbilityRspBO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class ReconcilitionHisZmServiceImpl implements ReconcilitionHisZmService {

    private static final Logger LOGGER = LoggerFactory.getLogger(ReconcilitionHisZmServiceImpl.class);

    /**
     * Flag value that selects the temporary table; equals is called on the constant, so a null
     * flag never matches.
     */
    private static final String IS_TEMP_YES = "1";

    /**
     * Flag value that selects the history table, which is the only branch that enriches rows.
     */
    private static final String IS_TEMP_NO = "0";

    private DictionaryAtomService dicDictionaryService;

    private ReconcilitionHisTempMapper reconcilitionHisTempMapper;

    private ReconcilitionHisMapper reconcilitionHisMapper;

    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    /**
     * Field-injected, unlike the constructor-injected collaborators; only the history branch uses
     * it.
     */
    @Autowired
    private UmcQryEnterpriseAccountDetailAbilityService umcQryEnterpriseAccountDetailAbilityService;

    @Autowired
    public ReconcilitionHisZmServiceImpl(DictionaryAtomService dicDictionaryService, ReconcilitionHisTempMapper reconcilitionHisTempMapper, ReconcilitionHisMapper reconcilitionHisMapper, PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper) {
        this.dicDictionaryService = dicDictionaryService;
        this.reconcilitionHisTempMapper = reconcilitionHisTempMapper;
        this.reconcilitionHisMapper = reconcilitionHisMapper;
        this.payPurchaseOrderInfoMapper = payPurchaseOrderInfoMapper;
    }

    @Override
    public ReconcilitionHisListRspBO queryReconcilitionHisList(ReconcilitionHisListRepBO reqBo) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug(new StringBuilder("查询结算对账服务的实现类入参：版本号：").append(reqBo.getVersionNo()).append("是否临时表：").append(reqBo.getIsTempTable()).toString());
        }
        ReconcilitionHisListRspBO rspBo = new ReconcilitionHisListRspBO();
        // One request object is shared by the whole loop; each row with an order record overwrites
        // its accountId before the call.
        UmcQryEnterpriseAccountDetailAbilityReqBO umcReqBO = new UmcQryEnterpriseAccountDetailAbilityReqBO();
        // This initial instance is only a placeholder; the account service's result replaces it on
        // each call.
        UmcQryEnterpriseAccountDetailAbilityRspBO umcRspBO = new UmcQryEnterpriseAccountDetailAbilityRspBO();
        // A blank version number returns success without setting rows, before the flag is checked,
        // so a missing flag is then not an error.
        if (!StringUtils.hasText(reqBo.getVersionNo())) {
            rspBo.setRespCode("0000");
            rspBo.setRespDesc("成功");
            return rspBo;
        }
        // Only a blank flag throws; a non-blank value other than "1" or "0" reaches the final else
        // and gets an error response instead.
        if (!StringUtils.hasText(reqBo.getIsTempTable())) {
            throw new PfscExtBusinessException("18000", "是否临时表不能为空");
        }
        if (IS_TEMP_YES.equals(reqBo.getIsTempTable())) {
            List<ReconcilitionHisTemp> reconcilitionHisTemp;
            try {
                // Integer.valueOf is inside the try, so a non-numeric version such as "v3"
                // surfaces as the same business exception as a database failure.
                reconcilitionHisTemp = reconcilitionHisTempMapper.selectByVersionNo(Integer.valueOf(reqBo.getVersionNo()));
            } catch (Exception e) {
                LOGGER.error(new StringBuilder("查询结算对账失败，版本号为：").append(reqBo.getVersionNo()).toString(), e);
                throw new PfscExtBusinessException("18000", "查询结算对账失败");
            }
            List<ReconcilitionHisListVO> reconcilitionHisListVoList = new ArrayList<>();
            for (ReconcilitionHisTemp reconcilitionHisTemps : reconcilitionHisTemp) {
                ReconcilitionHisListVO reconcilitionHisListVO = new ReconcilitionHisListVO();
                // Spring copies only properties whose names match and whose types are assignable;
                // anything else stays at the VO's default.
                BeanUtils.copyProperties(reconcilitionHisTemps, reconcilitionHisListVO);
                reconcilitionHisListVoList.add(reconcilitionHisListVO);
            }
            rspBo.setRespCode("0000");
            rspBo.setRespDesc("成功");
            rspBo.setRows(reconcilitionHisListVoList);
            return rspBo;
        } else if (IS_TEMP_NO.equals(reqBo.getIsTempTable())) {
            List<ReconcilitionHis> reconcilitionHis;
            try {
                reconcilitionHis = reconcilitionHisMapper.selectByVersionNo(Integer.valueOf(reqBo.getVersionNo()));
            } catch (Exception e) {
                LOGGER.error(new StringBuilder("查询结算对账失败，版本号为：").append(reqBo.getVersionNo()).toString(), e);
                throw new PfscExtBusinessException("18000", "查询结算对账失败");
            }
            List<ReconcilitionHisListVO> reconcilitionHisListVoList = new ArrayList<>();
            SimpleDateFormat dFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            for (ReconcilitionHis reconcilitionHiss : reconcilitionHis) {
                // Looks up the order record by the history row's orderId; a null result skips all
                // the enrichment below.
                PayPurchaseOrderInfoZm payPurchaseOrderInfoZm = payPurchaseOrderInfoMapper.getReconciliationZmByOrderId(reconcilitionHiss.getOrderId());
                ReconcilitionHisListVO reconcilitionHisListVO = new ReconcilitionHisListVO();
                BeanUtils.copyProperties(reconcilitionHiss, reconcilitionHisListVO);


                if (payPurchaseOrderInfoZm != null) {
                    //落ERP标识
                    reconcilitionHisListVO.setErpOrder(isErpMap().get(payPurchaseOrderInfoZm.getErpOrder()));
                    //ERP订单号
                    if (payPurchaseOrderInfoZm.getErpOrderNo() != null) {
                        reconcilitionHisListVO.setErpOrderNo(payPurchaseOrderInfoZm.getErpOrderNo());
                    }
                    //采购组织
                    if (payPurchaseOrderInfoZm.getStockOrgName() != null) {
                        reconcilitionHisListVO.setStockOrgName(payPurchaseOrderInfoZm.getStockOrgName());
                    }
                    //要货部门
                    if (payPurchaseOrderInfoZm.getUseDepartmentName() != null) {
                        reconcilitionHisListVO.setUseDepartmentName(payPurchaseOrderInfoZm.getUseDepartmentName());
                    }

                    //开票方式 bill_confirm  01 未确认    02 已确认
                    if ("1".equals(payPurchaseOrderInfoZm.getBillConfirm()) || "01".equals(payPurchaseOrderInfoZm.getBillConfirm())) {
                        reconcilitionHisListVO.setBillConfirmStr("未确认");
                    } else if ("2".equals(payPurchaseOrderInfoZm.getBillConfirm()) || "02".equals(payPurchaseOrderInfoZm.getBillConfirm())) {
                        reconcilitionHisListVO.setBillConfirmStr("已确认");
                    }
                    reconcilitionHisListVO.setDownOrderStatusStr(getSaleOrderStatusMap().get(payPurchaseOrderInfoZm.getDownOrderStatus()));

                    // This value is overwritten further down from the history row, so the returned
                    // orderId always comes from the history table.
                    reconcilitionHisListVO.setOrderId(payPurchaseOrderInfoZm.getOrderId());
                    if (payPurchaseOrderInfoZm.getPurchaseOrderCode() != null) {
                        reconcilitionHisListVO.setPurchaseOrderCode(payPurchaseOrderInfoZm.getPurchaseOrderCode());
                    }

                    //预付款账户信息
                    umcReqBO.setAccountId(payPurchaseOrderInfoZm.getPurchaseProjectId());

                    umcRspBO = umcQryEnterpriseAccountDetailAbilityService.qryEnterpriseAccountDetail(umcReqBO);

                    // Neither the response nor its account BO is null-checked, so a missing
                    // account ends the whole query with an exception.
                    reconcilitionHisListVO.setPurchaseProjectName(umcRspBO.getUmcEnterpriseAccountBO().getAccountName());

                }

                // Parses the value's toString in the pattern that java.util.Date.toString produces
                // and rewrites it as yyyy-MM-dd HH:mm:ss. Locale.US lets the English day and month
                // names parse whatever the default locale is.
                if (reconcilitionHiss.getOrderDate() != null) {
                    try {
                        SimpleDateFormat dFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String dd = dFormat2.format(new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(reconcilitionHiss.getOrderDate().toString()));
                        LOGGER.error("时间格式：" + dd);
                        System.out.println("时间格式：" + dd);
                        reconcilitionHisListVO.setOrderDate(dd);
                    } catch (ParseException e) {
                        // On a parse failure the VO keeps whatever copyProperties left in
                        // orderDate, and the loop continues.
                        e.printStackTrace();
                    }
                }

                // Same conversion for reconciliationDate, but without a null guard, so each
                // history row needs a reconciliation date or the method throws
                // NullPointerException.
                try {
                    SimpleDateFormat dFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String dd = dFormat2.format(new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(reconcilitionHiss.getReconciliationDate().toString()));
                    LOGGER.error("时间格式：" + dd);
                    System.out.println("时间格式：" + dd);
                    reconcilitionHisListVO.setReconciliationDate(dd);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Concatenating with "" turns an integer status 2 into the key "2"; a null status
                // becomes the key "null", which normally maps to nothing.
                reconcilitionHisListVO.setReconciliationStatusName(getReconcilStatusMap().get(reconcilitionHiss.getReconciliationStatus() + ""));

                // A null orderId becomes an empty string rather than null.
                if (reconcilitionHiss.getOrderId() != null) {
                    reconcilitionHisListVO.setOrderId(reconcilitionHiss.getOrderId().toString());
                } else {
                    reconcilitionHisListVO.setOrderId("");
                }

                reconcilitionHisListVoList.add(reconcilitionHisListVO);
            }
            rspBo.setRespCode("0000");
            rspBo.setRespDesc("成功");
            rspBo.setRows(reconcilitionHisListVoList);
            return rspBo;
        }else{
            // Reached for any non-blank flag other than "1" or "0"; it returns an error code with
            // an empty list instead of throwing.
            LOGGER.error("是否临时表为空，版本号为：" + reqBo.getVersionNo() );
            rspBo.setRespCode("18000");
            rspBo.setRespDesc("是否临时表不能为空");
            rspBo.setRows(new ArrayList<ReconcilitionHisListVO>());
            return rspBo;
        }
    }
     /**
      * Loads the RECONCIL_STATUS dictionary as a code-to-name map. A null response gives an empty
      * map; otherwise the service's data map is returned as is.
      */
     private Map<String, String> getReconcilStatusMap() {
        Map<String, String> map = new HashMap<>(2);
        DictionaryAtomReqBo dictionaryAtomReqBo = new DictionaryAtomReqBo();
        dictionaryAtomReqBo.setpCode("RECONCIL_STATUS");
        DictionaryAtomRspBo dictionaryAtomRspBo = dicDictionaryService.qryDic(dictionaryAtomReqBo);
        if(dictionaryAtomRspBo!=null){
            map = dictionaryAtomRspBo.getData();
        }else {
            return map;
        }
        return map;
    }

    /**
     * Same pattern for the IS_ERP dictionary, used to label the order's ERP flag.
     */
    private Map<String, String> isErpMap() {
        Map<String, String> map = new HashMap<>(2);
        DictionaryAtomReqBo dictionaryAtomReqBo = new DictionaryAtomReqBo();
        dictionaryAtomReqBo.setpCode("IS_ERP");
        DictionaryAtomRspBo dictionaryAtomRspBo = dicDictionaryService.qryDic(dictionaryAtomReqBo);
        if (dictionaryAtomRspBo != null) {
            map = dictionaryAtomRspBo.getData();
        } else {
            return map;
        }
        return map;
    }

    /**
     * Same pattern for the D_SALE_ORDER_INFO_ORDER_STATUS dictionary, keyed by the order's
     * downOrderStatus.
     */
    private Map<String, String> getSaleOrderStatusMap() {
        Map<String, String> map = new HashMap<>(2);
        DictionaryAtomReqBo dictionaryAtomReqBo = new DictionaryAtomReqBo();
        dictionaryAtomReqBo.setpCode("D_SALE_ORDER_INFO_ORDER_STATUS");
        DictionaryAtomRspBo dictionaryAtomRspBo = dicDictionaryService.qryDic(dictionaryAtomReqBo);
        if (dictionaryAtomRspBo != null) {
            map = dictionaryAtomRspBo.getData();
        } else {
            return map;
        }
        return map;
    }
}

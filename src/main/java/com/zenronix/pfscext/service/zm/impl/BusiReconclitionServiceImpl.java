/*
 * Pulls a supplier's reconciliation orders for a date range from an external data service, stages
 * them as rows in a temporary table under a new version number, and returns those rows.
 * cancelReconclition checks the request, looks up the supplier name in the dictionary table, calls
 * the external service and inserts one temp row per order. It then passes the version to
 * queryReconcilitionHisListTo, which reads the temp rows back as view objects. The version number
 * is the only link between the insert step and the read step.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.zenronix.pfscext.api.busi.bo.BusiGetReconciliationServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionDetailImportRedisAddItemReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionHisListRepBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionHisListRspBO;
import com.zenronix.pfscext.api.busi.vo.ReconcilitionHisListVO;
import com.zenronix.pfscext.api.zm.BusiReconclitionService;
import com.zenronix.pfscext.api.zm.ReconcilitionHisZmService;
import com.zenronix.pfscext.dao.DicDictionaryMapper;
import com.zenronix.pfscext.dao.ReconcilitionHisTempMapper;
import com.zenronix.pfscext.dao.bo.DicDictionaryPO;
import com.zenronix.pfscext.dao.po.ReconcilitionHisTemp;
import com.zenronix.pfscext.dao.po.ReconcilitionListTempPo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiGetReconciliationDataService;
import com.zenronix.pfscext.external.api.bo.BusiGetReconciliationDataRspVO;
import com.zenronix.pfscext.external.api.bo.BusiGetReconciliationDataServiceReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetReconciliationDataServiceRspBO;
import com.zenronix.pfscext.external.api.bo.PayReconciliationDetailVO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountDetailAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountDetailAbilityRspBO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

@Service
public class BusiReconclitionServiceImpl implements BusiReconclitionService {
    private static final Logger LOGGER = LoggerFactory.getLogger(BusiReconclitionServiceImpl.class);

    /**
     * 是否是临时表：1 是
     */
    private static final String IS_TEMP_YES = "1";
    @Autowired
    private ReconcilitionHisTempMapper reconcilitionHisTempMapper;
    @Autowired
    private BusiGetReconciliationDataService busiGetReconciliationDataService;

    @Autowired
    private ReconcilitionHisZmService reconcilitionHisZmService;

    @Autowired
    private DicDictionaryMapper dicDictionaryMapper;

    /**
     * The inserts and the read-back share one Spring transaction, so an unchecked exception rolls
     * back rows already inserted, including the business exceptions thrown here.
     */
    @Override
    @Transactional
    public ReconcilitionHisListRspBO cancelReconclition(BusiGetReconciliationServiceReqBO reqBO) {

        // Supplier ID is also used below as the dictionary code, so it must be present before its
        // toString is called.
        if (reqBO.getSupplierId() == null) {
            throw new PfscExtBusinessException("0001", "供应商ID必须输入");
        }
        if (reqBO.getStartDate() == null) {
            throw new PfscExtBusinessException("0001", "开始时间必须输入");
        }
        if (reqBO.getEndDate() == null) {
            throw new PfscExtBusinessException("0001", "结束时间必须输入");
        }
        //接口调取
        BusiGetReconciliationDataServiceRspBO  busiGetReconciliationDataServiceRspBO =new BusiGetReconciliationDataServiceRspBO();

        BusiGetReconciliationDataServiceReqBO recBO = new BusiGetReconciliationDataServiceReqBO();
        recBO.setSupplierId(reqBO.getSupplierId());
        recBO.setStartDate(reqBO.getStartDate());
        recBO.setEndDate(reqBO.getEndDate());
        DicDictionaryPO dic= new DicDictionaryPO();
        // The supplier name is looked up by the supplier ID's string form as the dictionary code.
        // With no match it stays null, but it is still sent to the external service and written to
        // every temp row.
        dic.setCode(reqBO.getSupplierId().toString());
        DicDictionaryPO dicDictionaryPO=dicDictionaryMapper.getModelByCondition(dic);
        String supplierName = dicDictionaryPO == null ? null : dicDictionaryPO.getDescrip();
        recBO.setSupplierName(supplierName);

        ReconcilitionHisListRspBO rspBo = new ReconcilitionHisListRspBO();
        busiGetReconciliationDataServiceRspBO=busiGetReconciliationDataService.getReconciliationData(recBO);
        // If the first data element has no orders, the method returns before taking a version or
        // inserting anything, so rows, code and description are all left unset.
        if(busiGetReconciliationDataServiceRspBO.getDataList().get(0).getOrders().size()==0 ){
            return rspBo;
        }
        ReconcilitionDetailImportRedisAddItemReqBO redisItemBO = new  ReconcilitionDetailImportRedisAddItemReqBO();

        List<ReconcilitionListTempPo> list = new ArrayList<>();
        if (busiGetReconciliationDataServiceRspBO.getDataList().size() !=0) {
            // The new version is selectVersion's result plus one, with null counted as 0. A result
            // of 7 gives every row version 8; a null result gives version 1.
            Integer versionNo = reconcilitionHisTempMapper.selectVersion();
            if (versionNo == null){
                versionNo = 0;
            }

            for (BusiGetReconciliationDataRspVO reVO : busiGetReconciliationDataServiceRspBO.getDataList()){

                // 全都使用同一个版本号
                Integer versionNum=versionNo+1;
                // One object per data element is reused for all its orders. Each insertSelective
                // writes the object's current fields, so each order becomes its own row, and the
                // object added to the list keeps only the last order's values.
                ReconcilitionListTempPo reconcilitionListTempPo = new ReconcilitionListTempPo();
                for (PayReconciliationDetailVO payReconciliationDetailVO:reVO.getOrders()) {
                    LOGGER.error("对象："+payReconciliationDetailVO.toString());

                    reconcilitionListTempPo.setVersionNo(versionNum);

                    reconcilitionListTempPo.setSupplierName(supplierName);
                    reconcilitionListTempPo.setExtOrderId(payReconciliationDetailVO.getOrderId());//单号
                    reconcilitionListTempPo.setOutAmt(payReconciliationDetailVO.getOrderPrice());//金额
                    LOGGER.error("获取金额："+payReconciliationDetailVO.getOrderPrice());
                    reconcilitionHisTempMapper.insertSelective(reconcilitionListTempPo);
                }
                list.add(reconcilitionListTempPo);
            }
        }
        ReconcilitionHisListRepBO hisHrep = new ReconcilitionHisListRepBO();
        // Every list entry carries the same version, so the first entry identifies the whole
        // batch. This needs at least one data element to have reached the list.
        hisHrep.setVersionNo(list.get(0).getVersionNo().toString());
        // The lookup reads the temp table that was just filled.
        hisHrep.setIsTempTable(IS_TEMP_YES);
        rspBo = queryReconcilitionHisListTo(hisHrep);
        LOGGER.error("查询对账数据："+rspBo.getRows().toString());

        return rspBo;
    }

    /**
     * Reads a batch back by version. A blank version returns success with no rows set, and a blank
     * flag throws. Flag "1" reads the temp table, while any other flag returns code 18000 with an
     * empty row list instead of throwing.
     */
    private ReconcilitionHisListRspBO queryReconcilitionHisListTo(ReconcilitionHisListRepBO reqBo) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("查询结算对账服务的实现类入参：版本号：" + reqBo.getVersionNo() + "是否临时表：" + reqBo.getIsTempTable());
        }
        ReconcilitionHisListRspBO rspBo = new ReconcilitionHisListRspBO();

        UmcQryEnterpriseAccountDetailAbilityReqBO umcReq = new UmcQryEnterpriseAccountDetailAbilityReqBO();
        UmcQryEnterpriseAccountDetailAbilityRspBO umcRsp = new UmcQryEnterpriseAccountDetailAbilityRspBO();
        if (!StringUtils.hasText(reqBo.getVersionNo())) {
            rspBo.setRespCode("0000");
            rspBo.setRespDesc("成功");
            return rspBo;
        }
        if (!StringUtils.hasText(reqBo.getIsTempTable())) {
            throw new PfscExtBusinessException("18000", "是否临时表不能为空");
        }
        if (IS_TEMP_YES.equals(reqBo.getIsTempTable())) {
            //查询临时表
            List<ReconcilitionHisTemp> reconcilitionHisTemp;
            try {
                // The version string is parsed inside the try, so a non-numeric version raises the
                // same 18000 business exception as a database failure, and the cause is logged.
                reconcilitionHisTemp = reconcilitionHisTempMapper.selectByVersionNo(Integer.valueOf(reqBo.getVersionNo()));

            } catch (Exception e) {
                LOGGER.error("查询结算对账失败，版本号为：" + reqBo.getVersionNo(), e);
                throw new PfscExtBusinessException("18000", "查询结算对账失败");
            }

            List<ReconcilitionHisListVO> reconcilitionHisListVoList = new ArrayList<>();
            for (ReconcilitionHisTemp reconcilitionHisTemps : reconcilitionHisTemp) {
                ReconcilitionHisListVO reconcilitionHisListVO = new ReconcilitionHisListVO();
                // Copies properties whose names and types match; view properties with no
                // counterpart stay unset.
                BeanUtils.copyProperties(reconcilitionHisTemps, reconcilitionHisListVO);
                reconcilitionHisListVoList.add(reconcilitionHisListVO);
            }
            rspBo.setRespCode("0000");
            rspBo.setRespDesc("成功");
            rspBo.setRows(reconcilitionHisListVoList);
            return rspBo;
        } else {
            LOGGER.error("是否临时表为空，版本号为：" + reqBo.getVersionNo());
            rspBo.setRespCode("18000");
            rspBo.setRespDesc("是否临时表不能为空");
            rspBo.setRows(new ArrayList<>());
            return rspBo;
        }

    }
}

/*
 * Returns one payable's adjustment history together with its amount and receiving organization.
 * queryPayableAdjustByPayableNo loads the payable detail by number and rejects it in one status
 * combination. It then resolves the receiver's name through OrganizationInfoService, depending on
 * whether the caller is a professional organization or a supplier. Finally it loads the adjustment
 * logs and converts each into a BO carrying a readable adjustment-type description. A missing
 * payable ends in a business exception rather than an empty response.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.jd.open.api.sdk.internal.JSON.JSON;
import com.zenronix.pfscext.api.busi.FscQueryPayableAdjustService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryPayableAdjustReqBo;
import com.zenronix.pfscext.api.busi.bo.BusiQueryPayableAdjustRspBo;
import com.zenronix.pfscext.api.busi.bo.PayableAdjustLogBo;
import com.zenronix.pfscext.dao.PayableAdjustLogMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.po.PayableAdjustLog;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.enums.AdjustType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 应付调整查询
 */
@HSFProvider(
        serviceVersion = "1.0.0",
        serviceGroup = "FSC_GROUP_DEV",
        serviceInterface = FscQueryPayableAdjustService.class
)
public class FscQueryPayableAdjustServiceImpl implements FscQueryPayableAdjustService {
    private static final Logger log = LoggerFactory.getLogger(FscQueryPayableAdjustServiceImpl.class);

    @Autowired
    private PayableDetailMapper payableDetailMapper;
    @Autowired
    private OrganizationInfoService organizationInfoService;
    @Autowired
    private PayableAdjustLogMapper payableAdjustLogMapper;

    public BusiQueryPayableAdjustRspBo queryPayableAdjustByPayableNo(BusiQueryPayableAdjustReqBo reqBo) {
        if (log.isDebugEnabled()){
            log.debug("结算中心应付调整查询 入参："+ JSON.toString(reqBo));
        }
        // Only null is rejected here; an unknown number passes this check and fails later, when no
        // payable detail is found.
        if (reqBo.getPayableNo() == null){
            throw new PfscExtBusinessException("18000","应付调整查询入参 应付单号不能为空");
        }
        BusiQueryPayableAdjustRspBo rspBo = new BusiQueryPayableAdjustRspBo();
        PayableDetailPO payableDetailPO = payableDetailMapper.getModelById(reqBo.getPayableNo());
        // The guard throws only when all three conditions hold: the payable exists, its status is
        // not "01", and its effective status is 0. A payable with status "01", or with a non-zero
        // effective status, continues.
        if (payableDetailPO != null && !"01".equals(payableDetailPO.getPayableStatus()) && payableDetailPO.getEffectiveStatus().intValue() == 0){
            throw new PfscExtBusinessException("18000","应付单未生效或者应付单不处于待支付状态");
        }

        if (payableDetailPO != null){
            reqBo.setPayableNo(reqBo.getPayableNo());
            // The operator name comes from the request, not from the payable record.
            rspBo.setOperatorName(reqBo.getName());
            rspBo.setPayableAmt(payableDetailPO.getPayableAmt());
            rspBo.setRecOrgId(payableDetailPO.getRecOrgId());
            // 如果是专业组织查询组织表如果是供应商查询供应商表
            if ("1".equals(reqBo.getIsProfessionalOrgExt())){
                String recOrgName = organizationInfoService.queryOrgName(payableDetailPO.getRecOrgId());
                rspBo.setRecOrgName(recOrgName);
            }else if ("2".equals(reqBo.getIsProfessionalOrgExt())){
                String recOrgName = organizationInfoService.querySupplierName(payableDetailPO.getRecOrgId());
                rspBo.setRecOrgName(recOrgName);
            }
            List<PayableAdjustLog> payableAdjustLogs = payableAdjustLogMapper.getPayableAdjustLogByPayableNo(reqBo.getPayableNo());
            ArrayList<PayableAdjustLogBo> payableAdjustLogBos = new ArrayList<PayableAdjustLogBo>();
            if (payableAdjustLogs != null && payableAdjustLogs.size() > 0){
                for (PayableAdjustLog payableAdjustLog : payableAdjustLogs) {
                    PayableAdjustLogBo payableAdjustLogBo = new PayableAdjustLogBo();
                    BeanUtils.copyProperties(payableAdjustLog,payableAdjustLogBo);
                    log.debug("========================test"+payableAdjustLog);
                    // Each log's adjustment type code is looked up through AdjustType.getInstance,
                    // and getDescr is called on the result, so every stored code needs a matching
                    // AdjustType entry.
                    String adjustTypeStr = AdjustType.getInstance(payableAdjustLog.getAdjustType()).getDescr();
                    payableAdjustLogBo.setAdjustTypeStr(adjustTypeStr);
                    payableAdjustLogBos.add(payableAdjustLogBo);
                }
            }
            // With no logs, the response carries an empty list rather than null.
            rspBo.setPayableAdjustLogBos(payableAdjustLogBos);
            return rspBo;
        }else {
            throw new PfscExtBusinessException("18000","应付调整查询 应付单不存在");
        }
    }
}

/*
 * Soft-deletes pay config detail rows through REST endpoints by marking them with isDelete = 1
 * through PayConfigDetailMapper.updateByCondition, matching on the parent config id, on one detail
 * id, or on whatever request fields are copied across. Deleting by detail id can first rebuild the
 * detail: when the parent PayConfig has pay type "2", a new exception detail is inserted from the
 * parent's settings and the old row's quota figures. The parent's PayTypeConfig rows are then
 * copied onto the new detail id before the old row is marked deleted. An update that touches zero
 * rows throws a RuntimeException instead of returning a response.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.base.bo.RspBaseBO;
import com.ohaotian.plugin.db.Sequence;
import com.zenronix.pfscext.api.busi.BusiDelPayConfigDetailService;
import com.zenronix.pfscext.api.busi.bo.DelPayConfigDetailFscReqBo;
import com.zenronix.pfscext.dao.PayConfigDetailMapper;
import com.zenronix.pfscext.dao.PayConfigMapper;
import com.zenronix.pfscext.dao.PayTypeConfigMapper;
import com.zenronix.pfscext.dao.po.PayConfig;
import com.zenronix.pfscext.dao.po.PayConfigDetail;
import com.zenronix.pfscext.dao.po.PayTypeConfig;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiDelPayConfigDetailService")
public class BusiDelPayConfigDetailServiceImpl implements BusiDelPayConfigDetailService {

    @Autowired
    private PayConfigDetailMapper payConfigDetailMapper;

    @Autowired
    private PayConfigMapper payConfigMapper;
    @Autowired
    private PayTypeConfigMapper payTypeConfigMapper;

    @PostMapping("delPayConfigDetailByPayConfigId")
    public RspBaseBO delPayConfigDetailByPayConfigId(@RequestBody DelPayConfigDetailFscReqBo delPayConfigDetailFscReqBo) {
        RspBaseBO rspBO = new RspBaseBO();
        PayConfigDetail modifyParam = new PayConfigDetail();
        // Only the parent config id and the delete flag are set, so every detail under that config
        // is marked deleted at once.
        modifyParam.setPayConfigId(delPayConfigDetailFscReqBo.getPayConfigId());
        modifyParam.setIsDelete(1);
        int update = payConfigDetailMapper.updateByCondition(modifyParam);
        if (update < 1) {
            rspBO.setCode("8888");
            rspBO.setMessage("删除失败！");
            throw new RuntimeException("删除失败！");
        }
        rspBO.setCode("0000");
        rspBO.setMessage("删除成功");
        return rspBO;
    }

    @PostMapping("delPayConfigDetailByDetailId")
    public RspBaseBO delPayConfigDetailByDetailId(@RequestBody DelPayConfigDetailFscReqBo delPayConfigDetailFscReqBo) {
        RspBaseBO rspBO = new RspBaseBO();
        PayConfigDetail modifyParam = new PayConfigDetail();

        // A missing detail returns code 8888 without throwing, unlike the failed-update paths
        // below.
        PayConfigDetail payConfigDetail = payConfigDetailMapper.selectByPrimaryKey(delPayConfigDetailFscReqBo.getPayConfigDetailId());
        if (payConfigDetail == null) {
            rspBO.setCode("8888");
            rspBO.setMessage("例外不存在！！");
            return rspBO;
        }

        PayConfig payConfig = new PayConfig();
        payConfig.setPayConfigId(payConfigDetail.getPayConfigId());
        PayConfig payConfig1 = payConfigMapper.selectByPrimary(payConfig);
        PayTypeConfig payTypeConfig = new PayTypeConfig();
        payTypeConfig.setPayConfigId(payConfigDetail.getPayConfigId());
        List<PayTypeConfig> payTypeConfigs = payTypeConfigMapper.selectPage(payTypeConfig);

        if(payConfig1.getPayType().equals("2")){
            // The id is drawn before the insert so the copied PayTypeConfig rows can point at the
            // new detail.
            Long payConfigDetailId = Sequence.getInstance().nextId();
            PayConfigDetail payConfigDetail1 = new PayConfigDetail();
            // 复制结算方式配置到新明细
            BeanUtils.copyProperties(payConfig1,payConfigDetail1);
            if(payConfigDetail.getUsedQuota() != null){
                payConfigDetail1.setUsedQuota(payConfigDetail.getUsedQuota());
                // Balance is the overdraft quota minus the quota already used. For example, an
                // overdraft quota of 1000 and a used quota of 300 give a balance of 700. A null
                // overdraft quota leaves the balance null until the fallback below.
                payConfigDetail1.setBalance(payConfig1.getOverdraftQuota() == null ? null : payConfig1.getOverdraftQuota().subtract(payConfigDetail.getUsedQuota()));
            }else{
                payConfigDetail1.setUsedQuota(BigDecimal.ZERO);
                // With no used quota on the old row, the whole overdraft quota stays available as
                // the balance.
                payConfigDetail1.setBalance(payConfig1.getOverdraftQuota());
            }
            payConfigDetail1.setUpdateTime(new Date());
            payConfigDetail1.setIsExcept(1);
            payConfigDetail1.setPayConfigDetailId(payConfigDetailId);

            payConfigDetail1.setExceptId(payConfigDetail.getExceptId());
            payConfigDetail1.setExceptName(payConfigDetail.getExceptName());
            payConfigDetail1.setIsDelete(0);
            // These fallbacks keep the inserted row from holding a null balance or used quota.
            if(payConfigDetail1.getBalance() == null){
                payConfigDetail1.setBalance(BigDecimal.ZERO);
            }
            if(payConfigDetail1.getUsedQuota() == null){
                payConfigDetail1.setUsedQuota(BigDecimal.ZERO);
            }
            payConfigDetailMapper.insert(payConfigDetail1);
            if (payTypeConfigs != null && payTypeConfigs.size() > 0) {
                for (PayTypeConfig pf : payTypeConfigs) {
                    PayTypeConfig  payTypeConfigInsert = new PayTypeConfig();
                    BeanUtils.copyProperties(pf, payTypeConfigInsert);
                    payTypeConfigInsert.setPayConfigDetailId(payConfigDetailId);
                    // Clearing the config id ties each copy only to the new detail id.
                    payTypeConfigInsert.setPayConfigId(null);
                    payTypeConfigMapper.insert(payTypeConfigInsert);
                }
            }
        }

        // This soft delete runs for every pay type, after any rebuild above.
        modifyParam.setPayConfigDetailId(delPayConfigDetailFscReqBo.getPayConfigDetailId());
        modifyParam.setIsDelete(1);
        int update = payConfigDetailMapper.updateByCondition(modifyParam);
        if (update < 1) {
            rspBO.setCode("8888");
            rspBO.setMessage("状态变更失败！");
            throw new RuntimeException("状态变更失败！");
        }
        rspBO.setCode("0000");
        rspBO.setMessage("删除成功");
        return rspBO;
    }

    @PostMapping("delPayConfigDetail")
    public RspBaseBO delPayConfigDetail(@RequestBody DelPayConfigDetailFscReqBo delPayConfigDetailFscReqBo) {
        RspBaseBO rspBO = new RspBaseBO();
        PayConfigDetail modifyParam = new PayConfigDetail();
        // Properties with matching names are copied from the request, so the fields the caller
        // fills in become the update condition.
        BeanUtils.copyProperties(delPayConfigDetailFscReqBo, modifyParam);
        modifyParam.setIsDelete(1);
        int update = payConfigDetailMapper.updateByCondition(modifyParam);
        if (update < 1) {
            rspBO.setCode("8888");
            rspBO.setMessage("状态变更失败！");
            throw new RuntimeException("状态变更失败！");
        }
        rspBO.setCode("0000");
        rspBO.setMessage("删除成功");
        return rspBO;
    }
}

/*
 * Exposes three POST endpoints that write pay configuration detail rows. The single add and the
 * batch add copy request properties into new details with generated ids and zero used quota. Their
 * balance equals the overdraft quota, or zero when none is given. The batch version inserts all
 * rows in one call and returns their ids. The member sync either renames the existing details for
 * an exception id or, when none exist, clones every live pay configuration into an exception
 * detail and copies its pay type rows onto that detail. Each endpoint catches exceptions and
 * reports code 8888 instead of throwing.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Sequence;
import com.zenronix.pfscext.api.busi.BusiAddPayConfigDetailService;
import com.zenronix.pfscext.api.busi.bo.AddPayConfigDetailFscReqBo;
import com.zenronix.pfscext.api.busi.bo.AddPayConfigDetailFscRspBo;
import com.zenronix.pfscext.dao.PayConfigDetailMapper;
import com.zenronix.pfscext.dao.PayConfigMapper;
import com.zenronix.pfscext.dao.PayTypeConfigMapper;
import com.zenronix.pfscext.dao.po.PayConfig;
import com.zenronix.pfscext.dao.po.PayConfigDetail;
import com.zenronix.pfscext.dao.po.PayTypeConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 新增支付配置信息明细服务
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiAddPayConfigDetailService")
public class BusiAddPayConfigDetailServiceImpl implements BusiAddPayConfigDetailService {

    private static final Logger log = LoggerFactory.getLogger(BusiAddPayConfigDetailServiceImpl.class);

    @Autowired
    private PayConfigMapper payConfigMapper;

    @Autowired
    private PayTypeConfigMapper payTypeConfigMapper;

    @Autowired
    private PayConfigDetailMapper payConfigDetailMapper;

    /**
     * 新增支付配置信息明细
     * @param addPayConfigDetailFscReqBo
     */
    @Override
    @PostMapping("addPayConfigDetail")
    public AddPayConfigDetailFscRspBo addPayConfigDetail(@RequestBody AddPayConfigDetailFscReqBo addPayConfigDetailFscReqBo){
        AddPayConfigDetailFscRspBo addPayConfigDetailFscRspBo = new AddPayConfigDetailFscRspBo();
        try {
            log.error("新增支付例外的入参是"+addPayConfigDetailFscReqBo.toString());
            Long payConfigDetailId = Sequence.getInstance().nextId();
            PayConfigDetail payConfigDetail = new PayConfigDetail();
            BeanUtils.copyProperties(addPayConfigDetailFscReqBo,payConfigDetail);
            // The id is set after copyProperties, so a same-named request property cannot override
            // it. The same holds for the update fields and flags set after it.
            payConfigDetail.setPayConfigDetailId(payConfigDetailId);
            payConfigDetail.setUpdateTime(new Date());
            payConfigDetail.setUpdateUserName(addPayConfigDetailFscReqBo.getUsername());
            payConfigDetail.setUpdateUserId(addPayConfigDetailFscReqBo.getUserId());
            payConfigDetail.setIsDelete(0);
            // Balance starts as the overdraft quota with nothing used, and a null quota becomes a
            // zero balance below. For example, a quota of 5000 gives balance 5000 and usedQuota 0.
            payConfigDetail.setBalance(addPayConfigDetailFscReqBo.getOverdraftQuota());
            payConfigDetail.setUsedQuota(new BigDecimal(0));
            if(payConfigDetail.getBalance() == null ){
                payConfigDetail.setBalance(BigDecimal.ZERO);
            }
            // insertSelective returns the affected row count. Only a positive count fills in the
            // new id and code 0000.
            int i = payConfigDetailMapper.insertSelective(payConfigDetail);
            if(i > 0 ){
                if (i>0){
                    addPayConfigDetailFscRspBo.setPayConfigDetailId(payConfigDetailId);
                    addPayConfigDetailFscRspBo.setCode("0000");
                    addPayConfigDetailFscRspBo.setMessage("保存成功");
                }else {
                    addPayConfigDetailFscRspBo.setCode("8888");
                    addPayConfigDetailFscRspBo.setMessage("保存失败");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            addPayConfigDetailFscRspBo.setCode("8888");
            addPayConfigDetailFscRspBo.setMessage("保存失败");
        }
        return addPayConfigDetailFscRspBo;
    }


    /**
     * 批量新增支付配置信息明细服务
     * @param addPayConfigDetailFscReqBo
     */
    @Override
    @PostMapping("batchAddPayConfigDetail")
    public AddPayConfigDetailFscRspBo batchAddPayConfigDetail(@RequestBody AddPayConfigDetailFscReqBo addPayConfigDetailFscReqBo){
        AddPayConfigDetailFscRspBo addPayConfigDetailFscRspBo = new AddPayConfigDetailFscRspBo();
        List<PayConfigDetail> payConfigDetailList = new ArrayList<PayConfigDetail>();
        List<Long> payConfigDetailIdList = new ArrayList<Long>();
        try {
            // A null inner list throws at the loop and ends as 8888. An empty list inserts nothing
            // but still reports 0000 with an empty id list.
            List<AddPayConfigDetailFscReqBo> addPayConfigDetailFscReqBoList = addPayConfigDetailFscReqBo.getAddPayConfigDetailFscReqBoList();
                for (AddPayConfigDetailFscReqBo arb:addPayConfigDetailFscReqBoList){
                    // Each entry gets its own sequence id, and the returned id list keeps the
                    // input order.
                    Long payConfigDetailId = Sequence.getInstance().nextId();
                    payConfigDetailIdList.add(payConfigDetailId);
                    PayConfigDetail payConfigDetail = new PayConfigDetail();
                    // Each detail is built the same way as in the single add.
                    BeanUtils.copyProperties(arb, payConfigDetail);
                    payConfigDetail.setPayConfigDetailId(payConfigDetailId);
                    payConfigDetail.setUpdateTime(new Date());
                    payConfigDetail.setUpdateUserName(arb.getUsername());
                    payConfigDetail.setUpdateUserId(arb.getUserId());
                    payConfigDetail.setIsDelete(0);
                    payConfigDetail.setBalance(arb.getOverdraftQuota());
                    payConfigDetail.setUsedQuota(new BigDecimal(0));
                    if(payConfigDetail.getBalance() == null ){
                        payConfigDetail.setBalance(BigDecimal.ZERO);
                    }

                    payConfigDetailList.add(payConfigDetail);
                }

            // All details go into one batch insert after the loop, so a failure while building any
            // entry writes none of them.
            if(payConfigDetailList != null && payConfigDetailList.size() > 0 ){
                payConfigDetailMapper.insertBatch(payConfigDetailList);
            }
            addPayConfigDetailFscRspBo.setPayConfigDetailIdList(payConfigDetailIdList);
            addPayConfigDetailFscRspBo.setCode("0000");
            addPayConfigDetailFscRspBo.setMessage("保存成功");
            log.error("addPayConfigDetailFscRspBo=="+addPayConfigDetailFscRspBo);
        } catch (Exception e) {
            e.printStackTrace();
            addPayConfigDetailFscRspBo.setCode("8888");
            addPayConfigDetailFscRspBo.setMessage("保存失败");
        }
        return addPayConfigDetailFscRspBo;
    }

    @Override
    @PostMapping("addPayConfigDetailMember")
    public AddPayConfigDetailFscRspBo addPayConfigDetailMember(@RequestBody AddPayConfigDetailFscReqBo addPayConfigDetailFscReqBo) {
        AddPayConfigDetailFscRspBo addPayConfigDetailFscRspBo = new AddPayConfigDetailFscRspBo();
        try {
            log.error("会员新增采购单位同步结算授信服务的入参是"+addPayConfigDetailFscReqBo.toString());
            // Looks up, without paging, the live details (isDelete 0) already tied to this
            // exception id.
            PayConfigDetail pd = new PayConfigDetail();
            pd.setExceptId(addPayConfigDetailFscReqBo.getExceptId());
            pd.setIsDelete(0);
            List<PayConfigDetail> payConfigDetail1 = payConfigDetailMapper.selectPageNoPage(pd);
            // If any exist, only their exceptName is refreshed and saved, and nothing new is
            // created.
            if (payConfigDetail1 != null && payConfigDetail1.size()>0){
                for (PayConfigDetail pl : payConfigDetail1){
                    pl.setExceptName(addPayConfigDetailFscReqBo.getExceptName());
                    payConfigDetailMapper.updateByPrimaryKeySelective(pl);
                }
            }else {

                // Otherwise every live pay configuration is cloned into an exception detail for
                // this exception id.
                PayConfig payConfig =new PayConfig();
                payConfig.setIsDelete(0);
                List<PayConfig> payConfigs = payConfigMapper.selectNoPage(payConfig);
                if (payConfigs!=null && payConfigs.size()>0){
                    for (PayConfig pf :payConfigs){
                        Long payConfigDetailId = Sequence.getInstance().nextId();
                        PayConfigDetail payConfigDetail = new PayConfigDetail();
                        // Properties copy from the configuration itself, and the id, time, flags
                        // and exception fields are then set over them. The update user fields are
                        // not set explicitly, so they hold whatever the copy brought over.
                        BeanUtils.copyProperties(pf, payConfigDetail);
                        payConfigDetail.setPayConfigDetailId(payConfigDetailId);
                        payConfigDetail.setUpdateTime(new Date());
                        payConfigDetail.setIsDelete(0);
                        payConfigDetail.setIsExcept(1);//0：默认 1：例外
                        // Balance starts at the configuration's overdraft quota, or zero when that
                        // quota is null.
                        payConfigDetail.setBalance(pf.getOverdraftQuota());
                        payConfigDetail.setUsedQuota(new BigDecimal(0));
                        payConfigDetail.setExceptId(addPayConfigDetailFscReqBo.getExceptId());
                        payConfigDetail.setExceptName(addPayConfigDetailFscReqBo.getExceptName());
                        if(payConfigDetail.getBalance() == null ){
                            payConfigDetail.setBalance(BigDecimal.ZERO);
                        }
                        payConfigDetailMapper.insertSelective(payConfigDetail);

                        // The configuration's pay type rows are found by its payConfigId, and each
                        // is copied to a new row with its own sequence id.
                        PayTypeConfig payTypeConfig = new PayTypeConfig();
                        payTypeConfig.setPayConfigId(pf.getPayConfigId());
                        List<PayTypeConfig> payTypeConfigs = payTypeConfigMapper.selectPage(payTypeConfig);
                        if (payTypeConfigs!=null && payTypeConfigs.size()>0){
                            for (PayTypeConfig pc : payTypeConfigs){
                                Long payTypeConfigId = Sequence.getInstance().nextId();
                                PayTypeConfig payTypeConfig1 = new PayTypeConfig();
                                BeanUtils.copyProperties(pc,payTypeConfig1);
                                // Clearing payConfigId and setting payConfigDetailId attaches the
                                // copy to the new detail instead of the configuration.
                                payTypeConfig1.setPayConfigId(null);
                                payTypeConfig1.setPayConfigDetailId(payConfigDetailId);
                                payTypeConfig1.setPayTypeConfigId(payTypeConfigId);
                                payTypeConfigMapper.insertSelective(payTypeConfig1);
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            // A failure partway through returns 8888. Rows inserted before the failure are not
            // removed by this method.
            e.printStackTrace();
            addPayConfigDetailFscRspBo.setRespCode("8888");
            addPayConfigDetailFscRspBo.setRespDesc("同步失败");
            return addPayConfigDetailFscRspBo;
        }
        // This endpoint reports through respCode and respDesc, while the two add endpoints set
        // code and message.
        addPayConfigDetailFscRspBo.setRespCode("0000");
        addPayConfigDetailFscRspBo.setRespDesc("成功");
        return addPayConfigDetailFscRspBo;
    }
}

/*
 * Two HSF operations write payment-configuration detail rows (PayConfigDetail) keyed by an except
 * unit. addPayConfigDetail maps one request onto one new detail row. addPayConfigDetailMember has
 * two branches. If undeleted detail rows already exist for the request's exceptId, it only renames
 * them. Otherwise it clones every undeleted PayConfig into a new detail row with isExcept set to
 * 1, and copies that config's PayTypeConfig rows to point at the new detail id. Every new row id
 * comes from Sequence, and each new row starts with balance equal to its overdraft quota and used
 * quota zero.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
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
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiAddPayConfigDetailService.class)
public class BusiAddPayConfigDetailServiceImpl implements BusiAddPayConfigDetailService {
    private static final Logger log = LoggerFactory.getLogger(BusiAddPayConfigDetailServiceImpl.class);

    @Autowired
   private PayConfigMapper payConfigMapper;

    @Autowired
   private PayTypeConfigMapper payTypeConfigMapper;

    @Autowired
    private PayConfigDetailMapper payConfigDetailMapper;

    @Override
    public AddPayConfigDetailFscRspBo addPayConfigDetail(AddPayConfigDetailFscReqBo addPayConfigDetailFscReqBo) {
        AddPayConfigDetailFscRspBo addPayConfigDetailFscRspBo = new AddPayConfigDetailFscRspBo();
        try{
            log.error("新增支付例外的入参是"+addPayConfigDetailFscReqBo.toString());
            // The id is drawn before the insert so the same value can be written to the row and
            // returned in the response.
            Long payConfigDetailId = Sequence.getInstance().nextId();
            PayConfigDetail payConfigDetail = new PayConfigDetail();
            // copyProperties copies properties that share a name, so every setter below overrides
            // or fills in what the request could not supply directly.
            BeanUtils.copyProperties(addPayConfigDetailFscReqBo,payConfigDetail);
            payConfigDetail.setPayConfigDetailId(payConfigDetailId);
            payConfigDetail.setUpdateTime(new Date());
            //切割百分号
            String overdueRate = addPayConfigDetailFscReqBo.getOverdueRate().replace("%","");
            // A rate such as "5.5%" becomes "5.5" and is stored as BigDecimal 5.5, the percent
            // figure rather than the fraction 0.055; a null or non-numeric rate throws here and
            // ends in the catch below.
            BigDecimal bigDecimal = new BigDecimal(overdueRate);
            payConfigDetail.setOverdueRate(bigDecimal);
            payConfigDetail.setUpdateUserName(addPayConfigDetailFscReqBo.getUsername());
            payConfigDetail.setUpdateUserId(addPayConfigDetailFscReqBo.getUserId());
            // The day types are stored as their toString text in one column.
            payConfigDetail.setDayTypes(addPayConfigDetailFscReqBo.getDayTypes().toString());
            payConfigDetail.setIsDelete(0);
            // A new row has nothing drawn yet, so the balance starts at the full overdraft quota
            // and the used quota at zero.
            payConfigDetail.setBalance(addPayConfigDetailFscReqBo.getOverdraftQuota());
            payConfigDetail.setUsedQuota(new BigDecimal(0));

            int i = payConfigDetailMapper.insertSelective(payConfigDetail);
            if(i>0){
                if(i>0){
                    // The generated id is returned only when the insert reported at least one row.
                    addPayConfigDetailFscRspBo.setPayConfigDetailId(payConfigDetailId);
                    addPayConfigDetailFscRspBo.setRespCode("0000");
                    addPayConfigDetailFscRspBo.setRespDesc("保存成功");
                }else {
                    addPayConfigDetailFscRspBo.setRespCode("8888");
                    addPayConfigDetailFscRspBo.setRespDesc("保存失败");
                }
            }
        }catch (Exception e){
            // Any exception ends here, and the response goes back with only the fields set before
            // the failure.
            e.printStackTrace();
        }
        return addPayConfigDetailFscRspBo;
    }

    @Override
    public AddPayConfigDetailFscRspBo addPayConfigDetailMember( AddPayConfigDetailFscReqBo addPayConfigDetailFscReqBo) {
        AddPayConfigDetailFscRspBo addPayConfigDetailFscRspBo = new AddPayConfigDetailFscRspBo();
        try{
            log.error("会员新增采购单位同步结算授信服务的入参是"+addPayConfigDetailFscReqBo.toString());
            PayConfigDetail pd = new PayConfigDetail();
            // Undeleted detail rows for this exceptId decide the branch: their presence means the
            // unit was synced before, and only its name needs refreshing.
            pd.setExceptId(addPayConfigDetailFscReqBo.getExceptId());
            pd.setIsDelete(0);
            List<PayConfigDetail> payConfigDetail1 = payConfigDetailMapper.selectPageNoPage(pd);
            if(payConfigDetail1!=null && payConfigDetail1.size()>0){
               for(PayConfigDetail pl:payConfigDetail1){
                   // Each loaded row keeps all its other values; only exceptName changes before
                   // the selective update by primary key.
                   pl.setExceptName(addPayConfigDetailFscReqBo.getExceptName());
                   payConfigDetailMapper.updateByPrimaryKeySelective(pl);
               }
            }else {
                // First sync for this unit: one detail row is seeded from each undeleted
                // PayConfig, so the unit gets a copy of every existing configuration.
                PayConfig payConfig = new PayConfig();
                payConfig.setIsDelete(0);
                List<PayConfig> payConfigs = payConfigMapper.selectNoPage(payConfig);
                if(payConfigs!=null && payConfigs.size()>0){
                    for(PayConfig pf:payConfigs){
                        Long payConfigDetailId = Sequence.getInstance().nextId();
                        PayConfigDetail payConfigDetail = new PayConfigDetail();
                        BeanUtils.copyProperties(pf,payConfigDetail);
                        payConfigDetail.setPayConfigDetailId(payConfigDetailId);
                        payConfigDetail.setUpdateTime(new Date());
                        payConfigDetail.setIsDelete(0);
                        payConfigDetail.setIsExcept(1);
                        // The copy takes the config's overdraft quota as its opening balance and
                        // resets used quota to zero, instead of inheriting the source config's
                        // running figures.
                        payConfigDetail.setBalance(pf.getOverdraftQuota());
                        payConfigDetail.setUsedQuota(new BigDecimal(0));
                        // exceptId and exceptName are set after copyProperties so they replace
                        // whatever the source PayConfig carried.
                        payConfigDetail.setExceptId(addPayConfigDetailFscReqBo.getExceptId());
                        payConfigDetail.setExceptName(addPayConfigDetailFscReqBo.getExceptName());

                        payConfigDetailMapper.insertSelective(payConfigDetail);
                        PayTypeConfig payTypeConfig = new PayTypeConfig();
                        payTypeConfig.setPayConfigId(pf.getPayConfigId());
                        List<PayTypeConfig> payTypeConfigs = payTypeConfigMapper.selectPage(payTypeConfig);
                        if(payTypeConfigs!=null && payTypeConfigs.size()>0){
                            for(PayTypeConfig pc:payTypeConfigs){
                                Long payTypeConfigId = Sequence.getInstance().nextId();
                                PayTypeConfig payTypeConfig1 = new PayTypeConfig();
                                BeanUtils.copyProperties(pc,payTypeConfig1);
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
            e.printStackTrace();
            // Any failure in either branch reports 8888; rows inserted or updated before the
            // failure are not reverted by this method.
            addPayConfigDetailFscRspBo.setRespCode("8888");
            addPayConfigDetailFscRspBo.setRespDesc("同步失败");
            return addPayConfigDetailFscRspBo;
        }
        // Success is reported even when no detail rows and no PayConfig rows were found and
        // nothing was written.
        addPayConfigDetailFscRspBo.setRespCode("0000");
        addPayConfigDetailFscRspBo.setRespDesc("成功");
        return addPayConfigDetailFscRspBo;
    }


}

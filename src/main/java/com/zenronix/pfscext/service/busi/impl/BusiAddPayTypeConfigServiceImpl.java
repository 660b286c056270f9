/*
 * Exposes two POST endpoints that store pay type configuration records, one for a single record
 * and one for a batch. Each request object is copied property by property into a PayTypeConfig
 * entity. The entity is then given a new id from the Sequence generator and the current time as
 * its creation time, and is written through PayTypeConfigMapper. Any exception during that work is
 * logged and rethrown as PfscExtBusinessException with code 18000 and the original message. Both
 * endpoints return a newly built response object and put nothing from the insert into it.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Sequence;
import com.zenronix.pfscext.api.busi.BusiAddPayTypeConfigService;
import com.zenronix.pfscext.api.busi.bo.AddPayTypeConfigFscReqBo;
import com.zenronix.pfscext.api.busi.bo.AddPayTypeConfigFscRspBo;
import com.zenronix.pfscext.dao.PayConfigDetailMapper;
import com.zenronix.pfscext.dao.PayConfigMapper;
import com.zenronix.pfscext.dao.PayTypeConfigMapper;
import com.zenronix.pfscext.dao.po.PayTypeConfig;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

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

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiAddPayTypeConfigService")
public class BusiAddPayTypeConfigServiceImpl implements BusiAddPayTypeConfigService {
    private final static Logger log = LoggerFactory.getLogger(BusiAddPayTypeConfigServiceImpl.class);
    private final static Logger logger = LoggerFactory.getLogger(BusiAddPayTypeConfigServiceImpl.class);
    @Autowired
    private PayConfigMapper payConfigMapper;
    @Autowired
    private PayTypeConfigMapper payTypeConfigMapper;
    @Autowired
    private PayConfigDetailMapper payConfigDetailMapper;


    @Override
    @PostMapping("addPayTypeConfig")
    public AddPayTypeConfigFscRspBo addPayTypeConfig(@RequestBody AddPayTypeConfigFscReqBo addPayTypeConfigFscReqBo) {
        AddPayTypeConfigFscRspBo addPayTypeConfigFscRspBo=new AddPayTypeConfigFscRspBo();
        // The request is printed before the try block, so a null body fails here with a plain
        // NullPointerException instead of the 18000 business exception.
        log.error("新增支付方式的入参是"+addPayTypeConfigFscReqBo.toString());
        try {
            Long payTypeConfigId = Sequence.getInstance().nextId();
            PayTypeConfig payTypeConfig=new PayTypeConfig();
            // Only properties whose names match on both beans are copied; the id and creation time
            // are set afterwards, so they replace anything copied from the request.
            BeanUtils.copyProperties(addPayTypeConfigFscReqBo,payTypeConfig);
            payTypeConfig.setPayTypeConfigId(payTypeConfigId);
            payTypeConfig.setCreateTime(new Date());
            payTypeConfigMapper.insertSelective(payTypeConfig);
        }
        catch (Exception e){
            logger.error("失败", e);
            // The caller sees only code 18000 and the cause's message; the full stack trace goes
            // to the log just above.
            throw new PfscExtBusinessException("18000", e.getMessage());
        }
        return addPayTypeConfigFscRspBo;
    }

    @PostMapping("batchAddPayTypeConfig")
    public AddPayTypeConfigFscRspBo batchAddPayTypeConfig(@RequestBody AddPayTypeConfigFscReqBo addPayTypeConfigFscReqBo) {
        log.error("进入batchAddPayTypeConfig======="+addPayTypeConfigFscReqBo);
        AddPayTypeConfigFscRspBo addPayTypeConfigFscRspBo=new AddPayTypeConfigFscRspBo();
        List<PayTypeConfig> payTypeConfigsList=new ArrayList<>();
        try {
            // Only the nested list is used, and the outer object's own fields are ignored; a null
            // list raises a NullPointerException inside the try, which surfaces as the 18000
            // error.
            List<AddPayTypeConfigFscReqBo> addPayTypeConfigFscReqBoList = addPayTypeConfigFscReqBo.getAddPayTypeConfigFscReqBoList();
            for (AddPayTypeConfigFscReqBo arb:addPayTypeConfigFscReqBoList){
                // Each element gets its own id and timestamp, so two identical elements still
                // become two distinct rows.
                Long payTypeConfigId = Sequence.getInstance().nextId();
                PayTypeConfig payTypeConfig=new PayTypeConfig();
                BeanUtils.copyProperties(arb,payTypeConfig);
                payTypeConfig.setPayTypeConfigId(payTypeConfigId);
                payTypeConfig.setCreateTime(new Date());
                payTypeConfigsList.add(payTypeConfig);
            }
            // All built rows are written in one call, so an error reports no details about
            // individual rows.
            payTypeConfigMapper.insertBatch(payTypeConfigsList);
        }
        catch (Exception e){
            logger.error("失败", e);
            throw new PfscExtBusinessException("18000", e.getMessage());
        }
        return addPayTypeConfigFscRspBo;
    }
}

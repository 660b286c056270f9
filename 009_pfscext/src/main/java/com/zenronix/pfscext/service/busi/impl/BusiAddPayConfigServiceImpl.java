/*
 * One HSF operation creates a PayConfig master row. It validates the request first, then rejects a
 * second config for the same creating user and exceptId, then builds the row from the request and
 * inserts it. Every failure is thrown as PfscExtBusinessException with code 18000, so a response
 * object is returned only on success. validateArgs returns the first failing message, or null when
 * all checks pass.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.Page;
import com.ohaotian.plugin.db.Sequence;
import com.zenronix.pfscext.api.busi.BusiAddPayConfigService;
import com.zenronix.pfscext.api.busi.bo.AddPayConfigFscReqBo;
import com.zenronix.pfscext.api.busi.bo.AddPayConfigFscRspBo;
import com.zenronix.pfscext.dao.PayConfigMapper;
import com.zenronix.pfscext.dao.PayTypeConfigMapper;
import com.zenronix.pfscext.dao.po.PayConfig;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiAddPayConfigService.class)
public class BusiAddPayConfigServiceImpl implements BusiAddPayConfigService {
    private static final Logger log = LoggerFactory.getLogger(BusiAddPayConfigServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(BusiAddPayConfigServiceImpl.class);

    @Autowired
   private PayConfigMapper payConfigMapper;

    @Autowired
   private PayTypeConfigMapper payTypeConfigMapper;


    @Override
    public AddPayConfigFscRspBo addPayConfig(AddPayConfigFscReqBo addPayConfigFscReqBo) {
        AddPayConfigFscRspBo addPayConfigFscRspBo = new AddPayConfigFscRspBo();
        log.error("新增支付的入参是"+addPayConfigFscReqBo.toString());

        //校验参数
        String validateArgsResult = validateArgs(addPayConfigFscReqBo);
        // The failure code is only a default: every failing path below throws, and success
        // overwrites it at the end.
        addPayConfigFscRspBo.setRespCode("8888");
        addPayConfigFscRspBo.setRespDesc("失败");
        if(!StringUtils.isEmpty(validateArgsResult)){
            throw new PfscExtBusinessException("18000",validateArgsResult);
        }

        //判断重复
        Page<PayConfig> page=new Page<>(1, 10);
        PayConfig selectCondition=new PayConfig();
        selectCondition.setCreateUserId(addPayConfigFscReqBo.getUserId());
        selectCondition.setExceptId(addPayConfigFscReqBo.getExceptId());
        List<PayConfig> payConfigs = payConfigMapper.selectPage(selectCondition, page);
        if(payConfigs!=null && payConfigs.size()>0){
            throw new PfscExtBusinessException("18000","已存在对应设置，不可重复添加");
        }
        //新增主表
        Long payConfigId = Sequence.getInstance().nextId();
        List<String> dayTypes = addPayConfigFscReqBo.getDayTypes();
        PayConfig payConfig = new PayConfig();
        BeanUtils.copyProperties(addPayConfigFscReqBo,payConfig);
        if(null!=dayTypes){
            // A list such as ["30","60"] is stored as the text "[30, 60]".
            payConfig.setDayTypes(dayTypes.toString());//对应的期数(账期)
        }
        payConfig.setPayConfigId(payConfigId);
        payConfig.setCreateUserId(addPayConfigFscReqBo.getUserId());
        payConfig.setCreateUserName(addPayConfigFscReqBo.getUsername());
        payConfig.setCreateTime(new Date());
        //切割百分号
        String replace = addPayConfigFscReqBo.getOverdueRate().replace("%", "");
        // validateArgs has already parsed this same stripped text, so it cannot throw here;
        // "12.5%" is stored as 12.5.
        BigDecimal bigDecimal = new BigDecimal(replace);
        payConfig.setOverdueRate(bigDecimal);//逾期费率
        payConfig.setIsDelete(0);
        // supId and supplierId differ in name, so copyProperties does not map them and the value
        // is set by hand.
        payConfig.setSupplierId(addPayConfigFscReqBo.getSupId());//供应商Id
        payConfig.setUsedQuota(BigDecimal.ZERO);
        // A new config has drawn nothing yet, so its balance equals the overdraft quota and its
        // used quota is zero.
        payConfig.setBalance(addPayConfigFscReqBo.getOverdraftQuota());

        int insertCount = payConfigMapper.insertSelective(payConfig);
        // Any count other than exactly one row is treated as failure.
        if(insertCount != 1){
            logger.error("支付配置新增失败");
            throw new PfscExtBusinessException("18000","支付配置新增失败，请检查参数");
        }

        addPayConfigFscRspBo.setPayConfigId(payConfigId);
        addPayConfigFscRspBo.setRespCode("0000");
        addPayConfigFscRspBo.setRespDesc("成功");
            return addPayConfigFscRspBo;
    }


    /**
     * Checks run in a fixed order and stop at the first failure; a null result means the request
     * is valid. overdueRate passes with or without percent signs, e.g. "12.5%" or "12.5", while
     * "abc" fails the parse and returns the format message.
     */
    private String validateArgs(AddPayConfigFscReqBo reqBo){
        if(reqBo==null){
            return "入参'reqBo'不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getExceptName())){
            return "入参'reqBo'中属性'exceptName'不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getExceptId())){
            return "入参'reqBo'中属性'exceptId'不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getUserId())){
            return "入参'reqBo'中属性'userId'不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getUsername())){
            return "入参'reqBo'中属性'username'不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getOverdueRate())){
            return "入参'reqBo'中属性'overdueRate'不能为空";
        }
        try {
            new BigDecimal(reqBo.getOverdueRate().replace("%", ""));
        } catch (NumberFormatException e) {
            return "入参'reqBo'中属性'overdueRate'格式不正确";
        }
        return null;
    }

}

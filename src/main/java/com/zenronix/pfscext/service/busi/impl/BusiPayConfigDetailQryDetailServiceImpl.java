/*
 * Looks up payment configuration for a request in two ways, through the config and config-detail
 * mappers and the pay-type list service. payConfigDetailQryDetail finds matching main config rows
 * and merges several into one with a summed overdraft quota. It then fetches their detail rows and
 * either takes the first one or rolls balances up, and finally fills readable labels for business
 * type, subject class, subject type and pay type. qryPayConfigDetailOrPayConfig prefers a single
 * detail row, and when that row is flagged as an exception it takes its payment terms from the one
 * matching main config. It falls back to the main config alone when no detail row matches, and
 * attaches pay-type rows in either case. Neither method keeps state between calls.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.ohaotian.plugin.base.bo.RspPage;
import com.ohaotian.plugin.db.Page;
import com.ohaotian.plugin.db.Sequence;
import com.zenronix.pfscext.api.busi.BusiPayConfigDetailQryDetailService;
import com.zenronix.pfscext.api.busi.BusiPayTypeConfigQryListService;
import com.zenronix.pfscext.api.busi.bo.PayConfigDetailFscQryListReqBo;
import com.zenronix.pfscext.api.busi.bo.PayConfigDetailFscQryListRspBo;
import com.zenronix.pfscext.api.busi.bo.PayTypeConfigFscQryListReqBo;
import com.zenronix.pfscext.api.busi.bo.PayTypeConfigFscQryListRspBo;
import com.zenronix.pfscext.dao.PayConfigDetailMapper;
import com.zenronix.pfscext.dao.PayConfigMapper;
import com.zenronix.pfscext.dao.po.PayConfig;
import com.zenronix.pfscext.dao.po.PayConfigDetail;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class BusiPayConfigDetailQryDetailServiceImpl implements BusiPayConfigDetailQryDetailService {
    private static final Logger log = LoggerFactory.getLogger(BusiPayConfigDetailQryDetailServiceImpl.class);
	/**
	 * Detail-row access: selectByCondition gives the list lookup in the first method, and
	 * selectByExceptId gives the single-row lookup in the second.
	 */
	@Autowired
	private PayConfigDetailMapper payConfigDetailMapper;
    /**
     * Main-config access: selectNoPage serves the first method, and selectPage, with a page of up
     * to 2000 rows, serves the second.
     */
    @Autowired
    private PayConfigMapper PayConfigMapper;
    /**
     * Supplies the pay-type rows that the second method copies onto its response.
     */
    @Autowired
    private BusiPayTypeConfigQryListService busiPayTypeConfigQryListService;

    /**
     * Builds a response from the config and detail rows that match the request. A null request
     * throws before the try, so that exception reaches the caller. Any later exception is caught
     * and turned into code 8888 with the exception message. When no config matches, the method
     * returns code 0000 with an empty-result message.
     */
    public PayConfigDetailFscQryListRspBo payConfigDetailQryDetail(PayConfigDetailFscQryListReqBo payConfigDetailFscQryListReqBo){
    	if(payConfigDetailFscQryListReqBo==null){
    		throw new PfscExtBusinessException("18000","入参不能为空");
    	}
    	PayConfigDetailFscQryListRspBo payConfigDetailFscQryListRspBo =new PayConfigDetailFscQryListRspBo();
    	PayConfigDetail payConfigDetail =new PayConfigDetail();
    	PayConfig payConfig = new PayConfig();
    	// The same request fields are copied into both a detail probe and a config probe, so the
    	// request's filters apply to both queries. The isDelete flags below are set after the
    	// copy, so they replace whatever the request held.
    	BeanUtils.copyProperties(payConfigDetailFscQryListReqBo,payConfigDetail);
        BeanUtils.copyProperties(payConfigDetailFscQryListReqBo,payConfig);
    	try {
    		payConfigDetail.setIsDelete(0);
            payConfig.setIsDelete(0);
            payConfig.setPayBusiType(payConfigDetailFscQryListReqBo.getPayBusiType());
            String memUserType = payConfigDetailFscQryListReqBo.getMemUserType();
            // 未指定支付主体时按会员用户类型推断
            if(StringUtils.isEmpty(payConfigDetailFscQryListReqBo.getPaySubClass())&&StringUtils.isEmpty(payConfigDetailFscQryListReqBo.getPaySubType())
                    &&StringUtils.isEmpty(payConfigDetailFscQryListReqBo.getPayConfigId())&&StringUtils.isEmpty(payConfigDetailFscQryListReqBo.getPayConfigDetailId())) {
                // For example, memUserType "2" maps to sub class "1" and sub type "1". Any other
                // value, including null, leaves the copied values untouched.
                if ("1".equals(memUserType)) {
                    payConfig.setPaySubClass("1");
                    payConfig.setPaySubType("0");
                } else if ("2".equals(memUserType)) {
                    payConfig.setPaySubClass("1");
                    payConfig.setPaySubType("1");
                } else if ("3".equals(memUserType)) {
                    payConfig.setPaySubClass("0");
                    payConfig.setPaySubType("0");
                } else if ("4".equals(memUserType)) {
                    payConfig.setPaySubClass("0");
                    payConfig.setPaySubType("1");
                }
            }
    		PayConfig config=null;
            List<PayConfig> configList = PayConfigMapper.selectNoPage(payConfig);
            // configMap is filled only in the multi-row branch. Later it is narrowed down to the
            // configs that have no detail row.
            Map<Long,PayConfig> configMap = new HashMap<Long,PayConfig>(configList.size());
            if(!CollectionUtils.isEmpty(configList)){
                // A single row is used as it is. Several rows are folded into a copy of the first:
                // its overdraft quota becomes the sum over all rows, with null counted as zero,
                // and it carries every row's id. For example, quotas 100, 50 and null give 150.
                if(configList.size()==1){
                    config=configList.get(0);
                }else{
                    config = new PayConfig();
                    BeanUtils.copyProperties(configList.get(0),config);
                    BigDecimal overdraftQuota = BigDecimal.ZERO;
                    List<Long> payConfigIdList = new ArrayList<>(configList.size());
                    for(PayConfig pay:configList){
                        configMap.put(pay.getPayConfigId(),pay);
                        overdraftQuota = overdraftQuota.add(pay.getOverdraftQuota()==null?BigDecimal.ZERO:pay.getOverdraftQuota());
                        payConfigIdList.add(pay.getPayConfigId());
                    }
                    config.setPayConfigIdList(payConfigIdList);
                    config.setOverdraftQuota(overdraftQuota);
                }
            }

            // Without a config no detail lookup is done at all.
            if(config==null){
                payConfigDetailFscQryListRspBo.setCode("0000");
                payConfigDetailFscQryListRspBo.setMessage("查询结果为空！");
                return payConfigDetailFscQryListRspBo;
            }
            // StringUtils.isEmpty(Object) is true only for null or "", so this branch runs when no
            // id list was set on the config. The detail query is then narrowed to that one config
            // id.
            if(StringUtils.isEmpty(config.getPayConfigIdList())){
                payConfigDetail.setPayConfigId(config.getPayConfigId());
            }
            // The detail probe takes the subject class and type from the resolved config,
            // replacing what the request supplied. It also takes the id list, so the mapper can
            // match details across all merged configs.
            payConfigDetail.setPaySubClass(config.getPaySubClass());
            payConfigDetail.setPaySubType(config.getPaySubType());
            payConfigDetail.setPayConfigIdList(config.getPayConfigIdList());
	   		PayConfigDetail payConfigDetail1 = null;
            List<PayConfigDetail> payConfigDetailList = payConfigDetailMapper.selectByCondition(payConfigDetail);
            if(!CollectionUtils.isEmpty(payConfigDetailList)){
                // Roll-up happens only when an id list is present and the number of detail rows
                // differs from the number of config ids. When the counts are equal, or when there
                // is no id list, only the first detail row is used.
                if(!CollectionUtils.isEmpty(payConfigDetail.getPayConfigIdList()) && payConfigDetailList.size()!=payConfigDetail.getPayConfigIdList().size()){
                    payConfigDetail1 = new PayConfigDetail();
                    BeanUtils.copyProperties(payConfigDetailList.get(0),payConfigDetail1);
                    BigDecimal balance = BigDecimal.ZERO;
                    BigDecimal overdraftQuota = BigDecimal.ZERO;
                    // Removing each found config id from configMap leaves only the configs that
                    // have no detail row.
                    for (PayConfigDetail configDetail:payConfigDetailList) {
                        configMap.remove(configDetail.getPayConfigId());
                        balance = balance.add(configDetail.getBalance()==null?BigDecimal.ZERO:configDetail.getBalance());
                        overdraftQuota = overdraftQuota.add(configDetail.getOverdraftQuota()==null?BigDecimal.ZERO:configDetail.getOverdraftQuota());
                    }
                    // Example: configs A (quota 100), B (50) and C (null), with one detail for A
                    // holding balance 30 and quota 20. The result is balance 30+50+0=80 and quota
                    // 20+50+0=70.
                    if(configMap.size()>0){
                        Set<Long> configIdList = configMap.keySet();
                        for(Long configId:configIdList){
                            overdraftQuota = overdraftQuota.add(configMap.get(configId).getOverdraftQuota()==null?BigDecimal.ZERO:configMap.get(configId).getOverdraftQuota());
                            // Detail-less configs contribute their overdraft quota to both totals,
                            // with null counting as zero as in the loops above.
                            balance  = balance.add(configMap.get(configId).getOverdraftQuota()==null?BigDecimal.ZERO:configMap.get(configId).getOverdraftQuota());
                        }
                    }
                    // The totals replace the copied first detail's values; all its other fields
                    // stay as they were in that first row.
                    payConfigDetail1.setBalance(balance);
                    payConfigDetail1.setOverdraftQuota(overdraftQuota);
                }else{
                    payConfigDetail1 = payConfigDetailList.get(0);
                }
            }
            // With no detail row the labels come from the config. The subject and pay-type labels
            // are filled only when the business type is non-null, because they sit inside that
            // check.
            if(payConfigDetail1==null){
                if(config.getPayBusiType()!=null){
                    // Codes 0, 1, 2, 3, 6, 7 and 8 have their own labels. Any other non-null code,
                    // such as "4", falls to the operating-unit payment label.
                    if(config.getPayBusiType().equals("0")){
                        payConfigDetailFscQryListRspBo.setPayBusiTypeStr("第三方电商订单业务");
                    }else if(config.getPayBusiType().equals("1")){
                        payConfigDetailFscQryListRspBo.setPayBusiTypeStr("平台协议订单业务");
                    }else if(config.getPayBusiType().equals("2")){
                        payConfigDetailFscQryListRspBo.setPayBusiTypeStr("单位协议订单业务");
                    }else if(config.getPayBusiType().equals("3")){
                        payConfigDetailFscQryListRspBo.setPayBusiTypeStr("员工福利订单业务");
                    }else if(config.getPayBusiType().equals("6")){
                        payConfigDetailFscQryListRspBo.setPayBusiTypeStr("冗余物资业务");
                    }else if(config.getPayBusiType().equals("7")){
                        payConfigDetailFscQryListRspBo.setPayBusiTypeStr("大单议价业务");
                    }else if(config.getPayBusiType().equals("8")){
                        payConfigDetailFscQryListRspBo.setPayBusiTypeStr("无协议商品订单业务");
                    }else{
                        payConfigDetailFscQryListRspBo.setPayBusiTypeStr("运营单位付款");
                    }
                    if(config.getPaySubClass()!=null){
                        // Sub class "0" is internal and any other value external. Sub type "0" is
                        // personal and any other value enterprise. Pay types "0" and "1" have
                        // their own labels, and every other value is treated as payment by account
                        // period.
                        if(config.getPaySubClass().equals("0")){
                            payConfigDetailFscQryListRspBo.setPaySubClassStr("内部");
                        }else{
                            payConfigDetailFscQryListRspBo.setPaySubClassStr("外部");
                        }
                    }
                    if(config.getPaySubType()!=null){
                        if(config.getPaySubType().equals("0")){
                            payConfigDetailFscQryListRspBo.setPaySubTypeStr("个人");
                        }else{
                            payConfigDetailFscQryListRspBo.setPaySubTypeStr("企业");
                        }
                    }
                    if(config.getPayType()!=null){
                        if(config.getPayType().equals("0")){
                            payConfigDetailFscQryListRspBo.setPayTypeStr("预付款按比例支付");
                        }else if(config.getPayType().equals("1")){
                            payConfigDetailFscQryListRspBo.setPayTypeStr("按协议约束支付");
                        }else{
                            payConfigDetailFscQryListRspBo.setPayTypeStr("按账期支付");
                        }
                    }
                }
                // The label setters run before this copy, so a same-named property on the source
                // would overwrite them.
                BeanUtils.copyProperties(config, payConfigDetailFscQryListRspBo);
                return payConfigDetailFscQryListRspBo;
            }
            // Same mapping as the config branch, but here each label is checked on its own rather
            // than under the business-type check.
            if(payConfigDetail1.getPayBusiType()!=null){
                if(payConfigDetail1.getPayBusiType().equals("0")){
                    payConfigDetailFscQryListRspBo.setPayBusiTypeStr("第三方电商订单业务");
                }else if(payConfigDetail1.getPayBusiType().equals("1")){
                    payConfigDetailFscQryListRspBo.setPayBusiTypeStr("平台协议订单业务");
                }else if(payConfigDetail1.getPayBusiType().equals("2")){
                    payConfigDetailFscQryListRspBo.setPayBusiTypeStr("单位协议订单业务");
                }else if(payConfigDetail1.getPayBusiType().equals("3")){
                    payConfigDetailFscQryListRspBo.setPayBusiTypeStr("员工福利订单业务");
                }else if(payConfigDetail1.getPayBusiType().equals("6")){
                    payConfigDetailFscQryListRspBo.setPayBusiTypeStr("冗余物资业务");
                }else if(payConfigDetail1.getPayBusiType().equals("7")){
                    payConfigDetailFscQryListRspBo.setPayBusiTypeStr("大单议价业务");
                }else if(payConfigDetail1.getPayBusiType().equals("8")){
                    payConfigDetailFscQryListRspBo.setPayBusiTypeStr("无协议商品订单业务");
                }else{
                    payConfigDetailFscQryListRspBo.setPayBusiTypeStr("运营单位付款");
                }
            }
            if(payConfigDetail1.getPaySubClass()!=null){
                if(payConfigDetail1.getPaySubClass().equals("0")){
                    payConfigDetailFscQryListRspBo.setPaySubClassStr("内部");
                }else{
                    payConfigDetailFscQryListRspBo.setPaySubClassStr("外部");
                }
            }
            if(payConfigDetail1.getPaySubType()!=null){
                if(payConfigDetail1.getPaySubType().equals("0")){
                    payConfigDetailFscQryListRspBo.setPaySubTypeStr("个人");
                }else{
                    payConfigDetailFscQryListRspBo.setPaySubTypeStr("企业");
                }
            }
            if(payConfigDetail1.getPayType()!=null){
                if(payConfigDetail1.getPayType().equals("0")){
                    payConfigDetailFscQryListRspBo.setPayTypeStr("预付款按比例支付");
                }else if(payConfigDetail1.getPayType().equals("1")){
                    payConfigDetailFscQryListRspBo.setPayTypeStr("按协议约束支付");
                }else{
                    payConfigDetailFscQryListRspBo.setPayTypeStr("按账期支付");
                }
            }
            // Copies the chosen or rolled-up detail row over the response after the labels have
            // been set.
            BeanUtils.copyProperties(payConfigDetail1, payConfigDetailFscQryListRspBo);
		} catch (Exception e) {
			// Any exception raised after the null check ends here, including one from a mapper
			// call.
			e.printStackTrace();
			payConfigDetailFscQryListRspBo.setCode("8888");
			payConfigDetailFscQryListRspBo.setMessage("查询支付配置失败：" + e.getMessage());
		}
    	return payConfigDetailFscQryListRspBo;
    	
    }

    @Override
    public PayConfigDetailFscQryListRspBo qryPayConfigDetailOrPayConfig(PayConfigDetailFscQryListReqBo payConfigDetailFscQryListReqBo) {
        PayConfigDetailFscQryListRspBo payConfigDetailFscQryListRspBo =new PayConfigDetailFscQryListRspBo();
        PayConfigDetail payConfigDetail =new PayConfigDetail();
        PayConfig payConfig = new PayConfig();
        BeanUtils.copyProperties(payConfigDetailFscQryListReqBo,payConfigDetail);
        BeanUtils.copyProperties(payConfigDetailFscQryListReqBo,payConfig);
        try {
            // 查询主支付配置
            Page<PayConfig> page2 = new Page<PayConfig>(1, 2000);
            PayConfig payConfig3 = null;
            PayConfig payConfig2 = new PayConfig();
            BeanUtils.copyProperties(payConfigDetailFscQryListReqBo,payConfig2);
            payConfig2.setIsDelete(0);
            // payConfig2 carries the same criteria as payConfig built above, since both are copies
            // of the request with isDelete set to 0.
            List<PayConfig> payConfigs2=PayConfigMapper.selectPage(payConfig2, page2);
            if(payConfigs2!=null&&payConfigs2.size()>0){
                if(payConfigs2.size()>1){
                    // This throw is inside the try, and the catch below passes it on to the
                    // caller.
                    throw new PfscExtBusinessException("8888", "根据条件查出多个主配置！！");
                }
                Long payConfigId=Sequence.getInstance().nextId();
                payConfig3 = payConfigs2.get(0);
            }
            payConfigDetail.setIsDelete(0);
            // The detail lookup yields a single row or null.
            PayConfigDetail payConfigDetail1 = payConfigDetailMapper.selectByExceptId(payConfigDetail);
            // payConfig3 stays null when no main config matched, so the detail row then keeps
            // its own values.
            if(payConfig3 != null){
                // Only a detail flagged with isExcept 1 takes its pay type and its down-payment
                // and check-payment ratios from the main config; its other fields keep the
                // detail's values. A null isExcept makes this call throw, and the generic catch
                // then prints the exception and the response is returned without data.
                if(payConfigDetail1!=null && payConfigDetail1.getIsExcept().equals(1)){
                    payConfigDetail1.setPayType(payConfig3.getPayType());
                    payConfigDetail1.setDwnPaymentRatio(payConfig3.getDwnPaymentRatio());
                    payConfigDetail1.setCheckPaymentRatio(payConfig3.getCheckPaymentRatio());
                }
            }
            if(payConfigDetail1!=null){
                BeanUtils.copyProperties(payConfigDetail1,payConfigDetailFscQryListRspBo);
                // payConfigId is cleared after the copy, so the pay-type query below is sent with
                // a null config id and filters on the detail id.
                payConfigDetailFscQryListRspBo.setPayConfigId(null);
                payConfigDetailFscQryListRspBo.setCode("0000");
                payConfigDetailFscQryListRspBo.setMessage("查询成功");
                if(payConfigDetail1!=null){
                    PayTypeConfigFscQryListReqBo payTypeConfigFscQryListReqBo=new PayTypeConfigFscQryListReqBo();
                    payTypeConfigFscQryListReqBo.setPayConfigId(payConfigDetailFscQryListRspBo.getPayConfigId());
                    payTypeConfigFscQryListReqBo.setPayConfigDetailId(payConfigDetailFscQryListRspBo.getPayConfigDetailId());
                    // Requests page 1 with up to 1000 rows. Each returned row is copied into a new
                    // object before it is added to the response.
                    payTypeConfigFscQryListReqBo.setPageNo(1);
                    payTypeConfigFscQryListReqBo.setPageSize(1000);
                    RspPage<PayTypeConfigFscQryListRspBo> payTypeConfigFscQryListRspBoRspPage=busiPayTypeConfigQryListService.payTypeConfigQryList(payTypeConfigFscQryListReqBo);
                    if(payTypeConfigFscQryListRspBoRspPage!=null && payTypeConfigFscQryListRspBoRspPage.getRows()!=null){
                        List<PayTypeConfigFscQryListRspBo> payTypeConfigList =new ArrayList<>();
                        for (PayTypeConfigFscQryListRspBo prb:payTypeConfigFscQryListRspBoRspPage.getRows()){
                            PayTypeConfigFscQryListRspBo payTypeConfigEstoreQryListRspBo =new PayTypeConfigFscQryListRspBo();
                            BeanUtils.copyProperties(prb,payTypeConfigEstoreQryListRspBo);
                            payTypeConfigList.add(payTypeConfigEstoreQryListRspBo);
                        }
                        payConfigDetailFscQryListRspBo.setPayTypeConfigFscQryListRspBoList(payTypeConfigList);
                    }
                }
                // 打印返回值
                String jsonStr2 = JSONObject.toJSONString(payConfigDetailFscQryListRspBo, SerializerFeature.WriteMapNullValue);
                log.error("订单查询支付配置==" + jsonStr2);
                return payConfigDetailFscQryListRspBo;
            }
                // 无明细配置时查询主支付配置
                Page<PayConfig> page = new Page<PayConfig>(1, 2000);

                // This fallback runs only when no detail row was found, and it repeats the
                // main-config query with the request's criteria.
                payConfig.setIsDelete(0);
                List<PayConfig> payConfigs=PayConfigMapper.selectPage(payConfig, page);
                if(payConfigs!=null&&payConfigs.size()>0){
                    if(payConfigs.size()>1){
                        throw new PfscExtBusinessException("8888", "根据条件查出多个主配置！！");
                    }
                    Long payConfigId=Sequence.getInstance().nextId();
                    PayConfig payConfig1 = payConfigs.get(0);
                    // The main config's fields fill the response, including its payConfigId.
                    // Unlike in the detail branch, that id is kept here and sent with the pay-type
                    // query.
                    BeanUtils.copyProperties(payConfig1,payConfigDetailFscQryListRspBo);
                    payConfigDetailFscQryListRspBo.setCode("0000");
                    payConfigDetailFscQryListRspBo.setMessage("查询成功");
                    if(payConfig1!=null){
                        PayTypeConfigFscQryListReqBo payTypeConfigFscQryListReqBo=new PayTypeConfigFscQryListReqBo();
                        payTypeConfigFscQryListReqBo.setPayConfigId(payConfigDetailFscQryListRspBo.getPayConfigId());
                        payTypeConfigFscQryListReqBo.setPayConfigDetailId(payConfigDetailFscQryListRspBo.getPayConfigDetailId());
                        payTypeConfigFscQryListReqBo.setPageNo(1);
                        payTypeConfigFscQryListReqBo.setPageSize(1000);
                        RspPage<PayTypeConfigFscQryListRspBo> payTypeConfigFscQryListRspBoRspPage=busiPayTypeConfigQryListService.payTypeConfigQryList(payTypeConfigFscQryListReqBo);
                        if(payTypeConfigFscQryListRspBoRspPage!=null && payTypeConfigFscQryListRspBoRspPage.getRows()!=null){
                            List<PayTypeConfigFscQryListRspBo> payTypeConfigList =new ArrayList<>();
                            for (PayTypeConfigFscQryListRspBo prb:payTypeConfigFscQryListRspBoRspPage.getRows()){
                                PayTypeConfigFscQryListRspBo payTypeConfigEstoreQryListRspBo =new PayTypeConfigFscQryListRspBo();
                                BeanUtils.copyProperties(prb,payTypeConfigEstoreQryListRspBo);
                                payTypeConfigList.add(payTypeConfigEstoreQryListRspBo);
                            }
                            payConfigDetailFscQryListRspBo.setPayTypeConfigFscQryListRspBoList(payTypeConfigList);
                        }
                    }

                    // 打印返回值
                    String jsonStr2 = JSONObject.toJSONString(payConfigDetailFscQryListRspBo, SerializerFeature.WriteMapNullValue);
                    log.error("订单查询支付配置==" + jsonStr2);
                    return payConfigDetailFscQryListRspBo;
                }
                // Reached when neither a detail row nor a main config matched; the code is still
                // the success code 0000, with a no-data message.
                payConfigDetailFscQryListRspBo.setCode("0000");
                payConfigDetailFscQryListRspBo.setMessage("无支付配置数据！！！");
        } catch (PfscExtBusinessException e) {
            throw e;
        } catch (Exception e) {
            // Exceptions other than the business one are printed and swallowed. The method then
            // returns the response as filled so far, which may lack a code.
            e.printStackTrace();
        }
        // Reached only on the no-data path or after a swallowed exception; the early returns above
        // skip these logs.
        log.error("**************************订单调用结束出参*************************"+payConfigDetailFscQryListRspBo);
        log.error("**************************订单调用结束*************************");
        return payConfigDetailFscQryListRspBo;
    }
}

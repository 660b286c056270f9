/*
 * Serves one POST endpoint that lists, page by page, the credit amounts per supplier for a payment
 * configuration detail. The request must name an existing payConfigDetail, or a
 * PfscExtBusinessException with code 0001 is thrown. The supplier filter and the config ID then
 * form a CreditLine query, which is passed with a Page to getSupplierSum. Supplier names for the
 * page come from one batch member-center call, and each row's three amounts are returned as
 * magnitudes. Exceptions past validation are not caught here and reach the caller.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiCreditLineSupplierModelDetailQryService;
import com.zenronix.pfscext.api.busi.bo.BusiCreditLineSupplierModelBO;
import com.zenronix.pfscext.api.busi.bo.BusiCreditLineSupplierModelDetailQryReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCreditLineSupplierModelDetailQryRspBO;
import com.zenronix.pfscext.dao.CreditLineMapper;
import com.zenronix.pfscext.dao.PayConfigDetailMapper;
import com.zenronix.pfscext.dao.po.CreditLine;
import com.zenronix.pfscext.dao.po.PayConfigDetail;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.umc.perf.common.UmcSupplierInfoBO;
import com.zenronix.umcext.ability.supplier.UmcQrySupplierInfoListAbilityService;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoListAbilityReqBO;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoListAbilityRspBO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 *
 * 额度模式-付款配置对应的供应商额度查询服务实现
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiCreditLineSupplierModelDetailQryService")
public class BusiCreditLineSupplierModelDetailQryServiceImpl implements BusiCreditLineSupplierModelDetailQryService {
    private static final Logger log = LoggerFactory.getLogger(BusiCreditLineSupplierModelDetailQryServiceImpl.class);

    @Autowired
    private PayConfigDetailMapper payConfigDetailMapper;
    @Autowired
    private CreditLineMapper creditLineMapper;

    @Autowired
    private UmcQrySupplierInfoListAbilityService umcQrySupplierInfoListAbilityService;

    @PostMapping("qryCreditLineSupplierModel")
    public BusiCreditLineSupplierModelDetailQryRspBO qryCreditLineSupplierModel(@RequestBody BusiCreditLineSupplierModelDetailQryReqBO reqBO){
        // StringUtils.isEmpty treats both null and the empty string as empty, so either one fails
        // validation before any database access.
        if(StringUtils.isEmpty(reqBO.getPayConfigDetailId())){
            throw new PfscExtBusinessException("0001", "支付配置明细ID[payConfigDetailId]不能为空");
        }
        // The config row is only checked for existence; none of its fields are used below.
        PayConfigDetail payConfigDetail = payConfigDetailMapper.selectByPrimaryKey(reqBO.getPayConfigDetailId());
        if(payConfigDetail==null){
            throw new PfscExtBusinessException("0001", "未查询到配置相关信息！");
        }
        // Only supplierNo and payConfigDetailId are set on this filter.
        CreditLine queryVo=new CreditLine();
        queryVo.setSupplierNo(reqBO.getSupplierNo());
        queryVo.setPayConfigDetailId(reqBO.getPayConfigDetailId());
        // 分页，此处使用plugin自带的分页
        Page page=new Page(reqBO.getPageNo(),reqBO.getPageSize());
        // The Page's totals are read after this call to fill the response.
        List<CreditLine> creditLineList=creditLineMapper.getSupplierSum(queryVo,page);
        //查询供应商对应的名称
        List<Long> supplierNoList = creditLineList.stream().map(CreditLine::getSupplierNo).collect(Collectors.toList());
        UmcQrySupplierInfoListAbilityReqBO qrySupplierInfoListAbilityReqBO = new UmcQrySupplierInfoListAbilityReqBO();
        qrySupplierInfoListAbilityReqBO.setSupplierIds(supplierNoList);
        // The lookup is sent a page size of 100. A supplier whose name is not among the returned
        // rows gets a null supplierName below.
        qrySupplierInfoListAbilityReqBO.setPageSize(100);
        log.debug("调用会员中心服务查询供应商名称入参：" + JSON.toJSONString(qrySupplierInfoListAbilityReqBO));
        UmcQrySupplierInfoListAbilityRspBO qrySupplierInfoListAbilityRspBO = umcQrySupplierInfoListAbilityService.qrySupplierInfoList(qrySupplierInfoListAbilityReqBO);
        log.debug("调用会员中心服务查询供应商名称返回出参：" + JSON.toJSONString(qrySupplierInfoListAbilityRspBO));
        Map<Long, String> supplierMap = new HashMap<>(supplierNoList.size());
        if (null != qrySupplierInfoListAbilityRspBO && !CollectionUtils.isEmpty(qrySupplierInfoListAbilityRspBO.getRows())) {
            for (UmcSupplierInfoBO supplierBO : qrySupplierInfoListAbilityRspBO.getRows()) {
                supplierMap.put(supplierBO.getSupplierId(), supplierBO.getSupplierName());
            }
        }
        List<BusiCreditLineSupplierModelBO> modelBoList=new ArrayList<>(creditLineList.size());
        for(CreditLine creditLine:creditLineList){
            BusiCreditLineSupplierModelBO modelBo=new BusiCreditLineSupplierModelBO();
            BeanUtils.copyProperties(creditLine,modelBo);
            //设置供应商名称和额度取绝对值
            modelBo.setSupplierName(supplierMap.get(modelBo.getSupplierNo()));
            // abs() on a null amount throws a NullPointerException, which this method does not
            // catch. For example, a tradeAmount of -250.00 is returned as 250.00.
            modelBo.setMatchingAmount(modelBo.getMatchingAmount().abs());
            modelBo.setTotalAmount(modelBo.getTotalAmount().abs());
            modelBo.setTradeAmount(modelBo.getTradeAmount().abs());
            modelBoList.add(modelBo);
        }
        BusiCreditLineSupplierModelDetailQryRspBO rspBO=new BusiCreditLineSupplierModelDetailQryRspBO();
        // The page number echoes the request, while the totals come from the Page that was passed
        // to the mapper.
        rspBO.setPageNo(reqBO.getPageNo());
        rspBO.setRows(modelBoList);
        rspBO.setTotal(page.getTotalPages());
        rspBO.setRecordsTotal(page.getTotalCount());
        // The success code is set in every case, so an empty page still returns 0000 with an empty
        // row list.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}

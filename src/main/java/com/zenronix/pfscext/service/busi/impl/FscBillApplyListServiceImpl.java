/*
 * Lists invoicing applications page by page, for callers whose org-ext flag is "0" or "2" only.
 * The request itself is the mapper's search criteria. Each returned row is copied into a response
 * object and given an invoice-type description, a supplier name and an operating-unit name. Paging
 * totals are taken from the page object after the query.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.FscBillApplyListService;
import com.zenronix.pfscext.api.busi.bo.FscBillApplyBO;
import com.zenronix.pfscext.api.busi.bo.FscBillApplyListReqBO;
import com.zenronix.pfscext.api.busi.bo.FscBillApplyListRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.vo.FscBillApplyListVo;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

@HSFProvider(serviceInterface = FscBillApplyListService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class FscBillApplyListServiceImpl implements FscBillApplyListService {

    private static final Logger log = LoggerFactory.getLogger(FscBillApplyListServiceImpl.class);

    private static final Logger logger = LoggerFactory.getLogger(FscBillApplyListServiceImpl.class);

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Autowired
    private OrganizationInfoService organizationInfoService;

    @Override
    public FscBillApplyListRspBO qryList(FscBillApplyListReqBO reqBO) {

        FscBillApplyListRspBO rspPage = new FscBillApplyListRspBO();
        if (log.isDebugEnabled()) {
            logger.debug("查询开票申请入参：" + reqBO);
        }

        //分页
        Page<Map<String, Object>> page = new Page<>(
                reqBO.getPageNo() < 1 ? 1 : reqBO.getPageNo(),
                reqBO.getPageSize() < 1 ? 10 : reqBO.getPageSize());

        //参数验证（是否为运营商、供货方）
        if(!"0".equals(reqBO.getIsProfessionalOrgExt())&&!"2".equals(reqBO.getIsProfessionalOrgExt())){
            throw new PfscExtBusinessException("0001","非运营商、供货方");
        }


        //查询开票申请列表,response返回实体类
        List<FscBillApplyListVo> list = billApplyInfoMapper.getBillApplyInfoList(reqBO,page);
        // A null or empty result is not an error: it returns code "8888" with no rows and no
        // paging totals.
        if (CollectionUtils.isEmpty(list)) {
            rspPage.setRespCode("8888");
            rspPage.setRespDesc("查询结果为空！");
            return rspPage;
        }

        ArrayList<FscBillApplyBO> list1 = new ArrayList<>();

        for(FscBillApplyListVo fscBillApplyListVo : list){
            FscBillApplyBO fscBillApplyBO = new FscBillApplyBO();
            BeanUtils.copyProperties(fscBillApplyListVo,fscBillApplyBO);

            // The invoice-type code is resolved through InvoiceType.getInstance to get its
            // description.
            String codeDescr = InvoiceType.getInstance(fscBillApplyListVo.getInvoiceType()).getDescr();
            //增加描述
            fscBillApplyBO.setInvoiceTypeStr(codeDescr);

            //增加供应商名称
            Long supplierNo = fscBillApplyListVo.getSupplierNo();
            // There are two name lookups per row, so a page of 10 rows makes 20 calls to
            // OrganizationInfoService.
            String supplierName = organizationInfoService.querySupplierName(supplierNo);
            fscBillApplyBO.setSupplierName(supplierName);

            //增加运营商名称
            Long operUnitNo = fscBillApplyListVo.getOperUnitNo();
            String operUnitName = organizationInfoService.queryOrgName(operUnitNo);
            fscBillApplyBO.setOperUnitName(operUnitName);

            list1.add(fscBillApplyBO);

        }

        // These totals are read from the page object after the mapper query has run.
        rspPage.setTotal(page.getTotalPages());
        rspPage.setPageNo(page.getPageNo());
        rspPage.setRecordsTotal(page.getTotalCount());
        rspPage.setRows(list1);


        // Success code "0000" is only returned when at least one row was found.
        rspPage.setRespCode("0000");
        rspPage.setRespDesc("成功");
        return rspPage;
    }



}

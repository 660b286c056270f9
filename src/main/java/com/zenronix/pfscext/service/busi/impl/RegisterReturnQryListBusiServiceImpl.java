/*
 * Returns one page of return registrations for a UI tab. The tab id is resolved to a
 * comma-separated status string, which is split into a list and written back onto the request
 * object. The mapper then receives that request together with a Page built from pageNo/pageSize
 * and an ORDER BY clause from FscStringUtils. Each returned row is copied into
 * RegisterReturnInfoBO and enriched with its blue invoice number and code, the first matching
 * invoice's amount, the return-type description and the supplier name. Each row costs one invoice
 * query and one supplier lookup. The paging totals are read from the Page after the list query.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.RegisterReturnQryListBusiService;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnInfoBO;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnQryListBusiReqBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.ConfTabStateMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.RegisterReturnMapper;
import com.zenronix.pfscext.dao.po.ConfTabStatePO;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.dao.po.RegisterReturnPO;
import com.zenronix.pfscext.enums.ReturnType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.utils.FscStringUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 发票管理-查询退票登记列表
 * 业务处理实现
 */

@Service
public class RegisterReturnQryListBusiServiceImpl implements RegisterReturnQryListBusiService {

    private static final Logger log = LoggerFactory.getLogger(RegisterReturnQryListBusiServiceImpl.class);

    @Autowired
    private ConfTabStateMapper confTabStateMapper;

    @Autowired
    private RegisterReturnMapper registerReturnMapper;

    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;

    @Autowired
    private OrganizationInfoService organizationInfoService;

    @Autowired
    private EnumsService enumsService;

    @Override
    public PfscExtRspPageBaseBO<RegisterReturnInfoBO> qryInvoiceReturnList(RegisterReturnQryListBusiReqBO registerReturnQryListBusiReqBO) {
        //1、入参非空校验
        if(registerReturnQryListBusiReqBO == null){
            throw new PfscExtBusinessException("0001","查询退票登记列表业务服务-入参对象不能为空");
        }
        if(registerReturnQryListBusiReqBO.getTabId() == null){
            throw new PfscExtBusinessException("0001","查询退票登记列表业务服务-标签Id[tabId]不能为空");
        }
        // Raw generic instance; rows and paging fields are filled at the end.
        PfscExtRspPageBaseBO<RegisterReturnInfoBO> pfscExtRspPageBaseBO = new PfscExtRspPageBaseBO();

        //2.1、按标签Id查询对应的状态码
        List<String> statusList =  new ArrayList<>();
        // A tab without a configuration row stops the query with code 18001.
        ConfTabStatePO confTabStatePO = confTabStateMapper.selectByTabId(registerReturnQryListBusiReqBO.getTabId());
        if (confTabStatePO == null) {
            throw new PfscExtBusinessException("18001", "查询tabId对应的状态列表无记录");
        }

        //2.2、定义状态码List
        String statusCodes = confTabStatePO.getStatusCode();
        // The split does no trimming and drops trailing empty pieces: "A,B," gives ["A","B"],
        // while "A, B" gives ["A"," B"], with a leading space kept.
        String[] statusArray = statusCodes.split(",");
        for (String str : statusArray) {
            statusList.add(str);
        }
        // This mutates the caller's request object, which is then the carrier of the status filter
        // into getListPage.
        registerReturnQryListBusiReqBO.setStatusList(statusList);

        //3、设置排序字段
        String defaultOrderBy = " CREATE_DATE desc,NOTIFICATION_NO desc ";
        String tableName = "d_register_return";
        // Combines the request, the table name and the default clause into the ORDER BY string
        // handed to the mapper; which request fields can change it is decided by FscStringUtils.
        String orderBy = FscStringUtils.obtainOrderBy(registerReturnQryListBusiReqBO, tableName, defaultOrderBy);

        // The Page is passed into getListPage and later supplies the totals, so the same instance
        // must be used for both.
        Page<Map<String, Object>> page = new Page<>(registerReturnQryListBusiReqBO.getPageNo(),registerReturnQryListBusiReqBO.getPageSize());
        List<RegisterReturnInfoBO> result  = new LinkedList<>();
        //4、查询退票登记单概要信息列表
        List<RegisterReturnPO> resultList = registerReturnMapper.getListPage(registerReturnQryListBusiReqBO, page, orderBy);
        // With no rows the loop is skipped and the response carries an empty list.
        if (resultList != null && resultList.size() > 0) {
            for (RegisterReturnPO registerReturnPO : resultList) {
                RegisterReturnInfoBO registerReturnInfoBO = new RegisterReturnInfoBO();
                BeanUtils.copyProperties(registerReturnPO, registerReturnInfoBO);
                //5.1、增加蓝字发票号和蓝字发票代码
                registerReturnInfoBO.setInvoiceNo(registerReturnPO.getInvoiceNo1());
                // The blue invoice number and code come from the header's invoiceNo1/invoiceCode1
                // fields, under names the list row exposes.
                registerReturnInfoBO.setInvoiceCode(registerReturnPO.getInvoiceCode1());
                //5.2、设置蓝字发票的发票金额
                List<PayInvoiceInfo> payInvoiceInfo = payInvoiceInfoMapper.selectByInvoiceNo(registerReturnPO.getInvoiceNo1());
                if (payInvoiceInfo != null && payInvoiceInfo.size() > 0) {
                    // Only the first matching invoice's amount is used; when none is found,
                    // invoiceAmt keeps whatever the property copy set.
                    registerReturnInfoBO.setInvoiceAmt(payInvoiceInfo.get(0).getAmt());
                }
                //6.1、退票方描述
                registerReturnInfoBO.setReturnTypeStr(enumsService.getDescr(ReturnType.getInstance(registerReturnPO.getReturnType())));
                //6.2、查询供应商信息
                String supplierName = organizationInfoService.querySupplierName(registerReturnPO.getSupplierNo());
                // One supplier lookup per row, so a page of 20 rows makes 20 lookups plus 20
                // invoice queries.
                registerReturnInfoBO.setSupplierName(supplierName);
                result.add(registerReturnInfoBO);
            }
        }
        pfscExtRspPageBaseBO.setRows(result);
        // Read after getListPage, since the Page passed to it is the only source of these counts
        // in this method.
        pfscExtRspPageBaseBO.setRecordsTotal(page.getTotalCount());
        pfscExtRspPageBaseBO.setTotal(page.getTotalPages());
        pfscExtRspPageBaseBO.setPageNo(page.getPageNo());

        return pfscExtRspPageBaseBO;
    }

}

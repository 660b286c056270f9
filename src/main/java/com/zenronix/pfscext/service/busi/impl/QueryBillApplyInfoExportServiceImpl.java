/*
 * Two POST endpoints over the billing-application table. queryBillApplyInfoForExport loads one
 * application by apply number and purchase number, then adds the invoice-type label, a combined
 * address and its sale items. updateBillApplyInfoFileUrl writes template file fields and status
 * back onto an application, using a JSON round trip to build the update record.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.api.aisino.bo.BusiUpdateBillApplyFileUrlReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiUpdateBillApplyFileUrlRspBO;
import com.zenronix.pfscext.api.busi.QueryBillApplyInfoExportService;
import com.zenronix.pfscext.api.busi.bo.QueryBillApplyInfoExportReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryBillApplyInfoExportRspBO;
import com.zenronix.pfscext.api.busi.vo.SaleItemInfoExportVO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.QueryBillApplyInfoExportService")
public class QueryBillApplyInfoExportServiceImpl implements QueryBillApplyInfoExportService {

  @Autowired
  BillApplyInfoMapper billApplyInfoMapper;

  @Autowired
  SaleItemInfoMapper saleItemInfoMapper;

  /**
   * Both keys must be non-empty before the mapper is asked. A missing record still returns success
   * code 0000, with an empty body. The address text is built from province, city, county and the
   * stored detail, in that order.
   */
  @PostMapping(value = "queryBillApplyInfoForExport")
  public QueryBillApplyInfoExportRspBO queryBillApplyInfoForExport(@RequestBody QueryBillApplyInfoExportReqBO reqBO) {
    if(StringUtils.isEmpty(reqBO.getApplyNo())){
      throw new PfscExtBusinessException("0001", "查询开票申请信息服务-[applyNo]不能为空");
    }
    if(StringUtils.isEmpty(reqBO.getPurchaseNo())){
      throw new PfscExtBusinessException("0001", "查询开票申请信息服务-[purchaseNo]不能为空");
    }
    QueryBillApplyInfoExportRspBO rspBO = new QueryBillApplyInfoExportRspBO();

    // The mapper reads its query parameters from this map by key, so the keys applyNo and
    // purchaseNo must keep these exact spellings.
    Map<String, Object> p = new HashMap<>();
    p.put("applyNo",reqBO.getApplyNo());
    p.put("purchaseNo",reqBO.getPurchaseNo());

    // The mapper returns the response object itself, so the empty instance created above is
    // replaced here, or by null when nothing matches.
    rspBO = billApplyInfoMapper.queryBillApplyInfo(p);
    if(null != rspBO){
      //根据开票类型翻译开票类型中文名称
      if(StringUtils.isNotEmpty(rspBO.getInvoiceType())){
        // The stored type code must be numeric text: Integer.valueOf throws NumberFormatException
        // otherwise. An unknown code leaves invoiceTypeStr unset.
        InvoiceType instance = InvoiceType.getInstance(Integer.valueOf(rspBO.getInvoiceType()));
        if(null != instance){
          rspBO.setInvoiceTypeStr(instance.getCodeDescr());
        }
      }
      //拼接地址返回结果
      rspBO.setAddrDesc(rspBO.getProvince()+rspBO.getCity()+rspBO.getCounty()+rspBO.getAddrDesc());
      // Items are looked up by the apply number of the loaded record, not of the request.
      List<SaleItemInfoExportVO> itemInfoList = saleItemInfoMapper.getSaleItemInfoByApplyNo(rspBO.getApplyNo());
      // An empty or null item result leaves itemInfoList as the response object had it, rather
      // than setting an empty list.
      if (!CollectionUtils.isEmpty(itemInfoList)) {
        rspBO.setItemInfoList(itemInfoList);
      }
    } else {
      rspBO = new QueryBillApplyInfoExportRspBO();
    }
    rspBO.setRespCode("0000");
    rspBO.setRespDesc("查询开票申请信息成功！");
    return rspBO;
  }
  /**
   * Needs an apply number and at least one of file name, file URL or template status. The mapper's
   * result is not checked, so success is reported even when no row matched.
   */
  @PostMapping(value = "updateBillApplyInfoFileUrl")
  @Override
  public BusiUpdateBillApplyFileUrlRspBO updateBillApplyInfoFileUrl(@RequestBody BusiUpdateBillApplyFileUrlReqBO reqBO) {
      if (null == reqBO) {
          throw new PfscExtBusinessException("18000", "入参不能为空");
      }
      if (StringUtils.isEmpty(reqBO.getApplyNo())) {
          throw new PfscExtBusinessException("18000", "申请单号不能为空");
      }
      if(StringUtils.isEmpty(reqBO.getFileName()) && StringUtils.isEmpty(reqBO.getFileUrl()) && StringUtils.isEmpty(reqBO.getTemplateStatus())){
          throw new PfscExtBusinessException("18000", "文件地址和名称和状态不能同时为空");
      }
      BusiUpdateBillApplyFileUrlRspBO rspBO = new BusiUpdateBillApplyFileUrlRspBO();
      // Serialising the request and parsing it as BillApplyInfo copies every field whose JSON name
      // matches a BillApplyInfo property, such as the apply number and template status.
      String reqStr = JSONObject.toJSONString(reqBO);
      BillApplyInfo info = JSONObject.parseObject(reqStr,BillApplyInfo.class);
      // fileUrl and fileName have different property names in BillApplyInfo, so the JSON copy
      // misses them and they are mapped by hand. Empty values are left unset.
      if(!StringUtils.isEmpty(reqBO.getFileUrl())){
          info.setTemplateFileUrl(reqBO.getFileUrl());
      }
      if(!StringUtils.isEmpty(reqBO.getFileName())){
          info.setTemplateFileName(reqBO.getFileName());
      }
      billApplyInfoMapper.updateByPrimaryKeySelective(info);
      rspBO.setRespCode("0000");
      rspBO.setRespDesc("成功");
      return rspBO;
  }
}

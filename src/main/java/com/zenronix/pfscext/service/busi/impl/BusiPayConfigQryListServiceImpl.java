/*
 * Serves a paged query of payment configuration records over a POST endpoint. The request body is
 * copied by property name into a PayConfig filter, with the deleted flag forced to 0, and passed
 * with a Page to the mapper's selectPage. Each returned row is copied into a response object and
 * several coded fields get Chinese display labels. Page number and totals are then read back from
 * that Page into an RspPage, whose code is 0000 on success or on an empty result, and 8888 if the
 * try block throws.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.base.bo.RspPage;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiPayConfigQryListService;
import com.zenronix.pfscext.api.busi.bo.PayConfigFscQryListReqBo;
import com.zenronix.pfscext.api.busi.bo.PayConfigFscQryListRspBo;
import com.zenronix.pfscext.dao.PayConfigMapper;
import com.zenronix.pfscext.dao.po.PayConfig;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiPayConfigQryListService")
public class BusiPayConfigQryListServiceImpl implements BusiPayConfigQryListService {
    @Autowired
    private PayConfigMapper  payConfigMapper;
    @PostMapping("payConfigQryList")
    public RspPage<PayConfigFscQryListRspBo> payConfigQryList(@RequestBody PayConfigFscQryListReqBo payConfigFscQryListReqBo) {
        RspPage<PayConfigFscQryListRspBo> rspPage=new RspPage();
        // The Page is built and the request is copied outside the try block, so exceptions from
        // these steps propagate to the caller instead of producing code 8888.
        Page<PayConfig> page=new Page(payConfigFscQryListReqBo.getPageNo(),payConfigFscQryListReqBo.getPageSize());
        List<PayConfigFscQryListRspBo>  payConfigFscQryListRspBo=new ArrayList<>();
        PayConfig payConfig=new PayConfig();
        BeanUtils.copyProperties(payConfigFscQryListReqBo,payConfig);
        try {
            // Set after the copy, so a deleted flag in the request can never override the filter;
            // only rows with isDelete 0 are queried.
            payConfig.setIsDelete(0);
            // The same Page object is read again after the loop for page number and totals, so it
            // must be the instance passed here.
            List<PayConfig> list = payConfigMapper.selectPage(payConfig, page);
            // An empty or null list returns code 0000 with an empty-result message and no rows,
            // page number or totals set.
            if (CollectionUtils.isEmpty(list)) {
                rspPage.setCode("0000");
                rspPage.setMessage("查询结果为空！");
                return rspPage;
            }
            for(PayConfig payConfig2:list){
                PayConfigFscQryListRspBo bo=new PayConfigFscQryListRspBo();
                BeanUtils.copyProperties(payConfig2,bo);
                // Codes 0, 1, 2, 3, 6, 7 and 8 each have their own label; a null code leaves
                // payBusiTypeStr as copied.
                if(payConfig2.getPayBusiType()!=null) {
                    if(payConfig2.getPayBusiType().equals("0")){
                        bo.setPayBusiTypeStr("第三方电商订单业务");
                    }else
                        if(payConfig2.getPayBusiType().equals("1")){
                            bo.setPayBusiTypeStr("平台协议订单业务");
                        }else
                            if(payConfig2.getPayBusiType().equals("2")){
                                bo.setPayBusiTypeStr("单位协议订单业务");
                            }else
                                if(payConfig2.getPayBusiType().equals("3")){
                                    bo.setPayBusiTypeStr("员工福利订单业务");
                                }else
                                    if(payConfig2.getPayBusiType().equals("6")){
                                        bo.setPayBusiTypeStr("冗余物资业务");
                                    }else if(payConfig2.getPayBusiType().equals("7")){
                                        bo.setPayBusiTypeStr("大单议价业务");
                                    }else if(payConfig2.getPayBusiType().equals("8")){
                                        bo.setPayBusiTypeStr("无协议商品订单业务");
                                    }else{
                                        // Fallback for any other non-null code, so for example
                                        // "4", "5" or "9" all get this same label.
                                        bo.setPayBusiTypeStr("运营单位付款");
                                    }
                }
                // Two-way mapping: "0" gets one label and every other non-null value gets the
                // second one.
                if(payConfig2.getPaySubClass()!=null){
                    if(payConfig2.getPaySubClass().equals("0")){
                        bo.setPaySubClassStr("内部");
                    }else{
                        bo.setPaySubClassStr("外部");
                    }
                }
                if(payConfig2.getPaySubType()!=null){
                    if(payConfig2.getPaySubType().equals("0")){
                        bo.setPaySubTypeStr("个人");
                    }else{
                        bo.setPaySubTypeStr("企业");
                    }
                }
                if(payConfig2.getIsHaveExcept()!=null){
                    // Compared with the boxed Integer 0 rather than a string, so only a value
                    // equal to Integer 0 maps to the first label and any other value maps to the
                    // second.
                    if(payConfig2.getIsHaveExcept().equals(0)){
                        bo.setIsHaveExceptStr("否");
                    }else{
                        bo.setIsHaveExceptStr("是");
                    }
                }
                // "0" and "1" have their own labels; every other non-null value falls to the last
                // label.
                if(payConfig2.getPayType()!=null){
                    if(payConfig2.getPayType().equals("0")){
                        bo.setPayTypeStr("预付款按比例支付");
                    }else if(payConfig2.getPayType().equals("1")){
                        bo.setPayTypeStr("按协议约束支付");
                    }else{
                        bo.setPayTypeStr("按账期支付");
                    }
                }
                if(payConfig2.getPayConfigMode()!=null){
                    // Only "0" is labelled; any other value leaves payConfigModeStr as it was
                    // after the property copy.
                    if(payConfig2.getPayConfigMode().equals("0")){
                        bo.setPayConfigModeStr("统一配置");
                    }
                }

                payConfigFscQryListRspBo.add(bo);
            }
            rspPage.setRows(payConfigFscQryListRspBo);
            // Paging fields come from the Page after selectPage rather than from the request.
            rspPage.setPageNo(page.getPageNo());
            rspPage.setRecordsTotal(page.getTotalCount());
            rspPage.setTotal(page.getTotalPages());
            rspPage.setCode("0000");
            rspPage.setMessage("成功！");
        }catch (Exception e){
            // Any exception in the query or the mapping loop is printed and turned into code 8888;
            // rows are not set, so partial results are not returned.
            e.printStackTrace();
            rspPage.setCode("8888");
            rspPage.setMessage("失败！");
        }



        return rspPage;
    }
}

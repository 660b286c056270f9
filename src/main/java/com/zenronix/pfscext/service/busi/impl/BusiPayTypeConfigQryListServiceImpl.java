/*
 * Serves a paged query of payment-type configuration records over a POST endpoint. The request
 * body is copied by property name into a PayTypeConfig filter and passed with a Page to the
 * mapper's selectPage. Unlike the payment configuration query, no deleted-flag filter is applied
 * here. Each row is copied into a response object, its payChannels code is turned into a
 * description through PayChannel where a match exists, and page number and totals are read back
 * from the Page. The response code is 0000 on success or on an empty result, and 8888 if the try
 * block throws.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.base.bo.RspPage;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiPayTypeConfigQryListService;
import com.zenronix.pfscext.api.busi.bo.PayTypeConfigFscQryListReqBo;
import com.zenronix.pfscext.api.busi.bo.PayTypeConfigFscQryListRspBo;
import com.zenronix.pfscext.dao.PayTypeConfigMapper;
import com.zenronix.pfscext.dao.po.PayTypeConfig;
import com.zenronix.pfscext.enums.PayChannel;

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
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiPayTypeConfigQryListService")
public class BusiPayTypeConfigQryListServiceImpl implements BusiPayTypeConfigQryListService {
    @Autowired
    private PayTypeConfigMapper payTypeConfigMapper;

    @PostMapping("payTypeConfigQryList")
    @Override
    public RspPage<PayTypeConfigFscQryListRspBo> payTypeConfigQryList(@RequestBody PayTypeConfigFscQryListReqBo payTypeConfigFscQryListReqBo) {
        RspPage<PayTypeConfigFscQryListRspBo> rspPage=new RspPage();
        // The Page and the property copy are set up before the try block, so exceptions from them
        // are not turned into code 8888.
        Page<PayTypeConfig> page=new Page(payTypeConfigFscQryListReqBo.getPageNo(),payTypeConfigFscQryListReqBo.getPageSize());
        List<PayTypeConfigFscQryListRspBo>  payTypeConfigFscQryListRspBo=new ArrayList<>();
        PayTypeConfig payTypeConfig=new PayTypeConfig();
        BeanUtils.copyProperties(payTypeConfigFscQryListReqBo,payTypeConfig);
        try {
            List<PayTypeConfig> list = payTypeConfigMapper.selectPage(payTypeConfig, page);
            // An empty or null list returns code 0000 with an empty-result message and no rows or
            // paging fields.
            if (CollectionUtils.isEmpty(list)) {
                rspPage.setCode("0000");
                rspPage.setMessage("查询结果为空！");
                return rspPage;
            }
            for(PayTypeConfig payTypeConfig2:list){
                PayTypeConfigFscQryListRspBo bo=new PayTypeConfigFscQryListRspBo();
                BeanUtils.copyProperties(payTypeConfig2,bo);

                // A label is set only when the code is non-null and PayChannel.getInstance finds a
                // match; otherwise payChannelsStr keeps whatever the property copy left in it.
                if(payTypeConfig2.getPayChannels()!=null && null!= PayChannel.getInstance(payTypeConfig2.getPayChannels()) ){
                    bo.setPayChannelsStr(PayChannel.getInstance(payTypeConfig2.getPayChannels()).getDescr());
                }
                payTypeConfigFscQryListRspBo.add(bo);
            }
            rspPage.setRows(payTypeConfigFscQryListRspBo);
            // The page number and totals are read from the Page that was passed to selectPage, not
            // from the request.
            rspPage.setPageNo(page.getPageNo());
            rspPage.setRecordsTotal(page.getTotalCount());
            rspPage.setTotal(page.getTotalPages());
            rspPage.setCode("0000");
            rspPage.setMessage("成功！");
        }catch (Exception e){
            // Any exception during the query or the loop is printed and reported as code 8888 with
            // no rows set.
            e.printStackTrace();
            rspPage.setCode("8888");
            rspPage.setMessage("失败！");
        }



        return rspPage;
    }
}

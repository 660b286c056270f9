/*
 * Deletes PayTypeConfig rows through three REST endpoints: by pay config id, by one pay config
 * detail id, or by a list of detail ids. Each endpoint makes one mapper call, rethrows any
 * exception as a RuntimeException that keeps it as the cause, and otherwise returns a new,
 * unfilled response object.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiDelPayTypeConfigService;
import com.zenronix.pfscext.api.busi.bo.UpdatePayConfigDetailFscReqBo;
import com.zenronix.pfscext.api.busi.bo.UpdatePayConfigDetailFscRspBo;
import com.zenronix.pfscext.api.busi.bo.UpdatePayConfigFscReqBo;
import com.zenronix.pfscext.api.busi.bo.UpdatePayConfigFscRspBo;
import com.zenronix.pfscext.dao.PayTypeConfigMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiDelPayTypeConfigService")
public class BusiDelPayTypeConfigServiceImpl implements BusiDelPayTypeConfigService {

    @Autowired
    private PayTypeConfigMapper payTypeConfigMapper;


    @PostMapping("deletePayTypeConfig")
    public UpdatePayConfigFscRspBo deletePayTypeConfig(@RequestBody UpdatePayConfigFscReqBo updatePayConfigFscReqBo){
        UpdatePayConfigFscRspBo updatePayConfigFscRspBo = new UpdatePayConfigFscRspBo();
        try{
            // The number of rows deleted is not checked, so matching nothing still returns the
            // empty response.
            payTypeConfigMapper.deleteByPayConfigId(updatePayConfigFscReqBo.getPayConfigId());
        }catch (Exception e){
            throw new RuntimeException(e);
        }
        return updatePayConfigFscRspBo;
    }

    @PostMapping("deletePayTypeConfigByDetailId")
    public UpdatePayConfigDetailFscRspBo deletePayTypeConfigByDetailId(@RequestBody UpdatePayConfigDetailFscReqBo updatePayConfigDetailFscReqBo){
        UpdatePayConfigDetailFscRspBo updatePayConfigDetailFscRspBo = new UpdatePayConfigDetailFscRspBo();
        try{
            // Only rows tied to this single detail id are targeted. The parent config id is not
            // used here.
            payTypeConfigMapper.deleteByPayConfigDetailId(updatePayConfigDetailFscReqBo.getPayConfigDetailId());
        }catch (Exception e){
            throw new RuntimeException(e);
        }
        return updatePayConfigDetailFscRspBo;
    }

    @PostMapping("batchDeletePayTypeConfigByDetailId")
    public UpdatePayConfigDetailFscRspBo batchDeletePayTypeConfigByDetailId(@RequestBody UpdatePayConfigDetailFscReqBo updatePayConfigDetailFscReqBo){
        UpdatePayConfigDetailFscRspBo updatePayConfigDetailFscRspBo = new UpdatePayConfigDetailFscRspBo();
        try{
            // The whole id list goes to the mapper in one call, so a failure there rejects the
            // request as a whole.
            payTypeConfigMapper.batchDeleteByPayConfigDetailId(updatePayConfigDetailFscReqBo.getPayConfigDetailIds());
        }catch (Exception e){
            throw new RuntimeException(e);
        }
        return updatePayConfigDetailFscRspBo;
    }
}

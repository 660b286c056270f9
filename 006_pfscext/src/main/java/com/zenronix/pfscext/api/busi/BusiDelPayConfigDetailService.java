/*
 * Declares three delete calls that share one request type and return a base response. The methods
 * are named for deletion by parent config id, by detail id, and in batch, so one request object
 * shape serves all three.
 */
package com.zenronix.pfscext.api.busi;

import com.ohaotian.plugin.base.bo.RspBaseBO;
import com.zenronix.pfscext.api.busi.bo.DelPayConfigDetailFscReqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiDelPayConfigDetailService {

    /**
     * 付款方式设置根据单据ID删除明细
     *
     * @param reqBo 请求参数
     */
    public RspBaseBO delPayConfigDetailByPayConfigId(DelPayConfigDetailFscReqBo reqBo);


    /**
     * 付款方式设置根据单据详情ID删除
     *
     * @param reqBo 请求参数
     */
    public RspBaseBO delPayConfigDetailByDetailId(DelPayConfigDetailFscReqBo reqBo);

    /**
     * 批量删除付款方式设置
     *
     * @param delReqBo 请求参数
     */
    public RspBaseBO delPayConfigDetail(DelPayConfigDetailFscReqBo delReqBo);
}

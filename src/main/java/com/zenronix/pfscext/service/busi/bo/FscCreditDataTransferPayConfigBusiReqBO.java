/*
 * Request for refreshing payment-term configuration data. It carries the top-level unit's own
 * configuration and channels, alongside the full detail of every configuration and channel under
 * that unit, so a handler receives both views in one object.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import com.zenronix.pfscext.dao.po.FscPayConfigChannelPO;
import com.zenronix.pfscext.dao.po.FscPayConfigPO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 账期配置数据刷新
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscCreditDataTransferPayConfigBusiReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -931101778758461851L;

    /**
     * 账期配置集合存的是最大单位下面所有账期的详情
     */
    private List<FscPayConfigPO> payConfigsDetail;
    /**
     * 账期配置对应渠道集合存的是最大单位下面所有账期的详情
     */
    private List<FscPayConfigChannelPO> payConfigChannelsDetail;

    /**
     * 最大单位的账期信息
     */
    private FscPayConfigPO payConfigMain;

    /**
     * 最大单位的渠道集合
     */
    private List<FscPayConfigChannelPO> payConfigChannelsMain;

}

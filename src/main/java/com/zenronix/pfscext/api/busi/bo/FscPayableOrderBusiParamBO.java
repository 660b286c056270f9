package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 应收单可视化付款需要付全提供的处理参数BO
 */
@Getter@Setter@ToString@EqualsAndHashCode
public class FscPayableOrderBusiParamBO implements Serializable {

	/**
	 * Fixed UID keeps serialized parameters compatible across builds. The three id fields are
	 * marked required but accept an empty string, which picks the default mini program or APP.
	 * payMethods decides which must really hold a value, e.g. 6 needs appletAppId and openId.
	 */
	private static final long serialVersionUID = 3373312833399904336L;

	/**
     *     [必传]
     *     openId
     *     支付宝小程序/微信小程序授权openId(可以从付全支持方式中获取授权链接)
     * */
    private String openId;
    /**
     *     [必传]
     *     appletAppId
     *     支付宝小程序微信小程序有值(传空【""】取默认小程序,可以根据需求扩展)
     * */
    private String appletAppId;
    /**
     *     [必传]
     *     appPayAppId
     *     企业APP/微信APP有值(传空【""】取默认APP,可以根据需求扩展)
     * */
    private String appPayAppId;
    /**
     *     [必传]
     *     针对下列支付方式填写业务参数
     *      1---支付宝小程序						openId	authToken 必须
     *      2---支付宝PC/wap/app				authToken  非必须
     *      3---微信PC扫码
     *      4---微信H5
     *      5---微信APP						appPayAppId  (根据策略目前填了统一默认)
     *      6---微信小程序             			appletAppId  openId 必须
     *      7---对公转账
     *      8---Y额度
     *      9---联动优势GW(IPS)支付			公钥bankCardNo billNo必须
     *      10--联动优势web支付(个人)			收银台H5 公钥bankCardNo billNo必须
     *      11--ytb支付						公钥bankCardNo billNo 必须
     *      12--中行支付						公钥bankCardNo billNo 必须
	 * 		13--金城银行 						公钥bankCardNo billNo  必须
     * */
    private String payMethods;
}

// Stand-in for the order centre's PebExtConstant (outside API, which no registry serves); only the constants this project's callers use.
package com.zenronix.order.extend.constant;

public class PebExtConstant {

    /**
     * 通知接收角色; the codes are those of this project's own enum com.zenronix.pfscext.enums.ReceiveRole.
     */
    public interface NOTIFY_RECEIVE_ROLE {
        /** 采购方_采购员 */
        Integer CGY = 1;
        /** 采购方_财务支付岗 */
        Integer CGF_CWZFG = 4;
        /** 采购方_企业结算员 */
        Integer CGF_QYJSY = 5;
        /** 供应商_结算管理员 */
        Integer GYS_JSGLY = 7;
        /** 运营方_结算专责 */
        Integer YYF_JSZZ = 8;
    }

    /**
     * 订单类型 as the order centre reports it. This project never names the codes, so the stand-in gives each
     * type its own value; they only have to be distinct. The notes name the pay business type
     * (FscPayConfigBusiType) that BusiApplyPayServiceImpl maps each one to.
     */
    public interface OrderType {
        /** to 7 大单议价业务 */
        Integer DA = 1;
        /** to 0 第三方电商订单业务 */
        Integer TH = 2;
        /** to 1 平台协议订单业务 */
        Integer PT_AGR = 3;
        /** to 2 单位协议订单业务 */
        Integer DW_AGR = 4;
        /** to 6 冗余物资业务 */
        Integer RY = 5;
        /** to 8 无协议商品订单业务 */
        Integer ZY = 6;
        /** to 8 无协议商品订单业务 */
        Integer FP = 7;
        /** to 8 无协议商品订单业务 */
        Integer ORTHER = 8;
        /** to 3 员工福利订单业务 */
        Integer FL = 9;
    }
}

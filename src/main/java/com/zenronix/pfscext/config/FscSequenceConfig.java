/*
 * Registers one OrderSequence bean per business numbering series, each an OrderSequenceImpl built
 * from a sequence name and the application's Druid data source. The constructor fetches that data
 * source once, and every bean method reuses it, so all series share one pool. generalSequence
 * takes its name from FscProperties, while the others use fixed names such as 'PAYABLE' or
 * 'ORDER_ID'. Every bean has the same type, so injecting by type alone finds several candidates,
 * and a caller must pick its series by bean name.
 */
package com.zenronix.pfscext.config;

import com.alibaba.druid.pool.DruidDataSource;
import com.ohaotian.plugin.db.OrderSequence;
import com.ohaotian.plugin.db.impl.OrderSequenceImpl;

import javax.sql.DataSource;

import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.stereotype.Component;

@Component
@Configuration
public class FscSequenceConfig {

    private FscProperties fscProperties;

    private ApplicationContext context;

    /**
     * Typed as DruidDataSource because the constructor casts to it; every sequence bean below
     * receives this same instance.
     */
    private DruidDataSource dataSource;

    /**
     * 从上下文中取得数据源
     */
    public FscSequenceConfig(FscProperties fscProperties, ApplicationContext context) {
        this.fscProperties = fscProperties;
        this.context = context;
        // The context must hold exactly one DataSource bean, and it must be a DruidDataSource.
        // getBean throws when there are none or several, and the cast throws ClassCastException
        // for any other pool type. Because this runs during construction, such a failure stops the
        // configuration before any sequence bean exists.
        this.dataSource = (DruidDataSource) context.getBean(DataSource.class);
    }

    /**
     * 普通序列
     *
     * @return OrderSequence
     */
    @Bean
    public OrderSequence generalSequence() {
        // This is the only series whose name comes from configuration. It is read when Spring runs
        // this method, which happens once for the default singleton scope.
        return new OrderSequenceImpl(fscProperties.getGeneralSequenceName(), dataSource);
    }

    /**
     * 交易流水用序列
     *
     * @return Sequence
     */
    @Bean("biTxnSeq")
    public OrderSequence biTxnSeq() {
        // The bean name and the sequence name differ here: callers select 'biTxnSeq', while
        // OrderSequenceImpl receives 'BI_TXN'.
        return new OrderSequenceImpl("BI_TXN", dataSource);
    }

    /**
     * 账户变更记录用序列
     *
     * @return Sequence
     */
    @Bean("acctTransInfoSeq")
    public OrderSequence acctTransInfoSeq() {
        return new OrderSequenceImpl("ACCT", dataSource);
    }

    /**
     * 流水号
     *
     * @return 平安接口序列
     */
    @Bean("pinganReq")
    public OrderSequence pinganReq() {
        return new OrderSequenceImpl("PINGAN_REQ", dataSource);
    }

    /**
     * 到账编号序列
     *
     * @return 到账编号
     */
    @Bean("recAmtConfirmReq")
    public OrderSequence recAmtConfirmReq() {
        return new OrderSequenceImpl("D_REC_AMT_CONFIRM_DOCNUM", dataSource);
    }

    /**
     * 预收入账编号
     *
     * @return 预收入账编号
     */
    @Bean("advanceReveiveReq")
    public OrderSequence advanceReveiveReq() {
        // This is a distinct series from advanceReceiveSeq. The bean names differ in spelling, and
        // the sequence names are 'D_ADVANCE_RECEIVE_SEQ' and 'ADVANCE_RECEIVE_SEQ'.
        return new OrderSequenceImpl("D_ADVANCE_RECEIVE_SEQ", dataSource);
    }

    /**
     * 发票申请
     *
     * @return 发票申请序列
     */
    @Bean("invoiceApplication")
    public OrderSequence invoiceApplicationReq() {
        // The bean is registered as 'invoiceApplication', taken from the annotation, not under the
        // method name invoiceApplicationReq.
        return new OrderSequenceImpl("INVOICE_APPLICATION", dataSource);
    }

    /**
     * 付款申请
     *
     * @return 付款申请
     */
    @Bean("payApplicationSeq")
    public OrderSequence payApplicationSeq() {
        return new OrderSequenceImpl("FKSQ", dataSource);
    }

    /**
     * 资料归集
     *
     * @return 资料归集
     */
    @Bean("materialSeq")
    public OrderSequence materialSeq() {
        return new OrderSequenceImpl("MATERIAL_COLLECT", dataSource);
    }

    /**
     * 开票通知单编号
     *
     * @return 开票通知单编号
     */
    @Bean("invoiceNotificationSeq")
    public OrderSequence invoiceNotificationSeq() {
        return new OrderSequenceImpl("INVOICE_NOTIFICATION_SEQ", dataSource);
    }

    /**
     * 应付单号
     *
     * @return 应付单号序列
     */
    @Bean("payableSeq")
    public OrderSequence payableSeq() {
        return new OrderSequenceImpl("PAYABLE", dataSource);
    }

    /**
     * 应收单号
     *
     * @return 应收单号序列
     */
    @Bean("recvableSeq")
    public OrderSequence recvableSeq() {
        return new OrderSequenceImpl("RECVABLE", dataSource);
    }


    /**
     * 采购入库单编号
     *
     * @return 采购入库单编号序列
     */
    @Bean("purchaseStorageSeq")
    public OrderSequence purchaseStorageSeq() {
        return new OrderSequenceImpl("PURCHASE_STORAGE", dataSource);
    }

    /**
     * 出库单序列
     *
     * @return 出库单序列
     */
    @Bean("stockOutSeq")
    public OrderSequence stockOutSeq() {
        return new OrderSequenceImpl("STOCK_OUT", dataSource);
    }
    /**
     * 订单序列
     *
     * @return 普通对象序列取值Service
     */

    @Bean("orderIdSeq")
    public OrderSequence orderIdSeq() {
        return new OrderSequenceImpl("ORDER_ID", dataSource);
    }

    /**
     * 统一序列
     *
     * @return 普通对象序列取值Service
     */

    @Bean("publicSeqNoService")
    public OrderSequence publicSeqNoService() {
        return new OrderSequenceImpl("PUBLIC", dataSource);
    }

    /**
     * 统一序列
     *
     * @return 普通对象序列取值Service
     */

    @Bean("publicSeqNoService2")
    public OrderSequence publicSeqNoService2() {
        // This is a separate bean on its own sequence name 'PUBLIC2', not a second handle on the
        // 'PUBLIC' series used by publicSeqNoService.
        return new OrderSequenceImpl("PUBLIC2", dataSource);
    }

    /**
     * 信息出账表批次号
     *
     * @return 信息出账表批次号
     */
    @Bean("billNotificationBatchNoSeq")
    public OrderSequence billNotificationBatchNoSeq() {
        return new OrderSequenceImpl("BILL_NOTIFICATION_BATCHNO_SEQ", dataSource);
    }

    /**
     * 预收款单据编号
     *
     * @return 预收款单据编号
     */
    @Bean("advanceReceiveSeq")
    public OrderSequence advanceReceiveSeq() {
        return new OrderSequenceImpl("ADVANCE_RECEIVE_SEQ", dataSource);
    }

    /**
     * 退货登记单编号
     *
     * @return 退货登记单编号
     */
    @Bean("returnRegisterSeq")
    public OrderSequence returnRegisterSeq() {
        return new OrderSequenceImpl("RETURN_SEQ", dataSource);
    }

    /**
     * 服务费处理序列
     *
     * @return 服务费处理序列
     */
    @Bean("dealServiceFeeSeq")
    public OrderSequence dealServiceFeeSeq() {
        return new OrderSequenceImpl("DEAL_SERVICE_FEE", dataSource);
    }

    /**
     * 协议序列
     *
     * @return 普通对象序列取值Service
     */
    @Bean("frameOrderIdSeq")
    public OrderSequence frameOrderIdSeq() {
        return new OrderSequenceImpl("FRAME_ORDER_ID", dataSource);
    }

    /**
     * 物流中心ID序列
     *
     * @return 普通对象序列取值Service
     */
    @Bean("logisticsCenterIdSeq")
    public OrderSequence logisticsCenterIdSeq() {
        return new OrderSequenceImpl("LOGISTICS_CENTER_ID", dataSource);
    }

    /**
     * 对账版本号
     *
     * @return 对账版本号
     */
    @Bean("versionSeq")
    public OrderSequence versionSeq() {
        return new OrderSequenceImpl("RECONCILIATION_VERSION", dataSource);
    }

    /**
     * 支付单号
     *
     * @return 支付单号序列
     */
    @Bean("payOrderSeq")
    public OrderSequence payOrderSeq() {
        return new OrderSequenceImpl("PAY_ORDER_SEQ", dataSource);
    }

    /**
     * 退款单号
     *
     * @return 退款单号序列
     */
    @Bean("refundApplicationSeq")
    public OrderSequence refundApplicationSeq() {
        return new OrderSequenceImpl("TKSQ", dataSource);
    }


    /**
     * 开票取消申请单号
     *
     * @return 开票取消申请单号序列
     */
    @Bean("cancleApplySeq")
    public OrderSequence cancleApplySeq() {
        // As with every bean here, Spring calls this method once and keeps the result. Changing
        // the name string switches which series the bean draws from.
        return new OrderSequenceImpl("KPQXSQ", dataSource);
    }


}

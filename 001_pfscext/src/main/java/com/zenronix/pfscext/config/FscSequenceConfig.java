/*
 * Registers Spring beans of type OrderSequence, each built by passing one sequence name and a
 * shared Druid data source to OrderSequenceImpl. The constructor resolves the data source from the
 * application context once, and every bean method reuses that one instance. The general sequence
 * takes its name from FscProperties, while every other bean uses a fixed literal name under an
 * explicit bean name. All beans share one type, so code that injects them has to pick one by bean
 * name.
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

    /**
     * Used only to supply the configurable name of the general sequence.
     */
    private FscProperties fscProperties;

    private ApplicationContext context;

    /**
     * Kept as the concrete Druid type because every OrderSequenceImpl built here receives it.
     */
    private DruidDataSource dataSource;

    public FscSequenceConfig(FscProperties fscProperties, ApplicationContext context) {
        this.fscProperties = fscProperties;
        this.context = context;
        // Looks up the DataSource bean by type and casts it. Construction fails with a
        // ClassCastException if that bean is not a DruidDataSource. Spring also throws if more
        // than one DataSource bean qualifies and none is marked primary.
        this.dataSource = (DruidDataSource) context.getBean(DataSource.class);
    }

    /**
     * With no explicit name, this bean is registered as generalSequence, and its sequence name is
     * read from FscProperties when the bean is created.
     */
    @Bean
    public OrderSequence generalSequence() {

        return new OrderSequenceImpl(fscProperties.getGeneralSequenceName(), dataSource);
    }

    @Bean("biTxnSeq")
    public OrderSequence biTxnSeq() {

        return new OrderSequenceImpl("BI_TXN", dataSource);
    }

    @Bean("acctTransInfoSeq")
    public OrderSequence acctTransInfoSeq() {

        return new OrderSequenceImpl("ACCT", dataSource);
    }

    @Bean("pinganReq")
    public OrderSequence pinganReq() {
        return new OrderSequenceImpl("PINGAN_REQ", dataSource);
    }

    @Bean("recAmtConfirmReq")
    public OrderSequence recAmtConfirmReq() {
        return new OrderSequenceImpl("D_REC_AMT_CONFIRM_DOCNUM", dataSource);
    }

    /**
     * This is not the same as advanceReceiveSeq below. This bean uses D_ADVANCE_RECEIVE_SEQ and
     * that one uses ADVANCE_RECEIVE_SEQ, so the two are built on different sequence names and
     * can't stand in for each other.
     */
    @Bean("advanceReveiveReq")
    public OrderSequence advanceReveiveReq() {
        return new OrderSequenceImpl("D_ADVANCE_RECEIVE_SEQ", dataSource);
    }

    /**
     * The bean name invoiceApplication differs from the method name, so lookups and qualifiers
     * must use invoiceApplication.
     */
    @Bean("invoiceApplication")
    public OrderSequence invoiceApplicationReq() {
        return new OrderSequenceImpl("INVOICE_APPLICATION", dataSource);
    }

    @Bean("payApplicationSeq")
    public OrderSequence payApplicationSeq() {
        return new OrderSequenceImpl("FKSQ", dataSource);
    }

    @Bean("materialSeq")
    public OrderSequence materialSeq() {
        return new OrderSequenceImpl("MATERIAL_COLLECT", dataSource);
    }

    @Bean("invoiceNotificationSeq")
    public OrderSequence invoiceNotificationSeq() {
        return new OrderSequenceImpl("INVOICE_NOTIFICATION_SEQ", dataSource);
    }

    @Bean("payableSeq")
    public OrderSequence payableSeq() {
        return new OrderSequenceImpl("PAYABLE", dataSource);
    }

    @Bean("recvableSeq")
    public OrderSequence recvableSeq() {
        return new OrderSequenceImpl("RECVABLE", dataSource);
    }

    @Bean("purchaseStorageSeq")
    public OrderSequence purchaseStorageSeq() {
        return new OrderSequenceImpl("PURCHASE_STORAGE", dataSource);
    }

    @Bean("stockOutSeq")
    public OrderSequence stockOutSeq() {
        return new OrderSequenceImpl("STOCK_OUT", dataSource);
    }

    @Bean("orderIdSeq")
    public OrderSequence orderIdSeq() {
        return new OrderSequenceImpl("ORDER_ID", dataSource);
    }

    @Bean("publicSeqNoService")
    public OrderSequence publicSeqNoService() {
        return new OrderSequenceImpl("PUBLIC", dataSource);
    }

    /**
     * publicSeqNoService2 is built on PUBLIC2, a different name from the PUBLIC used by
     * publicSeqNoService.
     */
    @Bean("publicSeqNoService2")
    public OrderSequence publicSeqNoService2() {
        return new OrderSequenceImpl("PUBLIC2", dataSource);
    }

    @Bean("billNotificationBatchNoSeq")
    public OrderSequence billNotificationBatchNoSeq() {
        return new OrderSequenceImpl("BILL_NOTIFICATION_BATCHNO_SEQ", dataSource);
    }

    @Bean("advanceReceiveSeq")
    public OrderSequence advanceReceiveSeq(){
        return new OrderSequenceImpl("ADVANCE_RECEIVE_SEQ", dataSource);
    }

    @Bean("returnRegisterSeq")
    public OrderSequence returnRegisterSeq(){
        return new OrderSequenceImpl("RETURN_SEQ", dataSource);
    }

    @Bean("dealServiceFeeSeq")
    public OrderSequence dealServiceFeeSeq() {
        return new OrderSequenceImpl("DEAL_SERVICE_FEE", dataSource);
    }

    @Bean("frameOrderIdSeq")
    public OrderSequence frameOrderIdSeq() {
        return new OrderSequenceImpl("FRAME_ORDER_ID", dataSource);
    }

    @Bean("logisticsCenterIdSeq")
    public OrderSequence logisticsCenterIdSeq(){
        return new OrderSequenceImpl("LOGISTICS_CENTER_ID",dataSource);
    }

    @Bean("versionSeq")
    public OrderSequence versionSeq() {
        return new OrderSequenceImpl("RECONCILIATION_VERSION", dataSource);
    }

    @Bean("payOrderSeq")
    public OrderSequence payOrderSeq() {
        return new OrderSequenceImpl("PAY_ORDER_SEQ", dataSource);
    }

    @Bean("payDetailItemSeq")
    public OrderSequence payDetailItemSeq() {
        return new OrderSequenceImpl("PAY_DETAIL_ITEM_SEQ", dataSource);
    }
}

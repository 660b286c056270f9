/*
 * Builds the consumer bean for ERP invoice messages, setting its consumer id, topic and tag filter
 * from configuration properties.
 */
package com.zenronix.pfscext.config;

import com.zenronix.pfscext.consumer.FscSendErpInvoiceInfoConsumer;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class MqSendErpInvoiceInfoConsumerConfig {

    /**
     * Each placeholder falls back to its own key name when the property is unset. An unconfigured
     * deployment therefore uses an id and topic that literally equal those key names.
     */
    @Value("${FSC_SEND_ERP_INVOICE_CID:FSC_SEND_ERP_INVOICE_CID}")
    private String FSC_SEND_ERP_INVOICE_CID;
    @Value("${FSC_SEND_ERP_INVOICE_TOPIC:FSC_SEND_ERP_INVOICE_TOPIC}")
    private String FSC_SEND_ERP_INVOICE_TOPIC;
    /**
     * The tag defaults to an asterisk, which is passed through unchanged.
     */
    @Value("${FSC_SEND_ERP_INVOICE_TAG:*}")
    private String FSC_SEND_ERP_INVOICE_TAG;

    @Bean("sendErpInvoiceInfoConsumer")
    public FscSendErpInvoiceInfoConsumer sendErpInvoiceInfoConsumer() {
        FscSendErpInvoiceInfoConsumer fscSendErpInvoiceInfoConsumer = new FscSendErpInvoiceInfoConsumer();
        fscSendErpInvoiceInfoConsumer.setId(FSC_SEND_ERP_INVOICE_CID);
        fscSendErpInvoiceInfoConsumer.setSubject(FSC_SEND_ERP_INVOICE_TOPIC);
        // The configured tag is wrapped in a one-element array. A comma-separated property value
        // is not split and stays a single element.
        String[] FSC_SEND_ERP_INVOICE_TAGS = {FSC_SEND_ERP_INVOICE_TAG};
        fscSendErpInvoiceInfoConsumer.setTags(FSC_SEND_ERP_INVOICE_TAGS);
        return fscSendErpInvoiceInfoConsumer;
    }
}

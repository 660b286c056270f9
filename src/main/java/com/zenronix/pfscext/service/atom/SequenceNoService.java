/*
 * Contract for producing sequence numbers, either raw or formatted with a date string.
 */
package com.zenronix.pfscext.service.atom;

public interface SequenceNoService {
	long generateSeqNo();
	String generateSeqNoFormated(int seqNumberLength, String dateStr);
	/**
     * 获取当前序列值
     */
    long getCurrentSeqNo();
}

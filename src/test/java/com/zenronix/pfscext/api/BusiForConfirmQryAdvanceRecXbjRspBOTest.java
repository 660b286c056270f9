/*
 * Builds response rows that carry only a sequence number, a match status and a supplier-name rank,
 * sorts them by their natural order and checks the sequence that results.
 */
package com.zenronix.pfscext.api;

import com.zenronix.pfscext.api.busi.bo.BusiForConfirmQryAdvanceRecXbjRspBO;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Order of the advance receipts offered for confirmation (005 BusiForConfirmQryAdvanceRecXbjServiceImpl
 * sorts its rows by this compareTo): matched rows first, then the higher supplier-name rank.
 */
class BusiForConfirmQryAdvanceRecXbjRspBOTest {

    /**
     * Fills only the three fields that the ordering and the assertion read, and leaves every other
     * field at its default.
     */
    private static BusiForConfirmQryAdvanceRecXbjRspBO row(long seq, int matchStatus, int nameSort) {
        BusiForConfirmQryAdvanceRecXbjRspBO bo = new BusiForConfirmQryAdvanceRecXbjRspBO();
        bo.setSeq(seq);
        bo.setMatchStatus(matchStatus);
        bo.setSupplierNameSort(nameSort);
        return bo;
    }

    @Test
    void matchedFirstThenHigherRank() {
        // Worked order: rows 5 (status 1, rank 2) and 3 (status 1, rank 1) come first, then the
        // unmatched rows 2 (rank 3), 4 (rank 1) and 1 (rank 0).
        List<BusiForConfirmQryAdvanceRecXbjRspBO> rows = new ArrayList<>(Arrays.asList(
                row(1, 0, 0), row(2, 0, 3), row(3, 1, 1), row(4, 0, 1), row(5, 1, 2)));
        Collections.sort(rows);
        assertThat(rows).extracting(BusiForConfirmQryAdvanceRecXbjRspBO::getSeq).containsExactly(5L, 3L, 2L, 4L, 1L);
    }
}

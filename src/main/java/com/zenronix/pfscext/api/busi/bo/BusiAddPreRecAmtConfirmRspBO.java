/*
 * Returns the confirmation result as one head object and a list of row objects, each row
 * describing a single collection record. The head and the rows are set separately, and the class
 * does not check that they match.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.List;

public class BusiAddPreRecAmtConfirmRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 790232595955300645L;

    private BusiAddPreHeadRecAmtConfirmRspBO head;

    /**
     * Each element is a BusiAddPreRowRecAmtConfirmRspBO; the list stays null if it is never set.
     */
    private List<BusiAddPreRowRecAmtConfirmRspBO> rows;

    public BusiAddPreHeadRecAmtConfirmRspBO getHead() {
        return head;
    }

    public void setHead(BusiAddPreHeadRecAmtConfirmRspBO head) {
        this.head = head;
    }

    public List<BusiAddPreRowRecAmtConfirmRspBO> getRows() {
        return rows;
    }

    public void setRows(List<BusiAddPreRowRecAmtConfirmRspBO> rows) {
        this.rows = rows;
    }

	@Override
	public String toString() {
		// Printing the list calls each row's toString, so the output nests every row's text before
		// the base class's text.
		StringBuilder builder = new StringBuilder();
		builder.append("BusiAddPreRecAmtConfirmRspBO [head=");
		builder.append(head);
		builder.append(", rows=");
		builder.append(rows);
		builder.append(".");
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}
    
    
}

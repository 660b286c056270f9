/*
 * Holds per-user overdue figures: a user ID, order and overdue counts, and sale fee and overdue
 * sale fee totals as BigDecimal. Unlike the request and response objects it extends no base class,
 * so equals and hashCode look only at these five fields, and hashCode starts from 1. Values are
 * stored as given, with no range checks and no consistency checks between the counts and the
 * totals.
 */
package com.zenronix.pfscext.service.comb.bo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 用户逾期信息
 */
public class FscUserOverdueInfoBO implements Serializable {

    private static final long serialVersionUID = 6045383690285869276L;

    /**
     * Null is allowed for every field; equals treats two nulls as a match, and hashCode uses 43
     * for a null.
     */
    private Long userId;

    private Integer orderCount;

    private Integer overdueCount;

    /**
     * BigDecimal keeps the scale it was built with, which matters for equals below.
     */
    private BigDecimal saleFeeTotal;

    private BigDecimal overdueSaleFeeTotal;

    public Long getUserId() {
        return userId;
    }

    public Integer getOrderCount() {
        return orderCount;
    }

    public Integer getOverdueCount() {
        return overdueCount;
    }

    public BigDecimal getSaleFeeTotal() {
        return saleFeeTotal;
    }

    public BigDecimal getOverdueSaleFeeTotal() {
        return overdueSaleFeeTotal;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setOrderCount(Integer orderCount) {
        this.orderCount = orderCount;
    }

    public void setOverdueCount(Integer overdueCount) {
        this.overdueCount = overdueCount;
    }

    public void setSaleFeeTotal(BigDecimal saleFeeTotal) {
        this.saleFeeTotal = saleFeeTotal;
    }

    public void setOverdueSaleFeeTotal(BigDecimal overdueSaleFeeTotal) {
        this.overdueSaleFeeTotal = overdueSaleFeeTotal;
    }

    /**
     * Compares the five fields in declaration order after the identity, type and reverse canEqual
     * checks, and returns false at the first mismatch; there is no superclass state to compare.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FscUserOverdueInfoBO)) {
            return false;
        }
        final FscUserOverdueInfoBO other = (FscUserOverdueInfoBO) o;
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$userId = this.getUserId();
        final Object other$userId = other.getUserId();
        userIdCheck:
        {
            if (this$userId == null) {
                if (other$userId == null) {
                    break userIdCheck;
                }
            } else if (this$userId.equals(other$userId)) {
                break userIdCheck;
            }
            return false;
        }
        final Object this$orderCount = this.getOrderCount();
        final Object other$orderCount = other.getOrderCount();
        // Integer counts compare by value, so 3 equals 3 even when the two Integer objects are
        // distinct.
        orderCountCheck:
        {
            if (this$orderCount == null) {
                if (other$orderCount == null) {
                    break orderCountCheck;
                }
            } else if (this$orderCount.equals(other$orderCount)) {
                break orderCountCheck;
            }
            return false;
        }
        final Object this$overdueCount = this.getOverdueCount();
        final Object other$overdueCount = other.getOverdueCount();
        overdueCountCheck:
        {
            if (this$overdueCount == null) {
                if (other$overdueCount == null) {
                    break overdueCountCheck;
                }
            } else if (this$overdueCount.equals(other$overdueCount)) {
                break overdueCountCheck;
            }
            return false;
        }
        final Object this$saleFeeTotal = this.getSaleFeeTotal();
        final Object other$saleFeeTotal = other.getSaleFeeTotal();
        saleFeeTotalCheck:
        {
            // BigDecimal.equals also compares scale: 10.0 and 10.00 are not equal here although
            // compareTo would return 0, so totals computed with different scales make otherwise
            // identical objects unequal.
            if (this$saleFeeTotal == null) {
                if (other$saleFeeTotal == null) {
                    break saleFeeTotalCheck;
                }
            } else if (this$saleFeeTotal.equals(other$saleFeeTotal)) {
                break saleFeeTotalCheck;
            }
            return false;
        }
        final Object this$overdueSaleFeeTotal = this.getOverdueSaleFeeTotal();
        final Object other$overdueSaleFeeTotal = other.getOverdueSaleFeeTotal();
        if (this$overdueSaleFeeTotal == null) {
            if (other$overdueSaleFeeTotal == null) {
                return true;
            }
        } else if (this$overdueSaleFeeTotal.equals(other$overdueSaleFeeTotal)) {
            return true;
        }
        return false;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof FscUserOverdueInfoBO;
    }

    /**
     * Starting from 1, each field multiplies the result by 59 and adds its hash, or 43 for null;
     * with all five null the steps are 102, 6061, 357642, 21100921 and 1244954382, which still
     * fits in an int, while non-null hashes can overflow and wrap silently.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $userId = this.getUserId();
        result = result * 59 + (($userId == null) ? 43 : $userId.hashCode());
        final Object $orderCount = this.getOrderCount();
        result = result * 59 + (($orderCount == null) ? 43 : $orderCount.hashCode());
        final Object $overdueCount = this.getOverdueCount();
        result = result * 59 + (($overdueCount == null) ? 43 : $overdueCount.hashCode());
        final Object $saleFeeTotal = this.getSaleFeeTotal();
        result = result * 59 + (($saleFeeTotal == null) ? 43 : $saleFeeTotal.hashCode());
        final Object $overdueSaleFeeTotal = this.getOverdueSaleFeeTotal();
        result = result * 59 + (($overdueSaleFeeTotal == null) ? 43 : $overdueSaleFeeTotal.hashCode());
        return result;
    }

    /**
     * Prints all five fields; BigDecimal values appear through BigDecimal.toString, which keeps
     * their scale.
     */
    @Override
    public String toString() {
        return "FscUserOverdueInfoBO(userId=" + this.getUserId() + ", orderCount=" + this.getOrderCount() + ", overdueCount=" + this.getOverdueCount() + ", saleFeeTotal=" + this.getSaleFeeTotal() + ", overdueSaleFeeTotal=" + this.getOverdueSaleFeeTotal() + ")";
    }
}

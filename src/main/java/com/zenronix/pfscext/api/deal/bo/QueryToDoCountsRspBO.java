package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.List;

public class QueryToDoCountsRspBO extends PfscExtRspBaseBO {
    /**
     * May be null. A null list and an empty list are unequal and hash differently: null gives
     * 1*59+43 = 102, while an empty list, whose hash is 1, gives 59+1 = 60.
     */
    private List<ToDoInfoBO> toDoCountsBOS;

    public List<ToDoInfoBO> getToDoCountsBOS() {
        return toDoCountsBOS;
    }

    public void setToDoCountsBOS(List<ToDoInfoBO> toDoCountsBOS) {
        this.toDoCountsBOS = toDoCountsBOS;
    }

    /**
     * Compares only the list, element by element in order; fields from the base response are
     * ignored.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof QueryToDoCountsRspBO)) return false;
        final QueryToDoCountsRspBO other = (QueryToDoCountsRspBO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$toDoCountsBOS = this.getToDoCountsBOS();
        final Object other$toDoCountsBOS = other.getToDoCountsBOS();
        if (this$toDoCountsBOS == null ? other$toDoCountsBOS != null : !this$toDoCountsBOS.equals(other$toDoCountsBOS))
            return false;
        return true;
    }

    /**
     * Called on the other object by equals, so a subclass overriding it can refuse equality
     * symmetrically.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof QueryToDoCountsRspBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $toDoCountsBOS = this.getToDoCountsBOS();
        result = result * PRIME + ($toDoCountsBOS == null ? 43 : $toDoCountsBOS.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "QueryToDoCountsRspBO(toDoCountsBOS=" + this.getToDoCountsBOS() + ")";
    }
}

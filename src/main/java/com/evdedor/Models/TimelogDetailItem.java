/*
 * Wraps one TimelogRecord and the index of its header as a TimelogDetail whose type code is fixed
 * at 1.
 */
package com.evdedor.Models;

import com.evdedor.classes.TimelogRecord;

public final class TimelogDetailItem extends TimelogDetail {

    private int headerPosition;
    private TimelogRecord parcelableTimelogDetailArrayList;

    public final int getHeaderPosition() {
        return this.headerPosition;
    }

    public final TimelogRecord getParcelableTimelogDetailArrayList() {
        return this.parcelableTimelogDetailArrayList;
    }


    /**
     * Returns the constant 1 whatever the fields hold; neither headerPosition nor the record
     * affects it.
     */
    @Override
    public int getType() {
        return 1;
    }


    public final void setHeaderPosition(int headerPosition) {
        this.headerPosition = headerPosition;
    }


    public final void setParcelableTimelogDetailArrayList(TimelogRecord parcelableTimelogDetailArrayList) {
        this.parcelableTimelogDetailArrayList = parcelableTimelogDetailArrayList;
    }
}

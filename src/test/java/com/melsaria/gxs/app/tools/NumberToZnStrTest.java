package com.melsaria.gxs.app.tools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Parcel tabs on the tracking screen are titled "包裹" + num2Chinese(position + 1). */
public class NumberToZnStrTest {

    @Test
    public void numbersParcelsInChinese() {
        assertEquals("一", NumberToZnStr.num2Chinese(1));
        assertEquals("三", NumberToZnStr.num2Chinese(3));
        assertEquals("一十二", NumberToZnStr.num2Chinese(12));
        assertEquals("二百零五", NumberToZnStr.num2Chinese(205));
    }
}

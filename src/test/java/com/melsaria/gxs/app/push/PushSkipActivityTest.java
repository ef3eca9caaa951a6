/*
 * Builds a PushItem the way a push carries it, passes it through a Parcel round trip into an
 * Intent, and starts PushSkipActivity with that intent. The activity finishes during setup. The
 * test then reads the item back from the intent and checks its accessors, including how code and
 * ismulti drive isNewsNotification and isMulti.
 */
package com.melsaria.gxs.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A push's intent carries a PushItem (with its PushChildItem contents); the page reads it and closes. */
@RunWith(RobolectricTestRunner.class)
public class PushSkipActivityTest {

    @Test
    public void readsThePushAndCloses() {
        PushItem push = new PushItem();
        // The news type code is what makes isNewsNotification true below.
        push.code = PushItem.PUSH_TYPE_NEWS;
        push.contents = new PushChildItem();
        push.contents.title = "新品上架";
        push.contents.content = "五常大米到货";
        push.contents.ismulti = 1;
        // contentType is expected back unchanged through getNewsType.
        push.contents.contentType = 3;
        // as a notification delivers it: the extras pass through a Parcel
        Bundle extras = new Bundle();
        extras.putSerializable("push", push);
        Parcel p = Parcel.obtain();
        extras.writeToParcel(p, 0);
        // Rewinding to position 0 is required before reading; otherwise createFromParcel would
        // start at the end of the written data.
        p.setDataPosition(0);
        Bundle delivered = Bundle.CREATOR.createFromParcel(p);
        // The parcel is recycled once the new Bundle has been read from it.
        p.recycle();

        Intent intent = new Intent().putExtras(delivered);
        PushSkipActivity a = Robolectric.buildActivity(PushSkipActivity.class, intent).setup().get();
        assertTrue(a.isFinishing());
        // The item comes from the parcelled bundle, so passing checks show its fields survived
        // serialization.
        PushItem read = (PushItem) a.getIntent().getSerializableExtra("push");
        assertEquals("新品上架", read.getTitle());
        assertEquals("五常大米到货", read.getContent());
        // ismulti 1 reads as true.
        assertTrue(read.isMulti());
        assertTrue(read.isNewsNotification());
        assertEquals(3, read.getNewsType());

        // The item is changed after the activity has finished, so this part only exercises the
        // accessors: the simple message code is not news, and ismulti 0 is false.
        read.code = PushItem.PUSH_TYPE_SIMPLE_MSG;
        read.contents.ismulti = 0;
        assertFalse(read.isNewsNotification());
        assertFalse(read.isMulti());
    }
}

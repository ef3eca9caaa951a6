/*
 * Calls StringConverterFactory the way Retrofit does. It expects converters for String bodies in
 * both directions and null for other types; a null return lets Retrofit fall through to the next
 * registered factory. The annotations are empty and the Retrofit argument is null, so here the
 * factory decides by the type alone.
 */
package com.melsaria.gxs.app.config.stringConverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;

import org.junit.Test;

/** String bodies in and out; every other type is left to the next converter (Gson). */
public class StringConverterFactoryTest {

    /**
     * Shared empty annotation array, passed wherever the factory asks for annotations.
     */
    private static final Annotation[] NONE = new Annotation[0];
    private final StringConverterFactory factory = StringConverterFactory.create();

    @Test
    public void responseBodyBecomesItsText() throws Exception {
        Converter<ResponseBody, ?> converter = factory.responseBodyConverter(String.class, NONE, null);
        // The media type names UTF-8, so the Chinese characters must decode unchanged.
        ResponseBody body = ResponseBody.create(MediaType.parse("text/plain; charset=UTF-8"), "订单 ok");

        assertEquals("订单 ok", converter.convert(body));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void stringIsSentAsPlainText() throws Exception {
        Converter<String, RequestBody> converter =
                (Converter<String, RequestBody>) factory.requestBodyConverter(String.class, NONE, NONE, null);
        RequestBody body = converter.convert("订单 ok");
        Buffer buffer = new Buffer();
        // writeTo fills an okio Buffer with exactly the bytes that would be sent.
        body.writeTo(buffer);

        assertEquals("text", body.contentType().type());
        assertEquals("plain", body.contentType().subtype());
        // readUtf8 decodes those bytes back, and a match shows the body was written as UTF-8.
        assertEquals("订单 ok", buffer.readUtf8());
    }

    @Test
    public void otherTypesAreNotHandled() {
        // null is how a Retrofit factory declines a type.
        assertNull(factory.responseBodyConverter(Integer.class, NONE, null));
        assertNull(factory.requestBodyConverter(Object.class, NONE, NONE, null));
    }
}

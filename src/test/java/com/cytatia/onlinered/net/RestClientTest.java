package com.cytatia.onlinered.net;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.IOException;
import java.util.Collections;

import okhttp3.FormBody;
import okhttp3.Request;
import okio.Buffer;

public class RestClientTest {

    /** A logged-in form POST gets the added values after all its fields, also when the form is over 8 KB. */
    @Test
    public void appendsToTheWholeFormBody() throws IOException {
        String feedback = String.join("", Collections.nCopies(200, "希望增加夜间模式"));
        Request request = new Request.Builder().url("http://127.0.0.1/app/feedback/save")
                .post(new FormBody.Builder().add("content", feedback).build()).build();
        Buffer form = new Buffer();
        request.body().writeTo(form);
        Buffer sent = new Buffer();
        RestClient.interceptRequest(request, "&token=t&source=android").body().writeTo(sent);
        assertTrue(sent.readUtf8().equals(form.readUtf8() + "&token=t&source=android"));
    }
}

package com.obbedex.http.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Answer of one HttpUtility request, on the main thread: the body of a successful reply, the
 * response of an HTTP error, or the exception when no response came.
 */
public abstract class StringCallback {

    /** The server answered with an HTTP error status (the response's body is already closed). */
    public abstract void onError(Call call, Response response, Exception e);

    /** No response: the server could not be reached or the reply could not be read. */
    public abstract void onError(Call call, Exception exception);

    public abstract void onResponse(String response);
}

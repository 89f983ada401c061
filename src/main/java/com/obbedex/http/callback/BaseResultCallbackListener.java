package com.obbedex.http.callback;

import okhttp3.Call;

/**
 * A request's answer handed on to its caller, tagged with the request code and a back info
 * (the URL) so one listener can serve several requests.
 */
public interface BaseResultCallbackListener {

    void onSuccess(Object result, int requestCode, String backInfo);

    void onError(Call call, String error, Exception e, int requestCode, String backInfo);
}

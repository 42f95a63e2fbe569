/*
 * A generic envelope whose data key decodes to the type the call declares.
 */
package com.eltevio.dgc.entity.content;

import com.eltevio.dgc.entity.api.ResultApi;

public class CommonResult<T> extends ResultApi {
    private T data;

    public T getData() {
        return data;
    }
}

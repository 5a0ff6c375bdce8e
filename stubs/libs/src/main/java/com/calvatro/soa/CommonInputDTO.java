// Stand-in for the company SOA library's CommonInputDTO (not served by any registry): the envelope of a remote call.
package com.calvatro.soa;

public class CommonInputDTO<T> {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

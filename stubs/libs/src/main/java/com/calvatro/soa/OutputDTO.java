// Stand-in for the company SOA library's OutputDTO (not served by any registry): the answer of a remote call.
package com.calvatro.soa;

public class OutputDTO<T> {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

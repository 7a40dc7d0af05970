package com.gallalio.simple.interfaces;

/**
 * Hands back one result, which may be null when the work failed.
 */
public interface PsimCommonCallback<T> {

    void callback(T t);
}

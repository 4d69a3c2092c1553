/*
 * Stand-in for the SEN ad SDK, an ad service that no registry serves and that is not rebuilt here:
 * the error that its callbacks carry.
 */
package com.sen.sdk.model;

public class SENError {

    private final int errorCode;
    private final String errorMessage;

    public SENError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "SENError{code=" + errorCode + ", message=" + errorMessage + "}";
    }
}

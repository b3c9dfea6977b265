package com.dorvovan.sibs;

/**
 * Result codes: zero means success, and every error code is negative.
 */
public class SibsResult {

    /**
     * the operation was successful
     */
    public static final int SUCCESS = 0;

    /**
     * general error
     */
    public static final int ERROR = -1;
    /**
     * parameter is invalid
     */
    public static final int PARAINVALID = -6;

    public static final int EIO = -7;

}

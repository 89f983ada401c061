package com.jalvivel.foundation.config;

/**
 * The scheme the SDK's server URLs use.
 */
public class NetWorkEnvConstants {

    public static final String HTTP = "http://";
    public static final String HTTPS = "https://";
}

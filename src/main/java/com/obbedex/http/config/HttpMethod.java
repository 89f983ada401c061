package com.obbedex.http.config;

/**
 * How HttpUtility sends the params: GET puts them in the query, POST in a form body.
 */
public enum HttpMethod {
    GET, POST
}

// Stands in for EasyHttp (com.hjq:http), which Maven Central does not serve: how a request body is sent.
package com.hjq.http.model;

public enum BodyType {
    FORM,
    JSON
}

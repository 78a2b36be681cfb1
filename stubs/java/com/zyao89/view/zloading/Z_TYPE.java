// Stands in for ZLoading (com.zyao89:zloading:1.2.0), which Maven Central does not serve.
package com.zyao89.view.zloading;

/** The kinds of loading animation; this stand-in draws each as a spinning progress circle. */
public enum Z_TYPE {
    ROTATE_CIRCLE
}

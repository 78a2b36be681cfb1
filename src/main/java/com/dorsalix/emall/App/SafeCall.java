package com.dorsalix.emall.App;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method whose exceptions a call-guarding aspect would catch. No aspect is woven here, so
 * the marker has no effect at run time.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface SafeCall {
}

/*
 * Callback contract that answers yes or no for an integer position.
 */
package com.dorsalix.emall.View;

public interface IndexPredicate {
    boolean test(int pos);
}

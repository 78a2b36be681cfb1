/*
 * Declares no fields or methods; an instance carries only its type.
 */
package com.dorsalix.emall.Model;

public class GoMoreEvent {
}

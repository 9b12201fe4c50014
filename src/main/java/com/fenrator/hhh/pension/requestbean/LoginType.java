/*
 * Two login modes, declared in lowercase, so each constant's name() is the lowercase word.
 */
package com.fenrator.hhh.pension.requestbean;

public enum LoginType {
    password, phone
}

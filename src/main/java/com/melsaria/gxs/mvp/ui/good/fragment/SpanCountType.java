/*
 * Lists two span-count choices, ONE_SPAN and TWO_SPAN, with no fields or behaviour of their own.
 */
package com.melsaria.gxs.mvp.ui.good.fragment;

public enum SpanCountType {
    // 一个item
    ONE_SPAN,
    TWO_SPAN
}

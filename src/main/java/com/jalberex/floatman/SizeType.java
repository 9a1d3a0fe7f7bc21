/*
 * Source-only annotation: lint limits ints marked with it to PIXEL or RATIO.
 */
package com.jalberex.floatman;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 尺寸/偏移的取值方式：0 为像素值，1 为相对屏幕宽高的比例。
 */
@IntDef({SizeType.PIXEL, SizeType.RATIO})
@Retention(RetentionPolicy.SOURCE)
public @interface SizeType {
    int PIXEL = 0;
    int RATIO = 1;
}

/*
 * Stand-in for Matisse's selection settings (the image picker the customer service uses): the
 * picker's screen orientation, -1 for any.
 */
package com.zhihu.matisse.internal.entity;

public final class SelectionSpec {

    private static final SelectionSpec INSTANCE = new SelectionSpec();

    public int orientation;

    public static SelectionSpec getInstance() {
        return INSTANCE;
    }
}

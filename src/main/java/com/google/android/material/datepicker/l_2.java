// Forwards the name the code uses to MaterialDatePicker (W = getSelection; h1 is a class-init marker).
package com.google.android.material.datepicker;

public class l_2<S> extends MaterialDatePicker<S> {
    public static final int h1 = 0;

    public final S W() {
        return getSelection();
    }
}

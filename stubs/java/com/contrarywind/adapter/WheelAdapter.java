// Stand-in for Android-PickerView's wheel (com.contrarywind.adapter.WheelAdapter 4.1.x), not served by Maven
// Central: the items a WheelView shows.
package com.contrarywind.adapter;

/**
 * Unlike the library's interface, this one declares no indexOf.
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}

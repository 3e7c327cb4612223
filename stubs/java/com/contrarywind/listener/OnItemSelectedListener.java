// Stand-in for Android-PickerView's wheel (com.contrarywind.listener.OnItemSelectedListener 4.1.x), not served by
// Maven Central: told the wheel's item once a scroll settles.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}

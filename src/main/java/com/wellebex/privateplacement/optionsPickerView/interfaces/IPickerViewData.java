package com.wellebex.privateplacement.optionsPickerView.interfaces;

/**
 * Items shown in a picker supply their own display text here.
 */
public interface IPickerViewData {
    /**
     * 最终选择结果的文字
     * 【注意】
     * 您可以重新定义字符串格式，以显示不同的信息。
     * 不必一直是姓名
     *
     * @return 显示的文字
     */
    String getPickerViewText();
}

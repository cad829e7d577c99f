package com.wellebex.gmubase.Interface;

/** Told when the search box of a custom search header is submitted; gets the text. */
public interface ISearchHeaderCallBack {
    String searchOnClick(String result);
}

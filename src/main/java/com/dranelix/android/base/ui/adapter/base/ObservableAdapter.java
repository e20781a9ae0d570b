package com.dranelix.android.base.ui.adapter.base;

/**
 * An adapter whose rows come from a flow of PARENTPOJO: loadData subscribes to it.
 */
public interface ObservableAdapter<PARENTPOJO> {

    void loadData();
}

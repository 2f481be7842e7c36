/*
 * A BaseFragment subclass whose hooks do no work: getLayoutId returns 0, and initView and
 * fetchData are empty.
 */
package com.pelrovik.pbx.ui.pages.profile.collapsing;

import android.view.View;

public class AccountInfoFragment extends BaseFragment {

    private ProfileInfoItemAdapter itemAdapter;


    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public void fetchData() {

    }
}

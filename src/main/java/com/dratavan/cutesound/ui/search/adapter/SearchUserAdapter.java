/*
 * A list adapter for user search results that passes its layout and variable ids to the base
 * adapter and adds nothing else.
 */
package com.dratavan.cutesound.ui.search.adapter;

import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

public class SearchUserAdapter extends BaseAdapter<UserInfo> {

    public SearchUserAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }
}
